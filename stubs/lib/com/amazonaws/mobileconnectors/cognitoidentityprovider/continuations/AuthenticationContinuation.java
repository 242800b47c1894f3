// Stand-in for the Cognito sign-in continuation: the handler sets the credentials, continueTask signs in.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.function.Consumer;

public class AuthenticationContinuation {
    private final Consumer<AuthenticationDetails> signIn;
    private AuthenticationDetails authenticationDetails;

    public AuthenticationContinuation(Consumer<AuthenticationDetails> signIn) {
        this.signIn = signIn;
    }

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    public void continueTask() {
        signIn.accept(authenticationDetails);
    }
}
