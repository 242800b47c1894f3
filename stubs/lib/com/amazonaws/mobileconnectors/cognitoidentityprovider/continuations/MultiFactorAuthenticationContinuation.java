// Stand-in for the Cognito MFA continuation: the in-memory pool has MFA off, so none is made.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
    private MultiFactorAuthenticationContinuation() {
    }
}
