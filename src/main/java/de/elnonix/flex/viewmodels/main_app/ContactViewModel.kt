/*
 * Supplies the contact screen with the app's display version and starts logout in the background.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.util.AppVersionProvider
import kotlinx.coroutines.launch

class ContactViewModel(
    private val repository: RemoteMainAppRepository,
    appVersionProvider: AppVersionProvider,
) : ViewModel() {

    val appVersion: String = appVersionProvider.displayVersion

    /**
     * Runs in viewModelScope, so it is cancelled if the view model is cleared first; exceptions
     * are not caught here.
     */
    fun logOut() {
        viewModelScope.launch {
            repository.logout()
        }
    }
}
