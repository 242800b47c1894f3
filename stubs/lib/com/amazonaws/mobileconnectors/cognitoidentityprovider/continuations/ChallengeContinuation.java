// Stand-in for the Cognito auth-challenge continuation: the in-memory pool sets no challenges, so none is made.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
    private ChallengeContinuation() {
    }
}
