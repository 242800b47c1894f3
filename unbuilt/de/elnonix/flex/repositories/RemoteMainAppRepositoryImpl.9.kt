package de.elnonix.flex.repositories

import com.apollographql.apollo3.api.Optional
import de.elnonix.flex.graphql.ActivateReplacementSIMMutation
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.FlexActivateSIMMutation
import de.elnonix.flex.graphql.InvoicesQuery
import de.elnonix.flex.graphql.MNPProvidersQuery
import de.elnonix.flex.graphql.StartLineActivationMutation
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iban
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.models.appstate.orderedRefunds
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.models.appstate.product_services.PaymentMethodProductService
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.models.appstate.replacementSIM
import de.elnonix.flex.models.appstate.selectedCustomerProduct
import de.elnonix.flex.models.appstate.voucherForCurrentProduct
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager

internal class RemoteMainAppRepositoryImpl(
    private val networkHandler: NetworkHandler,
    private val apiModelMapper: APIModelMapper,
    private val appStateProvider: AppStateProvider,
    private val authenticationService: AuthenticationService,
    private val tracker: Tracker,
    private val lockscreenManager: LockscreenManager,
    private val routerCredentialsRepository: RouterCredentialsRepository,
    private val postalCodeLength: Int,
    ) : RemoteMainAppRepository {

    companion object

    /**
     * Throws before any network call when no customer product is selected.
     */
    override suspend fun addSepaPaymentMethod(accountHolderName: String, iban: Iban) {
        val customerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        networkHandler.perform(
            AddSepaMutation(
                customerProductReference.id,
                PaymentMethodProductService.sepa.id,
                accountName = accountHolderName,
                iban = iban.normalizedValue,
            )
        )

        // Runs only after the mutation returns, so the refresh sees the added payment method.
        refreshCustomerProduct(customerProductReference)
    }

    override suspend fun resetPassword(email: String, code: String) {
        authenticationService.confirmPasswordReset(email, code)
    }

    suspend fun createRefundIfNeeded() {

        val voucher = appStateProvider.state.voucherForCurrentProduct ?: run {
            return// Nothing to do if there is no voucher.
        }

        val mobileCustomerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        // Only order the voucher refund if it is not already ordered.
        if (appStateProvider.state.customerState.orderedRefunds.isNotEmpty()) {
            return
        }

        // Without an activation fee service on the product the refund cannot be tied to it, so
        // this fails instead of skipping.
        val customerProductServiceId = getActivationFeeCustomerProductServiceId(mobileCustomerProductReference)
            ?: throw ReadableException()

        // Verification comes before submission, so nothing is submitted if it throws.
        verifyVoucher(voucher)

        submitVoucherRefund(
            customerProductReference = mobileCustomerProductReference,
            customerProductServiceId = customerProductServiceId,
            voucher,
            voucher.useCase,
        )

    }

    override suspend fun activateSim() {

        val state = appStateProvider.state
        val lineUUID = state.customerState.replacementSIM
        // A pending replacement SIM takes priority over both the normal and the Flex activation
        // paths.
        if (lineUUID != null) {
            networkHandler.perform(ActivateReplacementSIMMutation(state.customerState.replacementSIM!!.id))
        } else {
            if (state.product != Product.flex) {
                val customerProductReference =
                    appStateProvider.state.customerState.customerProduct ?: run {
                        throw ReadableException()
                    }

                // Uses the most recent refund, if any. Optional.Present(null) sends an explicit
                // null instead of leaving the argument out.
                val refundUUID =  appStateProvider.state.customerState.refunds.lastOrNull()?.id

                networkHandler.perform(
                    StartLineActivationMutation(
                        customerProductReference.id,
                        refundUUID = Optional.Present(refundUUID)
                    )
                )

                // Reached only if the mutation did not throw, so the flag is never set for a
                // failed start.
                appStateProvider.updateState { it.copy(lineActivationStarted = true) }
            } else { // Flex Product
                val customerProductReference = appStateProvider.state.customerState.line ?: run {
                    throw ReadableException()
                }
                networkHandler.perform(FlexActivateSIMMutation(customerProductReference.id))
            }

        }

        // Tracked after whichever activation path ran, and only when none of them threw.
        tracker.track(
            Event.LineActivated
        )
    }

    override suspend fun fetchMNPProviders(): List<MNPProvider> {
        // May be served from cache; every provider is marked as verified.
        val result  = networkHandler.fetchFromCacheOrNetwork(MNPProvidersQuery())
        return result.mnpOtherProviders.map { MNPProvider(it.name, it.shortcut, MNPProviderType.VERIFIED_PROVIDER) }
    }

    suspend fun fetchActivationFeeProductService(): FeeProductService {

        // Always goes to the network, never the cache.
        val result = networkHandler.fetchFromNetwork(
            FeeProductServiceQuery(),
        )

        val productService = result.productService.productServiceFragment
        // No translation is set here.
        return FeeProductService(
            id = FeeProductService.Id(productService.id),
            label = productService.label,
            price = Price(productService.price),
            translation = null,
        )
    }

    override suspend fun fetchInvoices(): List<InvoiceItem> {
        val customerProductReference = appStateProvider.state.selectedCustomerProduct
            ?: throw ReadableException()

        val result = networkHandler.fetchFromNetwork(
            InvoicesQuery(
                customerProductReference.id,
            )
        )

        // Mobile invoices are used when present, then FNET ones; if neither product type matches,
        // the list is empty.
        val invoices  = result.customerProduct.let {
            it.onMobileCustomerProduct?.invoices?.map { invoice -> invoice.invoiceReference }
                ?: it.onFNETCustomerProduct?.invoices?.map { invoice -> invoice.invoiceReference }
                ?: emptyList()
        }

        // Sorting before groupBy matters: groupBy keeps first-seen key order, so sections come out
        // ordered by the newest invoice in each month. The result is each section header followed
        // by its items, newest first, in one flat list. No invoices gives an empty list.
        return invoices.sortedByDescending {
            it.invoiceDate
        }.groupBy {
            it.month
        }.map {
            InvoiceItem.Section(
                title = it.key,
            ) to it.value.sortedByDescending { invoiceReference ->
                invoiceReference.invoiceDate
            }.map { invoiceReference ->
                InvoiceItem.Item(
                    amount = Price(invoiceReference.amount),
                    year = invoiceReference.year,
                    date = invoiceReference.invoiceDate,
                    month = invoiceReference.month,
                )
            }
        }.flatMap {
            sequence {
                yield(it.first)
                yieldAll(it.second)
            }.toList()
        }
    }

    override suspend fun syncPreferences() {
        lockscreenManager.disableLockscreen()
        authenticationService.logout()
    }

    suspend fun fetchAvailableTariffs(): List<TariffProductService> {

        val productId = appStateProvider.state.product.id
        // Hidden tariffs are dropped, and duplicates are removed after mapping, by equality.
        val tariffProductServices = networkHandler.fetchFromCacheOrNetwork(
            TariffProductServicesQuery(productId)
        ).tariffProductServices.map { it.productServiceFragment.toTariffProductService(productId) }.filter {
            it.isVisible()
        }.distinct()

        // Stores the cache generation that was current when these tariffs were read.
        val cacheGeneration = appStateProvider.state.appConfig.apolloCache.cacheGeneration
        appStateProvider.updateState { it.copy(tariffsCacheGeneration = cacheGeneration) }

        return tariffProductServices
    }
}
