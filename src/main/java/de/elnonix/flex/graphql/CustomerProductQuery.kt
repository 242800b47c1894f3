/*
 * Describes one GraphQL query that fetches a single customer product by ID, with six boolean
 * variables that switch optional parts of the response on or off through @include directives. An
 * Apollo client asks the query for its id, document text and name, writes its variables through
 * the variables adapter, and parses the JSON response with the response adapter into the nested
 * Data classes declared here. Which of the three on-type branches is filled depends on the
 * returned __typename. Each @include flag that is false leaves its matching field null. The
 * selection tree in rootField mirrors the document for normalized cache reads and writes.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.CustomerProductQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CustomerProductQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.AppointmentFragment
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DataUsageFragment
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.LineActivationFragment
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MobileNumberFragment
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.fragment.SIMDelivery
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.TariffFragment
import de.elnonix.flex.graphql.fragment.VoucherRefundFragment
import de.elnonix.flex.graphql.selections.CustomerProductQuerySelections

/**
 * Each constructor property matches a variable declared in OPERATION_DOCUMENT. customerProductID
 * feeds the customerProductId argument of the root field. Because this is a data class, two
 * queries with equal variables compare equal.
 */
data class CustomerProductQuery(
  val customerProductID: String,
  val includeDelivery: Boolean,
  val includeTracking: Boolean,
  val includeDataUsage: Boolean,
  val includeHardware: Boolean,
  val includeOrderData: Boolean,
  val includeAppointments: Boolean,
) : Query<CustomerProductQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, so every instance reports the same id whatever its variable
   * values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables by handing this instance to a fresh variables adapter. The constructor
   * properties and the variable list in OPERATION_DOCUMENT therefore have to stay in step.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CustomerProductQuery_VariablesAdapter().toJson(writer, customScalarAdapters,
      this)

  /**
   * Wraps the response adapter's Data object in an ObjectAdapter. The false argument turns off
   * buffering of the object before it is parsed.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(CustomerProductQuery_ResponseAdapter.Data,
      false)

  /**
   * The selections from CustomerProductQuerySelections.selections have to describe the same shape as
   * OPERATION_DOCUMENT, or cache reads and writes will not line up with the parsed Data.
   */
  override fun rootField(): CompiledField {
    // The root field is named data and typed as the schema's Query type, matching the top-level
    // data object of a GraphQL response.
    val builder = CompiledField.Builder(name = "data",
        type = de.elnonix.flex.graphql.type.Query.type)
    return builder
        .selections(CustomerProductQuerySelections.selections)
        .build()
  }

  /**
   * Top-level result holding the single CustomerProduct that the root field returns for
   * customerProductID.
   */
  data class Data(
    val CustomerProduct: CustomerProduct,
  ) : Query.Data

  /**
   * The common fields are selected for any product type. Which of the three On... fields is filled
   * depends on __typename. For example, a __typename of MobileCustomerProduct fills
   * onMobileCustomerProduct and leaves the FNET and FUNK fields null.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val state: String,
    val productId: String,
    val starts: String,
    val ends: String?,
    val terminationMode: String?,
    val customLabel: String?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?,
    val onFUNKCustomerProduct: OnFUNKCustomerProduct?,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
  )

  data class OnFNETCustomerProduct(
    val hasBarredLine: Boolean,
    val usage: Usage?,
    val lines: List<Line>,
    val activePaymentMethod: ActivePaymentMethod?,
    val tariffs: List<Tariff>,
    val voucherRefunds: List<VoucherRefund>,
    val hardwares: List<Hardware?>?,
    val appointments: List<Appointment?>?,
    val lineActivationFragment: LineActivationFragment,
  )

  /**
   * The FUNK branch selects only LineActivationFragment, the same fragment that FNET products
   * spread.
   */
  data class OnFUNKCustomerProduct(
    val lineActivationFragment: LineActivationFragment,
  )

  /**
   * The mobile branch. fUNKDataUsage and fLEXDataUsage share the includeDataUsage flag but target
   * FUNKCustomerProduct and FLEXCustomerProduct. Each is null unless the flag is true and the
   * object also matches that type.
   */
  data class OnMobileCustomerProduct(
    val remainingPause: Int,
    val hasBarredLine: Boolean,
    val mobileNumbers: List<MobileNumber?>?,
    val lines: List<Line1>,
    val activePaymentMethod: ActivePaymentMethod1?,
    val tariffCustomerProductServices: List<TariffCustomerProductService>,
    val fUNKDataUsage: FUNKDataUsage?,
    val fLEXDataUsage: FLEXDataUsage?,
  )

  /**
   * Wraps DataUsageFragment. In the FNET branch the whole Usage object is null when
   * includeDataUsage is false.
   */
  data class Usage(
    val __typename: String,
    val dataUsageFragment: DataUsageFragment,
  )

  /**
   * A line of an FNET product. LineFragment applies to every line. Delivery, tracking and DSL
   * order data sit under on-type wrappers because the document nests them inside "... on
   * SIMCustomerProductService" and "... on DSLLineCustomerProductService".
   */
  data class Line(
    val __typename: String,
    val onSIMCustomerProductService: OnSIMCustomerProductService?,
    val onDSLLineCustomerProductService: OnDSLLineCustomerProductService?,
    val lineFragment: LineFragment,
  )

  data class ActivePaymentMethod(
    val __typename: String,
    val paymentMethodFragment: PaymentMethodFragment,
  )

  data class Tariff(
    val __typename: String,
    val tariffFragment: TariffFragment,
  )

  data class VoucherRefund(
    val __typename: String,
    val voucherRefundFragment: VoucherRefundFragment,
  )

  /**
   * hardwareFragment is typed nullable because HardwareFragment targets AdhocPaidHardware, so an
   * entry may carry only its __typename.
   */
  data class Hardware(
    val __typename: String,
    val hardwareFragment: HardwareFragment?,
  )

  data class Appointment(
    val __typename: String,
    val appointmentFragment: AppointmentFragment,
  )

  /**
   * The wrapper is null for lines that are not SIM services. Inside it, each field stays null when
   * its flag (includeDelivery, includeTracking) is false.
   */
  data class OnSIMCustomerProductService(
    val sIMDelivery: SIMDelivery?,
    val sIMTrackingDetails: SIMTrackingDetails?,
  )

  /**
   * dSLLineOrderData is null when includeOrderData is false.
   */
  data class OnDSLLineCustomerProductService(
    val dSLLineOrderData: DSLLineOrderData?,
  )

  /**
   * A line of a mobile product. Unlike Line, the document spreads the SIM fragments directly on
   * the line, so they appear here as nullable fields with no on-type wrapper. With includeDelivery
   * = true and includeTracking = false, sIMDelivery can be set while sIMTrackingDetails is null.
   */
  data class Line1(
    val __typename: String,
    val lineFragment: LineFragment,
    val sIMDelivery: SIMDelivery?,
    val sIMTrackingDetails: SIMTrackingDetails?,
  )

  /**
   * Same shape as ActivePaymentMethod, but a separate class because it belongs to the mobile
   * branch.
   */
  data class ActivePaymentMethod1(
    val __typename: String,
    val paymentMethodFragment: PaymentMethodFragment,
  )

  data class TariffCustomerProductService(
    val __typename: String,
    val tariffFragment: TariffFragment,
  )

  /**
   * mNPInfosFragment is nullable because MNPInfosFragment applies only to
   * MNPImportCustomerProductService. MobileNumberFragment applies to every entry.
   */
  data class MobileNumber(
    val __typename: String,
    val mobileNumberFragment: MobileNumberFragment,
    val mNPInfosFragment: MNPInfosFragment?,
  )

  companion object {
    // Fixed identifier returned by id() for every instance of this query.
    const val OPERATION_ID: String =
        "b3cdbf910cb5fe4a335ba923f85ee8b4e21c0e4d249107e2d31dd6ad92565cca"

    // Full query text returned by document(). It holds the CustomerProduct operation followed by
    // every fragment it spreads, including nested ones such as DeliveryPossibilityFragment and
    // ProductServiceFragment. The alias "confirmed: confirmedByProvider" in AppointmentFragment
    // renames that field in the response.
    const val OPERATION_DOCUMENT: String =
        "query CustomerProduct(${'$'}customerProductID: String!, ${'$'}includeDelivery: Boolean!, ${'$'}includeTracking: Boolean!, ${'$'}includeDataUsage: Boolean!, ${'$'}includeHardware: Boolean!, ${'$'}includeOrderData: Boolean!, ${'$'}includeAppointments: Boolean!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id state productId starts ends terminationMode customLabel ... on FNETCustomerProduct { hasBarredLine ...LineActivationFragment usage @include(if: ${'$'}includeDataUsage) { __typename ...DataUsageFragment } lines { __typename ...LineFragment ... on SIMCustomerProductService { ...SIMDelivery @include(if: ${'$'}includeDelivery) ...SIMTrackingDetails @include(if: ${'$'}includeTracking) } ... on DSLLineCustomerProductService { ...DSLLineOrderData @include(if: ${'$'}includeOrderData) } } activePaymentMethod { __typename ...PaymentMethodFragment } tariffs { __typename ...TariffFragment } voucherRefunds { __typename ...VoucherRefundFragment } hardwares @include(if: ${'$'}includeHardware) { __typename ...HardwareFragment } appointments @include(if: ${'$'}includeAppointments) { __typename ...AppointmentFragment } } ... on FUNKCustomerProduct { ...LineActivationFragment } ... on MobileCustomerProduct { remainingPause hasBarredLine mobileNumbers { __typename ...MobileNumberFragment ...MNPInfosFragment } lines { __typename ...LineFragment ...SIMDelivery @include(if: ${'$'}includeDelivery) ...SIMTrackingDetails @include(if: ${'$'}includeTracking) } activePaymentMethod { __typename ...PaymentMethodFragment } tariffCustomerProductServices { __typename ...TariffFragment } ...FUNKDataUsage @include(if: ${'$'}includeDataUsage) ...FLEXDataUsage @include(if: ${'$'}includeDataUsage) } } }  fragment LineActivationFragment on CustomerProduct { __typename lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } }  fragment DataUsageFragment on Usage { __typename usedData { __typename from to quotaInByte usedInByte period } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment SIMDelivery on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }  fragment SIMTrackingDetails on SIMCustomerProductService { __typename id delivery { __typename state trackingDetails { __typename stateId stateLabel trackingURL } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment TariffFragment on TariffCustomerProductService { __typename id state productServiceId productServiceInfo { __typename ...ProductServiceFragment } starts ends }  fragment VoucherRefundFragment on VoucherRefund { __typename id state ordered productServiceId productServiceInfo { __typename ...ProductServiceFragment } }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }  fragment AppointmentFragment on AppointmentCustomerProductService { __typename id productServiceId booked ends confirmed: confirmedByProvider date timeSlot reschedulePeriod { __typename executionPossibleAfter executionPossibleUntil orderPossibleUntil } }  fragment MobileNumberFragment on MobileNumberCPS { __typename id number state ordered productServiceId ... on MNPImportCustomerProductService { otherContract { __typename mobileNumber mobileNumberIsVerified } } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }  fragment FUNKDataUsage on FUNKCustomerProduct { __typename mobileNumbers { __typename id usage { __typename usedDataPercentage } } }  fragment FLEXDataUsage on FLEXCustomerProduct { __typename mobileNumbers { __typename id usage { __typename ...DataUsageFragment } } }"

    // Operation name returned by name(); it matches the name after the query keyword in
    // OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "CustomerProduct"
  }
}
