// Stand-in for the Cognito user-pool error TooManyRequestsException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class TooManyRequestsException extends AmazonServiceException {
    public TooManyRequestsException(String message) {
        super(message);
    }
}
