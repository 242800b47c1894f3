package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.FeeCPSQuery
import de.elnonix.flex.graphql.OrderCustomerProductMutation
import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation
import de.elnonix.flex.graphql.SimPukQuery
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.appstate.customer.customer_product_services.Hardware
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getReplacementSIM
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.product_services.HardwareProductService
import de.elnonix.flex.models.appstate.product_services.PaymentMethodProductService
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.onboarding.PinPuk
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.lockscreen.LockscreenManager

class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val routerCredentialsRepository: RouterCredentialsRepository,
    private val lockscreenManager: LockscreenManager,
) : RemoteMainAppRepository {

    private suspend fun fetchPinPuk(): PinPuk {
        // Without a selected customer product there is no id to query, so this throws
        // ReadableException before any network call.
        val customerId = getSelectedCustomerProduct(appStateProvider.getState())?.id ?: throw ReadableException()
        return networkHandler.fetchFromNetwork(
            SimPukQuery(customerId)
        ).let {
            // A mobile customer product only reads its own first line; otherwise the FNET product is used
            val mobileCustomerProduct = it.customerProduct.onMobileCustomerProduct
            if (mobileCustomerProduct != null) {
                // Only the first line is read; an empty line list, a first line that is not a SIM
                // service, or missing pinPukInfo all throw ReadableException.
                val pinPukInfo = mobileCustomerProduct.lines.getOrNull(0)?.onSIMCustomerProductService?.pinPukInfo
                    ?: throw ReadableException()
                return PinPuk(
                    pin = pinPukInfo.pin1,
                    puk = pinPukInfo.puk1,
                )
            }
            // A product that is neither mobile nor FNET throws ReadableException.
            val fnetCustomerProduct = it.customerProduct.onFNETCustomerProduct ?: throw ReadableException()
            val pinPukInfo = fnetCustomerProduct.lines.getOrNull(0)?.onSIMCustomerProductService?.pinPukInfo
                ?: throw ReadableException()
            PinPuk(
                pin = pinPukInfo.pin1,
                puk = pinPukInfo.puk1,
            )
        }
    }

    private suspend fun getActivationFeeCustomerProductServiceID(customerProductReference: CustomerProductReference): String? =
        networkHandler.fetchFromNetwork(
            FeeCPSQuery(customerProductReference.id)
        ).let { query ->
            val fnetCustomerProduct = query.customerProduct.onFNETCustomerProduct ?: throw ReadableException()
            // Picks the first fee whose product service id equals the policy's activationFeeId.
            // Returns null when no fee matches.
            val activationFee = fnetCustomerProduct.fees.find {
                it.productServiceInfo.productServiceFragment.id ==
                        customerProductReference.product.policy.activationFeeId?.value
            }
            activationFee?.id
        }

    private suspend fun getOrCreateCustomerProduct(product: Product): CustomerProductReference {
        val customerProduct = getSelectedCustomerProduct(appStateProvider.getState())
        // The selected customer product is reused only when it belongs to the same product;
        // otherwise a new one is requested.
        return if (customerProduct != null && customerProduct.productID == product.id) {
            customerProduct
        } else {
            requestCustomerProduct(product)
        }
    }

    private suspend fun getOrAddMobileNumber(identifiable: CustomerProductIdentifiable): MobileNumber.Id {
        val savedMobileNumber = appStateProvider.getState().customerState.mobileNumber
        // Only a saved POOL number is reused. A missing number or one of another type leads to a
        // new pool number being added.
        return if (savedMobileNumber?.type == MobileNumberType.POOL) {
            savedMobileNumber.id
        } else {
            addPoolMobileNumber(identifiable)
        }
    }

    private suspend fun getOrAddUnorderedReplacementSIM(): Line {
        val replaceLine = getReplacementSIM(appStateProvider.getState().customerState)
        // A replacement SIM that has already been ordered is never returned, so callers do not
        // order the same line twice.
        return if (replaceLine != null && !replaceLine.hasBeenOrdered) {
            replaceLine
        } else {
            // Runs getNotifications, then loadDashboard, then addLine with both results, in that
            // order.
            val addSimLineService = getNotifications()
            val customerProduct = loadDashboard()
            addLine(addSimLineService, customerProduct)
        }
    }

    private fun getCurrentProduct() = getProduct(appStateProvider.getState())

    /**
     * A null or unrecognised delivery state maps to DeliveryState.UNKNOWN. Tracking details,
     * address and provider id stay null when the response omits them.
     */
    private fun toHardware(cpsHardware: HardwareFragment) =
        Hardware(
            id = Hardware.Id(cpsHardware.id),
            productServiceId = HardwareProductService.Id(cpsHardware.productServiceInfo.productServiceFragment.id),
            orderInitiated = cpsHardware.orderInitiated,
            paymentPending = cpsHardware.paymentPending,
            paymentSuccessful = cpsHardware.paymentSuccessful,
            ordered = cpsHardware.ordered?.let { CustomDateTime.parse(it) },
            delivery = Delivery(
                state = cpsHardware.delivery.state?.rawValue?.toDeliveryState() ?: DeliveryState.UNKNOWN,
                trackingDetails = cpsHardware.delivery.trackingDetails?.let {
                    DeliveryTrackingDetails(
                        stateLabel = it.stateLabel,
                        trackingURL = it.trackingURL,
                    )
                },
                address = cpsHardware.delivery.address?.deliveryPossibilities?.let { deliveryPossibilities ->
                    DeliveryAddress(deliveryPossibilities.map { it.deliveryPossibilityFragment.toDeliveryProvider() })
                },
                providerId = cpsHardware.delivery.providerId?.let { DeliveryProviderID(it) },
            )
        )

    private suspend fun orderLine(line: Line) {
        // Skips the mutation for a line that has already been ordered.
        if (!line.hasBeenOrdered) {
            networkHandler.perform(OrderLineMutation(line.id))
        }
    }

    override suspend fun updateLineAlias(line: Line, providerId: String) {
        // Only SIM lines send the mutation; any other line type makes this a no-op.
        if (line.type == LineType.sim) {
            networkHandler.perform(
                SelectDeliveryProviderMutation(
                    lineId = line.id,
                    providerId = providerId
                )
            )
        }
    }

    /**
     * Throws ReadableException when no customer product is stored. The order is placed only if the
     * product has not been ordered yet.
     */
    override suspend fun fetchAccountDetails() {
        (appStateProvider.getState().customerState.customerProduct ?: throw ReadableException())
            .let { customerProduct ->
                if (!customerProduct.state.hasBeenOrdered) {
                    networkHandler.perform(OrderCustomerProductMutation(customerProduct.id))
                    // Runs only after the order mutation returns; if perform throws, no refresh
                    // happens.
                    refreshCustomerProduct(customerProduct)
                }
            }
    }

    override suspend fun loadCustomerById(userId: String) {
        authenticationService.loginAsTestUser(userId)
    }

    override suspend fun getSavedSession(): List<PaymentMethodProductService> {
        val query = PaymentMethodProductServicesQuery(getCurrentProduct().id)
        // The result may come from cache rather than the network.
        return (
                networkHandler.fetchFromCacheOrNetwork(query)
        ).paymentMethodProductServices.map {
            // Only ids are mapped; info is always left null.
            PaymentMethodProductService(
                id = PaymentMethodProductService.Id(it.productServiceFragment.id),
                info = null,
            )
        }
    }

    override suspend fun updateAddress(address: Address) {
        // The address is sent only as billing fields.
        networkHandler.perform(
            UpdateAddressMutation(
                billingPostalCode = address.postalCode,
                billingCity = address.city,
                billingStreet = address.street,
                billingHouseNumber = address.houseNumber,
                billingCountryCode = address.countryCode,
            )
        )
    }
}
