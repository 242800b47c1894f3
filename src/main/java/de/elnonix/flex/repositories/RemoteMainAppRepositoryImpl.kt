/*
 * Implements RemoteMainAppRepository by turning app actions into GraphQL queries and mutations
 * sent through networkHandler, reading the current app state from appStateProvider and writing
 * local state back through updateState or mutateLocalState. Most methods follow one path: read the
 * selected customer product, line or customer from state, throw ReadableException if it is absent,
 * send a request, then call refreshCustomerProduct or refreshCustomer so the state is fetched
 * again. Order matters: a customer product must exist before lines, tariffs, numbers, vouchers or
 * payment methods are attached, so getOrCreate helpers create it on demand. Picks made before that
 * point, such as a tariff or phone number, are parked in local state and applied by the IfNeeded
 * methods later. Sign-up, login and password calls pass straight to authenticationService.
 */
package de.elnonix.flex.repositories

import com.apollographql.apollo3.api.Optional
import de.elnonix.flex.graphql.ActivatePaymentMethodMutation
import de.elnonix.flex.graphql.ActivateReplacementSIMMutation
import de.elnonix.flex.graphql.AddHardwareMutation
import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.AddMNPImportMutation
import de.elnonix.flex.graphql.AddPayPalMutation
import de.elnonix.flex.graphql.AddPoolNumberMutation
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.AvailableNumbersQuery
import de.elnonix.flex.graphql.AvailableTariffsRequestMutation
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CreateCustomerProductMutation
import de.elnonix.flex.graphql.CreateTANMutation
import de.elnonix.flex.graphql.CreateVoucherRefundMutation
import de.elnonix.flex.graphql.CustomerProductChangeLineBarringMutation
import de.elnonix.flex.graphql.CustomerProductQuery
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery
import de.elnonix.flex.graphql.DailyBillsQuery
import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.FAQQuery
import de.elnonix.flex.graphql.FeeCPSQuery
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.FlexActivateSIMMutation
import de.elnonix.flex.graphql.FreeICCIDQuery
import de.elnonix.flex.graphql.HardwareAvailabilityQuery
import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery
import de.elnonix.flex.graphql.InfoContentQuery
import de.elnonix.flex.graphql.InvoiceQuery
import de.elnonix.flex.graphql.InvoicesQuery
import de.elnonix.flex.graphql.IsValidICCIDQuery
import de.elnonix.flex.graphql.LineProductServicesQuery
import de.elnonix.flex.graphql.MNPProvidersQuery
import de.elnonix.flex.graphql.OrderCustomerProductMutation
import de.elnonix.flex.graphql.OrderHardwareMutation
import de.elnonix.flex.graphql.OrderLineMutation
import de.elnonix.flex.graphql.OrderMNPImportMutation
import de.elnonix.flex.graphql.OrderPoolNumberMutation
import de.elnonix.flex.graphql.OrderVoucherRefundMutation
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery
import de.elnonix.flex.graphql.ProductServiceQuery
import de.elnonix.flex.graphql.RemoveCustomerProductMutation
import de.elnonix.flex.graphql.ReserveMobileNumberMutation
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation
import de.elnonix.flex.graphql.SepaInfoQuery
import de.elnonix.flex.graphql.SimPukQuery
import de.elnonix.flex.graphql.StartLineActivationMutation
import de.elnonix.flex.graphql.SuccessorStartDatesQuery
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.TeaserContentQuery
import de.elnonix.flex.graphql.TermInformationQuery
import de.elnonix.flex.graphql.TerminateCustomerProductMutation
import de.elnonix.flex.graphql.UpdateAdConsentMutation
import de.elnonix.flex.graphql.UpdateAddressMutation
import de.elnonix.flex.graphql.UpdateContactEmailMutation
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation
import de.elnonix.flex.graphql.UpdateDeliveryAddressMutation
import de.elnonix.flex.graphql.UpdateHardwareDeliveryAddressMutation
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation
import de.elnonix.flex.graphql.UpdateICCIDMutation
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.UpdateMNPImportMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation
import de.elnonix.flex.graphql.UpdatePoolNumberMutation
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation
import de.elnonix.flex.graphql.ValidateAddressQuery
import de.elnonix.flex.graphql.VerifyIdentifictionQuery
import de.elnonix.flex.graphql.VerifyTANMutation
import de.elnonix.flex.graphql.VerifyVoucherQuery
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.DeliveryAddressInput
import de.elnonix.flex.graphql.type.EECCContextType
import de.elnonix.flex.graphql.type.HardwareAvailability
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.AvailableTariffsResult
import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.DocumentType
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.models.ImageUrl
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.appstate.PickedNumber
import de.elnonix.flex.models.appstate.PickedTariff
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.ProductPolicy
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.customer_product_services.DSLProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.appstate.customer.customer_product_services.Hardware
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iban
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaypalApprovalChallenge
import de.elnonix.flex.models.appstate.customer.customer_product_services.ProcessState
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher
import de.elnonix.flex.models.appstate.customer.customer_product_services.VoucherUseCase
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.toLineState
import de.elnonix.flex.models.appstate.deliveryProviderForAutomaticSelection
import de.elnonix.flex.models.appstate.activeTariff
import de.elnonix.flex.models.appstate.hasLineBeenActivated
import de.elnonix.flex.models.appstate.hasLineBeenOrdered
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.models.appstate.mnpImport
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.appstate.replacementSIM
import de.elnonix.flex.models.appstate.selectedCustomerProduct
import de.elnonix.flex.models.appstate.selectedPhoneNumber
import de.elnonix.flex.models.appstate.hasLineInDelivery
import de.elnonix.flex.models.appstate.isLineActivationNeeded
import de.elnonix.flex.models.appstate.isLineActive
import de.elnonix.flex.models.appstate.isPUKAvailable
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination
import de.elnonix.flex.models.appstate.orderedRefunds
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.models.appstate.product_services.HardwareProductService
import de.elnonix.flex.models.appstate.product_services.LineProductService
import de.elnonix.flex.models.appstate.product_services.PaymentMethodProductService
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.models.appstate.voucherForCurrentProduct
import de.elnonix.flex.models.error.IccIdUnavailable
import de.elnonix.flex.models.error.InvalidAddress
import de.elnonix.flex.models.error.InvalidIdentification
import de.elnonix.flex.models.error.NoStoredCredentialsException
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.error.VoucherConsumed
import de.elnonix.flex.models.error.VoucherExpired
import de.elnonix.flex.models.error.VoucherInvalid
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.models.onboarding.PinPuk
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.appstatestore.toHardware
import de.elnonix.flex.repositories.appstatestore.getState
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Wraps the network handler, state store, authentication, tracking, lockscreen and router
 * credential store behind the repository interface. postalCodeLength is only used by
 * citiesAndStreetsForPostcode, which rejects codes of any other length before a request is made;
 * with the default of 5, "12345" passes and "1234" throws.
 */
