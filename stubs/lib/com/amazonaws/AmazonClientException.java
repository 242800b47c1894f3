// Stand-in for the AWS SDK's base client exception (the AWS Android SDK is not served here).
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }
}
