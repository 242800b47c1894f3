/*
 * Backs a debug screen by exposing flows derived from the app state and actions that change local
 * state, call the remote repository or enqueue scheduled work. Most actions launch in
 * viewModelScope and report results through one-shot SharedFlows, such as a voucher being added, a
 * JSON database export or a copied ICCID, or through uiState. In uiState, an action clears the
 * error when it starts and stores the exception if it throws. The environment is read from the
 * server configuration at construction and changed only by setEnvironment. App signatures stay
 * empty until loadAppSignature is given a Context.
 */
package de.elnonix.flex.viewmodels.main_app

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher
import de.elnonix.flex.models.appstate.customer.customer_product_services.VoucherUseCase
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStatePatch
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.schedule.ScheduledWork
import de.elnonix.flex.schedule.Scheduler
import de.elnonix.flex.util.AppSignatureHelper
import de.elnonix.flex.util.AppVersionProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebugMenuViewModel(
    appVersionProvider: AppVersionProvider,
    private val appStateProvider: AppStateProvider,
    private val remoteRepository: RemoteMainAppRepository,
    private val serverConfigProvider: ServerConfigProvider,
    private val scheduler: Scheduler,
) : ViewModel() {

    val appVersion = appVersionProvider.displayVersion

    val shouldSkipAvailabilityCheck = appStateProvider.stateFlow.mapState(viewModelScope) {
        it.localState.shouldSkipAvailabilityCheck
    }

    val userAuthenticated = appStateProvider.stateFlow.mapState(viewModelScope) {
        it.isSignedIn
    }

    /**
     * Switching is allowed only when the user is signed out and no customer id is stored locally;
     * being signed out with a stored customerId still gives false.
     */
    private val canSwitchEnv = appStateProvider.stateFlow.mapState(viewModelScope) {
        !it.isSignedIn && it.localState.customerId == null
    }

    /**
     * TEST is only the starting value: the init block below runs after this initializer, in
     * declaration order, and replaces it at once.
     */
    private val environmentState = MutableStateFlow(APIEnvironment.TEST)
    val environment: StateFlow<APIEnvironment> = environmentState.asStateFlow()

    init {
        // The active environment is derived from the suffix of the current server configuration name.
        environmentState.update {
            val name = serverConfigProvider.resolveConfiguration().name
            // Constants are tried in declaration order, so the first suffix contained in the name
            // wins; a name that contains none of them falls back to PROD.
            APIEnvironment.values().find { name.contains(it.suffix) }
                ?: APIEnvironment.PROD
        }
    }

    /**
     * These flows have no replay, so an event emitted while nothing collects is lost.
     */
    private val voucherAddedEvents = MutableSharedFlow<Unit>()
    val voucherAdded = voucherAddedEvents.asSharedFlow()

    private val databaseExportEvents = MutableSharedFlow<String>()
    val databaseExport = databaseExportEvents.asSharedFlow()

    private val copiedIccidEvents = MutableSharedFlow<Iccid>()
    val copiedIccid = copiedIccidEvents.asSharedFlow()

    data class State(
        val isFetchingICCID: Boolean,
        val error: Exception?,
    )

    /**
     * Shared by all voucher, ICCID and account actions; concurrent actions can overwrite each
     * other's error.
     */
    private val _uiState = MutableStateFlow(State(isFetchingICCID = false, error = null))
    val uiState = _uiState.asStateFlow()

    private val appSignatures = MutableStateFlow<List<String>>(emptyList())

    /**
     * Null until loadAppSignature has filled the list, or when it finds no signature.
     */
    val appSignature = appSignatures.mapState(viewModelScope) { it.firstOrNull() }

    val canSwitchEnvironment
        get() = canSwitchEnv

    /**
     * The voucher is stored locally before any remote call. It stays stored even if fetching
     * the line or setting up the shop SIM throws.
     */
    private suspend fun addVoucher(voucher: Voucher) {
        appStateProvider.mutateLocalState {
            copy(voucher = voucher)
        }

        // Only an LTE activation voucher of an existing customer affects the SIM line.
        appStateProvider.state.customerState.customerProduct ?: return
        if (voucher.useCase != VoucherUseCase.internetLTEActivationFee) return
        val line = remoteRepository.getOrCreateLine()
        if (line.type == LineType.sim) {
            // The ICCID is passed as null when the voucher does not convert to one.
            remoteRepository.setupShopSim(line, voucher.toIccid()?.value)
        }
    }

    fun observeTeaserRefresh() = scheduler.isOneTimeWorkRunning(ScheduledWork.RefreshTeaserContent)

    /**
     * A patch counts as enabled when a state is stored under the patch's name.
     */
    fun isPatchEnabled(patch: AppStatePatch): Boolean =
        appStateProvider.hasState(patch.name)


    fun logout() {
       viewModelScope.launch {
           remoteRepository.logout()
       }
    }

    fun refreshCustomer() {
        viewModelScope.launch {
            remoteRepository.refreshCustomer()
        }
    }

    fun refreshTeaserContent() {
        viewModelScope.launch {
            scheduler.enqueueOneTime(ScheduledWork.RefreshTeaserContent)
        }
    }

    fun removeVoucher() {
        viewModelScope.launch {
            appStateProvider.mutateLocalState {
                copy(voucher = null)
            }
        }
    }

    fun skipAvailabilityCheck(skip: Boolean) {
        viewModelScope.launch {
            appStateProvider.mutateLocalState {
                copy(shouldSkipAvailabilityCheck = skip)
            }
        }
    }

    fun setEnvironment(environment: APIEnvironment) {
        environmentState.update { environment }
        // The configuration name is built from both the chosen environment and the current
        // product, so the same environment can map to different configurations.
        val product = appStateProvider.state.product
        serverConfigProvider.selectConfiguration(environment.configurationName(product))
    }

    fun addDslVoucher() {
        viewModelScope.launch {
            try {
                // Clearing first keeps an error from an earlier attempt from showing after this
                // one succeeds.
                _uiState.update { it.copy(error = null) }
                addVoucher(
                    Voucher(
                        value = "Dummy DSL Voucher",
                        useCase = VoucherUseCase.internetDSLActivationFee
                    )
                )
                // Reached only if addVoucher returns normally; when the line setup throws, no
                // event is sent even though the voucher was already stored.
                voucherAddedEvents.emit(Unit)
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(error = e)
                }
            }
        }
    }

    fun addIccIdVoucher() {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(error = null) }
                addVoucher(
                    Voucher(
                        value = remoteRepository.getFreeICCID().value,
                        useCase = VoucherUseCase.internetLTEActivationFee
                    )
                )
                voucherAddedEvents.emit(Unit)
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        error = e
                    )
                }
            }
        }
    }

    fun addLteVoucher() {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(error = null) }
                addVoucher(
                    Voucher(
                        value = "Dummy LTE Voucher",
                        useCase = VoucherUseCase.internetLTEActivationFee
                    )
                )
                voucherAddedEvents.emit(Unit)
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(error = e)
                }
            }
        }
    }

    /**
     * Does the same remote logout as logout().
     */
    fun clearDatabase() {
        viewModelScope.launch {
            remoteRepository.logout()
        }
    }

    fun copyFreeIccid() {
        viewModelScope.launch {
            try {
                // Replaces the whole state, setting the fetching flag and dropping any earlier
                // error in one update.
                _uiState.update { State(isFetchingICCID = true, error = null) }
                // emit suspends until current collectors have received the ICCID, so the flag
                // stays true until then.
                copiedIccidEvents.emit(remoteRepository.getFreeICCID())
                _uiState.update { it.copy(isFetchingICCID = false) }
            } catch (e: Exception) {
                _uiState.update { State(isFetchingICCID = false, error = e) }
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(error = null) }
                remoteRepository.deleteAccount()
                // Success is reported on the voucherAdded stream; no separate account-deleted
                // event exists.
                voucherAddedEvents.emit(Unit)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e) }
            }
        }
    }

    fun disablePatch(patch: AppStatePatch) {
        viewModelScope.launch {
            // Switches back to the state stored under the patch's name.
            appStateProvider.loadState(patch.name)
        }
    }

    fun enablePatch(patch: AppStatePatch) {
        viewModelScope.launch {
            appStateProvider.applyPatch(patch)
        }
    }

    fun exportDatabase() {
        viewModelScope.launch {
            // Serializes the whole current app state with a new Gson instance; the export is
            // emitted only if a collector is present.
            databaseExportEvents.emit(Gson().toJson(appStateProvider.state))
        }
    }

    fun loadAppSignature(context: Context) {
        // Runs on the calling thread rather than in a coroutine and replaces the whole list on
        // each call.
        appSignatures.update { AppSignatureHelper(context).getAppSignatures() }
    }
}
