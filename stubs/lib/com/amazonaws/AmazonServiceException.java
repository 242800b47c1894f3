// Stand-in for the AWS SDK's service-error exception: an error the (in-memory) service answered with.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private final String errorMessage;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
