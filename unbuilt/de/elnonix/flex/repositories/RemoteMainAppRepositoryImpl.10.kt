package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.CreateTANMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery
import de.elnonix.flex.graphql.DailyBillsQuery
import de.elnonix.flex.graphql.HardwareAvailabilityQuery
import de.elnonix.flex.graphql.OrderPoolNumberMutation
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation
import de.elnonix.flex.graphql.ValidateAddressQuery
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.HardwareAvailability
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.getHasLineBeenOrdered
import de.elnonix.flex.models.appstate.getLine
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.customer_product_services.DSLProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.models.appstate.product_services.HardwareProductService
import de.elnonix.flex.models.error.InvalidAddress
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager

class RemoteMainAppRepositoryImpl(
        private val networkHandler: NetworkHandler,
        private val apiModelMapper: APIModelMapper,
        private val appStateProvider: AppStateProvider,
        private val authenticationService: AuthenticationService,
        private val tracker: Tracker,
        private val lockscreenManager: LockscreenManager,
        private val routerCredentialsRepository: RouterCredentialsRepository
) : RemoteMainAppRepository {

    override suspend fun removeProduct(product: Product?) {
        // When no product is passed, the one from app state is used. A policy without an
        // activation fee ID leaves this as a no-op.
        val currentProduct = product ?: getProduct(appStateProvider.getState())
        currentProduct.policy.activationFeeId?.let { feeId ->
            refreshFee(feeId)
        }
    }

    override suspend fun requestTAN(phoneNumber: PhoneNumber): TanReference {
        // The mutation gets the normalized number with a "+" added in front of it.
        val mutation = CreateTANMutation(
                getCurrentProduct().id,
                "+${phoneNumber.normalizedNumber}"
        )
        val result = networkHandler.perform(mutation).tanCreate
        return TanReference(result, phoneNumber)
    }

    suspend fun fetchAvailableTariffs(): Any? {
        val requestId: String = requestAvailableTariffs()
        // The ID returned by the request call identifies which result gets polled.
        return pollAvailableTariffs(requestId, 2000L)
    }

    override suspend fun getDeviceInfo() {
        // With no selected customer product, nothing is refreshed.
        getSelectedCustomerProduct(appStateProvider.getState())?.let { refreshCustomerProduct(it) }
    }

    override suspend fun validateCustomerAddress(address: Address) {
        val query = ValidateAddressQuery(
                address.postalCode,
                address.city,
                address.street,
                address.houseNumber
        )
        val result = networkHandler.fetchFromCacheOrNetwork(query)
        // Valid addresses return normally. Anything else throws InvalidAddress. A result may come
        // from the cache, so repeated checks of the same address need not reach the network.
        if (!result.addressCheck.result.asValid) {
            throw InvalidAddress()
        }
    }

    suspend fun fetchBillItems(): List<BillItem> {
        // Bills exist only for a selected product whose policy uses a mobile customer product.
        // With no selection, or any other policy, this throws before a request is made.
        val customerProduct = getSelectedCustomerProduct(appStateProvider.getState())
                ?.takeIf { it.product.policy.usesMobileCustomerProduct }
                ?: throw ReadableException()
        val query = DailyBillsQuery(customerProduct.id)
        // A product that isn't a FUNK customer product, or has no bills list, throws
        // ReadableException. An empty bills list returns an empty list.
        return networkHandler.fetchFromNetwork(query)
                .customerProduct
                .onFUNKCustomerProduct
                ?.bills
                ?.map { it.billItemFragment }
                ?.map {
                    // A bill without a marketing name gets the title "-". The list is sorted
                    // newest billed date first.
                    BillItem(
                            date = CustomDateTime.parse(it.billedDate),
                            price = Price(it.netAmount),
                            isPayed = it.isPayed,
                            title = it.productService.productServiceFragment.marketingInfo?.name ?: "-",
                            provider = it.provider
                    )
                }
                ?.sortedByDescending { it.date }
                ?: throw ReadableException()
    }

    override suspend fun getPaymentMethods(): Line {
        // Reuses the line from customer state and only adds a line when none exists.
        return getLine(appStateProvider.getState().customerState) ?: addLine()
    }

    override suspend fun refreshCustomer() {
        // These steps run in order, so if the customer query throws, the device info and SIM PIN
        // refreshes are skipped.
        networkHandler.fetchFromNetwork(CustomerQuery())
        getDeviceInfo()
        refreshSimPinForRouterConfig()
    }

    suspend fun fetchDSLProviders(): List<DSLProvider> {
        // Providers are sorted by ascending priority value before mapping. The result may come
        // from the cache.
        return networkHandler.fetchFromCacheOrNetwork(DSLLineOtherProvidersQuery())
                .dslLineOtherProviders
                .sortedBy { it.priority }
                .map {
                    // The third DSLProvider argument is always null here.
                    DSLProvider(DSLProvider.Id(it.code), it.name, null)
                }
    }

    override suspend fun handleSessionExpiry() {
        // Pool numbers are ordered only when the policy requires a manual order and the current
        // mobile number is of type POOL. Otherwise nothing is sent.
        if (!getProduct(appStateProvider.getState()).policy.needsManualPoolNumberOrder) {
            return
        }
        appStateProvider.getState()
                .customerState
                .mobileNumber
                ?.takeIf { it.type == MobileNumberType.POOL }
                ?.let {
                    networkHandler.perform(
                            OrderPoolNumberMutation(
                                    it.id
                            )
                    )
                }
    }

    override suspend fun bookAppointment(
            email: String,
            dateOfBirth: CustomDate,
            firstName: String,
            lastName: String
    ) {
        val mutation = UpdateCustomerDetailsMutation(
                email,
                dateOfBirth.toIsoString(),
                firstName,
                lastName
        )
        networkHandler.perform(mutation)
    }

    suspend fun fetchHardwareAvailability(): HardwareProductService.Availability {
        // Always fails with a NullPointerException before any request is made.
        val data: HardwareAvailabilityQuery.Data = throw NullPointerException()
        val availability = data.hardwareAvailability

        return when (availability) {
            HardwareAvailability.LOW -> HardwareProductService.Availability.LOW
            HardwareAvailability.AVAILABLE -> HardwareProductService.Availability.AVAILABLE
            HardwareAvailability.OUT_OF_STOCK -> HardwareProductService.Availability.OUT_OF_STOCK
            else -> HardwareProductService.Availability.AVAILABLE
        }
    }

    override suspend fun updateNotificationSettings(oldPassword: String, newPassword: String) {
        authenticationService.changePassword(oldPassword, newPassword)
    }

    override suspend fun updateMarketingConsent(hasConsent: Boolean) {
        networkHandler.perform(
                UpdateAdConsentMutation(
                    if (hasConsent) Consent.FULL else Consent.NONE
                )
        )
        // The event is tracked only after the mutation returns without throwing, and only once a
        // line has been ordered.
        if (getHasLineBeenOrdered(appStateProvider.getState().customerState)) {
            tracker.track(Event.WillChangeAdConsent(hasConsent))
        }
    }

    override suspend fun fetchPuk(): String {
        return fetchPinPuk().puk
    }
}
