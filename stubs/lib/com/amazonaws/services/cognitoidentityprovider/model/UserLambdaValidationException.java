// Stand-in for the Cognito user-pool error UserLambdaValidationException (the AWS Android SDK is not served here).
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UserLambdaValidationException extends AmazonServiceException {
    public UserLambdaValidationException(String message) {
        super(message);
    }
}
