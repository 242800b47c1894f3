package de.elnonix.flex

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.main_app.PushalotViewmodel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushalotViewmodelCreator : (Scope, ParametersHolder) -> PushalotViewmodel {
    override fun invoke(suchmich: Scope, itsmichand: ParametersHolder): PushalotViewmodel {
        val appStateProvider = suchmich.get<AppStateProvider>()
        val repository = suchmich.get<RemoteMainAppRepository>()
        val pushalotInteractor = suchmich.get<PushalotInteractor>()
        // The state provider comes first here, unlike most creators where the repository leads;
        // keep this order.
        return PushalotViewmodel(appStateProvider, repository, pushalotInteractor)
    }
}
