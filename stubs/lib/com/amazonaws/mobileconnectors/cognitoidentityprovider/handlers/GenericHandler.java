// Stand-in for the Cognito callback of calls without a result (AWS Android SDK not served).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
