// Stand-in for the Cognito user-pool error AliasExistsException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class AliasExistsException extends AmazonServiceException {
    public AliasExistsException(String message) {
        super(message);
    }
}
