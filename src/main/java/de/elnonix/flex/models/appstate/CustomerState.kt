/*
 * Holds a snapshot of a customer's product, lines, tariffs, payment, deliveries and related
 * records, and derives read-only flags and selections from it through extension properties. The
 * properties build on each other: line and replacementSIM pick from lines, activeTariff and
 * futureTariff pick from the first two tariffs, and the end-date checks on customerProduct gate
 * many of the activation, delivery and porting flags. Each property is a getter without a backing
 * field, so it recomputes from the immutable fields on every access. The end-date checks compare
 * against the current time, so repeated reads can change as time passes.
 */
package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.TermInformation
import de.elnonix.flex.models.appstate.customer.customer_product_services.Appointment
import de.elnonix.flex.models.appstate.customer.customer_product_services.DSLExecutionPeriods
import de.elnonix.flex.models.appstate.customer.customer_product_services.DSLOrderData
import de.elnonix.flex.models.appstate.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.appstate.customer.customer_product_services.Delivery
import de.elnonix.flex.models.appstate.customer.customer_product_services.Hardware
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNP
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.appstate.customer.customer_product_services.Tariff
import de.elnonix.flex.models.appstate.customer.customer_product_services.VoucherRefund
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineState
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberState
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.appstate.customer.customer_product_services.ProcessState

/**
 * Every field defaults to null or an empty collection, so CustomerState() with no arguments is a
 * valid empty state; deliveries are keyed by line id.
 */
data class CustomerState(
    val customer: Customer? = null,
    val customerProduct: CustomerProduct? = null,
    val tariffs: List<Tariff> = ArrayList(),
    val mobileNumber: MobileNumber? = null,
    val dataUsage: DataUsage? = null,
    val mnp: MNP? = null,
    val paymentMethod: PaymentMethod? = null,
    val sepaInfo: SepaInfo? = null,
    val lines: List<Line> = emptyList(),
    val deliveries: Map<Line.Id, Delivery> = emptyMap(),
    val termInformation: TermInformation? = null,
    val refunds: List<VoucherRefund> = ArrayList(),
    val hardware: List<Hardware> = ArrayList(),
    val dslOrderData: DSLOrderData? = null,
    val dslPeriods: DSLExecutionPeriods? = null,
    val appointments: List<Appointment> = ArrayList()
)

/**
Computed properties from CustomerState
 **/
val CustomerState.activeTariff: Tariff?
    get() = currentAndFutureTariffs.let { if (it.first?.isLocked == true) it.second else it.first }

/**
 * Pairs the first and second tariffs, each null when the list is too short. activeTariff skips a
 * locked first entry, so with [A locked, B] both activeTariff and futureTariff are B.
 */
val CustomerState.currentAndFutureTariffs: Pair<Tariff?, Tariff?>
    get() = tariffs.firstOrNull() to tariffs.getOrNull(1)

/**
 * Prefers the replacement SIM's id over the first line's; null when neither exists or the map has
 * no entry for that id.
 */
val CustomerState.delivery: Delivery?
    get() = (replacementSIM ?: line)?.let { deliveries[it.id] }

val CustomerState.futureTariff: Tariff?
    get() = currentAndFutureTariffs.second

/**
 * Null when there is no future tariff, or when its product service id equals the active one's,
 * including when both ids are null.
 */
val CustomerState.futureTariffIfItDiffers: Tariff?
    get() = futureTariff.takeIf { it?.productService?.id != activeTariff?.productService?.id }

/**
 * Empty once the product has ended; otherwise keeps ordered hardware whose payment has not failed
 * (null counts as not failed) and whose delivery is unfinished.
 */
val CustomerState.hardwareInDelivery: List<Hardware>
    get() = if (isProductTerminated) emptyList() else hardware.filter { it.hasBeenOrdered && it.isPaymentSuccessful != false && !it.delivery.state.isFinished }

/**
 * A pause anywhere in the list counts unless the active pause is already followed by a differing
 * tariff.
 */
val CustomerState.hasActiveOrFutureUnterminatedPause: Boolean
    get() = tariffs.any { it.isPause } && !isActivePauseTerminated

val CustomerState.hasActivePause: Boolean
    get() = activeTariff?.isPause == true

val CustomerState.hasActivePaymentMethod: Boolean
    get() = paymentMethod?.state == PaymentMethod.State.ACTIVE

val CustomerState.hasBarredLine: Boolean
    get() = (!isProductTerminated && customerProduct?.hasBarredLine == true)

val CustomerState.hasBrokenOrMissingPaymentMethod: Boolean
    get() = needsActivePaymentMethod && !hasActivePaymentMethod

val CustomerState.hasFuturePause: Boolean
    get() = futureTariffIfItDiffers?.isPause == true

/**
 * Elvis binds tighter than ||: once the line is activated this is true; otherwise
 * activationState.started decides, and only without it does the first line's state count.
 */
val CustomerState.hasLineActivationStarted: Boolean
    get() = hasLineBeenActivated || customerProduct?.activationState?.started ?: (line?.state == LineState.activationInProgress)

/**
 * Falls back to the first line's flag when the product has no activationState, and false when
 * neither exists.
 */
val CustomerState.hasLineBeenActivated: Boolean
    get() = customerProduct?.activationState?.finished ?: (line?.hasBeenActivated ?: false)

/**
 * Policies needing a manual line order check the first line's own flag; all other products check
 * the product state.
 */
