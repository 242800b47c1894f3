/*
 * Rebuilds the customer part of the app state from what earlier GraphQL responses left in the
 * normalized cache, without sending requests of its own. start ties updateCustomerStateFromCache
 * to every network response through mutate, and launches ProvideUpdatesCollector with the flow,
 * this source and mutate. apply leaves the state unchanged. Each update reads one cached query at
 * a time through readFromCache, where an unanswered query gives null, and then merges: a null
 * result keeps the last known value while the same customer and customer product stay selected,
 * but a change of either starts from an empty CustomerState.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.graphql.CustomerProductForObservationQuery
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.LinesForObservationQuery
import de.elnonix.flex.graphql.MobileNumbersForObservationQuery
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerDetails
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.toCustomerProductState
import de.elnonix.flex.models.appstate.customer.TerminationMode
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.appstate.customer.customer_product_services.ProcessState
import de.elnonix.flex.models.appstate.customer.customer_product_services.toLineState
import de.elnonix.flex.models.appstate.customer.customer_product_services.toMobileNumberState
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.graphql.DataUsageForObservationQuery
import de.elnonix.flex.graphql.DeliveryDetailsForObservationQuery
import de.elnonix.flex.graphql.HardwareForObservationQuery
import de.elnonix.flex.graphql.MNPInfosForObservationQuery
import de.elnonix.flex.graphql.PaymentMethodForObservationQuery
import de.elnonix.flex.graphql.TariffsForObservationQuery
import de.elnonix.flex.graphql.TermInformationQuery
import de.elnonix.flex.graphql.TrackingInfosForObservationQuery
import de.elnonix.flex.graphql.VoucherRefundsForObservationQuery
import de.elnonix.flex.models.appstate.customer.TermInformation
import de.elnonix.flex.models.appstate.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNP
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPContractType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPPortingOrder
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.appstate.customer.customer_product_services.SourceContract
import de.elnonix.flex.models.appstate.customer.customer_product_services.Tariff
import de.elnonix.flex.models.appstate.customer.customer_product_services.UsagePeriod
import de.elnonix.flex.models.appstate.customer.customer_product_services.UsagePeriodType
import de.elnonix.flex.models.appstate.customer.customer_product_services.VoucherRefund
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.appstate.customer.customer_product_services.toPaymentMethodState
import de.elnonix.flex.models.appstate.product_services.VoucherRefundProductService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Data source that fills the app state from the API cache: the tariffs of the current product,
 * the customer (me), the selected customer product and what the *ForObservation queries and the
 * term information hold of it (lines, mobile number, tariffs, payment method, data usage,
 * deliveries, hardware, voucher refunds, MNP), read back from the normalized cache after
 * every response and whenever the selected customer product changes.
 */
