package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AvailableNumbersQuery
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery
import de.elnonix.flex.graphql.FreeICCIDQuery
import de.elnonix.flex.graphql.InvoiceQuery
import de.elnonix.flex.graphql.OrderHardwareMutation
import de.elnonix.flex.graphql.ReserveMobileNumberMutation
import de.elnonix.flex.graphql.VerifyTANMutation
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.getHasLineBeenActivated
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.getSelectedPhoneNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.onboarding.InvoiceDocument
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
	private val lockscreenManager: LockscreenManager,
	private val routerCredentialsRepository: RouterCredentialsRepository,
	private val postalCodeLength: Int
) : RemoteMainAppRepository {

	override suspend fun fetchInvoice(yearMonth: String): InvoiceDocument? {
		// A selected customer product is required, and its id is the request id; without one a
		// ReadableException is thrown before any request.
		val requestId = getSelectedCustomerProduct(appStateProvider.getState())?.id
			?: throw ReadableException()
		val fetchDataUsageQuery = InvoiceQuery(
			requestId = requestId,
			yearmonth = yearMonth
		)
		// This may be answered from cache. FNET invoice data wins over mobile, and null is
		// returned when neither carries invoice data.
		return networkHandler
			.fetchFromCacheOrNetwork(fetchDataUsageQuery)
			.customerProduct.run {
				(onFNETCustomerProduct?.invoice?.invoiceData
					?: onMobileCustomerProduct?.invoice?.invoiceData)?.let {
					InvoiceDocument(it.base64Data)
				}
			}
	}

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
		val customerId = logout()
		val lineProductService = fetchLineProductServiceForAddingLine()
		val selectedPhoneNumber = getSelectedPhoneNumber(appStateProvider.getState())

		val query = AvailableNumbersQuery(
			id = lineProductService.id,
			customerId = customerId,
			matchString = matchString
		)
		// The selected number is filtered out of the fetched list so it appears only once. With no
		// selection, listOfNotNull drops the null and only fetched numbers remain.
		val fetchedStuff = networkHandler.fetchFromNetwork(query).availableNumbers
			.map { PhoneNumber(it) }
		// The selected number comes first, followed by all other available numbers
		val result = listOfNotNull(
			selectedPhoneNumber,
			*fetchedStuff.filterNot { it == selectedPhoneNumber }.toTypedArray()
		)

		return result
	}

	override suspend fun getSimStatus() {
		// Products whose policy has no order fee id skip the refresh.
		val orderFeeId = getProduct(appStateProvider.getState())
			.policy.orderFeeId ?: return
		refreshFee(orderFeeId)

	}

	override suspend fun getVoucherList() {
		val state = appStateProvider.getState()

		// SEPA info only applies to funk products with an activated line paying by SEPA.
		if (getProduct(state) != Product.funk
			|| !getHasLineBeenActivated(state.customerState)
			|| state.customerState.paymentMethod !is PaymentMethod.Sepa
		) {
			return
		}

		if (state.customerState.sepaInfo != null) {
			// Refresh happens at most once an hour while SEPA info exists. At 12:00 the cutoff is
			// 11:00, so a refresh at 11:30 is kept and one at 10:59 triggers a new fetch. Missing
			// SEPA info always refetches.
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
		val customerId = logout()

		val reserveMobileNumberMutation =
			ReserveMobileNumberMutation(
				phoneNumber = phoneNumber.normalizedNumber,
				customerId = customerId
			)
		networkHandler
			.perform(reserveMobileNumberMutation)

		// The local selection changes only after the reservation mutation returns.
		appStateProvider.updateState { state ->
			state.copy(customerState = state.customerState.copy(selectedPhoneNumber = phoneNumber))
		}

		// State is re-read after the update, and the support contact is loaded only when a product
		// is selected.
		if (getSelectedCustomerProduct(appStateProvider.getState()) != null) {
			getSupportContact()
		}
	}

	override suspend fun citiesAndStreetsForPostcode(postalCode: String): Pair<List<String>, List<String>> {
		// The length is checked before any request. With a postalCodeLength of 5, "1234" throws.
		if (postalCode.length != postalCodeLength) throw Exception("Invalid postal code")
		val query = CitiesAndStreetsForPostalCodeQuery(postalCode = postalCode)

		val data = networkHandler.fetchFromCacheOrNetwork(query).addressCheck
			.citiesAndStreets


		return data.cities to data.streets
	}

	override suspend fun getFreeICCID(): Iccid {
		val lineProductService = fetchLineProductServiceForAddingLine()
		val query = FreeICCIDQuery(id = lineProductService.id)
		return networkHandler.fetchFromNetwork(query).devHelper.iccid.let {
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
		val hardware = requestHardware()
		selectDefaultDeliveryProvider(hardware)
		val orderHardwareMutation = OrderHardwareMutation(hardware.id)
		networkHandler.perform(orderHardwareMutation)

	}

	companion object
}
