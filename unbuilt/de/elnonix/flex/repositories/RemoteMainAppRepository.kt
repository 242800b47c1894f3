package de.elnonix.flex.repositories

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.models.error.IccIdUnavailable
import de.elnonix.flex.models.error.NoStoredCredentialsException
import de.elnonix.flex.models.error.ReadableException
import java.io.File

/**
 * Most operations report their outcome through Result<Unit> rather than a return value. The state
 * they change is exposed elsewhere.
 */
interface RemoteMainAppRepository {
    suspend fun updateLineAlias(line: Line, alias: String): Result<Unit>
    suspend fun loadDashboard(): Result<Unit>
    suspend fun verifyEmail(email: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getAppSettings(): Result<Unit>
    suspend fun updateAddress(address: Address): Result<Unit>
    suspend fun getOfferByCode(code: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getPendingOrders(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getCustomerProfile(): Result<Unit>
    suspend fun logout(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getPrivacySettings(): Result<Unit>
    suspend fun submitLineChange(
        line: Line,
        firstName: String,
        lastName: String,
        customerId: String,
        simCard: String,
        contractNumber: String,
        email: String,
        birthDate: String
    ): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun checkPhoneNumber(phoneNumber: PhoneNumber, isPorting: Boolean): Result<Unit>
    suspend fun addProduct(product: Product): Result<Unit>
    suspend fun clearSession(): Result<Unit>
    suspend fun resetPassword(email: String, code: String, newPassword: String): Result<Unit>
    suspend fun loadCustomerById(customerId: String): Result<Unit>
    /**
     * Declares NoStoredCredentialsException instead of ReadableException. A catch for
     * ReadableException alone will not cover this call, unless that exception type is a subclass
     * of ReadableException.
     */
    @Throws(NoStoredCredentialsException::class)
    suspend fun getStoredToken(): Result<Unit>
    /**
     * The element type is Any?, so the list may hold null entries and values of any type.
     * Implementations cannot rely on the element type.
     */
    suspend fun submitItems(items: List<Any?>): Result<Unit>
    /**
     * Shares the NoStoredCredentialsException declaration with getStoredToken, so both calls need
     * the same handler.
     */
    @Throws(NoStoredCredentialsException::class)
    suspend fun loginWithToken(token: String): Result<Unit>
    suspend fun getConsentStatus(): Result<Unit>
    suspend fun refreshTariffs(): Result<Unit>
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit>
    suspend fun suspendLine(line: Line, reason: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getBillingInfo(): Result<Unit>
    suspend fun uploadDocument(documentType: String, file: File): Result<Unit>
    suspend fun selectTariff(tariff: TariffProductService): Result<Unit>
    suspend fun getAccountBalance(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getUsageOverview(): Result<Unit>
    suspend fun handleSessionExpiry(): Result<Unit>
    suspend fun getTariffOptions(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun sendEeccRequest(context: EECCContext, type: String, email: String): Result<Unit>
    suspend fun fetchServiceStatus(serviceId: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getPaymentMethods(): Result<Unit>
    suspend fun getCustomerStatus(customerId: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun changeEmail(email: String, password: String): Result<Unit>
    suspend fun cancelLine(line: Line): Result<Unit>
    suspend fun fetchCustomerByPhone(phoneNumber: String): Result<Unit>
    /**
     * Declares IccIdUnavailable rather than ReadableException. Callers need a separate handler for
     * it, unless it derives from ReadableException.
     */
    @Throws(IccIdUnavailable::class)
    suspend fun checkIccId(iccId: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun activateSim(iccId: String, simCard: String): Result<Unit>
    suspend fun checkActivationProgress(tan: String, pin: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getNotifications(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getSavedSession(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getFaqList(): Result<Unit>
    suspend fun getSimStatus(): Result<Unit>
    suspend fun removeProduct(product: Product): Result<Unit>
    suspend fun verifyPhoneNumber(phoneNumber: PhoneNumber): Result<Unit>
    suspend fun getDeviceInfo(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun validateAddress(address: Address): Result<Unit>
    suspend fun getContractDetails(): Result<Unit>
    suspend fun getUserProfile(): Result<Unit>
    suspend fun checkSessionStatus(): Result<Unit>
    suspend fun registerCustomer(name: String, birthDate: CustomDate, email: String, password: String): Result<Unit>
    suspend fun updateNotificationSettings(phoneNumber: String, customerId: String): Result<Unit>
    suspend fun setMarketingConsent(consent: Boolean): Result<Unit>
    suspend fun getOrderHistory(): Result<Unit>
    /**
     * Unlike getContractPdf, this call returns a Result. A failure can arrive either as a thrown
     * ReadableException or as a failed Result.
     */
    @Throws(ReadableException::class)
    suspend fun getContractPdf(contractId: String): String
    suspend fun syncPreferences(): Result<Unit>
    suspend fun getVoucherList(): Result<Unit>
    suspend fun getLastLogin(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getMarketingPreferences(): Result<Unit>
    suspend fun getSupportContact(): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun portNumberFrom(provider: MNPProvider, phoneNumber: String): Result<Unit>
    suspend fun registerDevice(token: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun login(username: String, password: String): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun fetchDataUsage(lineId: String): Result<Unit>
    suspend fun confirmTan(tan: String, reference: TanReference): Result<Unit>
    suspend fun getInvoice(invoiceId: String): Result<Unit>
    suspend fun loadAppState(): Result<Unit>
    suspend fun refreshSession(): Result<Unit>
    suspend fun requestNumberPorting(phoneNumber: PhoneNumber): Result<Unit>
    @Throws(ReadableException::class)
    suspend fun getContractDocument(documentId: String): Result<Unit>
    suspend fun loadCustomerData(): Result<Unit>
}
