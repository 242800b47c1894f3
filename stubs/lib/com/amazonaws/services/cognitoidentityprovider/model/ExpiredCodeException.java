// Stand-in for the Cognito user-pool error ExpiredCodeException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class ExpiredCodeException extends AmazonServiceException {
    public ExpiredCodeException(String message) {
        super(message);
    }
}
