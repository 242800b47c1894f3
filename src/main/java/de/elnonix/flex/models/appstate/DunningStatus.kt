/*
 * Wraps a dunning state string in an inline class with three predefined values, compared by text.
 */
package de.elnonix.flex.models.appstate

@JvmInline
value class DunningStatus(val value: String) {
    companion object {
        val ok: DunningStatus = DunningStatus("OK")
        val dunning: DunningStatus = DunningStatus("DUNNING")
        val debtCollection: DunningStatus = DunningStatus("DEBT_COLLECTION")
    }
}
