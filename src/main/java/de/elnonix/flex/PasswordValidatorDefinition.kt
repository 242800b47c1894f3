/*
 * Provides a PasswordValidator with no dependencies; as a single, one instance serves every
 * caller.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PasswordValidatorDefinition: (Scope, ParametersHolder) -> PasswordValidator = { _, _ ->
    PasswordValidator()
}
