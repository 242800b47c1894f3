// Stand-in for the Cognito user-pool error TooManyFailedAttemptsException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class TooManyFailedAttemptsException extends AmazonServiceException {
    public TooManyFailedAttemptsException(String message) {
        super(message);
    }
}
