/*
 * Exception base whose message is rebuilt on every read from a string resource, which is resolved
 * by the Koin-injected StringProvider, followed by any details.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R
import de.elnonix.flex.util.StringProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class ReadableException(
    private val messageResId: Int = R.string.error_generic_text,
    private val details: String? = null
) : Exception(), KoinComponent {
    private val stringProvider: StringProvider by inject()
    final override val message: String
        get() {
            val sb = StringBuilder()

            sb.append(stringProvider.getString(messageResId))

            // Null or empty details leave the text bare; details "42" give "text (42)".
            if (!details.isNullOrEmpty()) {
                sb.append(" (")
                sb.append(details)
                sb.append(")")
            }

            return sb.toString()
        }
}
