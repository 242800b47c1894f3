/*
 * SIM activation failure with unknown reason, shown using its dialog string resource.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class SimActivationFailedWithUnknownCauseException : ReadableException(R.string.activate_sim_failed_dialog_unknown_reason_text)
