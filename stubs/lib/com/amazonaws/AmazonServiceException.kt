// Stand-in for the AWS Android SDK's AmazonServiceException (the SDK is not served): a failure
// that the service answered with, carrying the service's error message.
package com.amazonaws

open class AmazonServiceException(val errorMessage: String?) : AmazonClientException(errorMessage)
