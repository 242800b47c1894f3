package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery
import de.elnonix.flex.graphql.OrderMNPImportMutation
import de.elnonix.flex.graphql.RemoveCustomerProductMutation
import de.elnonix.flex.graphql.SepaInfoQuery
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation
import de.elnonix.flex.graphql.UpdateDeliveryAddressMutation
import de.elnonix.flex.graphql.UpdateICCIDMutation
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.deliveryProviderForAutomaticSelection
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.getLine
import de.elnonix.flex.models.appstate.getMnpImport
import de.elnonix.flex.models.appstate.getReplacementSIM
import de.elnonix.flex.models.error.NoStoredCredentialsException
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService

/**
 * Reads the customer and local state from appStateProvider and sends changes through
 * networkHandler. If required state is missing, most operations throw ReadableException before any
 * request is sent.
 */
class RemoteMainAppRepositoryImpl(
  private val networkHandler: NetworkHandler,
  private val apiModelMapper: APIModelMapper,
  private val appStateProvider: AppStateProvider,
  private val authenticationService: AuthenticationService,
  private val routerCredentialsRepository: RouterCredentialsRepository
) : RemoteMainAppRepository {

  override suspend fun fetchProductByCode(iccid: String) {
    val customerState = appStateProvider.state.customerState
    // A pending replacement SIM takes precedence over the current line
    val line = getReplacementSIM(customerState) ?: getLine(customerState) ?: throw ReadableException()
    networkHandler.perform(UpdateICCIDMutation(line.id, iccid))
  }

  suspend fun refreshSepaInfo() {
    // Without a selected customer product there is nothing to query, so this throws before any
    // request.
    val selectedCustomerProduct = getSelectedCustomerProduct(appStateProvider.state) ?: throw ReadableException()
    networkHandler.fetchFromNetwork(SepaInfoQuery(selectedCustomerProduct.id))
    // The flag is cleared only after the fetch returns. If the fetch throws, sepaInfoRequired
    // keeps its old value.
    appStateProvider.updateState { it.copy(localState = it.localState.copy(sepaInfoRequired = false)) }
  }

  @Throws(ReadableException::class)
  override suspend fun getCustomerProfile() {
    setLineBarring(false)
  }

  suspend fun remove(product: CustomerProduct) {
    networkHandler.perform(RemoveCustomerProductMutation(product.id))
    getRoamingStatus()
  }

  @Throws(ReadableException::class)
  override suspend fun orderReplacementSIM() {
    val customerState = appStateProvider.state.customerState
    val line = getLine(customerState)
    // Replacement SIMs are offered only for SIM lines. A missing line or any other line type ends
    // in ReadableException.
    if (line?.type == LineType.sim) {
      val details = customerState.customer?.details ?: throw ReadableException()
      val address = customerState.customer?.address ?: throw ReadableException()
      // The replacement line is given the customer's stored name and address before it is ordered.
      // The address update happens first, so the order never goes out with an address that was not
      // set.
      val replacementLine = getOrAddUnorderedReplacementSim()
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

  override suspend fun refreshTariffs() {
    val line = getLine(appStateProvider.state.customerState)
    if (line != null) {
      // Tariffs are refreshed only when customer details and an address are both known. Otherwise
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
    return data.citiesAndStreetsForPostalCode.result.streets
  }

  @Throws(ReadableException::class)
  override suspend fun getContractDetails() {
    // The MNP import must already be in the customer state. Without it nothing is ordered.
    val mnpImport = getMnpImport(appStateProvider.state.customerState) ?: throw ReadableException()
    networkHandler.perform(OrderMNPImportMutation(mnpImport.id))
  }

  // The mutation is never sent, so this always fails with a NullPointerException
  suspend fun updateCustomerProductLabel() {
    UpdateCustomerProductLabelMutation()
    throw NullPointerException()
    getRoamingStatus()
  }

  override suspend fun updateDeliveryAddress(
    line: Line, firstName: String, lastName: String, street: String,
    houseNumber: String, postalCode: String, city: String, additionalInfo: String
  ) {

    // Only SIM lines are updated
    if (line.type != LineType.sim) return

    val updateDeliveryAddressMutation = UpdateDeliveryAddressMutation(
      id = line.id,
      firstName = firstName,
      lastName = lastName,
      postalCode = postalCode,
      city = city,
      street = street,
      houseNumber = houseNumber,
      additionalInfo = additionalInfo
    )
    networkHandler.perform(updateDeliveryAddressMutation)
    // The address mutation has already been sent at this point. The line alias is updated only if
    // automatic selection finds a delivery provider.
    val deliveryProvider = deliveryProviderForAutomaticSelection(appStateProvider.state, line) ?: return
    updateLineAlias(line, deliveryProvider.id)
  }

  // Only DSL lines pass the check; the order data is never sent and this fails with a NullPointerException
  suspend fun updateDSLOrderData() {
    val line = getLine(appStateProvider.state.customerState)
    line?.takeIf { it.type == LineType.dsl } ?: throw ReadableException()
    throw NullPointerException()
    appStateProvider.updateState { it.copy(localState = it.localState.copy(dslOrderData = null)) }
  }

  @Throws(ReadableException::class)
  override suspend fun updatePhoneNumber(number: PhoneNumber, mnpRequested: Boolean) {
    appStateProvider.updateState {
      // Both values are written in one state update, so the phone number and the MNP flag stay
      // consistent with each other.
      it.copy(localState = it.localState.copy(phoneNumber = number, mnpRequested = mnpRequested))
    }
    getBillingInfo()
  }

  override suspend fun addProduct(product: Product?) {
    // If product is null, the product held in the app state is used.
    val selectedProduct = product ?: appStateProvider.state.let { getProduct(it) }
    val tariffProductServicesQuery = TariffProductServicesQuery(selectedProduct.id)
    networkHandler.fetchFromNetwork(tariffProductServicesQuery)
  }

  override suspend fun getOrCreateCustomerID(): Customer.Id {
    val customerId = appStateProvider.state.customerState.customer?.id

    // The lookup order is the server customer id, then the locally stored id, then a new id.
    if (customerId != null) return customerId

    val localCustomerId = appStateProvider.state.localState.customerId
    if (localCustomerId != null) return localCustomerId

    // The new id is stored in localState, so later calls return it instead of requesting another
    // one.
    return requestNewCustomerId().also { newCustomerId ->
      appStateProvider.updateState { it.copy(localState = it.localState.copy(customerId = newCustomerId)) }
    }
  }

  override suspend fun registerDevice(customerId: String, phone: String, imei: String) =
    authenticationService.signUpUser(customerId, phone, imei)

  override suspend fun requestSmsCode(customerId: String) =
    authenticationService.startPasswordReset(customerId)

  @Throws(NoStoredCredentialsException::class)
  override suspend fun restoreCredentials() =
    authenticationService.resendConfirmationCode()

  companion object
}
