/*
 * Enumerates three debug actions, each supplying its constructor string as the DebugAction text.
 */
package de.elnonix.flex.compose.components

enum class DebugButtonAction(override val text: String) : DebugAction {
    IccIdVoucher("Add unchecked ICCID voucher"),
    DslVoucher("Add unchecked DSL voucher"),
    LteVoucher("Add unchecked LTE voucher")
}
