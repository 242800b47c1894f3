// Stand-in for a Cognito session: holds the ID token that the app sends to the backend.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

public class CognitoUserSession {
    private final CognitoIdToken idToken;
    private final long expiresAtSeconds;

    CognitoUserSession(CognitoIdToken idToken, long expiresAtSeconds) {
        this.idToken = idToken;
        this.expiresAtSeconds = expiresAtSeconds;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }

    long expiresAtSeconds() {
        return expiresAtSeconds;
    }
}
