/*
 * Exposes eighteen strings produced by native code, one for each combination of Flex, Funk or
 * Internet, Prod or Test, and the three value kinds named in the methods. The static block loads
 * the apikeys library when the class initializes, which happens before any native method can run.
 * If the library can't be loaded, System.loadLibrary throws UnsatisfiedLinkError and none of the
 * accessors can be called.
 */
package de.elnonix.flex.network.security;

public class ApiKeyProvider {
  public static final int noFlags = 0;

  static {
    System.loadLibrary("apikeys");
  }

  public static native String getFlexProdApolloApiKey();

  public static native String getFlexProdCognitoClientId();

  public static native String getFlexProdCognitoUserPoolId();

  public static native String getFlexTestApolloApiKey();

  public static native String getFlexTestCognitoClientId();

  public static native String getFlexTestCognitoUserPoolId();

  public static native String getFunkProdApolloApiKey();

  public static native String getFunkProdCognitoClientId();

  public static native String getFunkProdCognitoUserPoolId();

  public static native String getFunkTestApolloApiKey();

  public static native String getFunkTestCognitoClientId();

  public static native String getFunkTestCognitoUserPoolId();

  public static native String getInternetProdApolloApiKey();

  public static native String getInternetProdCognitoClientId();

  public static native String getInternetProdCognitoUserPoolId();

  public static native String getInternetTestApolloApiKey();

  public static native String getInternetTestCognitoClientId();

  public static native String getInternetTestCognitoUserPoolId();
}
