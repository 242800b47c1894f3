/*
 * Holds the whole app state as one immutable value and uses read-only extension properties to
 * derive which features and screens the app may offer. Most flags combine customerState, the local
 * choices in localState, the sign-in flag and appConfig switches. Several also consult
 * product.policy. Here product comes from the locally picked tariff, then from the selected
 * customer product, then from Product.default. The shown properties only read the state, so each
 * new AppState copy gives fresh answers.
 */
package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.customer.CustomerProductReference
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.MobileNumberState
import de.elnonix.flex.models.appstate.customer.customer_product_services.Voucher

data class AppState(
    val customerState: CustomerState = CustomerState(),
    val localState: LocalAppState = LocalAppState(),

    val isSignedIn: Boolean = false,

    val availableTariffs: List<TariffProductService> = emptyList(),
    val activationFee: FeeProductService? = null,
    val orderFee: FeeProductService? = null,

    val signUpMail: String? = null,

    val appConfig: AppConfig = AppConfig.Defaults.default,
) {
    // Receiver for example states, see AppStateExamples.kt
    companion object Examples
}

/**
 * Returns the offered provider that matches the policy's automaticDeliveryProvider, otherwise the
 * first offered provider. Example: the policy prefers a provider missing from an offered list of
 * [letter], so letter is returned. The result is null when any of these is missing: the line, the
 * preference, a delivery under the line's id, its address or its possibilities. An empty
 * possibilities list also gives null.
 */
fun AppState.deliveryProviderForAutomaticSelection(
    line: Line? = customerState.line,
): DeliveryProvider? {
    // The preference comes from the current product's policy, not from the line. The let only
    // turns a null line into null, which lets line be used as non-null below.
    val preferredProviderId = line?.let {
        product.policy
    }?.automaticDeliveryProvider ?: return null

    val delivery = customerState.deliveries[line.id]
    val address = delivery?.address ?: return null

    val providers = address.deliveryPossibilities ?: return null

    return providers.firstOrNull {
        it.id == preferredProviderId
    } ?: providers.firstOrNull()
}

val AppState.areInvoicesAvailable: Boolean
    get() {
        if (customerState.hasLineBeenOrdered) return true
        if (customerState.isProductTerminatedOrPendingTermination) return true
        return false
    }

val AppState.canOrderReplacementSIM: Boolean
    get() {
        if (customerState.isProductTerminatedOrPendingTermination) return false
        if (!customerState.isLineActive) return false

        val line = customerState.line
        if (line?.type != LineType.sim) return false

        val replacementSIM = customerState.replacementSIM

        return replacementSIM?.hasBeenOrdered != true &&
                customerState.hasActivePaymentMethod
    }

val AppState.hasActivationFeeRefund: Boolean
    get() = customerState.orderedRefunds.isNotEmpty() || voucherForCurrentProduct != null

/**
 * With a line, mobile products count once the line has an ICCID, and other products only when
 * shouldBeDelivered is false (null gives false). Without a line the refund flag decides.
 * hasSimForDelivery uses its negation then, so exactly one of the two holds.
 */
val AppState.hasShopSim: Boolean
    get() = customerState.line?.let {
        if (product.policy.usesMobileCustomerProduct) it.iccid != null
        else it.shouldBeDelivered == false
    } ?: hasActivationFeeRefund

val AppState.hasSimForDelivery: Boolean
    get() = customerState.line?.let {
        if (product.policy.usesMobileCustomerProduct) true
        else it.shouldBeDelivered == true
    } ?: !hasActivationFeeRefund

val AppState.lineType: LineType
    get() = customerState.line?.type ?: product.policy.lineType

/**
 * A locally picked tariff overrides the selected customer product, and Product.default is the last
 * resort. Every policy-based flag in this file follows this choice.
 */
val AppState.product: Product
    get() = localState.pickedTariff?.product ?: selectedCustomerProduct?.product ?: Product.default

/**
 * With no selected id the comparison yields null, never true, so nothing matches and the result is
 * null.
 */
val AppState.selectedCustomerProduct: CustomerProductReference?
    get() {
        val customerProducts = customerState.customer?.customerProducts ?: return null

        return customerProducts.find {
            localState.selectedCustomerProductId?.let { id -> it.id == id } == true
        }
    }

