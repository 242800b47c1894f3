/*
 * SMS token retrieval timeout; its message is the SMS provider failure string.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class SmsRetrievalTimeOutException : ReadableException(R.string.extract_token_sms_provider_failure_text)
