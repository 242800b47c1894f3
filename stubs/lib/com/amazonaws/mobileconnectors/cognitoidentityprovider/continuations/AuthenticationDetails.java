// Stand-in for the Cognito sign-in credentials (user id or e-mail, and password).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

public class AuthenticationDetails {
    private final String userId;
    private final String password;

    /** validationData goes to the pool's triggers; this stand-in pool runs none at sign-in. */
    public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
