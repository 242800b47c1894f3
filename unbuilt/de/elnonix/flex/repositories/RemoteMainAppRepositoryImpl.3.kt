package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.AddMNPImportMutation
import de.elnonix.flex.graphql.AddPoolNumberMutation
import de.elnonix.flex.graphql.CustomerProductChangeLineBarringMutation
import de.elnonix.flex.graphql.UpdateHardwareDeliveryAddressMutation
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation
import de.elnonix.flex.graphql.UpdateSIMShouldBeDeliveredMutation
import de.elnonix.flex.graphql.VerifyIdentifictionQuery
import de.elnonix.flex.graphql.type.DeliveryAddressInput
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.Hardware
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.ProcessState
import de.elnonix.flex.models.appstate.customer.customer_product_services.toLineState
import de.elnonix.flex.models.appstate.product_services.LineProductService
import de.elnonix.flex.models.error.InvalidIdentification
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Tracker
import javax.inject.Inject

class RemoteMainAppRepositoryImpl @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val routerCredentialsRepository: RouterCredentialsRepository
) : RemoteMainAppRepository {

    companion object

    private suspend fun updateHardwareDeliveryAddress(hardware: Hardware): Hardware {
        // Both lookups need a loaded customer. If the customer or either part is missing, this
        // throws before any request is sent.
        val details = appStateProvider.state.customerState.customer?.details ?: throw ReadableException()
        val address = appStateProvider.state.customerState.customer?.address ?: throw ReadableException()

        val deliveryAddressInput = DeliveryAddressInput(
            firstName = details.firstName,
            lastName = details.lastName,
            street = address.street,
            houseNumber = address.houseNumber,
            postCode = address.postalCode,
            city = address.city,
            state = address.countryCode
        )

        // A response without a hardware fragment is treated as a failure.
        val apiHardware =
            networkHandler.perform(UpdateHardwareDeliveryAddressMutation(hardware.id, deliveryAddressInput))
                .hardwareDeliveryAddressUpdate
                .hardwareFragment
                ?: throw ReadableException()

        return toHardware(apiHardware)
    }

    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware, provider: DeliveryProvider): Hardware {
        // Comparing ids skips the mutation when the provider is already set, and the hardware
        // passed in is returned unchanged.
        if (hardware.delivery.providerId == provider.id) {
            // provider is already selected
            return hardware
        }

        val apiHardware =
            networkHandler.perform(UpdateHardwareDeliveryProviderMutation(hardware.id, provider.id))
                .hardwareDeliveryProviderUpdate
                .hardwareFragment
                ?: throw ReadableException()

        return toHardware(apiHardware)
    }

    // Sets the customer's address as delivery address, then picks the first offered provider
    private suspend fun updateHardwareDeliveryProvider(hardware: Hardware): Hardware {
        val hardwareWithAddress = updateHardwareDeliveryAddress(hardware)
        // Providers are read from the hardware returned by the address update, so the address must
        // be set first. If there are no providers, the address update has already gone through
        // when this throws.
        val provider = hardwareWithAddress.delivery.address?.deliveryPossibilities?.firstOrNull()
            ?: throw ReadableException()
        return updateHardwareDeliveryProvider(hardwareWithAddress, provider)
    }

    private suspend fun setLineBarring(enabled: Boolean) {
        // Line barring applies to the selected customer product and throws if none is selected.
        val customerProductReference = getSelectedCustomerProduct(appStateProvider.state)
            ?: throw ReadableException()

        val mutation = CustomerProductChangeLineBarringMutation(customerProductReference.id, enabled)
        // The mutation result is not read; only a thrown error signals failure.
        networkHandler.perform(mutation)
    }

    private suspend fun updateSimShouldBeDelivered(line: Line, simShouldBeDelivered: Boolean) {
        // Mobile customer products skip this silently, without a request or an error.
        if (getProduct(appStateProvider.state).policy.usesMobileCustomerProduct) return

        val mutation = UpdateSIMShouldBeDeliveredMutation(
            lineId = line.id,
            shouldBeDelivered = simShouldBeDelivered
        )
        networkHandler.perform(mutation)
    }

    private suspend fun verifyIdentification(identificationDocumentNumber: String, identificationDocumentId: String) {
        val query = VerifyIdentifictionQuery(
            identificationDocumentId = identificationDocumentId,
            identificationDocumentNumber = identificationDocumentNumber
        )
        // The answer may come from the cache, so the same document id and number pair can be
        // answered without a new request. A false result throws InvalidIdentification rather than
        // returning.
        val identificationVerified = networkHandler.fetchFromCacheOrNetwork(query).identificationDocumentVerify
        if (!identificationVerified) {
            throw InvalidIdentification()
        }
    }

    private suspend fun addLine(
        lineProductService: LineProductService,
        customerProductReference: CustomerProductIdentifiable
    ): Line {
        val apiLine = networkHandler.perform(
            AddLineMutation(customerProductReference.id, lineProductService.id)
        ).lineAddToCustomerProduct.lineFragment

        // Several arguments are positional, so their order must match the Line constructor. Fields
        // this response doesn't carry are null, with fresh ProcessState values.
        val line = Line(
            id = Line.Id(apiLine.id),
            lineState = apiLine.state.toLineState(),
            type = LineType(apiLine.typename),
            null,
            shouldBeDelivered = apiLine.onSIMCustomerProductService?.shouldBeDelivered,
            booked = CustomDateTime.parse(apiLine.booked),
            null,
            null,
            null,
            null,
            isReplacementSIM = lineProductService.isReplacementSIM,
            ProcessState(),
            ProcessState(),
            null
        )

        // The app state is refreshed so it includes the new line. The returned Line is built from
        // the mutation response, not from the refreshed state.
        refreshCustomerProduct(customerProductReference)
        return line
    }

    private suspend fun addMNPImport(customerProductReference: CustomerProductReference): MobileNumber.Id {
        // Only mobile customer products are allowed here, and this throws before any request is
        // sent.
        if (!customerProductReference.product.policy.usesMobileCustomerProduct) throw ReadableException()
        val mutation = AddMNPImportMutation(customerProductReference.id)
        val number = networkHandler.perform(mutation).mnpImportAddToCustomerProduct.mobileNumberId
        refreshCustomerProduct(customerProductReference)
        return MobileNumber.Id(number)
    }

    private suspend fun addPoolMobileNumber(customerProductReference: CustomerProductIdentifiable): MobileNumber.Id {
        val mutation = AddPoolNumberMutation(customerProductReference.id)
        val number = networkHandler.perform(mutation).mobileNumberAddToCustomerProduct.mobileNumberId
        // Unlike addMNPImport, this refreshes every customer product, not just the one passed in.
        refreshCustomerProducts()
        return MobileNumber.Id(number)
    }

}
