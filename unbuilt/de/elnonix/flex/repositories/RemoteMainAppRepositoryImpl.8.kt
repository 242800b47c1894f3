package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.ActivatePaymentMethodMutation
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery
import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery
import de.elnonix.flex.graphql.IsValidICCIDQuery
import de.elnonix.flex.graphql.TerminateCustomerProductMutation
import de.elnonix.flex.graphql.UpdateContactEmailMutation
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.type.EECCContextType
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.DocumentType
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.models.ImageUrl
import de.elnonix.flex.models.appstate.PickedTariff
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.getProduct
import de.elnonix.flex.models.appstate.getSelectedCustomerProduct
import de.elnonix.flex.models.appstate.product_services.LineProductService
import de.elnonix.flex.models.error.IccIdUnavailable
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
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

    suspend fun addTariffToNewCustomerProduct() {
        // Always fails with a NullPointerException before the tariff is applied.
        val pickedTariff: PickedTariff = throw NullPointerException()
        applyTariff(pickedTariff)
    }

    override suspend fun loadDashboard() {
        val product = appStateProvider.getState().getProduct()
        getOrCreateCustomerProduct(product)
    }

    override suspend fun terminateCustomerProduct() {
        val customerProduct =
            appStateProvider.getState().getSelectedCustomerProduct() ?: throw ReadableException()
        val params =
            TerminateCustomerProductMutation(customerProduct.id)
        networkHandler.perform(params)
        // This runs only after the termination mutation has returned. If perform throws, it is
        // skipped.
        getRoamingStatus()
    }

    override suspend fun fetchLineProductServiceForReplacementSIM(): LineProductService {
        // The first replacement SIM service in the list wins. If there is none, this throws
        // ReadableException.
        val sim =
            fetchLineProductServices().firstOrNull { it.isReplacementSIM() } ?: throw ReadableException()
        return sim
    }

    override suspend fun getUsageOverview() {
        val user = appStateProvider.getState().customerState.customer
        user?.let {
            val preference = appStateProvider.getState().localState.hasGivenAdConsent
            // Consent is written only when the local preference differs from the customer's stored
            // flag. Without a customer nothing happens.
            if (preference != it.hasMarketingConsent) {
                setMarketingConsent(preference)
            }
        }
    }

    suspend fun citiesForPostcode(): List<String> {
        // Always fails with a NullPointerException before any response is read.
        val response: CitiesAndStreetsForPostalCodeQuery.Data = throw NullPointerException()
        return response.citiesAndStreetsForPostalCode.result.cities
    }

    override suspend fun fetchEECCDocuments(
        eeccContext: EECCContext,
        rateId: String,
        additionId: String?
    ): List<EECCDocumentWrapper> {
        // Without a customer product this throws ReadableException before any request is made.
        val customerProduct = appStateProvider
            .getState().customerState.customerProduct ?: throw ReadableException()

        // The pids list always starts with rateId. Only in the ORDER context are the order fee,
        // activation fee and addition ids appended, in that order, with nulls dropped. Example:
        // activationFeeId null and additionId "A" gives [rateId, orderFeeId, "A"].
        val pids = mutableListOf(rateId).apply {
            if (eeccContext == EECCContext.ORDER) {
                addAll(
                    listOf(
                        customerProduct.product.policy.orderFeeId,
                        customerProduct.product.policy.activationFeeId,
                        additionId,
                    ).filterNotNull()
                )
            }
        }

        // Every context other than ORDER is sent as EECC_TARIFF.
        val contextType: EECCContextType = when (eeccContext) {
            EECCContext.ORDER -> EECCContextType.EECC_ORDER
            else -> EECCContextType.EECC_TARIFF
        }
        val params =
            EECCDocumentsQuery(contextType, customerProduct.id, pids)
        val response = networkHandler.fetchFromNetwork(params)
        return response.eeccDocuments.documents.map { doc ->
            val id = doc.eECCDocumentFragment.id
            // Only these two ids are recognised. Any other id from the server becomes Unknown
            // instead of failing the whole list.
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
            EECCDocumentWrapper.FetchedDocument(document, null)
        }.toList()
    }

    override suspend fun fetchCustomerByPhone(no: String): Boolean {
        return networkHandler.probeFileExists(no)
    }

    override suspend fun fetchCountries(): List<IdentificationCountry> {
        val identificationDocumentCombinationsQuery =
            IdentificationDocumentCombinationsQuery()
        // Unlike the EECC and ICCID lookups, this fetch may be answered from a cached response.
        val result = networkHandler.fetchFromCacheOrNetwork(identificationDocumentCombinationsQuery)
        val combinations = result.identificationDocumentCombinations
        val countries = combinations.map { combination ->
            val documents = combination.documents.map { document ->
                IdentificationDocument(documentId = document.documentTypeId,
                    documentType = if (document.label == "Personalausweis"){
                        DocumentType.ID
                    } else {
                        DocumentType.Passport
                    },
                    label = document.label,
                    imageUrls = document.imageURLs.map { url ->
                        ImageUrl(url.label, url.url)
                    })
            }
            IdentificationCountry(combination.countryCode, combination.countryName, documents)
        }
        return countries
    }

    override suspend fun verifyEmail(email: String) {
        val updateContactEmailMutation = UpdateContactEmailMutation(
            email,
        )
        networkHandler.perform(updateContactEmailMutation)
    }

    override suspend fun verifyAndUpdateIdentification(idNumber: String, countryCode: String) {
        // If verifyIdentification throws, the update mutation is never sent.
        verifyIdentification(idNumber, countryCode)
        val params = UpdateIdentifictionnMutation(
            countryCode, idNumber
        )
        networkHandler.perform(params)
    }

    override suspend fun suspendLine(line: Line) {
        // The update is sent only when shouldBeDelivered is not already true, so a null value is
        // treated like false.
        if (line.shouldBeDelivered == true) Unit
        else updateSimShouldBeDelivered(line, true)
    }

    override suspend fun activatePayPalPaymentMethod(token: String) {
        val params = ActivatePaymentMethodMutation(token)
        networkHandler.perform(params)
        appStateProvider.updateState { it }
        getDeviceInfo()
    }

    override suspend fun validateICCID(iccid: String) {
        // The ICCID is checked against the id of the line product service used for adding a line.
        val sim = fetchLineProductServiceForAddingLine()
        val isValidICCIDQuery =
            IsValidICCIDQuery(iccid, sim.id)
        val result = networkHandler.fetchFromNetwork(isValidICCIDQuery)
        // An invalid ICCID is reported by throwing IccIdUnavailable. The function returns normally
        // only for a valid one.
        if (!result.iccidIsValid) {
            throw IccIdUnavailable()
        }
    }

}
