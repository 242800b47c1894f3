/*
 * Lists the events that callers pass to track. Because the interface is sealed, a when over Event
 * can be exhaustive without else. Objects are singletons, and data classes compare by their Status
 * or flag.
 */
package de.elnonix.flex.tracking

sealed interface Event {
    enum class Status {
        Started,
        Finished,
        Failed
    }

    object Contact : Event
    object SelectPoolNumber : Event
    object SelectMNP : Event
    object SimOrdered : Event
    object SimUnlocked : Event
    object SimLocked : Event
    object LineActivated : Event
    object Referral : Event
    object PersonalDataStarted : Event
    /**
     * This is a plain class, so every instance is distinct and no two VoiceChat values are ever
     * equal.
     */
    class VoiceChat : Event

    data class TariffChange(val status: Status) : Event

    data class ChangePaypal(val status: Status) : Event

    data class ChangeSepa(private val status: Status) : Event

    data class ChangePassword(val status: Status) : Event

    data class Signup(val status: Status) : Event

    data class DeleteAccount(val status: Status) : Event
    data class TerminateProduct(val status: Status) : Event
    data class WillChangeAdConsent(val hasConsent: Boolean) : Event
    data class UpdateAddress(val status: Status? = null) : Event
}
