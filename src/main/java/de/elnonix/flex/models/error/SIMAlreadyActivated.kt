/*
 * SIM already activated; its message comes from the matching tariff-activation string resource.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class SIMAlreadyActivated : ReadableException(R.string.error_tariff_activation_failed_sim_already_activated_text)
