package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.AddPayPalMutation
import de.elnonix.flex.graphql.InfoContentQuery
import de.elnonix.flex.graphql.SuccessorStartDatesQuery
import de.elnonix.flex.graphql.TeaserContentQuery
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation
import de.elnonix.flex.graphql.UpdatePoolNumberMutation
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.appstate.PickedNumber
import de.elnonix.flex.models.appstate.ProductPolicy
import de.elnonix.flex.models.appstate.getActiveTariff
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.mnpImport
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaypalApprovalChallenge
import de.elnonix.flex.models.appstate.product_services.PaymentMethodProductService
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote implementation of RemoteMainAppRepository that combines network calls with reads and
 * writes of the shared app state.
 */
internal class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
) : RemoteMainAppRepository {

    companion object

    /**
     * Throws ReadableException when no active tariff exists, and returns null when the response
     * lists no successor for this product service.
     */
    override suspend fun successorTariffStartDate(productServiceId: String): CustomDateTime? {
        val activeTariff = appStateProvider.getState().customerState.getActiveTariff() ?: throw ReadableException()
        val response = networkHandler.fetchFromNetwork(
            SuccessorStartDatesQuery(
                customer = w1().id,
                tariff = activeTariff.productService.id,
            ),
        )

        // If several entries share the product service ID, the first one wins.
        return response.successorStartDatesForTariff
            .firstOrNull { it.productServiceID == productServiceId }?.let { CustomDateTime.parse(it.startsOn) }
    }

    override suspend fun getFaqList() {
        // Does nothing unless the product uses the SIGNUP selection style, or when no tariff has
        // been picked.
        if (appStateProvider.getState().product.policy.tariffSelectionStyle != ProductPolicy.TariffSelectionStyle.SIGNUP) return
        appStateProvider.getState().localState.pickedTariff?.let {
            applyTariff(it)
        }
    }

    override suspend fun addReservedPoolNumberIfNeeded() {
        val pickedNumber = appStateProvider.getState().localState.pickedPhoneNumber ?: return
        // Only pool numbers need reserving; other picked-number kinds are left alone.
        if (pickedNumber is PickedNumber.PickedPoolNumber) {
            val customerProduct = loadDashboard()
            // The phone number ID must exist before the pool number can be attached to it.
            val phoneNumberId = getOrAddMobileNumber(customerProduct)
            val mutation = UpdatePoolNumberMutation(pickedNumber.phoneNumber.normalizedNumber, phoneNumberId.value)
            networkHandler.perform(mutation = mutation)
            // Local state changes only after the mutation returns, so a failed call leaves it as
            // it was.
            appStateProvider.updateState { it.addReservedPoolNumberIfNeeded() }
        }
    }

    suspend fun fetchPin(): String {
        val pinPuk = fetchPinPuk()
        return pinPuk.pin
    }

    override suspend fun fetchInfoContent(): List<InfoContent> {
        val response = networkHandler.fetchFromNetwork(
            InfoContentQuery(customerID = w1().id),
        )
        // Skip iOS-only messages and those outside their validity window
        return response.infoContentList.messages
            .filter {
                // A message without tags is kept; the match ignores case and checks for a
                // substring, so any tag containing "ios" removes the message.
                it.tags?.lowercase()?.contains("ios")?.not() ?: true
            }.filter {
                val validFrom = CustomDateTime.parse(it.validFrom)
                val validUntil = CustomDateTime.parse(it.validUntil)
                val now = CustomDateTime.now()
                // Both bounds are inclusive, so a message is still shown at exactly its validUntil
                // time.
                now >= validFrom && now <= validUntil
            }.map { message ->
                InfoContent(
                    title = message.title,
                    content = message.content,
                    validFrom = CustomDateTime.parse(message.validFrom),
                    validUntil = CustomDateTime.parse(message.validUntil),
                    tag = message.tags ?: "",
                )
            }
    }

    override suspend fun getAccountBalance() {
        setLineBarring(true)
    }

    override suspend fun fetchTeaserContent(): List<TeaserContent> {
        val response = networkHandler.fetchFromNetwork(
            TeaserContentQuery(w1().id),
        )
        return response.teaserContentList.messages.map { content ->
            TeaserContent(
                darkIconURL = content.darkIconURL,
                iconURL = content.iconURL,
                priority = content.priority,
                subject = content.subject,
                text = content.text,
                tags = content.tags,
                targetURL = content.targetURL,
            )
        }
    }

    override suspend fun portNumberFrom(provider: MNPProvider, accountNumber: String) {
        // Fails before any network call when no number import exists.
        val mnpImport = appStateProvider.getState().customerState.mnpImport
            ?: throw ReadableException()
        when (provider.type) {
            MNPProviderType.SHORTCUT -> {
                val mutation = UpdateMNPProviderWithShortcutMutation(
                    mnpImportId = mnpImport.id,
                    shortcut = provider.shortcut,
                    crmCustomerID = accountNumber,
                )
                networkHandler.perform(mutation)
            }
            MNPProviderType.CUSTOM_NAME -> {
                val mutation = UpdateMNPProviderWithCustomNameMutation(
                    mnpImportId = mnpImport.id,
                    operatorName = provider.name,
                    crmCustomerID = accountNumber,
                )
                networkHandler.perform(mutation)
            }
            // An unknown provider type sends nothing and returns without an error.
            MNPProviderType.UNKNOWN -> return
        }
    }

    override suspend fun loadPdfAsBytes(pdfURL: String): ByteArray =
        withContext(Dispatchers.IO) {
            // The read blocks, so it runs on the IO dispatcher.
            URL(pdfURL).readBytes()
        }

    override suspend fun requestPaypalApprovalChallenge(token: String, payerId: String): PaypalApprovalChallenge {
        val product = appStateProvider.getState().getSelectedCustomerProduct()
            ?: throw ReadableException()
        val paymentMethod = PaymentMethodProductService.paypal
        val mutation = AddPayPalMutation(
            contract = product.id,
            productServiceID = paymentMethod.id,
            payPalVaultToken = token,
            payPalPayerID = payerId,
        )
        val response = networkHandler.perform(mutation)
        val mutationResponse = response.paypalPaymentMethodAdd.fragment
        val paymentMethodId = PaymentMethod.Id(mutationResponse.id)
        // The mutation has already been performed when this throws, and app state is not updated
        // in that case.
        val paypalAuthUrl = mutationResponse.approvalChallenge?.url ?: throw ReadableException()
        val challenge = PaypalApprovalChallenge(id = paymentMethodId, url = paypalAuthUrl)
        // The challenge is stored only once both its ID and URL are known.
        appStateProvider.updateState { it.requestPaypalApprovalChallenge(challenge) }
        return challenge
    }

    internal suspend fun getAuthenticatedSupportURL(): String {
        val support = appStateProvider.getState().appConfig.support
        // Any failure to get a token falls back to the plain support URL instead of propagating.
        val token = try {
            authenticationService.getToken()
        } catch (e: Exception) {
            null
        }
        // With a token, the result is the support URL followed by "?jwt=" and the token.
        return if (token != null) "${support.url}?jwt=$token" else support.url
    }
}
