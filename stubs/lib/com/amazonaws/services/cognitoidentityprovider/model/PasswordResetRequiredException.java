// Stand-in for the Cognito user-pool error PasswordResetRequiredException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class PasswordResetRequiredException extends AmazonServiceException {
    public PasswordResetRequiredException(String message) {
        super(message);
    }
}
