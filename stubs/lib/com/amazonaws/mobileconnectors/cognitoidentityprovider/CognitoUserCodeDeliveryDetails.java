// Stand-in for where Cognito sent a code: the stand-in "sends" to the user's e-mail attribute.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoUserCodeDeliveryDetails {
    CognitoUserCodeDeliveryDetails() {
    }
}
