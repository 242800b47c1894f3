/*
 * Turns exceptions from the AWS Cognito identity provider SDK, Apollo GraphQL, Fuel, the SMS
 * retriever and backend error messages into app exceptions. The companion functions need no state
 * and can be called statically. Only the instance method convert needs the StringProvider, and it
 * uses it only for the few branches that build a plain Exception with a localized message. Every
 * path returns a value rather than throwing. Input that matches no known case falls back to a bare
 * ReadableException, or for backend messages to GeneralAPIError carrying the unmatched code.
 */
package de.elnonix.flex.models.error

import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.github.kittinunf.fuel.core.FuelError
import com.google.android.gms.common.api.CommonStatusCodes
import de.elnonix.flex.R
import de.elnonix.flex.services.smsretriever.SmsRetrieverException
import de.elnonix.flex.util.StringProvider

/**
 * Holds a StringProvider so that convert can resolve the network, portal, Amazon client and Fuel
 * error texts at call time.
 */
class ErrorConverter(private val stringProvider: StringProvider) {
    companion object {
        /**
         * Converts only the GraphQL error's message text through fromErrorMessage, so a null
         * message yields a bare ReadableException.
         */
        fun fromApolloError(e: com.apollographql.apollo3.api.Error) =
            fromErrorMessage(e.message)

        /**
         * Only an SmsRetrieverCodeException whose status is CommonStatusCodes.TIMEOUT gets a
         * specific type. Any other status, and any other SmsRetrieverException subtype, yields a
         * bare ReadableException.
         */
        fun fromSmsRetrieverException(exception: SmsRetrieverException): ReadableException =
            when (exception) {

                is SmsRetrieverException.SmsRetrieverCodeException -> {

                    when (exception.statusCode) {
                        CommonStatusCodes.TIMEOUT -> SmsRetrievalTimeOutException()
                        else -> ReadableException()
                    }
                }

                else -> ReadableException()
            }

        /**
         * Picks a lookup key, then maps it to an app exception. The key is the first substring
         * matching uppercase letters, "-E" and digits; when nothing matches, the whole message is
         * the key. For example, "failed: ABE-E0089 bad street" gives the key "ABE-E0089" and so
         * InvalidAddress. The "Err…" and "DataValidationFailed" keys contain no such pattern, so
         * they match only when the entire message equals them exactly. An unknown key becomes
         * GeneralAPIError carrying that key.
         */
        private fun fromErrorMessage(s: String?): ReadableException {
            // A null message cannot be searched, so it gets the generic exception and no code.
            if (s == null) return ReadableException()
            // Because \d+ is greedy, "ABE-E00951" is taken whole and does not match "ABE-E0095".
            // It then falls through to GeneralAPIError("ABE-E00951"). Only the first match in the
            // message is used.
            return when (val code = Regex(pattern = "([A-Z]+-E\\d+)").find(s)?.groupValues?.get(1) ?: s) {
                "ErrInvalidIban" -> InvalidIbanException()
                "ErrTariffOrderNotAllowedDuringLineActivation" -> TariffChangeDuringActivationException()
                "ErrMaxProductInstancesReached" -> CustomerProductsLimitReachedException()
                "ErrFailedInternalCheck" -> FailedInternalCheckException()
                "ErrMaxHardwareProductInstancesReached" -> HardwareLimitReachedException()
                "ErrInvalidPhoneNumber" -> InvalidPhoneNumberException()
                "ABE-E0095" -> IccIdUnavailable()
                "ABE-E0080" -> InvalidIccId()
                "ABE-E0088" -> InvalidIdentification()
                "ABE-E0094" -> InvalidIccId()
                "ABE-E0089" -> InvalidAddress()
                "ABE-E0063" -> DeliverProviderNotAvailable()
                "ABE-E0010" -> InvalidParameterException()
                "ABE-E0009" -> InvalidParameterException()
                "ABE-E0070" -> InvalidIccId()
                "ABE-E0012" -> InvalidBirthDate()
                "ABE-E0112" -> PauseUnavailable()
                "ABE-E0182" -> NumberNotReservedException()
                "FTRM-E031" -> NoMatchingPhoneNumberException()
                "FTRM-E045" -> NumberNotReservedException()
                "FTRM-E037", "FTRM-E034" -> SimActivationFailedWithUnknownCauseException()
                "FTRM-E035" -> SIMAlreadyActivated()
                "FTRM-E033" -> NoMatchingPhoneNumberException()
                "FTRM-E032" -> NumberAlreadyInUseException()
                "COHO-E005" -> EmailAlreadyExists()
                "COHO-E001", "COHO-E002", "COHO-E003" -> InvalidParameterException()
                "DataValidationFailed" -> IbanRejectedException()
                else -> GeneralAPIError(code)
            }
        }
    }

    /**
     * Branch order matters. Cognito model exceptions, UserLambdaValidationException included,
     * extend AmazonServiceException and so AmazonClientException. They must stay above the
     * AmazonClientException branch, or they would get its generic text.
     * UserLambdaValidationException goes through the message parser, so backend codes inside it
     * map as in fromErrorMessage. Apollo network and HTTP failures, Amazon client errors and Fuel
     * errors come back as non-Readable exceptions with localized messages.
     */
    fun convert(error: Exception) = when (error) {
        is com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException -> AliasExistsException()

        is com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException -> ExpiredCodeException()

        is com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException -> InvalidParameterException()

        is com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException -> InvalidPasswordException()

        is com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException -> LimitExceededException()

        is com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException -> NotAuthorizedException()

        is com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException -> PasswordResetRequiredException()

        is com.amazonaws.services.cognitoidentityprovider.model.TooManyFailedAttemptsException -> TooManyFailedAttemptsException()
        is com.amazonaws.services.cognitoidentityprovider.model.TooManyRequestsException -> TooManyRequestsException()
        is com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException -> UserNotConfirmedException()
        is com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException -> UserNotFoundException()
        is com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException -> UsernameExistsException()
        is com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException -> CodeMismatchException()

        is UserLambdaValidationException -> fromErrorMessage(error.errorMessage)

        is ApolloException -> when (error) {
            is ApolloNetworkException -> ApolloNetworkException(stringProvider.getString(R.string.error_network), null)
            is ApolloHttpException -> java.lang.Exception(stringProvider.getString(R.string.error_portal_service_error))
            else -> ReadableException()
        }

        is AmazonClientException -> Exception(stringProvider.getString(R.string.error_amazon_client))

        is FuelError -> java.lang.Exception(stringProvider.getString(R.string.error_fuel))

        is SmsRetrieverException -> fromSmsRetrieverException(exception = error)

        else -> ReadableException()
    }
}
