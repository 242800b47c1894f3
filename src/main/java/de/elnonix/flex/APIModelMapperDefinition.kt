/*
 * Koin definition that constructs a new APIModelMapper on each invoke, without resolving any
 * dependency from the scope.
 */
package de.elnonix.flex

import de.elnonix.flex.models.APIModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class APIModelMapperDefinition : (Scope, ParametersHolder) -> APIModelMapper {
    override fun invoke(scope: Scope, defParams: ParametersHolder): APIModelMapper = APIModelMapper()
}
