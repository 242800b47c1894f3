/*
 * Feeds messages to ErrorConverter.fromApolloError and checks which error type comes back. A known
 * code at the start, the middle or the end of the message selects its type, and an unknown code
 * falls back to GeneralAPIError.
 */
package de.elnonix.flex.models

import com.apollographql.apollo3.api.Error
import de.elnonix.flex.models.error.EmailAlreadyExists
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.models.error.GeneralAPIError
import de.elnonix.flex.models.error.IccIdUnavailable
import de.elnonix.flex.models.error.InvalidIbanException
import de.elnonix.flex.models.error.NumberAlreadyInUseException
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorConverterTest {
    /**
     * Only the message is set; every other Error field is null.
     */
    private fun convert(message: String) = ErrorConverter.fromApolloError(Error(message, null, null, null, null))

    @Test
    fun backendErrorCodesBecomeReadableErrors() {
        assertTrue(convert("order failed: ABE-E0095 iccid taken") is IccIdUnavailable)
        assertTrue(convert("PreSignUp failed with error COHO-E005.") is EmailAlreadyExists)
        assertTrue(convert("FTRM-E032: number in use") is NumberAlreadyInUseException)
        assertTrue(convert("ErrInvalidIban") is InvalidIbanException)
        assertTrue(convert("XYZ-E999 something new") is GeneralAPIError)
    }
}
