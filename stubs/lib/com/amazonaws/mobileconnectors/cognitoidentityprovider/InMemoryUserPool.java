// Part of the Cognito stand-in: the in-memory user pool (users, codes, sessions) behind CognitoUserPool and CognitoUser.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.util.Base64;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * One user pool. Users sign in with their user name or their e-mail address. Errors are thrown
 * as the Cognito model exceptions; CognitoUser hands them to the callers' handlers.
 */
final class InMemoryUserPool {
    private static final long TOKEN_SECONDS = 3600;
    private static final long CODE_MILLIS = 24L * 60 * 60 * 1000;

    private static final class User {
        final String username;
        final Map<String, String> attributes = new HashMap<>();
        String password;
        boolean confirmed;
        String confirmationCode;
        long confirmationCodeIssuedAt;
        String resetCode;
        long resetCodeIssuedAt;
        String lastSentCode;
        CognitoUserSession session;

        User(String username) {
            this.username = username;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * There is a single last signed-in user per pool in this process, where the SDK keeps it in
     * each device's local storage.
     */
    private String lastAuthUser;

    synchronized boolean signUp(String username, String password, Map<String, String> attributes) {
        if (username == null || username.isEmpty()) {
            throw new InvalidParameterException("1 validation error detected: Value at 'username' failed to satisfy constraint");
        }
        // Only an empty password is refused here, while Cognito also enforces the pool's password
        // policy and answers with an invalid-password error.
        if (password == null || password.isEmpty()) {
            throw new InvalidParameterException("1 validation error detected: Value at 'password' failed to satisfy constraint");
        }
        if (users.containsKey(username)) {
            throw new UsernameExistsException("User already exists");
        }
        String email = attributes == null ? null : attributes.get("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new InvalidParameterException("Invalid email address format.");
        }
        // The pool's pre-sign-up trigger: an e-mail address belongs to one account only (COHO-E005).
        if (findByEmail(email) != null) {
            throw new UserLambdaValidationException("PreSignUp failed with error COHO-E005.");
        }
        User user = new User(username);
        user.attributes.putAll(attributes);
        user.attributes.put("sub", UUID.randomUUID().toString());
        user.attributes.put("email_verified", "false");
        user.password = password;
        user.confirmationCode = sendCode(user);
        user.confirmationCodeIssuedAt = System.currentTimeMillis();
        users.put(username, user);
        return user.confirmed;
    }

    synchronized void confirmSignUp(String userId, String code) {
        User user = existing(userId);
        if (user.confirmed) {
            throw new NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
        }
        if (System.currentTimeMillis() - user.confirmationCodeIssuedAt > CODE_MILLIS) {
            throw new ExpiredCodeException("Invalid code provided, please request a code again.");
        }
        if (code == null || !code.equals(user.confirmationCode)) {
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        user.confirmed = true;
        user.confirmationCode = null;
        user.attributes.put("email_verified", "true");
    }

    synchronized void resendConfirmationCode(String userId) {
        User user = existing(userId);
        if (user.confirmed) {
            throw new InvalidParameterException("User is already confirmed.");
        }
        user.confirmationCode = sendCode(user);
        user.confirmationCodeIssuedAt = System.currentTimeMillis();
    }

    /** The stored session of a signed-in user, renewed when its token has run out; else null. */
    synchronized CognitoUserSession cachedSession(String userId) {
        User user = find(userId);
        if (user == null || user.session == null) {
            return null;
        }
        // An expired session is renewed with no refresh-token check, so it lasts until sign-out,
        // while the SDK renews with a refresh token that itself expires.
        if (user.session.expiresAtSeconds() <= System.currentTimeMillis() / 1000) {
            user.session = newSession(user);
        }
        return user.session;
    }

    synchronized CognitoUserSession authenticate(AuthenticationDetails details) {
        if (details == null || details.getUserId() == null) {
            throw new InvalidParameterException("Missing required parameter USERNAME");
        }
        User user = existing(details.getUserId());
        // Wrong passwords may be tried without limit here, while Cognito throttles repeated failed
        // sign-ins.
        if (!user.password.equals(details.getPassword())) {
            throw new NotAuthorizedException("Incorrect username or password.");
        }
        if (!user.confirmed) {
            throw new UserNotConfirmedException("User is not confirmed.");
        }
        user.session = newSession(user);
        lastAuthUser = user.username;
        return user.session;
    }

    synchronized void forgotPassword(String userId) {
        User user = existing(userId);
        if (!user.confirmed) {
            throw new InvalidParameterException(
                    "Cannot reset password for the user as there is no registered/verified email or phone_number");
        }
        user.resetCode = sendCode(user);
        user.resetCodeIssuedAt = System.currentTimeMillis();
    }

    synchronized void confirmForgotPassword(String userId, String code, String newPassword) {
        if (code == null || code.isEmpty() || newPassword == null || newPassword.isEmpty()) {
            throw new InvalidParameterException("Missing required parameter");
        }
        User user = existing(userId);
        // Reset codes stay valid for the same 24 hours as sign-up codes here, while Cognito's
        // password-reset codes run out after one hour.
        if (user.resetCode == null || System.currentTimeMillis() - user.resetCodeIssuedAt > CODE_MILLIS) {
            throw new ExpiredCodeException("Invalid code provided, please request a code again.");
        }
        if (!code.equals(user.resetCode)) {
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        user.password = newPassword;
        user.resetCode = null;
    }

    synchronized void changePassword(String userId, String oldPassword, String newPassword) {
        User user = signedIn(userId);
        if (newPassword == null || newPassword.isEmpty()) {
            throw new InvalidParameterException("Missing required parameter ProposedPassword");
        }
        if (!user.password.equals(oldPassword)) {
            throw new NotAuthorizedException("Incorrect username or password.");
        }
        user.password = newPassword;
    }

    synchronized Map<String, String> attributes(String userId) {
        return new HashMap<>(signedIn(userId).attributes);
    }

    synchronized void deleteUser(String userId) {
        User user = signedIn(userId);
        users.remove(user.username);
        if (user.username.equals(lastAuthUser)) {
            lastAuthUser = null;
        }
    }

    synchronized void signOut(String userId) {
        User user = find(userId);
        if (user == null) {
            return;
        }
        user.session = null;
        if (user.username.equals(lastAuthUser)) {
            lastAuthUser = null;
        }
    }

    synchronized String lastAuthUser() {
        return lastAuthUser;
    }

    /** The last code "e-mailed" to the user with this user name or e-mail address, or null. */
    synchronized String lastSentCode(String userId) {
        User user = find(userId);
        return user == null ? null : user.lastSentCode;
    }

    private String sendCode(User user) {
        user.lastSentCode = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        return user.lastSentCode;
    }

    private User find(String userId) {
        if (userId == null) {
            return null;
        }
        User user = users.get(userId);
        return user != null ? user : findByEmail(userId);
    }

    private User findByEmail(String email) {
        for (User user : users.values()) {
            if (email.equals(user.attributes.get("email"))) {
                return user;
            }
        }
        return null;
    }

    private User existing(String userId) {
        User user = find(userId);
        if (user == null) {
            throw new UserNotFoundException("User does not exist.");
        }
        return user;
    }

    private User signedIn(String userId) {
        User user = find(userId);
        if (user == null || user.session == null) {
            throw new NotAuthorizedException("User is not authenticated");
        }
        return user;
    }

    private static CognitoUserSession newSession(User user) {
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        // The token is unsigned, with algorithm none and an empty signature part, and its payload
        // lacks the issuer, audience and issue time that Cognito's signed ID tokens carry.
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"sub\":" + json(user.attributes.get("sub"))
                + ",\"email\":" + json(user.attributes.get("email"))
                + ",\"cognito:username\":" + json(user.username)
                + ",\"token_use\":\"id\",\"exp\":" + exp + "}";
        String jwt = base64Url(header) + "." + base64Url(payload) + ".";
        return new CognitoUserSession(new CognitoIdToken(jwt), exp);
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String json(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
