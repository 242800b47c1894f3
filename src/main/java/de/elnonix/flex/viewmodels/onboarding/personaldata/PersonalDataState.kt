/*
 * Immutable snapshot of the personal-data form exposed by the name view model.
 */
package de.elnonix.flex.viewmodels.onboarding.personaldata

import de.elnonix.flex.models.CustomDate

data class PersonalDataState(
    val firstName: String,
    val lastName: String,
    val birthday: CustomDate?,
    val error: Exception?,
    val isLoading: Boolean
) {
    /**
     * Blank names, a missing birthday or a running request each make this false.
     */
    val isValid: Boolean
        get() = firstName.isNotBlank() && lastName.isNotBlank() && birthday != null && !isLoading
}
