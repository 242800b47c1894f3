// Stand-in for the Cognito SignUp answer: whether the new user is already confirmed.
package com.amazonaws.services.cognitoidentityprovider.model;

public class SignUpResult {
    private final Boolean userConfirmed;

    public SignUpResult(Boolean userConfirmed) {
        this.userConfirmed = userConfirmed;
    }

    public Boolean getUserConfirmed() {
        return userConfirmed;
    }
}
