// Stand-in for a Cognito user of the in-memory pool; every call answers its handler on the calling thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import java.util.Map;

public class CognitoUser {
    private final InMemoryUserPool pool;
    private final String userId;

    CognitoUser(InMemoryUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Answers with the stored session while the user is signed in; otherwise asks the handler for
     * the credentials, and continueTask signs in with them.
     */
    public void getSession(AuthenticationHandler callback) {
        CognitoUserSession cached = pool.cachedSession(userId);
        if (cached != null) {
            // Passes null as the new device every time, since nothing here remembers devices,
            // whereas Cognito may hand back a device it now remembers.
            callback.onSuccess(cached, null);
            return;
        }
        callback.getAuthenticationDetails(new AuthenticationContinuation(details -> {
            CognitoUserSession session;
            try {
                session = pool.authenticate(details);
            } catch (AmazonServiceException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(session, null);
        }), userId);
    }

    /**
     * forcedAliasCreation is ignored here, while Cognito uses it to decide whether an e-mail or
     * phone alias held by another user moves to this one.
     */
    public void confirmSignUp(String confirmationCode, boolean forcedAliasCreation, GenericHandler callback) {
        try {
            pool.confirmSignUp(userId, confirmationCode);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    public void resendConfirmationCode(VerificationHandler callback) {
        try {
            pool.resendConfirmationCode(userId);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        // These delivery details hold no destination or medium, unlike the SDK's, which say where
        // the code went.
        callback.onSuccess(new CognitoUserCodeDeliveryDetails());
    }

    /** Sends a reset code, then hands the handler the continuation that sets the new password. */
    public void forgotPassword(ForgotPasswordHandler callback) {
        try {
            pool.forgotPassword(userId);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.getResetCode(new ForgotPasswordContinuation((code, newPassword) -> {
            try {
                pool.confirmForgotPassword(userId, code, newPassword);
            } catch (AmazonServiceException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess();
        }));
    }

    public void changePassword(String oldUserPassword, String newUserPassword, GenericHandler callback) {
        try {
            pool.changePassword(userId, oldUserPassword, newUserPassword);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    public void getDetails(GetDetailsHandler callback) {
        Map<String, String> attributes;
        try {
            attributes = pool.attributes(userId);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            userAttributes.addAttribute(attribute.getKey(), attribute.getValue());
        }
        callback.onSuccess(new CognitoUserDetails(userAttributes));
    }

    public void deleteUser(GenericHandler callback) {
        try {
            pool.deleteUser(userId);
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    /** Forgets this user's session on this device. */
    public void signOut() {
        pool.signOut(userId);
    }
}
