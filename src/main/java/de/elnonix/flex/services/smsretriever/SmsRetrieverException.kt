/*
 * Failures of SMS consent retrieval: a missing consent intent, or a non-success status code.
 */
package de.elnonix.flex.services.smsretriever

sealed class SmsRetrieverException() : Exception() {

    object SmsRetrieverNullPointerException : SmsRetrieverException()

    data class SmsRetrieverCodeException(
        val statusCode: Int
    ) : SmsRetrieverException()
}
