/*
 * Declares the suspending backend operations the app relies on: sign-up and login, customer and
 * address data, lines, SIM cards and their delivery, tariffs, payment methods, number porting and
 * reservation, and documents and invoices. Several members return the values that others take as
 * input, which sets an order of calls. getOrCreateLine supplies Line values, fetchMNPProviders
 * supplies providers, and requestTAN supplies TAN references. Every member is suspend, so each one
 * has to be called from a coroutine.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iban
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaypalApprovalChallenge
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.models.appstate.product_services.LineProductService
import de.elnonix.flex.models.appstate.product_services.PaymentMethodProductService
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.models.error.IccIdUnavailable
import de.elnonix.flex.models.error.NoStoredCredentialsException
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.services.authentication.AuthenticationService
import java.io.File

/**
 * Most operations change state that is exposed elsewhere (the app state); those that return data
 * declare it.
 */
interface RemoteMainAppRepository {
    suspend fun selectDeliveryProvider(line: Line, providerId: String)
    suspend fun getOrCreateCustomerProduct(): CustomerProductIdentifiable
    suspend fun updateContactEmail(email: String)
    @Throws(ReadableException::class)
    suspend fun fetchMNPProviders(): List<MNPProvider>
    suspend fun updateAddress(address: Address)
    /**
     * The returned PhoneNumber values have the type that reservePhoneNumber, updatePhoneNumber and
     * requestTAN take.
     */
    suspend fun fetchAvailablePhoneNumbers(matchString: String): List<PhoneNumber>
    @Throws(ReadableException::class)
    suspend fun terminateCustomerProduct()
    @Throws(ReadableException::class)
    suspend fun unbarLine()
    suspend fun getOrCreateCustomerID(): Customer.Id
    @Throws(ReadableException::class)
    suspend fun fetchTeaserContent(): List<TeaserContent>
    /**
     * Every address part is a non-null String, so a part with nothing to say, such as
     * additionalInfo, still has to be passed as a String value and not as null.
     */
    suspend fun updateDeliveryAddress(
        line: Line,
        firstName: String,
        lastName: String,
        street: String,
        houseNumber: String,
        postalCode: String,
        city: String,
        additionalInfo: String
    )
    @Throws(ReadableException::class)
    suspend fun updatePhoneNumber(number: PhoneNumber, isVerified: Boolean)
    /**
     * product is nullable here and in removeProduct. What a null product leads to depends on the
     * implementation.
     */
    suspend fun prefetchTariffs(product: Product?)
    suspend fun deleteAccount()
    suspend fun resetPassword(newPassword: String, code: String)
    suspend fun loginAsTestUser(userId: String)
    @Throws(NoStoredCredentialsException::class)
    suspend fun fetchCountries(): List<IdentificationCountry>
    /**
     * Shares the NoStoredCredentialsException declaration with fetchCountries, so both calls need
     * the same handler.
     */
    @Throws(NoStoredCredentialsException::class)
    suspend fun confirmSignup(code: String)
    @Throws(NoStoredCredentialsException::class)
    suspend fun resendConfirmationCode(): Boolean
    /**
     * Returns an Iccid, while updateIccid and validateICCID take the ICCID as a plain String, so
     * the two forms differ in type.
     */
    suspend fun getFreeICCID(): Iccid
    suspend fun copyCustomerAddressToDelivery()
    suspend fun changePassword(oldPassword: String, newPassword: String)
    suspend fun enableSimDelivery(line: Line)
    @Throws(ReadableException::class)
    suspend fun addMNPImportIfNeeded()
    suspend fun downloadDocument(url: String, file: File): String
    suspend fun addTariff(tariffProductService: TariffProductService)
    suspend fun barLine()
    @Throws(ReadableException::class)
    suspend fun syncMarketingConsent()
    suspend fun orderPoolNumberIfNeeded()
    suspend fun activateSim()
    @Throws(ReadableException::class)
    suspend fun fetchEECCDocuments(eeccContext: EECCContext, rateId: String, additionId: String?): List<EECCDocumentWrapper>
    /**
     * The whole PDF comes back as one ByteArray held in memory, unlike downloadDocument, which
     * takes a target File.
     */
    suspend fun loadPdfAsBytes(pdfURL: String): ByteArray
    @Throws(ReadableException::class)
    suspend fun fetchAvailablePaymentMethods(): List<PaymentMethodProductService>
    /**
     * The result is nullable, so a caller has to handle null as well as a CustomDateTime.
     */
    suspend fun successorTariffStartDate(productServiceId: String): CustomDateTime?
    @Throws(ReadableException::class)
    suspend fun verifyAndUpdateIdentification(idNumber: String, documentTypeId: String)
    suspend fun setupShopSim(line: Line, iccIDs: String?)
    suspend fun documentExists(url: String): Boolean
    @Throws(IccIdUnavailable::class)
    suspend fun validateICCID(iccid: String)
    @Throws(ReadableException::class)
    suspend fun addSepaPaymentMethod(accountHolderName: String, iban: Iban)
    suspend fun fetchPuk(): String
    @Throws(ReadableException::class)
    suspend fun fetchFAQItems(products: List<Product>): List<FAQCategory>
    @Throws(ReadableException::class)
    suspend fun fetchInfoContent(): List<InfoContent>
    suspend fun refreshOrderFee()
    suspend fun removeProduct(product: Product?)
    /**
     * The returned TanReference is what verifyTan takes along with the TAN, and no other method
     * here returns one, so requestTAN has to run first.
     */
    suspend fun requestTAN(phoneNumber: PhoneNumber): TanReference
    suspend fun refreshSelectedCustomerProduct()
    @Throws(ReadableException::class)
    suspend fun validateCustomerAddress(address: Address)
    suspend fun orderMnpImport()
    suspend fun fetchInvoices(): List<InvoiceItem>
    suspend fun orderLineIfNeeded()
    /**
     * Unlike login, which returns Unit, this returns a state type nested in AuthenticationService,
     * so callers branch on that value.
     */
    suspend fun signUp(username: String, email: String, password: String): AuthenticationService.SignUpState
    suspend fun login(username: String, password: String)
    suspend fun updateMarketingConsent(hasConsent: Boolean)
    suspend fun orderReplacementSIM()
    /**
     * Unlike fetchInvoice, this call returns no Result. A failure arrives as a thrown
     * ReadableException.
     */
    @Throws(ReadableException::class)
    suspend fun citiesAndStreetsForPostcode(postalCode: String): Pair<List<String>, List<String>>
    suspend fun logout()
    suspend fun refreshSepaInfoIfNeeded()
    suspend fun fetchLineProductServiceForReplacementSIM(): LineProductService
    @Throws(ReadableException::class)
    suspend fun addReservedPoolNumberIfNeeded()
    suspend fun startPasswordReset(customerId: String): Boolean
    /**
     * provider is an MNPProvider, and only fetchMNPProviders returns those among these methods, so
     * that list is loaded before a port is requested.
     */
    @Throws(ReadableException::class)
    suspend fun portNumberFrom(provider: MNPProvider, contractType: String)
    suspend fun reservePhoneNumber(phoneNumber: PhoneNumber)
    @Throws(ReadableException::class)
    suspend fun addPickedTariffIfNeeded()
    /**
     * fetchInvoice can both throw a ReadableException and return null, so a caller needs a catch
     * as well as a null check.
     */
    @Throws(ReadableException::class)
    suspend fun fetchInvoice(yearMonth: String): InvoiceDocument?
    suspend fun verifyTan(tan: String, tanReference: TanReference): Boolean
    suspend fun refreshCustomer()
    /**
     * Among these methods only this one returns a Line, which selectDeliveryProvider,
     * updateDeliveryAddress, enableSimDelivery and setupShopSim take.
     */
    suspend fun getOrCreateLine(): Line
    suspend fun activatePayPalPaymentMethod(token: String)
    @Throws(ReadableException::class)
    suspend fun requestPaypalApprovalChallenge(returnUrl: String, cancelUrl: String): PaypalApprovalChallenge
    /**
     * dateOfBirth is a CustomDate, while successorTariffStartDate returns a CustomDateTime, so
     * dates and date-times are separate types in this interface.
     */
    suspend fun updateCustomerDetails(email: String, dateOfBirth: CustomDate, firstName: String, lastName: String)
    suspend fun orderCustomerProductIfNeeded()
    suspend fun updateIccid(iccid: String)
}
