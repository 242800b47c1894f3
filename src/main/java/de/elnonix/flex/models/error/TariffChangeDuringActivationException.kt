/*
 * Tariff changed during activation; its message is the matching tariff-activation failure string.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class TariffChangeDuringActivationException : ReadableException(R.string.error_tariff_activation_failed_tariff_change_during_activation_text)
