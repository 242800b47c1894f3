// Stand-in for the Cognito forgot-password continuation: set the e-mailed code and new password, then continueTask.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.function.BiConsumer;

public class ForgotPasswordContinuation {
    private final BiConsumer<String, String> confirm;
    private String verificationCode;
    private String password;

    /** confirm receives (verification code, new password). */
    public ForgotPasswordContinuation(BiConsumer<String, String> confirm) {
        this.confirm = confirm;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void continueTask() {
        confirm.accept(verificationCode, password);
    }
}
