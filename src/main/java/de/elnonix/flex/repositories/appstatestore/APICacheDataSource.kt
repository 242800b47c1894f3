package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.graphql.CustomerProductForObservationQuery
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerDetails
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.models.appstate.customer.TerminationMode
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.network.NetworkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Data source that fills the app state from the API cache: the tariffs of the current product,
 * the customer (me) and the selected customer product, read back from the normalized cache after
 * every response and whenever the selected customer product changes.
 */
class APICacheDataSource(
    private val networkHandler: NetworkHandler,
) : AppStateStore.DataSource {

    override val priority: Int
        get() = 0

    override fun start(
        scope: CoroutineScope,
        flow: MutableStateFlow<AppState>,
        mutate: suspend (suspend (AppState) -> AppState) -> Unit,
    ) {
        networkHandler.setResponseListener {
            mutate { state -> updateCustomerStateFromCache(state) }
        }
        scope.launch { ProvideUpdatesCollector(flow, this@APICacheDataSource, mutate)() }
    }

    override fun apply(state: AppState): AppState = state

    suspend fun updateCustomerStateFromCache(appState: AppState): AppState {
        val state = readFromCache {
            networkHandler.fetchFromCache(TariffProductServicesQuery(appState.product.id.value)).tariffProductServices
        }?.let { tariffs ->
            appState.copy(availableTariffs = tariffs.map { it.productServiceFragment.toTariffProductService(appState.product.id) }.distinct())
        } ?: appState
        val me = readFromCache { networkHandler.fetchFromCache(CustomerQuery()).me }
            ?: return state
        val customer = Customer(
            id = Customer.Id(me.id),
            details = me.details?.customerDetails?.let {
                CustomerDetails(it.firstName, it.lastName, CustomDate.parse(it.dateOfBirth), it.contactEmail)
            },
            address = me.address?.customerAddress?.let {
                Address(it.street, it.houseNumber, it.postalCode, it.city, it.countryCode)
            },
            isIdentified = me.identification != null,
            hasMarketingConsent = me.adConsent.consent == Consent.FULL,
            customerProducts = me.customerProductInfos.map {
                CustomerProductReference(
                    id = CustomerProduct.Id(it.id),
                    productID = Product.Id(it.productId),
                    customLabel = it.customLabel,
                    state = CustomerProductState.valueOf(it.state),
                    createdDate = CustomDateTime.parse(it.booked),
                )
            }.sortedDescending(),
        )
        val selectedId = state.localState.selectedCustomerProductId
            ?: customer.customerProducts.firstOrNull()?.id
        val customerProduct = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(CustomerProductForObservationQuery(id.value)).CustomerProduct }
        }?.let {
            val activation = it.onFNETCustomerProduct?.lineActivationFragment?.lineActivationState
                ?: it.onFUNKCustomerProduct?.lineActivationFragment?.lineActivationState
            CustomerProduct(
                id = CustomerProduct.Id(it.id),
                state = CustomerProductState.valueOf(it.state),
                productID = Product.Id(it.productId),
                customLabel = it.customLabel,
                startDate = CustomDateTime.parse(it.starts),
                endDate = it.ends?.let { ends -> CustomDateTime.parse(ends) },
                hasBarredLine = it.onFNETCustomerProduct?.hasBarredLine ?: it.onMobileCustomerProduct?.hasBarredLine ?: false,
                remainingPause = it.onMobileCustomerProduct?.remainingPause ?: 0,
                terminationMode = it.terminationMode?.let { mode -> TerminationMode(mode) },
                activationState = activation?.toLineActivationState(),
            )
        }
        return state.copy(
            customerState = (state.customerState.takeIf { it.customer?.id == customer.id } ?: CustomerState())
                .copy(customer = customer, customerProduct = customerProduct),
            localState = if (state.localState.selectedCustomerProductId == null && selectedId != null) {
                state.localState.copy(selectedCustomerProductId = selectedId)
            } else {
                state.localState
            },
        )
    }

    // A query that was never answered is missing from the cache.
    private suspend fun <T> readFromCache(read: suspend () -> T): T? = try {
        read()
    } catch (e: Exception) {
        null
    }
}