val CustomerState.hasLineBeenOrdered: Boolean
    get() = if (customerProduct?.product?.policy?.needsManualLineOrder == true) line?.hasBeenOrdered
            ?: false else customerProduct?.state?.hasBeenOrdered ?: false

val CustomerState.hasLineInDelivery: Boolean
    get() = isLineInDelivery || hasReplacementSIMInDelivery

/**
 * Same state check as isMNPInProgress but with a problem code present, so the two flags are never
 * true together.
 */
val CustomerState.hasMNPFailed: Boolean
    get() = if (isProductTerminatedOrPendingTermination) false else (mnpImport?.state == MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS && mnp?.mnpPortingOrder?.problemCode != null)

/**
 * Either the product order's payment failed or the replacement SIM's order problem is a payment
 * problem.
 */
val CustomerState.hasOrderPaymentFailed: Boolean
    get() = customerProduct?.state == CustomerProductState.ORDER_PAYMENT_FAILED || replacementSIM?.orderState?.problem?.reason == ProcessState.ProblemReason.paymentProblem

val CustomerState.hasReplacementSIMInDelivery: Boolean
    get() = replacementSIM?.let { !isProductTerminatedOrPendingTermination && it.hasBeenOrdered && !it.activationState.hasStarted } ?: false

val CustomerState.line: Line?
    get() = lines.firstOrNull()

/**
 * Numbers of any other type give null, which turns every MNP flag false.
 */
val CustomerState.mnpImport: MobileNumber?
    get() = mobileNumber?.takeIf { it.type == MobileNumberType.MNP }

/**
 * The policy survives takeIf only when the first line is ordered and either an order fee exists or
 * the line is activated; no policy or a failed condition gives false.
 */
val CustomerState.needsActivePaymentMethod: Boolean
    get() = customerProduct?.product?.policy?.takeIf {
        line?.hasBeenOrdered == true
                && (it.orderFeeId != null || hasLineBeenActivated)
    } != null

/**
 * With a single unlocked tariff A the result is A; with two tariffs it is the second.
 */
val CustomerState.nextBillingCycleTariff: Tariff?
    get() = futureTariff ?: activeTariff

val CustomerState.orderedRefunds: List<VoucherRefund>
    get() = refunds.filter { it.isOrdered }

/**
 * Reported only once the first line is activated, so that line can never be picked here itself.
 */
val CustomerState.replacementSIM: Line?
    get() = lines.firstOrNull { it.isReplacementSIM && !it.hasBeenActivated }.takeIf { line?.hasBeenActivated == true }

val CustomerState.termInformationIfNotOutdated: TermInformation?
    get() = termInformation?.takeIf { !it.isOutdated }

/**
 * When activationState exists its inProgress decides; otherwise a first line in activation or
 * failed activation counts as in progress. No customerProduct gives false.
 */
val CustomerState.isActivationInProgress: Boolean
    get() = if (isProductTerminatedOrPendingTermination) false else customerProduct?.let {
        it.activationState?.inProgress
                ?: (line?.state == LineState.activationInProgress || line?.state == LineState.activationFailed)
    } ?: false

val CustomerState.isActivePauseTerminated: Boolean
    get() = hasActivePause && futureTariffIfItDiffers != null

/**
 * Ordered but not yet activated, with no pending payment, no running activation and no end date.
 */
val CustomerState.isLineActivationNeeded: Boolean
    get() = !isProductTerminatedOrPendingTermination && hasLineBeenOrdered && !isOrderPendingPayment && !hasLineBeenActivated && !isActivationInProgress

/**
 * A null end date means open-ended; otherwise the line stays active until that date passes.
 */
val CustomerState.isLineActive: Boolean
    get() = hasLineBeenActivated && (line?.endDate == null || line?.endDate?.isAfterNow == true)

val CustomerState.isLineBarringAvailable: Boolean
    get() = isLineActive && !isProductTerminated

val CustomerState.isLineInDelivery: Boolean
    get() = !isProductTerminatedOrPendingTermination && hasLineBeenOrdered && !hasLineActivationStarted

val CustomerState.isMNPInProgress: Boolean
    get() = if (isProductTerminatedOrPendingTermination) false else (mnpImport?.state == MobileNumberState.MNP_MNP_PORTING_IN_PROGRESS && mnp?.mnpPortingOrder?.problemCode == null)

/**
 * Only an active line on a product without an end date can need a porting order, and then only as
 * the MNP number's state says.
 */
val CustomerState.isMNPOrderNeeded: Boolean
    get() = if (isProductTerminatedOrPendingTermination || !isLineActive) false else mnpImport?.state?.isMNPNeeded
            ?: false

val CustomerState.isOrderPendingPayment: Boolean
    get() = customerProduct?.state == CustomerProductState.ORDER_PENDING_PAYMENT

val CustomerState.isPUKAvailable: Boolean
    get() = isLineActive && !isProductTerminated && line?.type == LineType.sim

/**
 * True only for an end date still ahead.
 */
val CustomerState.isProductPendingTermination: Boolean
    get() = customerProduct?.endDate?.isAfterNow ?: false

/**
 * Flips to true by itself once the end date passes, without any state change.
 */
val CustomerState.isProductTerminated: Boolean
    get() = customerProduct?.endDate?.let {
        it < CustomDateTime.now()
    } ?: false

/**
 * Any end date, past or future, counts.
 */
val CustomerState.isProductTerminatedOrPendingTermination: Boolean
    get() = customerProduct?.endDate != null
