// Stand-in for a Cognito remembered device: the in-memory pool tracks no devices, so sign-in passes null.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
    private CognitoDevice() {
    }
}