class APICacheDataSource(
    private val networkHandler: NetworkHandler,
) : AppStateStore.DataSource {

    override val priority: Int
        get() = 0

    /**
     * Sets up both triggers of an update, the response listener on networkHandler and a coroutine
     * in scope. Both change the state only through mutate, never by writing flow here.
     */
    override fun start(
        scope: CoroutineScope,
        flow: MutableStateFlow<AppState>,
        mutate: suspend (suspend (AppState) -> AppState) -> Unit,
    ) {
        // A response of any operation rereads the whole customer state, since the normalized cache
        // shares records between the queries read below.
        networkHandler.setResponseListener {
            mutate { state -> updateCustomerStateFromCache(state) }
        }
        // Runs as long as scope lives. this@APICacheDataSource passes the data source, not the
        // coroutine scope that this means inside launch.
        scope.launch { ProvideUpdatesCollector(flow, this@APICacheDataSource, mutate)() }
    }

    /**
     * Identity: this source contributes only through the mutate calls set up in start.
     */
    override fun apply(state: AppState): AppState = state

    /** The product's activation and order fees, as far as their product services are in the cache. */
    private suspend fun withFees(state: AppState): AppState {
        // Null when the policy has no fee id or its FeeProductServiceQuery is not cached.
        // Otherwise the fragment's id, label and price become a FeeProductService.
        suspend fun fee(id: FeeProductService.Id?) = id?.let {
            readFromCache { networkHandler.fetchFromCache(FeeProductServiceQuery(it.value)).productService.productServiceFragment }
        }?.let { FeeProductService(FeeProductService.Id(it.id), it.label, Price(it.price)) }
        // Both fees are written on every update, so a fee whose query is no longer in the cache
        // turns null again.
        val policy = state.product.policy
        return state.copy(activationFee = fee(policy.activationFeeId), orderFee = fee(policy.orderFeeId))
    }

    /**
     * Builds the next AppState in this order: product tariffs and fees, the customer, the selected
     * customer product id, then each per-product query. It returns early with only the product
     * part updated when CustomerQuery is not cached.
     */
    suspend fun updateCustomerStateFromCache(appState: AppState): AppState {
        // availableTariffs is replaced only when the product's tariff list is cached, and distinct
        // keeps one of any equal mapped entries. withFees runs in exactly one of the two branches,
        // because the let branch never yields null.
        val state = readFromCache {
            networkHandler.fetchFromCache(TariffProductServicesQuery(appState.product.id.value)).tariffProductServices
        }?.let { tariffs ->
            withFees(appState).copy(availableTariffs = tariffs.map { it.productServiceFragment.toTariffProductService(appState.product.id) }.distinct())
        } ?: withFees(appState)
        // Without a cached me there is nothing to attach product data to, so the customer state
        // stays as it was.
        val me = readFromCache { networkHandler.fetchFromCache(CustomerQuery()).me }
            ?: return state
        // isIdentified is just whether an identification object is present. Marketing consent
        // counts only when the consent value is FULL.
        val customer = Customer(
            id = Customer.Id(me.id),
            details = me.details?.customerDetails?.let {
                CustomerDetails(it.firstName, it.lastName, CustomDate.parse(it.dateOfBirth), it.contactEmail)
            },
            address = me.address?.customerAddress?.let {
                Address(it.street, it.houseNumber, it.postalCode, it.city, it.countryCode)
            },
            isIdentified = me.identification != null,
            hasMarketingConsent = me.adConsent.consent == Consent.FULL,
            customerProducts = me.customerProductInfos.map {
                // References are sorted descending by CustomerProductReference's own ordering; the
                // first of that order becomes the default selection below.
                CustomerProductReference(
                    id = CustomerProduct.Id(it.id),
                    productID = Product.Id(it.productId),
                    customLabel = it.customLabel,
                    state = it.state.toCustomerProductState(),
                    createdDate = CustomDateTime.parse(it.booked),
                )
            }.sortedDescending(),
        )
        // The locally chosen id wins, then the first reference. It is null when the customer has
        // no products, which skips every per-product read below.
        val selectedId = state.localState.selectedCustomerProductId
            ?: customer.customerProducts.firstOrNull()?.id
        // Built only when the selected product's observation query is cached. Unlike the fields
        // further down, a null here replaces any earlier customer product.
        val customerProduct = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(CustomerProductForObservationQuery(id.value)).CustomerProduct }
        }?.let {
            // The FNET activation state is taken first, the FUNK one second; a product in neither
            // branch has no activationState.
            val activation = it.onFNETCustomerProduct?.lineActivationFragment?.lineActivationState
                ?: it.onFUNKCustomerProduct?.lineActivationFragment?.lineActivationState
            // hasBarredLine prefers the FNET value, then the mobile one, then false.
            // remainingPause is 0 for products outside the mobile branch.
            CustomerProduct(
                id = CustomerProduct.Id(it.id),
                state = it.state.toCustomerProductState(),
                productID = Product.Id(it.productId),
                customLabel = it.customLabel,
                startDate = CustomDateTime.parse(it.starts),
                endDate = it.ends?.let { ends -> CustomDateTime.parse(ends) },
                hasBarredLine = it.onFNETCustomerProduct?.hasBarredLine ?: it.onMobileCustomerProduct?.hasBarredLine ?: false,
                remainingPause = it.onMobileCustomerProduct?.remainingPause ?: 0,
                terminationMode = it.terminationMode?.let { mode -> TerminationMode(mode) },
                activationState = activation?.toLineActivationState(),
            )
        }
        // Mobile lines are used when that branch is present, FNET lines only otherwise; each
        // fragment goes through toLine and LineComparator sets the order. Null when nothing is
        // cached, so the earlier lines remain.
        val lines = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(LinesForObservationQuery(id.value)).customerProduct }
        }?.let { cp ->
            (cp.onMobileCustomerProduct?.lines?.map { it.lineFragment } ?: cp.onFNETCustomerProduct?.lines?.map { it.lineFragment })
                ?.map { it.toLine() }?.sortedWith(LineComparator)
        }
        // Only the first mobile number of a mobile product is kept; FNET products give null here.
        val mobileNumber = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(MobileNumbersForObservationQuery(id.value)).CustomerProduct }
        }?.onMobileCustomerProduct?.mobileNumbers?.firstOrNull()?.mobileNumberFragment?.let {
            // A number carrying the MNP import fragment is typed MNP, any other one POOL.
            MobileNumber(
                id = MobileNumber.Id(it.id),
                state = it.state.toMobileNumberState(),
                number = it.number?.let { number -> PhoneNumber(number) },
                type = if (it.onMNPImportCustomerProductService != null) MobileNumberType.MNP else MobileNumberType.POOL,
            )
        }
        // Tariffs are mapped against the customer product's own product id, falling back to the
        // app's product when the customer product is not cached.
        val productId = customerProduct?.productID ?: state.product.id
        // Only running tariffs are kept, meaning those with no end or an end after now. For
        // example, one that ended yesterday is dropped and one ending next month stays. The rest
        // are ordered by start date, earliest first.
        val tariffs = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(TariffsForObservationQuery(id.value)).CustomerProduct }
        }?.let { cp ->
            (cp.onMobileCustomerProduct?.tariffCustomerProductServices?.map { it.tariffFragment } ?: cp.onFNETCustomerProduct?.tariffs?.map { it.tariffFragment })
                ?.filter { it.ends == null || CustomDateTime.parse(it.ends).isAfterNow }
                ?.map { Tariff(Tariff.Id(it.id), it.productServiceInfo.productServiceFragment.toTariffProductService(productId), CustomDateTime.parse(it.starts)) }
                ?.sortedBy { it.startDate }
        }
        // The mobile branch's active payment method is preferred over the FNET one.
        val paymentMethod = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(PaymentMethodForObservationQuery(id.value)).CustomerProduct }
        }?.let { cp ->
            (cp.onMobileCustomerProduct?.activePaymentMethod?.paymentMethodFragment ?: cp.onFNETCustomerProduct?.activePaymentMethod?.paymentMethodFragment)
        }?.let {
            val id = PaymentMethod.Id(it.id)
            val sepa = it.onSepaPaymentMethod
            // SEPA is checked before PayPal. Any other kind gives null, which keeps the previous
            // payment method.
            when {
                sepa != null -> PaymentMethod.Sepa(id, it.state.toPaymentMethodState(), sepa.bankAccountOwner, sepa.maskedIBAN)
                // A PayPal agreement without a payer e-mail still yields a PayPal method, with the
                // e-mail filled by orEmpty.
                it.onPaypalPaymentMethod != null -> PaymentMethod.Paypal(id, it.state.toPaymentMethodState(), it.onPaypalPaymentMethod.agreement?.payerInfo?.email.orEmpty())
                else -> null
            }
        }
        // Periods come from the first FLEX mobile number or from the FNET usage, while FUNK
        // supplies a used-data percentage instead.
        val dataUsage = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(DataUsageForObservationQuery(id.value)).CustomerProduct }
        }?.let { cp ->
            val usage = cp.fLEXDataUsage?.mobileNumbers?.firstOrNull()?.usage?.dataUsageFragment ?: cp.fNETDataUsage?.usage?.dataUsageFragment
            val periods = usage?.usedData?.map {
                UsagePeriod(UsagePeriodType(it.period), CustomDateTime.parse(it.from), CustomDateTime.parse(it.to), it.usedInByte, it.quotaInByte)
            }
            val percentage = cp.fUNKDataUsage?.mobileNumbers?.firstOrNull()?.usage?.usedDataPercentage
            // Neither source present means the data usage is unknown rather than empty, so the
            // previous value is kept.
            if (periods == null && percentage == null) return@let null
            // Current, lifetime and single periods are picked by UsagePeriod's own flags. Previous
            // periods are single ones whose end date has already passed.
            val current = periods?.firstOrNull { it.isCurrent }
            // fractionUsed prefers the FUNK percentage scaled to a fraction (for example 42.0
            // becomes 0.42), then the current period's own fraction, then 0.0.
            DataUsage(
                currentPeriod = current,
                lifetimePeriod = periods?.firstOrNull { it.isLifetime },
                previousPeriods = periods?.filter { it.isSingle && it.endDate < CustomDateTime.now() } ?: emptyList(),
                fractionUsed = percentage?.let { it / 100 } ?: current?.fractionUsed ?: 0.0,
            )
        }
        // Delivery details and tracking come from two queries, each indexed by line id, and a line
        // found in either one gets a Delivery. For example, details for L1 and tracking for L2
        // give two entries: L1 with state UNKNOWN and no tracking, and L2 with no address or
        // provider. An empty result becomes null, which keeps the earlier deliveries.
        val deliveries = selectedId?.let { id ->
            val details = readFromCache { networkHandler.fetchFromCache(DeliveryDetailsForObservationQuery(id.value)).CustomerProduct }?.let { cp ->
                (cp.onMobileCustomerProduct?.lines?.map { it?.deliveryDetailsForObservation } ?: cp.onFNETCustomerProduct?.lines?.map { it?.deliveryDetailsForObservation })
            }.orEmpty().filterNotNull().associateBy { Line.Id(it.id) }
            // Tracking supplies the state and tracking details, while the details query supplies
            // the address and provider. Null entries and an uncached query both count as empty.
            val tracking = readFromCache { networkHandler.fetchFromCache(TrackingInfosForObservationQuery(id.value)).CustomerProduct }?.let { cp ->
                (cp.onMobileCustomerProduct?.lines?.map { it.sIMTrackingDetails } ?: cp.onFNETCustomerProduct?.lines?.map { it.sIMTrackingDetails })
            }.orEmpty().filterNotNull().associateBy { Line.Id(it.id) }
            (details.keys + tracking.keys).associateWith { lineId ->
                Delivery(
                    state = tracking[lineId]?.delivery?.state?.rawValue?.toDeliveryState() ?: DeliveryState.UNKNOWN,
                    tracking = tracking[lineId]?.delivery?.trackingDetails?.let { DeliveryTrackingDetails(it.stateLabel, it.trackingURL) },
                    address = details[lineId]?.delivery?.address?.let { address ->
                        DeliveryAddress(address.deliveryPossibilities.map { it.deliveryPossibilityFragment.toDeliveryProvider() })
                    },
                    providerId = details[lineId]?.delivery?.deliveryProvider?.let { DeliveryProviderID(it) },
                )
            }.takeIf { it.isNotEmpty() }
        }
        // Hardware is read only from FNET products; null entries and entries without the fragment
        // are skipped.
        val hardware = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(HardwareForObservationQuery(id.value)).CustomerProduct }
        }?.onFNETCustomerProduct?.hardwares?.mapNotNull { it?.hardwareFragment?.let(::toHardware) }
        // Voucher refunds are read only from FNET products; a refund with no ordered value gets a
        // null date.
        val refunds = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(VoucherRefundsForObservationQuery(id.value)).CustomerProduct }
        }?.onFNETCustomerProduct?.voucherRefunds?.map {
            val refund = it.voucherRefundFragment
            VoucherRefund(VoucherRefund.Id(refund.id), refund.ordered?.let { ordered -> CustomDateTime.parse(ordered) }, VoucherRefundProductService(VoucherRefundProductService.Id(refund.productServiceId)))
        }
        // Uses the MNP data of the first mobile number that has it. A custom provider name wins
        // over the shortcut.
        val mnp = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(MNPInfosForObservationQuery(id.value)).customerProduct }
        }?.onMobileCustomerProduct?.mobileNumbers?.firstNotNullOfOrNull { it.mNPInfosFragment }?.let {
            // contractType is handed to MNPContractType.from as its raw value, which is null when
            // the contract has no type.
            MNP(
                provider = it.otherProviderCustomName ?: it.otherProviderShortcut,
                sourceContract = it.otherContract?.let { contract ->
                    SourceContract(contract.mobileNumber?.let { number -> PhoneNumber(number) }, MNPContractType.from(contract.contractType?.rawValue), contract.mobileNumberIsVerified)
                },
                mnpPortingOrder = it.mnpInfos.let { infos ->
                    MNPPortingOrder(infos.confirmedPortingDate?.let { date -> CustomDateTime.parse(date) }, infos.lastPortingResult, infos.problemCode, infos.problemReason)
                },
            )
        }
        // Mobile term information is read first, FNET second. The four dates are non-null in the
        // fragment and parsed as they come.
        val termInformation = selectedId?.let { id ->
            readFromCache { networkHandler.fetchFromCache(TermInformationQuery(id.value)).CustomerProduct }
        }?.let { cp ->
            cp.onMobileCustomerProduct?.termInformation?.termInformationFragment ?: cp.onFNETCustomerProduct?.termInformation?.termInformationFragment
        }?.let {
            TermInformation(
                startOfTerm = CustomDateTime.parse(it.term.start),
                endOfTerm = CustomDateTime.parse(it.term.end),
                nextTermination = CustomDateTime.parse(it.termination.nextEndOfTerm),
                lastTermination = CustomDateTime.parse(it.termination.latestTermination),
            )
        }
        // Old values are reused only for the same customer and the same selected product.
        // Otherwise a fresh CustomerState keeps another product's lines, tariffs or deliveries
        // from showing through the fallbacks below.
        val customerState = (state.customerState.takeIf { it.customer?.id == customer.id && it.customerProduct?.id == selectedId } ?: CustomerState())
        // customer and customerProduct are always overwritten. Every other field falls back to the
        // kept value when its query gave null.
        return state.copy(
            customerState = customerState.copy(
                customer = customer,
                customerProduct = customerProduct,
                lines = lines ?: customerState.lines,
                mobileNumber = mobileNumber ?: customerState.mobileNumber,
                tariffs = tariffs ?: customerState.tariffs,
                paymentMethod = paymentMethod ?: customerState.paymentMethod,
                dataUsage = dataUsage ?: customerState.dataUsage,
                deliveries = deliveries ?: customerState.deliveries,
                hardware = hardware ?: customerState.hardware,
                refunds = refunds ?: customerState.refunds,
                mnp = mnp ?: customerState.mnp,
                termInformation = termInformation ?: customerState.termInformation,
            ),
            localState = if (state.localState.selectedCustomerProductId == null && selectedId != null) {
                // The default selection is stored only while nothing was selected, so later
                // updates read it back as the chosen id.
                state.localState.copy(selectedCustomerProductId = selectedId)
            } else {
                state.localState
            },
        )
    }

    /**
     * Maps one line fragment. The type comes from __typename, the SIM fields only from the SIM
     * fragment, and the confirmed activation date only from the DSL fragment. isReplacementSIM
     * defaults to false, and the activation process, unlike the order process, carries no problem.
     */
    private fun LineFragment.toLine() = Line(
        id = Line.Id(id),
        state = state.toLineState(),
        type = LineType(__typename),
        iccid = onSIMCustomerProductService?.iccid?.let { Iccid(it) },
        shouldBeDelivered = onSIMCustomerProductService?.shouldBeDelivered,
        createdDate = CustomDateTime.parse(booked),
        orderDate = ordered?.let { CustomDateTime.parse(it) },
        activationDate = activationDate?.let { CustomDateTime.parse(it) },
        confirmedActivationDate = onDSLLineCustomerProductService?.activationTime?.let { CustomDate.parse(it.confirmedDate) },
        endDate = ends?.let { CustomDateTime.parse(it) },
        isReplacementSIM = onSIMCustomerProductService?.productServiceInfo?.isReplacementSIM ?: false,
        orderState = ProcessState(
            orderState?.started?.let { CustomDateTime.parse(it) },
            orderState?.finished?.let { CustomDateTime.parse(it) },
            orderState?.problem?.let { ProcessState.Problem(ProcessState.ProblemReason(it.message), it.isFixableByUser) },
        ),
        activationState = ProcessState(
            activationState.started?.let { CustomDateTime.parse(it) },
            activationState.finished?.let { CustomDateTime.parse(it) },
        ),
    )

    // A query that was never answered is missing from the cache.
    private suspend fun <T> readFromCache(read: suspend () -> T): T? = try {
        // Any exception thrown by the read, such as a cache miss, ends here rather than reaching
        // the caller.
        read()
    } catch (e: Exception) {
        // Every caller treats null as "not known yet" and either keeps its earlier value or skips
        // the step.
        null
    }
}
