/*
 * Continuation for fetchAvailablePhoneNumbers, with country code, area code and DSL provider slots
 * that persist between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elnonix.flex.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @see fetchAvailablePhoneNumbers
 */
private class RemoteMainAppRepositoryImplFetchAvailablePhoneNumbers1(
    private val repository: RemoteMainAppRepositoryImpl,
    result: Continuation<Any?>?
) : ContinuationImpl(result) {


    var countryCode: String? = null
    var areaCode: String? = null
    var result: Any? = null
    /**
     * Typed Any?, so a reader must cast it before use; this class never reads it.
     */
    var dslProviders: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Passes null for the first parameter on every resume.
        return repository.fetchAvailablePhoneNumbers(null, this)
    }
}
