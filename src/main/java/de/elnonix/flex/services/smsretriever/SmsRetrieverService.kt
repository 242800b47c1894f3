package de.elnonix.flex.services.smsretriever

import android.content.Intent

/**
 * Returns the consent intent of the retrieved SMS, or null if the SMS retriever could not be
 * started.
 */
interface SmsRetrieverService {
    /**
     * Null means listening never started; a non-success status is thrown instead.
     */
    @Throws(SmsRetrieverException::class)
    suspend fun retrieveSMSContent(): Intent?
}