val AppState.selectedPhoneNumber: PhoneNumber?
    get() = when (val picked = localState.pickedPhoneNumber) {
        is PickedNumber.PickedPoolNumber -> picked.phoneNumber
        else -> null
    } ?: customerState.mobileNumber?.number

val AppState.visibleTariffs: List<TariffProductService>
    get() = availableTariffs.filter { it.isVisible }

/**
 * A stored voucher that is invalid for the resolved product is dropped here without being cleared.
 * Picking another tariff can bring it back.
 */
val AppState.voucherForCurrentProduct: Voucher?
    get() = localState.voucher?.takeIf {
        it.isValidForProduct(product)
    }


val AppState.isDashboardAvailable: Boolean
    get() = isSignedIn
            || localState.unconfirmedUser != null
            || localState.customerId != null

/**
 * An empty product list qualifies, since all is true on an empty list. A missing customer or
 * product list gives false.
 */
val AppState.isDeleteAccountAvailable: Boolean
    get() = customerState.customer?.customerProducts?.all {
        it.isReadyForAccountDeletion
    } ?: false

/**
 * Sign-up switched off or a terminated product block onboarding first. After that the blocking
 * steps depend on delivery. With a SIM to deliver, an ordered line or a failed order payment block
 * it. Without delivery, a started activation or an activation problem does.
 */
val AppState.isOnboardingAvailable: Boolean
    get() {
        if (appConfig.signup.isEnabled.not()) return false

        if (customerState.isProductTerminatedOrPendingTermination) return false

        if (hasSimForDelivery) {
            if (customerState.hasLineBeenOrdered) return false
            if (customerState.hasOrderPaymentFailed) return false
        } else {
            if (customerState.hasLineActivationStarted) return false
            if (customerState.customerProduct?.activationState?.hasProblem == true) return false
        }

        return true
    }

val AppState.isPauseAvailable: Boolean
    get() = !appConfig.maintenance.isEnabled
            && customerState.isLineActive
            && customerState.isProductTerminatedOrPendingTermination.not()
            && customerState.hasBarredLine.not()

val AppState.isPayPalAvailable: Boolean
    get() {
        if (!customerState.hasLineBeenOrdered && customerState.customerProduct?.state != CustomerProductState.ORDER_PAYMENT_FAILED) return false

        return true
    }

/**
 * The count works as a countdown: the stored ratingCount, or appConfig.rating.delay when none is
 * stored, minus one. The dialog is allowed only at zero or below. Example: ratingCount 3 gives 2
 * and returns false, while ratingCount 1 gives 0 and goes on to the sign-in, line and termination
 * checks.
 */
val AppState.isRatingDialogEnabled: Boolean
    get() {
        if (!appConfig.rating.isEnabled) return false
        if (localState.lastRatedVersion == "4.5.0") return false

        val remainingInvocations = (localState.ratingCount ?: appConfig.rating.delay) - 1
        if (remainingInvocations > 0) return false

        if (!isSignedIn) return false

        if (!customerState.isLineActive) return false

        if (customerState.isProductTerminatedOrPendingTermination) return false

        // A missing mobile number record does not block the dialog; only one that is present and
        // not READY does.
        if (product.policy.usesMobileCustomerProduct) {
            customerState.mobileNumber?.let { number ->
                if (number.state != MobileNumberState.READY) return false
            }
        }

        return true
    }

val AppState.isRouterConfigEnabled: Boolean
    get() = appConfig.routerConfig.isEnabled

val AppState.isTariffChangeAvailable: Boolean
    get() = !appConfig.maintenance.isEnabled
            && customerState.isLineActive
            && customerState.isProductTerminatedOrPendingTermination.not()
            && customerState.hasBarredLine.not()

/**
 * Products whose policy has an order fee can be terminated once the line is ordered; all others
 * only after activation.
 */
val AppState.isTerminationAvailable: Boolean
    get() {
        if (appConfig.maintenance.isEnabled) return false
        if (customerState.isProductTerminatedOrPendingTermination) return false

        return if (product.policy.orderFeeId != null) customerState.hasLineBeenOrdered
        else customerState.hasLineBeenActivated
    }
