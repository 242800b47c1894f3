// Stand-in for the AWS Android SDK's AmazonClientException (the SDK is not served): the base of
// its failures.
package com.amazonaws

open class AmazonClientException(message: String?) : RuntimeException(message)