class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
    private val postalCodeLength: Int = 5,
) : RemoteMainAppRepository {

    // The voucher is verified first and only then saved.
    suspend fun verifyAndSaveVoucher(voucher: Voucher) {
        // Any exception from verifyVoucher propagates, so an invalid, already used or expired
        // voucher never reaches updateVoucher, and the local state keeps whatever voucher it held
        // before.
        verifyVoucher(voucher = voucher)
        updateVoucher(voucher = voucher)
    }



    private val maxRetryCount = 5

    // Waits before every request and keeps polling until the backend reports the response as ready.
    private suspend fun pollForAvailableTariffs(requestId: String, pollInterval: Long): AvailableTariffsResult {
        // The loop only ends by returning or throwing. A null response or one with requestFinished
        // false just starts another round. With a pollInterval of 2000, a response that is
        // finished on the third poll returns after about 6 seconds of waiting, plus the time the
        // three requests take.
        while (true) {
            delay(pollInterval)
            val response = networkHandler.fetchFromNetwork(AvailableTariffsResponseQuery(requestId)).AvailableFixedNetTariffsResponse
            if (response != null && response.requestFinished) {
                // A finished request that reports a failReason, or that has no lineAddress, throws
                // ReadableException, so callers never get a result without an address.
                if (response.failReason != null) {
                    throw ReadableException()
                }
                val lineAddress = response.lineAddress ?: throw ReadableException()
                // Address takes its arguments by position as street, house number, postal code and
                // city. Each tariff is tagged with the product id that came with that entry in the
                // response, not with the current product.
                val address = Address(lineAddress.street, lineAddress.houseNumber, lineAddress.postalCode, lineAddress.city)
                return AvailableTariffsResult(
                    address,
                    response.tariffs.map { it.productServiceFragment.toTariffProductService(Product.Id(it.product.id)) }
                )
            }
        }
    }

    /**
     * Works in two stages. If state already says the line was ordered, only the dashboard refresh
     * runs. Otherwise the base query with its fixed flags runs first. State is then checked again,
     * and if the line now counts as ordered the dashboard refresh runs as well, so that case makes
     * two fetches.
     */
    private suspend fun refreshCustomerProduct(customerProduct: CustomerProductIdentifiable) {
        if (appStateProvider.getState().customerState.hasLineBeenOrdered) {
            refreshCustomerProductForDashboard(customerProduct)
            return
        }
        // The six flags after the id are fixed here, unlike the dashboard variant, which derives
        // them from the current customer state.
        networkHandler.fetchFromNetwork(CustomerProductQuery(customerProduct.id.value, true, false, false, false, true, false))
        if (appStateProvider.getState().customerState.hasLineBeenOrdered) {
            refreshCustomerProductForDashboard(customerProduct)
        }
    }

    /**
     * The query flags follow the state at call time. For example, a line in delivery that still
     * needs activation and is not active gives (id, true, true, false, true, true, true). An
     * active line not in delivery gives (id, false, false, true, true, false, false).
     */
    private suspend fun refreshCustomerProductForDashboard(customerProduct: CustomerProductIdentifiable) {
        val customerState = appStateProvider.getState().customerState
        networkHandler.fetchFromNetwork(
            CustomerProductQuery(
                customerProduct.id.value,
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
        // State is read again after the fetch rather than reusing customerState, so the term
        // information check sees the values as they stand after the query.
        val termInformation = updatedCustomerState.termInformation
        // With termInformation present and not outdated, nothing more is fetched. With it null or
        // outdated, the extra query runs only if the line was ordered and the product is neither
        // terminated nor pending termination.
        if ((termInformation == null || termInformation.isOutdated) &&
            updatedCustomerState.hasLineBeenOrdered &&
            !updatedCustomerState.isProductTerminatedOrPendingTermination
        ) {
            networkHandler.fetchFromNetwork(TermInformationQuery(customerProduct.id.value))
        }
    }

    private suspend fun createTechnicianAppointment() {
        val customerProduct: CustomerProduct = throw NullPointerException()
        refreshCustomerProduct(customerProduct)
    }

    /**
     * Always asks the network, never the cache, then stores the current Apollo cache generation as
     * feeCacheGeneration. The generation is written only after the fetch returns, so a failed
     * fetch leaves the old value in place.
     */
    private suspend fun refreshFee(feeId: String): FeeProductServiceQuery.Data {
        val data = networkHandler.fetchFromNetwork(FeeProductServiceQuery(feeId))
        val cacheGeneration = appStateProvider.getState().appConfig.apolloCache.cacheGeneration
        appStateProvider.updateState { it.copy(localState = it.localState.copy(feeCacheGeneration = cacheGeneration)) }
        return data
    }

    /**
     * Acts only when state reports a PUK as available. A stored PIN is reused when it was saved
     * for the current line id. Otherwise the PIN is fetched and saved together with the id of the
     * line it belongs to.
     */
    private suspend fun refreshSIMPinForRouterConfig() {
        val lineId = appStateProvider.getState().customerState.line?.id
        if (appStateProvider.getState().customerState.isPUKAvailable) {
            // The stored SIM PIN is still valid when it belongs to the current line.
            if (routerCredentialsRepository.simPin() != null && routerCredentialsRepository.simPinLineId() == lineId) {
                return
            }
            // The PIN is saved before its line id. If fetchPin throws, neither value is written
            // and the earlier pair stays as it was.
            routerCredentialsRepository.saveSimPin(fetchPin())
            routerCredentialsRepository.saveSimPinLineId(lineId)
        }
    }

    private suspend fun fetchRouterProductService(productServiceID: String): HardwareProductService {
        val data = networkHandler.fetchFromCacheOrNetwork(ProductServiceQuery(productServiceID))
        val fragment = data.productService.productServiceFragment
        // A missing marketing info block, or a missing data sheet or information sheet URL, fails
        // the call.
        val dataSheetUrl = fragment.marketingInfo?.productDataSheetURL ?: throw ReadableException()
        val informationSheetUrl = fragment.marketingInfo.productInformationSheetURL ?: throw ReadableException()
        return HardwareProductService(
            HardwareProductService.Id(fragment.id),
            fragment.label,
            Price(fragment.price),
            fragment.marketingInfo.name,
            dataSheetUrl,
            informationSheetUrl
        )
    }

    private suspend fun requestAvailableTariffs(): String {
        val data: AvailableTariffsRequestMutation.Data = throw NullPointerException()
        return data.AvailableFixedNetTariffsRequest.requestId
    }


    companion object

    /**
     * Builds the delivery address from the customer's name details and stored address, so both
     * must be in state or ReadableException is thrown before any request. A mutation response
     * without a hardware fragment also throws. The returned Hardware comes from that response, not
     * from the argument.
     */
    private suspend fun updateHardwareDeliveryAddress(hardware: Hardware): Hardware {
        val details = appStateProvider.state.customerState.customer?.details ?: throw ReadableException()
        val address = appStateProvider.state.customerState.customer?.address ?: throw ReadableException()

        val deliveryAddressInput = DeliveryAddressInput(
            firstName = details.firstName,
            lastName = details.lastName,
            street = address.street,
            houseNumber = address.houseNumber,
            postalCode = address.postalCode,
            city = address.city,
            countryCode = address.countryCode
        )

        val apiHardware =
            networkHandler.perform(UpdateHardwareDeliveryAddressMutation(hardware.id.value, deliveryAddressInput))
                .hardwareDeliveryAddressUpdate
                .hardwareFragment
                ?: throw ReadableException()

        return toHardware(apiHardware)
    }

    /**
     * Compares provider ids to skip a request when the provider is already set. In that case the
     * hardware passed in is returned unchanged.
     */
    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware, provider: DeliveryProvider): Hardware {
        if (hardware.delivery.providerId == provider.id) {
            // provider is already selected
            return hardware
        }

        val apiHardware =
            networkHandler.perform(UpdateHardwareDeliveryProviderMutation(hardware.id.value, provider.id.value))
                .hardwareDeliveryProviderUpdate
                .hardwareFragment
                ?: throw ReadableException()

        return toHardware(apiHardware)
    }

    // Sets the customer's address as delivery address, then picks the first offered provider
    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware): Hardware {
        val hardwareWithAddress = updateHardwareDeliveryAddress(hardware)
        // Delivery possibilities are read from the hardware returned by the address update, not
        // from the argument, because the offered providers belong to the new address. A null
        // address, null list or empty list throws ReadableException.
        val provider = hardwareWithAddress.delivery.address?.deliveryPossibilities?.firstOrNull()
            ?: throw ReadableException()
        // If the first offered provider is already the selected one, the other overload returns
        // hardwareWithAddress without a second mutation.
        return updateHardwareDeliveryProvider(hardwareWithAddress, provider)
    }

    /**
     * Shared by barLine (true) and unbarLine (false). Without a selected customer product,
     * ReadableException is thrown before any request. No refresh follows the mutation.
     */
    private suspend fun setLineBarring(enabled: Boolean) {
        val customerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        val mutation = CustomerProductChangeLineBarringMutation(customerProductReference.id.value, enabled)
        networkHandler.perform(mutation)
    }

    /**
     * Products whose policy uses the mobile customer product return at once and send nothing. This
     * covers both setupShopSim, which passes false, and enableSimDelivery, which passes true.
     */
    private suspend fun updateSimShouldBeDelivered(line: Line, simShouldBeDelivered: Boolean) {
        if (appStateProvider.state.product.policy.usesMobileCustomerProduct) return

        val mutation = UpdateSIMShouldBeDeliveredMutation(
            simID = line.id.value,
            shouldBeDelivered = simShouldBeDelivered
        )
        networkHandler.perform(mutation)
    }

    /**
     * Uses fetchFromCacheOrNetwork, so checking the same document type and number again may be
     * answered from the cache. A false result throws InvalidIdentification, which
     * verifyAndUpdateIdentification relies on to stop before saving.
     */
    private suspend fun verifyIdentification(identificationDocumentNumber: String, identificationDocumentId: String) {
        val query = VerifyIdentifictionQuery(
            documentTypeID = identificationDocumentId,
            documentNumber = identificationDocumentNumber
        )
        val identificationVerified = networkHandler.fetchFromCacheOrNetwork(query).identificationDocumentVerify
        if (!identificationVerified) {
            throw InvalidIdentification()
        }
    }

    /**
     * Builds the Line locally from the mutation's fragment. The positional nulls are left empty,
     * isReplacementSIM comes from the product service rather than the response, and both process
     * states start fresh.
     */
    private suspend fun addLine(
        lineProductService: LineProductService,
        customerProductReference: CustomerProductIdentifiable
    ): Line {
        val apiLine = networkHandler.perform(
            AddLineMutation(customerProductReference.id.value, lineProductService.id.value)
        ).lineAddToCustomerProduct.lineFragment

        val line = Line(
            id = Line.Id(apiLine.id),
            state = apiLine.state.toLineState(),
            type = LineType(apiLine.__typename),
            null,
            shouldBeDelivered = apiLine.onSIMCustomerProductService?.shouldBeDelivered,
            createdDate = CustomDateTime.parse(apiLine.booked),
            null,
            null,
            null,
            null,
            isReplacementSIM = lineProductService.isReplacementSIM,
            ProcessState(),
            ProcessState()
        )

        // The refresh runs after the Line is built. The returned value is still the locally built
        // Line, not one read back from the refreshed state.
        refreshCustomerProduct(customerProductReference)
        return line
    }

    /**
     * Only products whose policy uses the mobile customer product may get an import. Others throw
     * ReadableException before any request is sent. The returned id is the one from the mutation
     * response.
     */
    private suspend fun addMNPImport(customerProductReference: CustomerProductReference): MobileNumber.Id {
        if (!customerProductReference.product.policy.usesMobileCustomerProduct) throw ReadableException()
        val mutation = AddMNPImportMutation(customerProductReference.id.value)
        val number = networkHandler.perform(mutation).mnpImportAddToCustomerProduct.id
        refreshCustomerProduct(customerProductReference)
        return MobileNumber.Id(number)
    }

    /**
     * Unlike addMNPImport, this refreshes the whole customer through refreshCustomer, which also
     * refetches the selected customer product and may refresh the router SIM PIN.
     */
    private suspend fun addPoolMobileNumber(customerProductReference: CustomerProductIdentifiable): MobileNumber.Id {
        val mutation = AddPoolNumberMutation(customerProductReference.id.value)
        val number = networkHandler.perform(mutation).mobileNumberAddToCustomerProduct.id
        refreshCustomer()
        return MobileNumber.Id(number)
    }



    /**
     * Creates a customer product for the tariff's product when the selected one belongs to another
     * product. pickedTariff is cleared only after the mutation and refresh succeed, so on failure
     * it stays in local state where addPickedTariffIfNeeded can pick it up again.
     */
    private suspend fun addTariff(tariff: PickedTariff) {
        val customerProduct = getOrCreateCustomerProduct(tariff.product)
        networkHandler.perform(
            AddTariffMutation(
                customerProductID = customerProduct.id.value,
                tariffID = tariff.tariffId.value,
            )
        )
        refreshCustomerProduct(customerProduct)
        appStateProvider.updateState { it.copy(localState = it.localState.copy(pickedTariff = null)) }
    }

    /**
     * Uses two requests: creating the refund returns its id, which the order mutation then needs.
     * The local voucher is cleared only after both succeed. If ordering fails, the created refund
     * remains and the voucher stays in local state.
     */
    private suspend fun addVoucherRefund(reference: CustomerProductReference, customerProductServiceId: String, voucher: Voucher, useCase: VoucherUseCase) {
        val refundId = networkHandler.perform(
            CreateVoucherRefundMutation(
                voucherType = voucher.type.value,
                voucherCode = voucher.value,
                productID = reference.productID.value,
                customerProductID = reference.id.value,
                feeID = customerProductServiceId,
                useCase = useCase.value,
            )
        ).createVoucherRefund.id

        networkHandler.perform(
            OrderVoucherRefundMutation(refundId)
        )

        appStateProvider.updateState { it.copy(localState = it.localState.copy(voucher = null)) }
        refreshCustomerProduct(reference)
    }

    private suspend fun createCustomerId(): Customer.Id {
        // Called only by getOrCreateCustomerID, after neither the customer state nor the local
        // state has an id.
        val response = networkHandler.perform(CreateCustomerMutation())
        return Customer.Id(response.customerCreate.id)
    }

    /**
     * Triggers the backend to create a customer product and returns the identification.
     */
    private suspend fun createCustomerProduct(product: Product): CustomerProductIdentifiable {
        // An unfinished customer product from an earlier attempt is removed once the new one is set up
        val obsoleteCustomerProduct = appStateProvider.getState()
            .customerState
            .customerProduct
            ?.takeIf { it.state.isUnfinished() }

        // The unfinished product was captured before this call, so the new product is never the
        // one removed below.
        val response = networkHandler.perform(
            CreateCustomerProductMutation(product.id.value)
        )

        // Pairs the new id with the requested product before state knows about the product, so the
        // refresh and the returned value can use it right away.
        val reference = object : CustomerProductIdentifiable {
            override val id: CustomerProduct.Id = CustomerProduct.Id(response.CustomerProductAdd.id)
            override val productID: Product.Id = product.id
        }
        refreshCustomerProduct(reference)

        // The customer is fetched again after the product refresh, then the new id is recorded as
        // selectedCustomerProductId in local state.
        networkHandler.fetchFromNetwork(
            CustomerQuery()
        )
        appStateProvider.updateState { it.copy(localState = it.localState.copy(selectedCustomerProductId = reference.id)) }

        // Removal happens last. If creation or a refresh throws first, the unfinished product is
        // kept. remove also runs refreshCustomer.
        if (obsoleteCustomerProduct != null) {
            remove(obsoleteCustomerProduct)
        }


        return reference
    }

    /**
     * Needs a selected customer product and a routerId in its product policy. Either missing, or a
     * response without a hardware fragment, throws ReadableException. The returned Hardware comes
     * from the mutation, and the refresh follows.
     */
    private suspend fun createHardware(): Hardware {
        val customerProduct: CustomerProductReference = appStateProvider.getState().selectedCustomerProduct
            ?: throw ReadableException()

        val hardwareFragment = networkHandler.perform(
            AddHardwareMutation(customerProduct.id.value, customerProduct.product.policy.routerId?.value ?: throw ReadableException())
        ).hardwareAddToCustomerProduct.hardwareFragment
            ?: throw ReadableException()
        val hardware = toHardware(hardwareFragment)
        refreshCustomerProduct(customerProduct)
        return hardware
    }

    /**
     * The line service is fetched first, so when none is available, getOrCreateCustomerProduct is never called.
     */
    private suspend fun createLine(): Line {
        val lineProductService = fetchLineProductServiceForAddingLine()
        val customerProduct = getOrCreateCustomerProduct()
        // addLine refreshes the customer product and returns the Line it built from the mutation
        // response.
        return addLine(lineProductService, customerProduct)
    }

    /**
     * Takes the first entry in the order the backend returned them, without checking
     * isReplacementSIM. An empty list throws ReadableException. createLine, validateICCID,
     * fetchAvailablePhoneNumbers and getFreeICCID all depend on this choice.
     */
    private suspend fun fetchLineProductServiceForAddingLine(): LineProductService {

        val lineProductServices = fetchLineProductServices()

        val availableLineProductService = lineProductServices
            .firstOrNull()
            ?: throw ReadableException()

        return availableLineProductService
    }

    /**
     * Queries by the current product's id through the cache or the network. Null entries are
     * dropped before mapping, so the list can be empty but never holds nulls.
     */
    private suspend fun fetchLineProductServices(): List<LineProductService> {
        val response = networkHandler.fetchFromCacheOrNetwork(LineProductServicesQuery(getCurrentProduct().id.value))

        val lineProductServices = response.lineProductServices.filterNotNull()
        return lineProductServices.toLineProductServices()
    }


    /**
     * Always queries the network. The mobile variant is checked first and only reads its first
     * line. Otherwise the FNET variant is required. A missing variant, missing first line or
     * missing PIN/PUK info throws ReadableException.
     */
    private suspend fun fetchPinPuk(): PinPuk {
        val customerId = appStateProvider.getState().selectedCustomerProduct?.id ?: throw ReadableException()
        return networkHandler.fetchFromNetwork(
            SimPukQuery(customerId.value)
        ).let {
            // A mobile customer product only reads its own first line; otherwise the FNET product is used
            val mobileCustomerProduct = it.CustomerProduct.onMobileCustomerProduct
            if (mobileCustomerProduct != null) {
                val pinPukInfo = mobileCustomerProduct.lines.getOrNull(0)?.onSIMCustomerProductService?.pinPukInfo
                    ?: throw ReadableException()
                return PinPuk(
                    pin = pinPukInfo.pin1,
                    puk = pinPukInfo.puk1,
                )
            }
            val fnetCustomerProduct = it.CustomerProduct.onFNETCustomerProduct ?: throw ReadableException()
            val pinPukInfo = fnetCustomerProduct.lines.getOrNull(0)?.onSIMCustomerProductService?.pinPukInfo
                ?: throw ReadableException()
            PinPuk(
                pin = pinPukInfo.pin1,
                puk = pinPukInfo.puk1,
            )
        }
    }

    /**
     * Requires the FNET variant of the customer product, otherwise ReadableException. Returns the
     * id of the first fee whose product service id equals the policy's activationFeeId, and null
     * when no fee matches. createRefundIfNeeded turns that null into ReadableException.
     */
    private suspend fun getActivationFeeCustomerProductServiceID(customerProductReference: CustomerProductReference): String? =
        networkHandler.fetchFromNetwork(
            FeeCPSQuery(customerProductReference.id.value)
        ).let { query ->
            val fnetCustomerProduct = query.CustomerProduct.onFNETCustomerProduct ?: throw ReadableException()
            val activationFee = fnetCustomerProduct.fees.find {
                it.productServiceInfo.productServiceFragment.id ==
                        customerProductReference.product.policy.activationFeeId?.value
            }
            activationFee?.id
        }

    /**
     * The selected customer product is reused only when it belongs to the requested product. For
     * example, if product A is selected and B is requested, a new customer product for B is
     * created and becomes the selected one.
     */
    private suspend fun getOrCreateCustomerProduct(product: Product): CustomerProductIdentifiable {
        val customerProduct = appStateProvider.getState().selectedCustomerProduct
        return if (customerProduct != null && customerProduct.productID == product.id) {
            customerProduct
        } else {
            createCustomerProduct(product)
        }
    }

    /**
     * Only a saved number of type POOL is reused. A saved number of another type, or none at all,
     * leads to a new pool number being added, which also refreshes the customer.
     */
    private suspend fun getOrAddMobileNumber(identifiable: CustomerProductIdentifiable): MobileNumber.Id {
        val savedMobileNumber = appStateProvider.getState().customerState.mobileNumber
        return if (savedMobileNumber?.type == MobileNumberType.POOL) {
            savedMobileNumber.id
        } else {
            addPoolMobileNumber(identifiable)
        }
    }

    /**
     * A replacement SIM that is already ordered is not reused, so each new replacement order gets
     * a new line.
     */
    private suspend fun getOrAddUnorderedReplacementSIM(): Line {
        val replaceLine = appStateProvider.getState().customerState.replacementSIM
        return if (replaceLine != null && !replaceLine.hasBeenOrdered) {
            replaceLine
        } else {
            // Runs fetchLineProductServiceForReplacementSIM, then getOrCreateCustomerProduct, then addLine with both results, in that
            // order.
            val addSimLineService = fetchLineProductServiceForReplacementSIM()
            val customerProduct = getOrCreateCustomerProduct()
            addLine(addSimLineService, customerProduct)
        }
    }

    /**
     * Reads the product from state on every call, so it always follows the current state.
     */
    private fun getCurrentProduct() = appStateProvider.getState().product

    /**
     * Checks the hasBeenOrdered flag of the Line object passed in, not a fresh state read. A line
     * already marked as ordered sends nothing.
     */
    private suspend fun orderLine(line: Line) {
        if (!line.hasBeenOrdered) {
            networkHandler.perform(OrderLineMutation(line.id.value))
        }
    }

    /**
     * Lines of any type other than sim are ignored without error or request.
     */
    override suspend fun selectDeliveryProvider(line: Line, providerId: String) {
        if (line.type == LineType.sim) {
            networkHandler.perform(
                SelectDeliveryProviderMutation(
                    simID = line.id.value,
                    providerID = providerId
                )
            )
        }
    }

    /**
     * Requires a customer product in state, otherwise ReadableException. It is ordered at most
     * once, based on its state, and refreshed only when an order was actually sent.
     */
    override suspend fun orderCustomerProductIfNeeded() {
        (appStateProvider.getState().customerState.customerProduct ?: throw ReadableException())
            .let { customerProduct ->
                if (!customerProduct.state.hasBeenOrdered) {
                    networkHandler.perform(OrderCustomerProductMutation(customerProduct.id.value))
                    refreshCustomerProduct(customerProduct)
                }
            }
    }

    override suspend fun loginAsTestUser(userId: String) {
        authenticationService.loginAsTestUser(userId)
    }

    /**
     * Answered from the cache when possible. Each entry keeps only its product service id.
     */
    override suspend fun fetchAvailablePaymentMethods(): List<PaymentMethodProductService> {
        val query = PaymentMethodProductServicesQuery(getCurrentProduct().id.value)
        return (
                networkHandler.fetchFromCacheOrNetwork(query)
        ).paymentMethodProductServices.map {
            // Only ids are mapped.
            PaymentMethodProductService(
                id = PaymentMethodProductService.Id(it.productServiceFragment.id),
            )
        }
    }

    /**
     * No refresh follows, so state shows the new address only after some later customer fetch.
     */
    override suspend fun updateAddress(address: Address) {
        // The address is sent as the customer address.
        networkHandler.perform(
            UpdateAddressMutation(
                postalCode = address.postalCode,
                city = address.city,
                street = address.street,
                houseNumber = address.houseNumber,
                countryCode = address.countryCode,
            )
        )
    }


  override suspend fun updateIccid(iccid: String) {
    val customerState = appStateProvider.state.customerState
    // A pending replacement SIM takes precedence over the current line
    val line = customerState.replacementSIM ?: customerState.line ?: throw ReadableException()
    networkHandler.perform(UpdateICCIDMutation(line.id.value, iccid))
  }

  /**
   * refreshSepaInfoIfNeeded calls this and uses the date set here to avoid refreshing more than
   * once within an hour.
   */
  suspend fun refreshSepaInfo() {
    val selectedCustomerProduct = appStateProvider.state.selectedCustomerProduct ?: throw ReadableException()
    networkHandler.fetchFromNetwork(SepaInfoQuery(selectedCustomerProduct.id.value))
    // The refresh date is set only after the fetch returns. If the fetch throws,
    // lastSepaInfoRefreshDate keeps its old value.
    appStateProvider.updateState { it.copy(localState = it.localState.copy(lastSepaInfoRefreshDate = CustomDateTime.now())) }
  }

  @Throws(ReadableException::class)
  override suspend fun unbarLine() {
    // setLineBarring throws ReadableException when no customer product is selected.
    setLineBarring(false)
  }

  /**
   * Called from createCustomerProduct to drop an unfinished product. refreshCustomer brings the
   * removal into state.
   */
  suspend fun remove(product: CustomerProduct) {
    networkHandler.perform(RemoveCustomerProductMutation(product.id.value))
    refreshCustomer()
  }

  @Throws(ReadableException::class)
  override suspend fun orderReplacementSIM() {
    // Works only for SIM lines. A missing line or one of another type throws at the end. Customer
    // details and address are checked before the replacement SIM is looked up or created, so
    // missing data stops the flow before any request.
    val customerState = appStateProvider.state.customerState
    val line = customerState.line
    if (line?.type == LineType.sim) {
      val details = customerState.customer?.details ?: throw ReadableException()
      val address = customerState.customer?.address ?: throw ReadableException()
      // Reuses an unordered replacement SIM or adds a new one. Its delivery address is then set
      // from the customer data with an empty additional info, which may also pick a provider
      // automatically, and only after that is the line ordered.
      val replacementLine = getOrAddUnorderedReplacementSIM()
      updateDeliveryAddress(
        replacementLine, details.firstName, details.lastName,
        address.street, address.houseNumber, address.postalCode, address.city,
        ""
      )
      orderLine(replacementLine)
      return
    }
    throw ReadableException()
  }

  override suspend fun copyCustomerAddressToDelivery() {
    // Without a line nothing happens.
    val line = appStateProvider.state.customerState.line
    if (line != null) {
      // The delivery address is copied only when customer details and an address are both known. Otherwise
      // this returns quietly instead of throwing.
      val details = appStateProvider.state.customerState.customer?.details ?: return
      val address = appStateProvider.state.customerState.customer?.address ?: return
      updateDeliveryAddress(
        line, details.firstName, details.lastName,
        address.street, address.houseNumber, address.postalCode, address.city,
        ""
      )
    }
  }

  // The postal code query is never built, so this always fails with a NullPointerException
  suspend fun streetsForPostcode(): Any? {
    val data: CitiesAndStreetsForPostalCodeQuery.Data = throw NullPointerException()
    return data.AddressCheck.citiesAndStreets.streets
  }

  @Throws(ReadableException::class)
  override suspend fun orderMnpImport() {
    // Unlike orderLine, there is no check here for whether the import was already ordered.
    val mnpImport = appStateProvider.state.customerState.mnpImport ?: throw ReadableException()
    networkHandler.perform(OrderMNPImportMutation(mnpImport.id.value))
  }

  /**
   * Refreshes the whole customer afterwards, not only the customer product.
   */
  suspend fun updateCustomerProductLabel(label: String) {
    val customerProduct = appStateProvider.state.selectedCustomerProduct ?: throw ReadableException()
    networkHandler.perform(UpdateCustomerProductLabelMutation(customerProduct.id.value, label))
    refreshCustomer()
  }

  override suspend fun updateDeliveryAddress(
    line: Line, firstName: String, lastName: String, street: String,
    houseNumber: String, postalCode: String, city: String, additionalInfo: String
  ) {

    // Only SIM lines are updated
    if (line.type != LineType.sim) return

    val updateDeliveryAddressMutation = UpdateDeliveryAddressMutation(
      simID = line.id.value,
      firstName = firstName,
      lastName = lastName,
      postalCode = postalCode,
      city = city,
      street = street,
      houseNumber = houseNumber,
      additionalInfo = additionalInfo
    )
    networkHandler.perform(updateDeliveryAddressMutation)
    // Once the address is stored, the state decides whether a provider can be picked automatically
    // for this line. A null result leaves the provider as it is.
    val deliveryProvider = appStateProvider.state.deliveryProviderForAutomaticSelection(line) ?: return
    selectDeliveryProvider(line, deliveryProvider.id.value)
  }

  // Only DSL lines pass the check; the order data is never sent and this fails with a NullPointerException
  suspend fun updateDSLOrderData() {
    val line = appStateProvider.state.customerState.line
    line?.takeIf { it.type == LineType.dsl } ?: throw ReadableException()
    throw NullPointerException()
    appStateProvider.updateState { it.copy(localState = it.localState.copy(didUpdateInvalidDslOrderData = true)) }
  }

  @Throws(ReadableException::class)
  override suspend fun updatePhoneNumber(number: PhoneNumber, isVerified: Boolean) {
    // The picked MNP number goes into local state first. addMNPImportIfNeeded only acts when a
    // customer product is selected; otherwise the pick waits in local state.
    appStateProvider.updateState {
      it.copy(localState = MnpPickMutation(number, isVerified)(it.localState))
    }
    addMNPImportIfNeeded()
  }

  override suspend fun prefetchTariffs(product: Product?) {
    // Without an argument, the product from state is used.
    val selectedProduct = product ?: appStateProvider.state.let { it.product }
    val tariffProductServicesQuery = TariffProductServicesQuery(selectedProduct.id.value)
    // The response is not returned; this call only performs the network fetch.
    networkHandler.fetchFromNetwork(tariffProductServicesQuery)
  }

  /**
   * Order of precedence: the id of the customer in state, then an id kept in local state, then a
   * newly created one that is stored locally. Two calls before the customer is fetched therefore
   * return the same created id instead of creating two.
   */
  override suspend fun getOrCreateCustomerID(): Customer.Id {
    val customerId = appStateProvider.state.customerState.customer?.id

    if (customerId != null) return customerId

    val localCustomerId = appStateProvider.state.localState.customerId
    if (localCustomerId != null) return localCustomerId

    return createCustomerId().also { newCustomerId ->
      appStateProvider.updateState { it.copy(localState = it.localState.copy(customerId = newCustomerId)) }
    }
  }

  override suspend fun signUp(username: String, email: String, password: String) =
    authenticationService.signUpUser(username, email, password)

  override suspend fun startPasswordReset(customerId: String) =
    authenticationService.startPasswordReset(customerId)

  @Throws(NoStoredCredentialsException::class)
  override suspend fun resendConfirmationCode() =
    authenticationService.resendConfirmationCode()




	/*
	 * vouchers
	 */

	suspend fun verifyVoucher(voucher: Voucher) {
		// Always sent to the network, so a cached earlier answer cannot hide a voucher that was
		// used since.
		val query = VerifyVoucherQuery(
			voucher = voucher.value,
			useCase = voucher.useCase.value,
			type = voucher.type.value
		)

		val result = networkHandler.fetchFromNetwork(query).VoucherUtil.verify

		// The checks run in a fixed order. A voucher that is both invalid and used throws
		// VoucherInvalid. A valid, unused voucher with no expires value never counts as expired.
		if (!result.isValid) {
			throw VoucherInvalid()
		} else if (result.isUsed) {
			throw VoucherConsumed()
		}
		result.expires?.let { expires ->
			val expiringDate = CustomDateTime.parse(expires)
			if (!expiringDate.isAfterNow) throw VoucherExpired()
		}
	}

	suspend fun updateVoucher(voucher: Voucher) {

		// set up the shop SIM when the new voucher is valid for the customer product's SIM line
		appStateProvider.getState().customerState.customerProduct?.let { customerProduct ->
			val line = getOrCreateLine()

			if (line.type == LineType.sim) {
				if (voucher.isValidForProduct(customerProduct.product)) {
					// A voucher that gives no ICCID skips validation. setupShopSim then only
					// switches off SIM delivery.
					val iccId = voucher.toIccid()?.value

					iccId?.let {
						// validateICCID throws IccIdUnavailable before setupShopSim runs, so
						// neither the ICCID nor the delivery flag is changed for an unusable
						// ICCID, and the voucher is not stored either.
						validateICCID(it)
					}
					setupShopSim(line, iccId)
				}
			}
		}

		// The voucher is kept in the local state, whether or not the SIM setup above ran.
		appStateProvider.mutateLocalState {
			copy(voucher = voucher)
		}
	}

	override suspend fun fetchFAQItems(products: List<Product>): List<FAQCategory> {
		val productIds = products.map { it.id.value }
		// Queried from the network for all given product ids at once.
		val response = networkHandler.fetchFromNetwork(FAQQuery(productIds)).faq.entries

		// Sorting by priority before groupBy orders the items inside each category, and also
		// orders the categories by their best item, since groupBy keeps keys in first-seen order.
		// Tags are split on ";" and lowercased into a set, so "SIM;Tarif;sim" gives {sim, tarif}.
		return response
			.sortedBy { it.priority }
			.groupBy(FAQQuery.Entry::category)
			.map { (category, items) ->
				FAQCategory(
					category,
					items.map { item ->
						FAQItem(
							title = item.title,
							content = item.content,
							tags = item.tags.split(";").map { FAQTag(it.lowercase()) }.toSet(),
							priority = item.priority,
							productIds = item.productIds.map { Product.Id(it) }.toSet()
						)
					}
				)
			}
	}

	override suspend fun confirmSignup(code: String) {
		authenticationService.confirmSignupAndCreateSession(code)
	}

	override suspend fun orderLineIfNeeded() {
		// The policy check comes first, so a missing line only throws for products that need a
		// manual line order.
		val product = appStateProvider.getState().product
		// only products that need a manual line order get their line ordered here
		if (!product.policy.needsManualLineOrder) return

		val line = appStateProvider.getState().customerState.line ?: throw ReadableException()

		orderLine(line)
	}

	override suspend fun deleteAccount() {
		authenticationService.deleteAccount()
	}

	override suspend fun login(username: String, password: String) {
		authenticationService.login(username, password)
	}

	/**
	 * The ICCID is written first through updateIccid, which targets a pending replacement SIM
	 * before the current line. Delivery is then switched off unless shouldBeDelivered is already
	 * false. A null value counts as not false and leads to the request.
	 */
	override suspend fun setupShopSim(line: Line, iccIDs: String?) {
		iccIDs?.let { updateIccid(it) }

		if (line.shouldBeDelivered != false) {
			updateSimShouldBeDelivered(line, simShouldBeDelivered = false)
		}
	}

	override suspend fun addMNPImportIfNeeded() {
		// Returns quietly when no customer product is selected, nothing is picked, or the pick is
		// a pool number rather than an MNP number.
		val customerProduct = appStateProvider.getState().selectedCustomerProduct?: return
		val pickedNumber = appStateProvider.getState().localState.pickedPhoneNumber?: return
		val mnpNumber = (pickedNumber as? PickedNumber.PickedMNPNumber)?: return
		val existingImportId = appStateProvider.getState().customerState.mnpImport?.id

		// An existing import is reused. Otherwise addMNPImport creates one, which throws for
		// products without a mobile customer product policy.
		val mnpImportId =  existingImportId ?: addMNPImport(customerProduct)

		networkHandler.perform(
			UpdateMNPImportMutation(
				importID = mnpImportId.value,
				mobileNumber = mnpNumber.phoneNumber.getNormalizedNumber(),
				isVerified = mnpNumber.isVerified
			)
		)

		// The pick is cleared only after the import update succeeded, so a failed update leaves it
		// in local state for another try.
		appStateProvider.mutateLocalState {
			copy(pickedPhoneNumber = null)
		}

	}

	override suspend fun downloadDocument(url: String, file: File) = networkHandler.loadPdf(url, file)

	/**
	 * Before a customer product exists, the tariff is only remembered as pickedTariff;
	 * addPickedTariffIfNeeded applies it later. Either way the tariff is appended to
	 * availableTariffs and duplicates are removed with distinct, so adding the same tariff twice
	 * leaves one entry.
	 */
	override suspend fun addTariff(tariffProductService: TariffProductService) {
		val pickedTariff = PickedTariff(
			productId = tariffProductService.productId,
			tariffId = tariffProductService.id
		)

		val customerState = appStateProvider.getState().customerState

		if (customerState.customerProduct == null) {
			appStateProvider.mutateLocalState {
				copy(pickedTariff = pickedTariff)
			}
		} else {
			addTariff(pickedTariff)
		}

		appStateProvider.updateState {
			it.copy(availableTariffs = (it.availableTariffs + tariffProductService).distinct())
		}
	}


    suspend fun addTariffToNewCustomerProduct() {
        // Always fails with a NullPointerException before the tariff is applied.
        val pickedTariff: PickedTariff = throw NullPointerException()
        addTariff(pickedTariff)
    }

    /**
     * Uses the product currently in state.
     */
    override suspend fun getOrCreateCustomerProduct(): CustomerProductIdentifiable {
        val product = appStateProvider.getState().product
        return getOrCreateCustomerProduct(product)
    }

    /**
     * Requires a selected customer product. The whole customer is refreshed after the mutation.
     */
    override suspend fun terminateCustomerProduct() {
        val customerProduct =
            appStateProvider.getState().selectedCustomerProduct ?: throw ReadableException()
        val params =
            TerminateCustomerProductMutation(customerProduct.id.value)
        networkHandler.perform(params)
        refreshCustomer()
    }

    override suspend fun fetchLineProductServiceForReplacementSIM(): LineProductService {
        // Takes the first entry flagged as replacement SIM. If there is none, ReadableException is
        // thrown.
        val sim =
            fetchLineProductServices().firstOrNull { it.isReplacementSIM } ?: throw ReadableException()
        return sim
    }

    /**
     * Without a customer in state nothing happens. A request is sent only when the local
     * preference differs from the customer's marketing consent; for example, local true and
     * backend false calls updateMarketingConsent(true).
     */
    override suspend fun syncMarketingConsent() {
        val user = appStateProvider.getState().customerState.customer
        user?.let {
            val preference = appStateProvider.getState().localState.hasGivenAdConsent
            if (preference != it.hasMarketingConsent) {
                updateMarketingConsent(preference)
            }
        }
    }

    suspend fun citiesForPostcode(): List<String> {
        // Always fails with a NullPointerException before any response is read.
        val response: CitiesAndStreetsForPostalCodeQuery.Data = throw NullPointerException()
        return response.AddressCheck.citiesAndStreets.cities
    }

    override suspend fun fetchEECCDocuments(
        eeccContext: EECCContext,
        rateId: String,
        additionId: String?
    ): List<EECCDocumentWrapper> {
        val customerProduct = appStateProvider
            .getState().customerState.customerProduct ?: throw ReadableException()

        // rateId always comes first. For ORDER, the order fee, the activation fee and additionId
        // follow, with nulls dropped; with no order fee and no additionId this gives [rateId,
        // activationFeeId]. Other contexts send only [rateId].
        val pids = mutableListOf(rateId).apply {
            if (eeccContext == EECCContext.ORDER) {
                addAll(
                    listOf(
                        customerProduct.product.policy.orderFeeId?.value,
                        customerProduct.product.policy.activationFeeId?.value,
                        additionId,
                    ).filterNotNull()
                )
            }
        }

        // Every context other than ORDER maps to EECC_TARIFF.
        val contextType: EECCContextType = when (eeccContext) {
            EECCContext.ORDER -> EECCContextType.EECC_ORDER
            else -> EECCContextType.EECC_TARIFF
        }
        val params =
            EECCDocumentsQuery(contextType, customerProduct.id.value, pids)
        val response = networkHandler.fetchFromNetwork(params)
        return response.eeccDocuments.documents.map { doc ->
            val id = doc.eECCDocumentFragment.id
            // Ids not listed here are kept as Unknown documents rather than dropped.
            val documentId = when (id) {
                "CONTRACTUAL_SUMMARY" -> EECCDocumentId.ContractualSummary
                "CONTRACT_INFORMATION" -> EECCDocumentId.ContractInformation
                else -> EECCDocumentId.Unknown
            }
            val document = EECCDocument(
                id = documentId,
                isPending = doc.eECCDocumentFragment.isPending,
                url = doc.eECCDocumentFragment.url,
            )
            // Each document is wrapped as fetched, with null as its second argument.
            EECCDocumentWrapper.FetchedDocument(document, null)
        }.toList()
    }

    override suspend fun documentExists(url: String): Boolean {
        return networkHandler.probeFileExists(url)
    }

    override suspend fun fetchCountries(): List<IdentificationCountry> {
        val identificationDocumentCombinationsQuery =
            IdentificationDocumentCombinationsQuery()
        // Answered from the cache when possible. Null combinations, documents and image URLs are
        // dropped.
        val result = networkHandler.fetchFromCacheOrNetwork(identificationDocumentCombinationsQuery)
        val combinations = result.identificationDocumentCombinations.filterNotNull()
        val countries = combinations.map { combination ->
            val documents = combination.documents.filterNotNull().map { document ->
                IdentificationDocument(documentTypeId = document.documentTypeId,
                    documentType = if (document.label == "Personalausweis"){
                        DocumentType.ID
                    } else {
                        DocumentType.Passport
                    },
                    label = document.label,
                    imageURLs = document.imageURLs.filterNotNull().map { url ->
                        ImageUrl(url.label, url.url)
                    })
            }
            IdentificationCountry(combination.countryCode, combination.countryName, documents)
        }
        return countries
    }

    override suspend fun updateContactEmail(email: String) {
        val updateContactEmailMutation = UpdateContactEmailMutation(
            email,
        )
        networkHandler.perform(updateContactEmailMutation)
    }

    override suspend fun verifyAndUpdateIdentification(idNumber: String, documentTypeId: String) {
        // An InvalidIdentification thrown here stops the flow before the update mutation. The
        // mutation takes the document type id first and the number second.
        verifyIdentification(idNumber, documentTypeId)
        val params = UpdateIdentifictionnMutation(
            documentTypeId, idNumber
        )
        networkHandler.perform(params)
    }

    override suspend fun enableSimDelivery(line: Line) {
        // Delivery already on sends nothing. false or null sends the request, which
        // updateSimShouldBeDelivered still skips for mobile-policy products.
        if (line.shouldBeDelivered == true) Unit
        else updateSimShouldBeDelivered(line, true)
    }

    override suspend fun activatePayPalPaymentMethod(token: String) {
        val params = ActivatePaymentMethodMutation(token)
        networkHandler.perform(params)
        appStateProvider.updateState { it }
        // The selected customer product is refetched, so the activated payment method shows up in
        // state.
        refreshSelectedCustomerProduct()
    }

    override suspend fun validateICCID(iccid: String) {
        // The ICCID is checked against the first line product service, the same one createLine
        // would use. A false result throws IccIdUnavailable.
        val sim = fetchLineProductServiceForAddingLine()
        val isValidICCIDQuery =
            IsValidICCIDQuery(iccid, sim.id.value)
        val result = networkHandler.fetchFromNetwork(isValidICCIDQuery)
        if (!result.iccidIsValid) {
            throw IccIdUnavailable()
        }
    }




    override suspend fun addSepaPaymentMethod(accountHolderName: String, iban: Iban) {
        val customerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        // Uses the fixed SEPA payment method id and the normalized IBAN, then refreshes the
        // customer product so the new payment method appears in state.
        networkHandler.perform(
            AddSepaMutation(
                customerProductReference.id.value,
                PaymentMethodProductService.sepa.id.value,
                owner = accountHolderName,
                iban = iban.normalizedValue,
            )
        )

        refreshCustomerProduct(customerProductReference)
    }

    override suspend fun resetPassword(newPassword: String, code: String) {
        authenticationService.confirmPasswordReset(code, newPassword)
    }

    suspend fun createRefundIfNeeded() {

        val voucher = appStateProvider.state.voucherForCurrentProduct ?: run {
            return// Nothing to do if there is no voucher.
        }

        // The order of checks matters. No voucher returns quietly, but once a voucher exists, a
        // missing selected product throws. An already ordered refund returns before any request.
        val mobileCustomerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        // Only order the voucher refund if it is not already ordered.
        if (appStateProvider.state.customerState.orderedRefunds.isNotEmpty()) {
            return
        }

        // A missing activation fee throws before the voucher is checked again.
        val customerProductServiceId = getActivationFeeCustomerProductServiceID(mobileCustomerProductReference)
            ?: throw ReadableException()

        // The voucher is verified again here because it may have been used or may have expired
        // since it was stored.
        verifyVoucher(voucher)

        addVoucherRefund(
            reference = mobileCustomerProductReference,
            customerProductServiceId = customerProductServiceId,
            voucher,
            voucher.useCase,
        )

    }

    override suspend fun activateSim() {

        val state = appStateProvider.state
        // A pending replacement SIM takes precedence. It is activated by its own id and no
        // customer product refresh follows.
        val lineUUID = state.customerState.replacementSIM
        if (lineUUID != null) {
            networkHandler.perform(ActivateReplacementSIMMutation(state.customerState.replacementSIM!!.id.value))
        } else {
            if (state.product != Product.flex) {
                val customerProductReference =
                    appStateProvider.state.customerState.customerProduct ?: run {
                        throw ReadableException()
                    }

                // Takes the last refund in list order. Optional.Present is sent even when the id
                // is null, so the field goes out as an explicit null rather than being left out.
                val refundUUID =  appStateProvider.state.customerState.refunds.lastOrNull()?.id

                networkHandler.perform(
                    StartLineActivationMutation(
                        customerProductReference.id.value,
                        refundID = Optional.Present(refundUUID?.value)
                    )
                )

                // Reached only if the mutation did not throw, so the started activation is read
                // only after a successful start.
                refreshCustomerProduct(customerProductReference)
            } else { // Flex Product
                // Product.flex activates by line id. A missing line throws ReadableException.
                val customerProductReference = appStateProvider.state.customerState.line ?: run {
                    throw ReadableException()
                }
                networkHandler.perform(FlexActivateSIMMutation(customerProductReference.id.value))
            }

        }

        // Tracking runs only after whichever activation path was taken has succeeded, because any
        // exception leaves the method before this point.
        tracker.track(
            Event.LineActivated
        )
    }

    override suspend fun fetchMNPProviders(): List<MNPProvider> {
        val result  = networkHandler.fetchFromCacheOrNetwork(MNPProvidersQuery())
        // Every provider from this list is marked as VERIFIED_PROVIDER, which makes portNumberFrom
        // send its shortcut.
        return result.mnpOtherProviders.filterNotNull().map { MNPProvider(it.name, it.shortcut, MNPProviderType.VERIFIED_PROVIDER) }
    }

    suspend fun fetchActivationFeeProductService(): FeeProductService {

        // Without an activation fee id in the current product's policy, ReadableException is
        // thrown before any request. The fee is always fetched from the network.
        val result = networkHandler.fetchFromNetwork(
            FeeProductServiceQuery(getCurrentProduct().policy.activationFeeId?.value ?: throw ReadableException()),
        )

        val productService = result.productService.productServiceFragment
        return FeeProductService(
            id = FeeProductService.Id(productService.id),
            label = productService.label,
            price = Price(productService.price),
        )
    }

    override suspend fun fetchInvoices(): List<InvoiceItem> {
        val customerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        val result = networkHandler.fetchFromNetwork(
            InvoicesQuery(
                customerProductReference.id.value,
            )
        )

        // The mobile variant's invoices are used first, then the FNET variant's. A product with
        // neither gives an empty list.
        val invoices  = result.CustomerProduct.let {
            it.onMobileCustomerProduct?.invoices?.map { invoice -> invoice.invoiceReference }
                ?: it.onFNETCustomerProduct?.invoices?.map { invoice -> invoice.invoiceReference }
                ?: emptyList()
        }

        // Sorting before groupBy matters: groupBy keeps first-seen key order, so sections come out
        // ordered by the newest invoice in each year. The result is each section header followed
        // by its items, newest first, in one flat list. No invoices gives an empty list.
        return invoices.sortedByDescending {
            it.invoiceDate
        }.groupBy {
            it.year
        }.map {
            // Each year becomes a pair of a section and its items. For invoices from two years,
            // the result is the section for the newer year, its items, then the section for the
            // older year and its items.
            InvoiceItem.Section(
                text = it.key,
            ) to it.value.sortedByDescending { invoiceReference ->
                invoiceReference.invoiceDate
            }.map { invoiceReference ->
                InvoiceItem.Item(
                    amount = Price(invoiceReference.amount),
                    id = invoiceReference.name,
                    month = invoiceReference.month,
                    year = invoiceReference.year,
                )
            }
        }.flatMap {
            sequence {
                yield(it.first)
                yieldAll(it.second)
            }.toList()
        }
    }

    override suspend fun logout() {
        // The lockscreen is switched off before logging out, so if logout throws, the lockscreen
        // stays off.
        lockscreenManager.disableLockscreen()
        authenticationService.logout()
    }

    suspend fun fetchAvailableTariffs(): List<TariffProductService> {

        val productId = appStateProvider.state.product.id
        // Invisible tariffs are filtered out and duplicates removed. The cache generation is
        // recorded only after the fetch and mapping succeed, as tariffCacheGeneration.
        val tariffProductServices = networkHandler.fetchFromCacheOrNetwork(
            TariffProductServicesQuery(productId.value)
        ).tariffProductServices.map { it.productServiceFragment.toTariffProductService(productId) }.filter {
            it.isVisible
        }.distinct()

        val cacheGeneration = appStateProvider.state.appConfig.apolloCache.cacheGeneration
        appStateProvider.updateState { it.copy(localState = it.localState.copy(tariffCacheGeneration = cacheGeneration)) }

        return tariffProductServices
    }


    override suspend fun removeProduct(product: Product?) {
        // Despite its name, this only refreshes the activation fee of the given product, or of the
        // current one when none is given. A product without an activation fee id causes no
        // request.
        val currentProduct = product ?: appStateProvider.getState().product
        currentProduct.policy.activationFeeId?.let { feeId ->
            refreshFee(feeId.value)
        }
    }

    override suspend fun requestTAN(phoneNumber: PhoneNumber): TanReference {
        // A "+" is put in front of the normalized number. The TAN is created for the current
        // product, and the response is kept together with the phone number for verifyTan.
        val mutation = CreateTANMutation(
                getCurrentProduct().id.value,
                "+${phoneNumber.getNormalizedNumber()}"
        )
        val result = networkHandler.perform(mutation).tanCreate
        return TanReference(result, phoneNumber)
    }

    suspend fun fetchAvailableFixedNetTariffs(): Any? {
        val requestId: String = requestAvailableTariffs()
        // Polls every 2000 ms until the backend marks the request finished.
        return pollForAvailableTariffs(requestId, 2000L)
    }

    override suspend fun refreshSelectedCustomerProduct() {
        // With no selected customer product this does nothing.
        appStateProvider.getState().selectedCustomerProduct?.let { refreshCustomerProduct(it) }
    }

    override suspend fun validateCustomerAddress(address: Address) {
        // Only postal code, city, street and house number are sent; countryCode is not. The answer
        // may come from the cache, and an invalid address throws InvalidAddress.
        val query = ValidateAddressQuery(
                address.postalCode,
                address.city,
                address.street,
                address.houseNumber
        )
        val result = networkHandler.fetchFromCacheOrNetwork(query)
        if (!result.AddressCheck.validate.isValid) {
            throw InvalidAddress()
        }
    }

    suspend fun fetchBillItems(): List<BillItem> {
        // Only products whose policy uses the mobile customer product qualify. The response must
        // have its onFUNKCustomerProduct variant with bills, otherwise ReadableException. A bill
        // without a marketing name is shown as "-", and bills are sorted newest first.
        val customerProduct = appStateProvider.getState().selectedCustomerProduct
                ?.takeIf { it.product.policy.usesMobileCustomerProduct }
                ?: throw ReadableException()
        val query = DailyBillsQuery(customerProduct.id.value)
        return networkHandler.fetchFromNetwork(query)
                .customerProduct
                .onFUNKCustomerProduct
                ?.bills
                ?.filterNotNull()
                ?.map { it.billItemFragment }
                ?.map {
                    BillItem(
                            date = CustomDateTime.parse(it.billedDate),
                            price = Price(it.netAmount),
                            isPaid = it.isPayed,
                            name = it.productService.productServiceFragment.marketingInfo?.name ?: "-",
                            provider = it.provider
                    )
                }
                ?.sortedByDescending { it.date }
                ?: throw ReadableException()
    }

    override suspend fun getOrCreateLine(): Line {
        // The line from state is reused when present. Otherwise createLine may also create a
        // customer product.
        return appStateProvider.getState().customerState.line ?: createLine()
    }

    override suspend fun refreshCustomer() {
        // The customer is fetched first, then the selected customer product, and the router SIM
        // PIN last, so the PIN check sees refreshed line and PUK state.
        networkHandler.fetchFromNetwork(CustomerQuery())
        refreshSelectedCustomerProduct()
        refreshSIMPinForRouterConfig()
    }

    suspend fun fetchDSLProviders(): List<DSLProvider> {
        // Providers are sorted by ascending priority, in the order they are offered.
        return networkHandler.fetchFromCacheOrNetwork(DSLLineOtherProvidersQuery())
                .dslLineOtherProviders
                .sortedBy { it.priority }
                .map {
                    DSLProvider(DSLProvider.Id(it.code), it.name)
                }
    }

    override suspend fun orderPoolNumberIfNeeded() {
        // Acts only when the policy needs a manual pool number order, and only for a saved number
        // of type POOL. Nothing here checks whether that number was already ordered.
        if (!appStateProvider.getState().product.policy.needsManualPoolNumberOrder) {
            return
        }
        appStateProvider.getState()
                .customerState
                .mobileNumber
                ?.takeIf { it.type == MobileNumberType.POOL }
                ?.let {
                    networkHandler.perform(
                            OrderPoolNumberMutation(
                                    it.id.value
                            )
                    )
                }
    }

    override suspend fun updateCustomerDetails(
            email: String,
            dateOfBirth: CustomDate,
            firstName: String,
            lastName: String
    ) {
        // The birth date is sent as an ISO string.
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

    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        authenticationService.changePassword(oldPassword, newPassword)
    }

    override suspend fun updateMarketingConsent(hasConsent: Boolean) {
        // FULL or NONE is sent. The event is tracked only after the mutation succeeds and only
        // once the line has been ordered.
        networkHandler.perform(
                UpdateAdConsentMutation(
                    if (hasConsent) Consent.FULL else Consent.NONE
                )
        )
        if (appStateProvider.getState().customerState.hasLineBeenOrdered) {
            tracker.track(Event.WillChangeAdConsent(hasConsent))
        }
    }

    override suspend fun fetchPuk(): String {
        return fetchPinPuk().puk
    }



    override suspend fun successorTariffStartDate(productServiceId: String): CustomDateTime? {
        // Needs an active tariff, otherwise ReadableException. Returns null when the requested
        // product service id is not among the successor dates.
        val activeTariff = appStateProvider.getState().customerState.activeTariff ?: throw ReadableException()
        val response = networkHandler.fetchFromNetwork(
            SuccessorStartDatesQuery(
                productID = appStateProvider.getState().product.id.value,
                currentTariffID = activeTariff.productService.id.value,
            ),
        )

        return response.successorStartDatesForTariff.filterNotNull()
            .firstOrNull { it.productServiceID == productServiceId }?.let { CustomDateTime.parse(it.startsOn) }
    }

    override suspend fun addPickedTariffIfNeeded() {
        // Only products with the SIGNUP tariff selection style apply a parked tariff here. Without
        // a pickedTariff nothing happens.
        if (appStateProvider.getState().product.policy.tariffSelectionStyle != ProductPolicy.TariffSelectionStyle.SIGNUP) return
        appStateProvider.getState().localState.pickedTariff?.let {
            addTariff(it)
        }
    }

    override suspend fun addReservedPoolNumberIfNeeded() {
        // Only a picked pool number is handled; an MNP pick is left for addMNPImportIfNeeded. The
        // customer product and pool number are created on demand before the reserved number is
        // assigned, and the local state is updated only after that mutation succeeds.
        val pickedNumber = appStateProvider.getState().localState.pickedPhoneNumber ?: return
        if (pickedNumber is PickedNumber.PickedPoolNumber) {
            val customerProduct = getOrCreateCustomerProduct()
            val phoneNumberId = getOrAddMobileNumber(customerProduct)
            val mutation = UpdatePoolNumberMutation(pickedNumber.phoneNumber.getNormalizedNumber(), phoneNumberId.value)
            networkHandler.perform(mutation = mutation)
            appStateProvider.updateState { it.copy(localState = AddReservedPoolNumberIfNeededMutation(it.localState)) }
        }
    }

    suspend fun fetchPin(): String {
        // fetchPinPuk always queries the network, so each call makes a request.
        val pinPuk = fetchPinPuk()
        return pinPuk.pin
    }

    override suspend fun fetchInfoContent(): List<InfoContent> {
        val response = networkHandler.fetchFromNetwork(
            InfoContentQuery(productID = appStateProvider.getState().product.id.value),
        )
        // Skip iOS-only messages and those outside their validity window
        return response.InfoContentList.messages.filterNotNull()
            .filter {
                // Messages with null tags are kept. Any tag text containing "ios", in any case,
                // drops the message.
                it.tags?.lowercase()?.contains("ios")?.not() ?: true
            }.filter {
                val validFrom = CustomDateTime.parse(it.validFrom)
                val validUntil = CustomDateTime.parse(it.validUntil)
                val now = CustomDateTime.now()
                // Both window ends are inclusive, so a message whose validUntil equals now still
                // shows.
                now >= validFrom && now <= validUntil
            }.map { message ->
                InfoContent(
                    title = message.title,
                    content = message.content,
                    validFrom = CustomDateTime.parse(message.validFrom),
                    validUntil = CustomDateTime.parse(message.validUntil),
                    tags = message.tags ?: "",
                )
            }
    }

    override suspend fun barLine() {
        setLineBarring(true)
    }

    override suspend fun fetchTeaserContent(): List<TeaserContent> {
        val response = networkHandler.fetchFromNetwork(
            TeaserContentQuery(appStateProvider.getState().product.id.value),
        )
        // Messages are mapped in response order, without filtering or sorting.
        return response.TeaserContentList.messages.map { content ->
            TeaserContent(
                darkIconUrl = content.darkIconURL,
                iconUrl = content.iconURL,
                priority = content.priority,
                subject = content.subject,
                text = content.text,
                tags = content.tags,
                targetUrl = content.targetURL,
            )
        }
    }

    override suspend fun portNumberFrom(provider: MNPProvider, contractType: String) {
        // Needs an existing MNP import. Verified providers are identified by their shortcut,
        // unverified ones by their free-text name.
        val mnpImport = appStateProvider.getState().customerState.mnpImport
            ?: throw ReadableException()
        when (provider.type) {
            MNPProviderType.VERIFIED_PROVIDER -> {
                val mutation = UpdateMNPProviderWithShortcutMutation(
                    mnpImportID = mnpImport.id.value,
                    shortcut = provider.shortcut,
                    contractType = contractType,
                )
                networkHandler.perform(mutation)
            }
            MNPProviderType.UNVERIFIED_PROVIDER -> {
                val mutation = UpdateMNPProviderWithCustomNameMutation(
                    mnpImportID = mnpImport.id.value,
                    customProviderName = provider.name,
                    contractType = contractType,
                )
                networkHandler.perform(mutation)
            }
        }
    }

    override suspend fun loadPdfAsBytes(pdfURL: String): ByteArray =
        withContext(Dispatchers.IO) {
            URL(pdfURL).readBytes()
        }

    override suspend fun requestPaypalApprovalChallenge(returnUrl: String, cancelUrl: String): PaypalApprovalChallenge {
        val product = appStateProvider.getState().selectedCustomerProduct
            ?: throw ReadableException()
        // Uses the fixed PayPal payment method. A missing approval URL throws after the mutation
        // was already sent. The challenge is stored in local state before it is returned.
        val paymentMethod = PaymentMethodProductService.paypal
        val mutation = AddPayPalMutation(
            customerProductID = product.id.value,
            productServiceId = paymentMethod.id.value,
            successURL = returnUrl,
            cancelURL = cancelUrl,
        )
        val response = networkHandler.perform(mutation)
        val mutationResponse = response.PaypalPaymentMethodAdd.payPalApprovalChallengeFragment
        val paymentMethodId = PaymentMethod.Id(mutationResponse.id)
        val paypalAuthUrl = mutationResponse.approvalChallenge?.approvalURL ?: throw ReadableException()
        val challenge = PaypalApprovalChallenge(id = paymentMethodId, url = paypalAuthUrl)
        appStateProvider.updateState { it.copy(localState = PaypalApprovalChallengeMutation(challenge)(it.localState)) }
        return challenge
    }

    internal suspend fun getAuthenticatedSupportURL(): String {
        val support = appStateProvider.getState().appConfig.support
        // Any exception while getting the token falls back to the plain support URL. With a token,
        // the result is the support URL followed by ?jwt= and the token.
        val token = try {
            authenticationService.getToken()
        } catch (e: Exception) {
            null
        }
        return if (token != null) "${support.url}?jwt=$token" else support.url
    }


	override suspend fun fetchInvoice(yearMonth: String): InvoiceDocument? {
		val requestId = appStateProvider.getState().selectedCustomerProduct?.id
			?: throw ReadableException()
		val invoiceQuery = InvoiceQuery(
			customerProductID = requestId.value,
			name = yearMonth
		)
		// May be served from the cache. FNET invoice data is tried first, then mobile. Null is
		// returned when neither has data, and the base64 data is passed on undecoded.
		return networkHandler
			.fetchFromCacheOrNetwork(invoiceQuery)
			.CustomerProduct.run {
				(onFNETCustomerProduct?.invoice?.invoiceData
					?: onMobileCustomerProduct?.invoice?.invoiceData)?.let {
					InvoiceDocument(it.base64Data)
				}
			}
	}

	/**
	 * Sends the TAN together with the reference from requestTAN and returns the backend's
	 * tanVerify value.
	 */
	override suspend fun verifyTan(
		tan: String,
		tanReference: TanReference
	) = networkHandler.perform(
		VerifyTANMutation(
			tan,
			tanReference.reference
		)
	)
		.tanVerify

	override suspend fun fetchAvailablePhoneNumbers(matchString: String): List<PhoneNumber> {
		// Getting the customer id may create a customer. The first line product service limits
		// which numbers are offered.
		val customerId = getOrCreateCustomerID().value
		val lineProductService = fetchLineProductServiceForAddingLine()
		val selectedPhoneNumber = appStateProvider.getState().selectedPhoneNumber

		val query = AvailableNumbersQuery(
			simProductServiceID = lineProductService.id.value,
			customerID = customerId,
			pattern = matchString
		)
		val availableNumbers = networkHandler.fetchFromNetwork(query).availableNumbers
			.map { PhoneNumber(it) }
		// The selected number comes first, followed by all other available numbers
		val result = listOfNotNull(
			selectedPhoneNumber,
			*availableNumbers.filterNot { it == selectedPhoneNumber }.toTypedArray()
		)

		return result
	}

	override suspend fun refreshOrderFee() {
		// Without an order fee id in the policy, nothing is fetched.
		val orderFeeId = appStateProvider.getState().product
			.policy.orderFeeId ?: return
		refreshFee(orderFeeId.value)

	}

	override suspend fun refreshSepaInfoIfNeeded() {
		val state = appStateProvider.getState()

		// Only the Product.funk product with an activated line and SEPA as its payment method is
		// refreshed here.
		if (state.product != Product.funk
			|| !state.customerState.hasLineBeenActivated
			|| state.customerState.paymentMethod !is PaymentMethod.Sepa
		) {
			return
		}

		// When SEPA info exists and the last refresh was at or after one hour ago, the refresh is
		// skipped. A refresh 30 minutes ago is skipped, one 2 hours ago is repeated, and missing
		// SEPA info is always fetched.
		if (state.customerState.sepaInfo != null) {
			val now = CustomDateTime.now().minusOneHour()
			val lastSepaInfoRefreshDate = state.localState.lastSepaInfoRefreshDate
			if (lastSepaInfoRefreshDate != null
				&& (lastSepaInfoRefreshDate.compareTo(now)) >= 0
			) {
				return
			}
		}
		refreshSepaInfo()

	}


	override suspend fun reservePhoneNumber(phoneNumber: PhoneNumber) {
		// The number is reserved for the customer, created on demand, before it is stored as the
		// pick. It is assigned right away only if a customer product is already selected;
		// otherwise the pick waits in local state.
		val customerId = getOrCreateCustomerID().value

		val reserveMobileNumberMutation =
			ReserveMobileNumberMutation(
				phoneNumber = phoneNumber.getNormalizedNumber(),
				customerID = customerId
			)
		networkHandler
			.perform(reserveMobileNumberMutation)

		appStateProvider.updateState { state ->
			state.copy(localState = PhoneNumberPickMutation(phoneNumber)(state.localState))
		}

		if (appStateProvider.getState().selectedCustomerProduct != null) {
			addReservedPoolNumberIfNeeded()
		}
	}

	override suspend fun citiesAndStreetsForPostcode(postalCode: String): Pair<List<String>, List<String>> {
		// The length check throws a plain Exception, not ReadableException, and runs before any
		// request. The lookup itself may be served from the cache.
		if (postalCode.length != postalCodeLength) throw Exception("Invalid postal code")
		val query = CitiesAndStreetsForPostalCodeQuery(postalCode = postalCode)

		val data = networkHandler.fetchFromCacheOrNetwork(query).AddressCheck
			.citiesAndStreets


		return data.cities to data.streets
	}

	override suspend fun getFreeICCID(): Iccid {
		// The free ICCID is fetched for the first line product service and always from the
		// network.
		val lineProductService = fetchLineProductServiceForAddingLine()
		val query = FreeICCIDQuery(simProductServiceID = lineProductService.id.value)
		return networkHandler.fetchFromNetwork(query).DevHelper.freeICCID.let {
			Iccid(it)
		}
	}

	suspend fun orderHardware() {
		appStateProvider.getState().customerState.hardware
			.also {
				// An already present hardware entry aborts the order
				if (it.isNotEmpty()) {
					it.first().productServiceID
					throw NullPointerException()
				}
			}
		// The hardware is created first, then given the customer's address and the first delivery
		// provider offered for it, and only then ordered. A failure in either earlier step stops
		// before the order mutation.
		val hardware = createHardware()
		updateHardwareDeliveryProvider(hardware)
		val orderHardwareMutation = OrderHardwareMutation(hardware.id.value)
		networkHandler.perform(orderHardwareMutation)

	}

}

/**
 * The label, price and replacement-SIM flag come from the query result.
 */
private fun List<LineProductServicesQuery.LineProductService>.toLineProductServices(): List<LineProductService> {
    // Input order is kept, so firstOrNull in the callers picks the backend's first entry.
    return map { lineProductService ->
        LineProductService(
            id = LineProductService.Id(lineProductService.productServiceFragment.id),
            label = lineProductService.productServiceFragment.label,
            price = Price(lineProductService.productServiceFragment.price),
            isReplacementSIM = lineProductService.isReplacementSIM,
        )
    }
}
