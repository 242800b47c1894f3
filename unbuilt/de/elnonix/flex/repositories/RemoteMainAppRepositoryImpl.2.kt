package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AvailableTariffsRequestMutation
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery
import de.elnonix.flex.graphql.CustomerProductQuery
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.ProductServiceQuery
import de.elnonix.flex.graphql.TermInformationQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.AvailableTariffsResult
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.models.appstate.hasLineInDelivery
import de.elnonix.flex.models.appstate.isLineActivationNeeded
import de.elnonix.flex.models.appstate.isLineActive
import de.elnonix.flex.models.appstate.isPUKAvailable
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.models.appstate.product_services.HardwareProductService
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import kotlinx.coroutines.delay

class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
) : RemoteMainAppRepository {

    private val maxRetryCount = 5

    // Waits before every request and keeps polling until the backend reports the response as ready.
    private suspend fun pollForAvailableTariffs(requestId: String, pollInterval: Long): AvailableTariffsResult {
        // The loop ends only by returning a ready result or by an exception, including
        // cancellation of the coroutine while it waits in delay.
        while (true) {
            delay(pollInterval)
            val response = networkHandler.fetchFromNetwork(AvailableTariffsResponseQuery(requestId)).availableFixedNetTariffsResponse
            // A null or not yet ready response is not an error; it just leads to another wait and
            // poll.
            if (response != null && response.ready) {
                // A ready response that carries an error fails the whole call instead of polling
                // again.
                if (response.error != null) {
                    throw ReadableException()
                }
                val lineAddress = response.lineAddress ?: throw ReadableException()
                val address = Address(lineAddress.street, lineAddress.houseNumber, lineAddress.postalCode, lineAddress.city)
                return AvailableTariffsResult(
                    address,
                    response.tariffs.map { it.tariffProductServiceFragment.toTariffProductService(Product.Id(it.product.id)) }
                )
            }
        }
    }

    private suspend fun refreshCustomerProduct(customerProduct: CustomerProductIdentifiable) {
        // An already ordered line goes straight to the dashboard refresh and skips the smaller
        // query.
        if (appStateProvider.getState().customerState.hasLineBeenOrdered) {
            refreshCustomerProductForDashboard(customerProduct)
            return
        }
        networkHandler.fetchFromNetwork(CustomerProductQuery(customerProduct.id, true, false, false, false, true, false))
        // The state is read again after the query, so a line that counts as ordered only now still
        // gets the dashboard refresh.
        if (appStateProvider.getState().customerState.hasLineBeenOrdered) {
            refreshCustomerProductForDashboard(customerProduct)
        }
    }

    private suspend fun refreshCustomerProductForDashboard(customerProduct: CustomerProductIdentifiable) {
        // Every flag passed to the query comes from the state as it was before this query ran.
        val customerState = appStateProvider.getState().customerState
        networkHandler.fetchFromNetwork(
            CustomerProductQuery(
                customerProduct.id,
                customerState.hasLineInDelivery,
                customerState.hasLineInDelivery,
                !customerState.isLineActivationNeeded,
                true,
                customerState.isLineActivationNeeded,
                !customerState.isLineActive
            )
        )
        // Term information is only reloaded when missing or outdated for an ordered, non-terminated product.
        val updatedCustomerState = appStateProvider.getState().customerState
        val termInformation = updatedCustomerState.termInformation
        if ((termInformation == null || termInformation.isOutdated) &&
            updatedCustomerState.hasLineBeenOrdered &&
            !updatedCustomerState.isProductTerminatedOrPendingTermination
        ) {
            networkHandler.fetchFromNetwork(TermInformationQuery(customerProduct.id))
        }
    }

    private suspend fun createTechnicianAppointment() {
        val customerProduct: CustomerProduct = throw NullPointerException()
        refreshCustomerProduct(customerProduct)
    }

    private suspend fun refreshFee(feeId: String): FeeProductServiceQuery.Data {
        val data = networkHandler.fetchFromNetwork(FeeProductServiceQuery(feeId))
        // The cache generation is read after the fee fetch, so the stored value is the one current
        // once the data arrived.
        val cacheGeneration = appStateProvider.getState().appConfig.apolloCache.cacheGeneration
        appStateProvider.updateState { it.copy(feeCacheGeneration = cacheGeneration) }
        return data
    }

    private suspend fun refreshSIMPinForRouterConfig() {
        // The line id may be null; a stored PIN is then reused only if its stored line id is also
        // null.
        val lineId = appStateProvider.getState().customerState.line?.id
        if (appStateProvider.getState().customerState.isPUKAvailable) {
            // The stored SIM PIN is still valid when it belongs to the current line.
            if (routerCredentialsRepository.simPin() != null && routerCredentialsRepository.simPinLineId() == lineId) {
                return
            }
            // The PIN is saved before its line id, which the check above compares against the
            // current line.
            routerCredentialsRepository.saveSimPin(fetchSimPin() as String)
            routerCredentialsRepository.saveSimPinLineId(lineId)
        }
    }

    private suspend fun fetchRouterProductService(): HardwareProductService {
        ProductServiceQuery()
        val data: ProductServiceQuery.Data = throw NullPointerException()
        val fragment = data.productService.productServiceFragment
        // A missing marketing info block, or a missing image URL, title or description, fails the
        // call.
        val imageUrl = fragment.marketingInfo?.imageUrl ?: throw ReadableException()
        val title = fragment.marketingInfo.title ?: throw ReadableException()
        val description = fragment.marketingInfo.description ?: throw ReadableException()
        return HardwareProductService(
            HardwareProductService.Id(fragment.id),
            fragment.name,
            Price(fragment.price),
            imageUrl,
            title,
            description,
            null
        )
    }

    private suspend fun requestAvailableTariffs(): String {
        val data: AvailableTariffsRequestMutation.Data = throw NullPointerException()
        return data.availableFixedNetTariffsRequest.requestId
    }
}
