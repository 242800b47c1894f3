// Stand-in for the Cognito user-pool error LimitExceededException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class LimitExceededException extends AmazonServiceException {
    public LimitExceededException(String message) {
        super(message);
    }
}
