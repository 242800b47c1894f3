package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.appstate.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.appstate.customer.customer_product_services.LineType
import de.elnonix.flex.models.appstate.customer.customer_product_services.VoucherUseCase
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.models.appstate.product_services.HardwareProductService

/**
 * Describes how a product is ordered and activated.
 */
data class ProductPolicy (
    /**
     * Whether the product uses a mobile customer product.
     */
    var usesMobileCustomerProduct: Boolean,

    /**
     * Does the line need to be ordered manually?
     */
    val needsManualLineOrder: Boolean,

    /**
     * Does the MNP pool number need to be ordered manually?
     */
    val needsManualPoolNumberOrder: Boolean,

    /**
     * The term length for the primary contract.
     */
    val termLength: TermLength,

    /**
     * When does the primary contract start?
     */
    val contractStart: ContractStart,

    /**
     * The product ID for the order fee product service.
     */
    val orderFeeId: FeeProductService.Id?,

    /**
     * The product ID for the activation fee product service.
     */
    val activationFeeId: FeeProductService.Id?,

    /**
     * When do we need the tariff/how is it displayed?
     */
    val tariffSelectionStyle: TariffSelectionStyle,

    /**
     * The delivery provider for the sim card that will be automatically selected.
     */
    val automaticDeliveryProvider: DeliveryProviderID?,

    val mnpProviderBlockList: Set<String>,

    val supportedVoucherUseCases: Set<VoucherUseCase>,

    val needsIdentification: Boolean,

    val lineType: LineType,

    val routerId: HardwareProductService.Id?,
) {
    /**
     * When is the primary contract of the customer product starting?
     */
    enum class ContractStart {
        /**
         * Immediately.
         */
        IMMEDIATELY,

        /**
         * On the next day.
         */
        NEXT_DAY,

        /**
         * On the next sixth of the month.
         */
        NEXT_SIX_OF_MONTH
    }

    /**
     * Describes what term length the (first) customer product has.
     */
    enum class TermLength {
        /**
         * One day.
         */
        DAY,

        /**
         * One month.
         */
        MONTH
    }

    /**
     * When we first ask the customer to choose a tariff/contract terms.
     */
    enum class TariffSelectionStyle {
        /**
         * At signup.
         */
        SIGNUP,

        /**
         * Only when activating the sim.
         */
        ACTIVATION
    }

    /**
     * Shared preset policies. In every preset, at most one of orderFeeId and activationFeeId is
     * set. Flex is the only preset that orders the line and pool number automatically, charges an
     * order fee, and has a non-empty MNP provider block list.
     */
    companion object {
        /**
         * Flex product.
         */
        val flex = ProductPolicy(
            usesMobileCustomerProduct = true,
            needsManualLineOrder = false,
            needsManualPoolNumberOrder = false,
            termLength = TermLength.MONTH,
            contractStart = ContractStart.NEXT_SIX_OF_MONTH,
            orderFeeId = FeeProductService.Id.flexOrderFee,
            activationFeeId = null,
            tariffSelectionStyle = TariffSelectionStyle.SIGNUP,

            automaticDeliveryProvider = DeliveryProviderID.letter,

            mnpProviderBlockList = setOf("KLAR", "FLEX", "FREE"),
            supportedVoucherUseCases = setOf(),
            needsIdentification = true,
            lineType = LineType.sim,
            routerId = null
        )

        /**
         * This is the only preset with a daily term starting the next day. The tariff is chosen at
         * activation rather than at signup. It charges an activation fee instead of an order fee,
         * and both the line and the MNP pool number must be ordered manually.
         */
        val funk = ProductPolicy(
            usesMobileCustomerProduct = true,
            needsManualLineOrder = true,
            needsManualPoolNumberOrder = true,
            termLength = TermLength.DAY,
            contractStart = ContractStart.NEXT_DAY,
            orderFeeId = null,
            activationFeeId = FeeProductService.Id.funkActivationFee,
            tariffSelectionStyle = TariffSelectionStyle.ACTIVATION,

            automaticDeliveryProvider = DeliveryProviderID.letter,
            mnpProviderBlockList = setOf(),
            supportedVoucherUseCases = setOf(),
            needsIdentification = true,
            lineType = LineType.sim,
            routerId = null
        )

        /**
         * LTE internet still uses a SIM line delivered by letter, yet it is not a mobile customer
         * product. Its only voucher use case covers its own activation fee, matching
         * activationFeeId. The fritzBox6820 router comes with it.
         */
        val internetLTE = ProductPolicy(
            usesMobileCustomerProduct = false,
            needsManualLineOrder = true,
            needsManualPoolNumberOrder = true,
            termLength = TermLength.MONTH,
            contractStart = ContractStart.NEXT_SIX_OF_MONTH,
            orderFeeId = null,
            activationFeeId = FeeProductService.Id.internetLTEActivationFee,
            tariffSelectionStyle = TariffSelectionStyle.SIGNUP,

            automaticDeliveryProvider = DeliveryProviderID.letter,
            mnpProviderBlockList = setOf(),
            supportedVoucherUseCases = setOf(VoucherUseCase.internetLTEActivationFee),
            needsIdentification = true,
            lineType = LineType.sim,
            routerId = HardwareProductService.fritzBox6820.id
        )

        /**
         * This is the only preset with no automatic delivery provider and no identification step,
         * since its line type is DSL rather than SIM. The fritzBox7530 router comes with it, and
         * its voucher use case matches its activation fee.
         */
        val internetDSL = ProductPolicy(
            usesMobileCustomerProduct = false,
            needsManualLineOrder = true,
            needsManualPoolNumberOrder = true,
            termLength = TermLength.MONTH,
            contractStart = ContractStart.NEXT_SIX_OF_MONTH,
            orderFeeId = null,
            activationFeeId = FeeProductService.Id.internetDSLActivationFee,
            tariffSelectionStyle = TariffSelectionStyle.SIGNUP,

            automaticDeliveryProvider = null,
            mnpProviderBlockList = setOf(),
            supportedVoucherUseCases = setOf(VoucherUseCase.internetDSLActivationFee),
            needsIdentification = false,
            lineType = LineType.dsl,
            routerId = HardwareProductService.fritzBox7530.id
        )
    }
}
