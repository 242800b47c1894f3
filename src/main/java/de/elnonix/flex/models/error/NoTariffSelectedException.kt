/*
 * Declared as an object, so every reference shares one instance.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

object NoTariffSelectedException : ReadableException(R.string.error_no_tariff_selected)
