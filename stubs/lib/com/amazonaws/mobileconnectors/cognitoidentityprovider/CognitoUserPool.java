// Stand-in for the Cognito user pool (AWS Android SDK not served): an in-memory pool shared per pool id in the process.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import java.util.HashMap;
import java.util.Map;

public class CognitoUserPool {
    private static final Map<String, InMemoryUserPool> POOLS = new HashMap<>();

    private final InMemoryUserPool pool;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        synchronized (POOLS) {
            pool = POOLS.computeIfAbsent(userPoolId, id -> new InMemoryUserPool());
        }
    }

    /** The user with this user name (or e-mail address); the pool is asked only when it is used. */
    public CognitoUser getUser(String userId) {
        return new CognitoUser(pool, userId);
    }

    /** The user who signed in last on this device; its user id is null when nobody is signed in. */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(pool, pool.lastAuthUser());
    }

    /**
     * Registers an unconfirmed user and e-mails (see lastConfirmationCode) a 6-digit confirmation
     * code. Answers the handler on the calling thread.
     */
    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
            Map<String, String> validationData, SignUpHandler callback) {
        boolean confirmed;
        try {
            confirmed = pool.signUp(userId, password, userAttributes == null ? null : userAttributes.getAttributes());
        } catch (AmazonServiceException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(getUser(userId), new SignUpResult(confirmed));
    }

    /**
     * Stand-in only (the real SDK has no such call): the last code "e-mailed" to the user with this
     * user name or e-mail address (sign-up, resend or password reset), in any pool; null if none.
     * A real user reads it from the e-mail; tests read it here.
     */
    public static String lastConfirmationCode(String username) {
        synchronized (POOLS) {
            for (InMemoryUserPool userPool : POOLS.values()) {
                String code = userPool.lastSentCode(username);
                if (code != null) {
                    return code;
                }
            }
        }
        return null;
    }
}
