package de.elnonix.flex.repositories

import arrow.core.Some
import de.elnonix.flex.graphql.FAQQuery
import de.elnonix.flex.graphql.UpdateMNPImportMutation
import de.elnonix.flex.graphql.ValidateAddressQuery
import de.elnonix.flex.graphql.VerifyVoucherQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.appstate.PickedNumber
import de.elnonix.flex.models.appstate.PickedTariff
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher
import de.elnonix.flex.models.appstate.getLine
import de.elnonix.flex.models.appstate.getMnpImport
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.models.error.InvalidAddress
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.error.VoucherConsumed
import de.elnonix.flex.models.error.VoucherExpired
import de.elnonix.flex.models.error.VoucherInvalid
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import java.io.File

class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository
) : RemoteMainAppRepository {

	companion object

	/*
	 * vouchers
	 */

	suspend fun verifyVoucher(voucher: Voucher) {
		val query = VerifyVoucherQuery(
			voucher = voucher.value,
			useCase = voucher.useCase,
			website = voucher.type
		)

		val result = networkHandler.fetchFromNetwork(query).voucherUtil.verify

		// The checks run in this order, so an invalid voucher reports VoucherInvalid even if it is
		// also used or expired.
		if (!result.isValid) {
			throw VoucherInvalid()
		} else if (result.isUsed) {
			throw VoucherConsumed()
		}
		// A voucher with no expiry date never counts as expired.
		result.expires?.let { expires ->
			val expiringDate = CustomDateTime.parse3(expires)
			// A voucher that expires exactly now counts as expired, because the date must lie
			// strictly after now.
			if (!expiringDate.isAfterNow()) throw VoucherExpired()
		}
	}

	suspend fun updateVoucher(voucher: Voucher) {

		// set up the shop SIM when the new voucher is valid for the customer product's SIM line
		appStateProvider.getState().customerState.customerProduct?.let { customerProduct ->
			val line = getPaymentMethods() as Line

			if (line.type == LineType.Sim) {
				if (voucher.isValidForProduct(customerProduct.product)) {
					val iccId = voucher.toIccid()?.value

					// The ICCID is only checked when the voucher has one, but setupShopSim still
					// runs with a null ICCID.
					iccId?.let {
						checkIccId(it)
					}
					setupShopSim(line, iccId)
				}
			}
		}

		// Every telephony cart entry gets the voucher, whether or not the SIM setup above ran.
		appStateProvider.updateState {
			copy(
				customerState = customerState.copy(
					cart = customerState.cart.copy(
						telephony = customerState.cart.telephony.map { it.copy(voucher = Some(voucher)) }
					)
				)
			)
		}
	}

	override suspend fun fetchFAQItems(products: List<Product>): List<FAQCategory> {
		val productIds = products.map { it.id.value }
		val response = networkHandler.fetchFromNetwork(FAQQuery(productIds)).faq.all

		// Sorting before grouping keeps each category's items in priority order, and categories
		// follow the order of their first item after sorting.
		return response
			.sortedBy { it.priority }
			.groupBy(FAQQuery.Entry::category)
			.map { (category, items) ->
				FAQCategory(
					category,
					items.map { item ->
						FAQItem(
							question = item.title,
							answer = item.content,
							tags = item.tags.split(";").map { FAQTag(it.lowercase()) }.toSet(),
							priority = item.priority,
							productIds = item.productIds.map { Product.Id(it) }.toSet()
						)
					}
				)
			}
	}

	suspend fun validateCustomerAddress() {
		val addressCheck = networkHandler.fetchFromNetwork(
			term = ValidateAddressQuery(
				street = null,
				housenumber = null,
				postalCode = null,
				city = null
			)
		).validateAddress.result

		if (!addressCheck.isValid) {
			throw InvalidAddress()
		}
	}

	override suspend fun loginWithToken(token: String) {
		authenticationService.confirmSignupAndCreateSession(token)
	}

	override suspend fun checkSessionStatus() {
		val product = getProduct(appStateProvider.getState())
		// only products that need a manual line order get their line ordered here
		if (!product.policy.needsManualLineOrder) return

		// A product that needs a manual line order but has no line fails here.
		val line = getLine(appStateProvider.getState().customerState) ?: throw ReadableException()

		orderLine(line)
	}

	override suspend fun clearSession() {
		authenticationService.deleteAccount()
	}

	override suspend fun changePassWord(oldPassword: String, newPassword: String) {
		authenticationService.login(oldPassword, newPassword)
	}

	override suspend fun setupShopSim(line: Line, iccIDs: String?) {
		iccIDs?.let { fetchProductByCode(it) }

		// Null counts like true here, so delivery is switched off unless it is already false.
		if (line.shouldBeDelivered != false) {
			updateSimShouldBeDelivered(line, shouldBeDelivered = false)
		}
	}

	override suspend fun addMNPImportIfNeeded() {
		// Returns without any network call unless there is a selected customer product and the
		// picked number is an MNP number.
		val customerProduct = appStateProvider.getState().getSelectedCustomerProduct()?: return
		val pickedNumber = appStateProvider.getState().localState.pickedPhoneNumber?: return
		val mnpNumber = (pickedNumber as? PickedNumber.PickedMNPNumber)?: return
		val existingImportId = appStateProvider.getState().customerState.getMnpImport()?.id

		// Reuses the MNP import already in state, so a new one is only added when none exists.
		val mnpImportId =  existingImportId ?: addMNPImport(customerProduct)

		networkHandler.perform(
			UpdateMNPImportMutation(
				id = mnpImportId.value,
				phoneNumber = mnpNumber.phoneNumber.normalizedNumber,
				payment = mnpNumber.isVerified
			)
		)

		// Clearing the picked number makes a second call return early instead of sending the
		// update again.
		appStateProvider.updateState {
			copy(localState = localState.copy(pickedPhoneNumber = null))
		}

	}

	override suspend fun uploadDocument(type: String, pdf: File) = networkHandler.loadPdf(type, pdf)

	override suspend fun addTariff(tariffProductService: TariffProductService) {
		val pickedTariff = PickedTariff(
			productId = tariffProductService.productId,
			productServiceId = tariffProductService.id,
			oldPrice = null
		)

		val customerState = appStateProvider.getState().customerState

		// Without a customer product the tariff is only kept as picked; otherwise it is applied at
		// once.
		if (customerState.customerProduct == null) {
			appStateProvider.updateState {
				copy(localState = localState.copy(pickedTariff = pickedTariff))
			}
		} else {
			applyTariff(pickedTariff)
		}

		appStateProvider.updateState {
			copy(localState = localState.copy(pickedTariffProductService = tariffProductService))
		}
	}
}
