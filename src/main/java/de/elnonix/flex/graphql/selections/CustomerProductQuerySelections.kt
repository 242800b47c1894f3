/*
 * Describes, as Apollo compiled selections, which fields of one CustomerProduct a query reads,
 * keyed by the customerProductID variable. Small private lists are built bottom-up and nested into
 * larger ones. Leaf lists pair __typename with a fragment from the shared fragment selections.
 * Middle lists gather the fields for FNET products and for mobile (FLEX and FUNK) products, and
 * customerProductFields joins the common scalars with type-conditioned fragments for each product
 * family. Several branches are switched by boolean variables such as includeDelivery,
 * includeHardware or includeAppointments, and only the final selections value is public.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.fragment.selections.DataUsageFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.FLEXDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.FUNKDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.LineActivationFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.MobileNumberFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.fragment.selections.SIMTrackingDetailsSelections
import de.elnonix.flex.graphql.fragment.selections.TariffFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.VoucherRefundFragmentSelections
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLInt
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService
import de.elnonix.flex.graphql.type.LineCustomerProductService
import de.elnonix.flex.graphql.type.MobileNumberCPS
import de.elnonix.flex.graphql.type.PaymentMethodBase
import de.elnonix.flex.graphql.type.TariffCustomerProductService
import de.elnonix.flex.graphql.type.Usage
import de.elnonix.flex.graphql.type.VoucherRefund

import util.ListReader

/**
 * Every list is built once, in declaration order, when the object is initialized, so each list has
 * to be declared above any list that references it; customerProductFields and selections therefore
 * come last.
 */
public object CustomerProductQuerySelections {
  /**
   * Used for the usage field below; __typename is requested next to the Usage fragment so the
   * response parser can match the concrete type against possibleTypes before reading the
   * fragment's fields.
   */
  private val usageSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "Usage",
        possibleTypes = listOf("Usage")
      ).selections(DataUsageFragmentSelections.selections).build()
  )

  /**
   * Both fragments target SIMCustomerProductService but are switched independently: with
   * includeDelivery true and includeTracking false, only the delivery selections are read. This
   * list sits inside lineSelections under an outer SIM fragment, so it applies only to SIM lines.
   */
  private val simSelections = listOf(
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).apply {
      // CompiledCondition with inverted set to false behaves like @include(if: $includeDelivery),
      // so the delivery selections are skipped when the variable is false.
      condition(listOf( CompiledCondition("includeDelivery", false)))
      selections(de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections.selections)
    }.build(),
      CompiledFragment.Builder(
        typeCondition = "SIMCustomerProductService",
        possibleTypes = listOf("SIMCustomerProductService")
      ).apply {
        // Gated by includeTracking separately from the delivery fragment, so both, either or
        // neither may be read.
        condition(listOf( CompiledCondition("includeTracking", false)))
        selections(SIMTrackingDetailsSelections.selections)
      }.build()
  )

  /**
   * DSL counterpart of simSelections: order data is read only for DSL lines and only when
   * includeOrderData is true.
   */
  private val dslOrderSelections = listOf(
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).apply {
      condition(listOf( CompiledCondition("includeOrderData", false)))
      selections(DSLLineOrderDataSelections.selections)
    }.build()
  )

  /**
   * Element selection for each entry of lines on FNET products. The LineCustomerProductService
   * fragment covers both SIM and DSL lines, then the narrower fragments add the conditional
   * extras; for a DSL line with includeOrderData false, only __typename and the common line fields
   * remain.
   */
  private val lineSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "LineCustomerProductService",
        possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
      ).selections(LineFragmentSelections.lineSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "SIMCustomerProductService",
        possibleTypes = listOf("SIMCustomerProductService")
      ).selections(simSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "DSLLineCustomerProductService",
        possibleTypes = listOf("DSLLineCustomerProductService")
      ).selections(dslOrderSelections).build()
  )

  /**
   * Read for activePaymentMethod; the one fragment covers both the PayPal and the SEPA
   * implementation of PaymentMethodBase. mobilePaymentMethodSelections repeats this list, so a
   * change here does not reach mobile products.
   */
  private val paymentMethodSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "PaymentMethodBase",
        possibleTypes = listOf("PaypalPaymentMethod", "SepaPaymentMethod")
      ).selections(PaymentMethodFragmentSelections.selections).build()
  )

  /**
   * Element selection of tariffs; mobileTariffSelections is an identical copy used by mobile
   * products under a different field name.
   */
  private val tariffSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "TariffCustomerProductService",
        possibleTypes = listOf("TariffCustomerProductService")
      ).selections(TariffFragmentSelections.selections).build()
  )

  private val voucherRefundSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "VoucherRefund",
        possibleTypes = listOf("VoucherRefund")
      ).selections(VoucherRefundFragmentSelections.selections).build()
  )

  /**
   * Element selection of hardwares; the fragment only matches AdhocPaidHardware, so any other
   * implementation of the hardware interface yields just its __typename.
   */
  private val hardwareSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "AdhocPaidHardware",
        possibleTypes = listOf("AdhocPaidHardware")
      ).selections(HardwareFragmentSelections.hardwareSelections).build()
  )

  /**
   * Element selection of appointments; the shared appointment fragment exposes its list as fields
   * rather than selections.
   */
  private val appointmentSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "AppointmentCustomerProductService",
        possibleTypes = listOf("AppointmentCustomerProductService")
      ).selections(AppointmentFragmentSelections.fields).build()
  )

  /**
   * Fields read only for FNET products, because customerProductFields nests this list under a
   * fragment whose possibleTypes are FNET_DSLCustomerProduct and FNET_LTECustomerProduct. The
   * inner CustomerProduct fragment also names FLEX and FUNK, but inside this branch only the FNET
   * types reach it.
   */
  private val lineCustomerProductFields = listOf(
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "CustomerProduct",
        possibleTypes =
            listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
      ).selections(LineActivationFragmentSelections.lineActivationSelections).build(),
      CompiledField.Builder(
        name = "usage",
        type = Usage.type.notNull()
      ).apply {
        // usage is non-null in its declared type, yet it is absent from the response whenever
        // includeDataUsage is false.
        condition(listOf(  CompiledCondition("includeDataUsage", false)))
        selections(usageSelections)
      }.build(),
      CompiledField.Builder(
        name = "lines",
        type = ListReader.notNullList(LineCustomerProductService.interfaceType.notNull())
      ).apply {
        // lines carries no condition of its own; only the SIM and DSL extras inside lineSelections
        // are gated.
        selections(lineSelections)
      }.build(),
      CompiledField.Builder(
        name = "activePaymentMethod",
        type = PaymentMethodBase.type
      ).apply {
        // activePaymentMethod is declared nullable, unlike the other object fields here, so a
        // product without a payment method is a valid response.
        selections(paymentMethodSelections)
      }.build(),
      CompiledField.Builder(
        name = "tariffs",
        type = ListReader.notNullList(TariffCustomerProductService.type.notNull())
      ).apply {
        selections(tariffSelections)
      }.build(),
      CompiledField.Builder(
        name = "voucherRefunds",
        type = ListReader.notNullList(VoucherRefund.type.notNull())
      ).apply {
        selections(voucherRefundSelections)
      }.build(),
      CompiledField.Builder(
        name = "hardwares",
        type = CompiledListType(ofType =
            HardwareCustomerProductService.interfaceType.notNull())
      ).apply {
        // hardwares uses a plain CompiledListType, so unlike lines or tariffs the list itself is
        // nullable; the whole field is also dropped when includeHardware is false.
        condition(listOf(  CompiledCondition("includeHardware", false)))
        selections(hardwareSelections)
      }.build(),
      CompiledField.Builder(
        name = "appointments",
        type = ListReader.notNullList(AppointmentCustomerProductService.type.notNull())
      ).apply {
        // appointments is requested only when includeAppointments is true.
        condition(listOf(  CompiledCondition("includeAppointments", false)))
        selections(appointmentSelections)
      }.build()
  )

  /**
   * Standalone copy of the line activation fragment, used by customerProductFields for FUNK
   * products, which get line activation data here rather than through lineCustomerProductFields.
   */
  private val lineActivationSelections = listOf(
    CompiledFragment.Builder(
      typeCondition = "CustomerProduct",
      possibleTypes =
          listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
    ).selections(LineActivationFragmentSelections.lineActivationSelections).build()
  )

  /**
   * Element selection of mobileNumbers. The MobileNumberCPS fragment covers MNP imports and pool
   * numbers, and MNP imports additionally get the MNP info fields, so a PoolMobileNumberCPS entry
   * carries fewer fields than an MNPImportCustomerProductService entry.
   */
  private val mobileNumberSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "MobileNumberCPS",
        possibleTypes = listOf("MNPImportCustomerProductService", "PoolMobileNumberCPS")
      ).selections(MobileNumberFragmentSelections.mobileNumberSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "MNPImportCustomerProductService",
        possibleTypes = listOf("MNPImportCustomerProductService")
      ).selections(de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections.mnpSelections).build()
  )

  /**
   * Mobile variant of lineSelections: the SIM delivery and tracking fragments sit directly in this
   * list instead of inside a nested SIM fragment, and there is no DSL order data branch, so DSL
   * lines of mobile products only get the common line fields.
   */
  private val mobileLineSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "LineCustomerProductService",
        possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
      ).selections(LineFragmentSelections.lineSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "SIMCustomerProductService",
        possibleTypes = listOf("SIMCustomerProductService")
      ).apply {
        // Same includeDelivery gate as in simSelections, kept as a separate copy, so editing one
        // does not change the other.
        condition(listOf( CompiledCondition("includeDelivery", false)))
        selections(de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections.selections)
      }.build(),
      CompiledFragment.Builder(
        typeCondition = "SIMCustomerProductService",
        possibleTypes = listOf("SIMCustomerProductService")
      ).apply {
        condition(listOf( CompiledCondition("includeTracking", false)))
        selections(SIMTrackingDetailsSelections.selections)
      }.build()
  )

  private val mobilePaymentMethodSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "PaymentMethodBase",
        possibleTypes = listOf("PaypalPaymentMethod", "SepaPaymentMethod")
      ).selections(PaymentMethodFragmentSelections.selections).build()
  )

  private val mobileTariffSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledFragment.Builder(
        typeCondition = "TariffCustomerProductService",
        possibleTypes = listOf("TariffCustomerProductService")
      ).selections(TariffFragmentSelections.selections).build()
  )

  /**
   * Fields read for FLEX and FUNK products through the MobileCustomerProduct fragment. The two
   * data usage fragments at the end share the includeDataUsage variable but pick different
   * selections by concrete type: a FUNK product reads FUNK data usage, a FLEX product reads FLEX
   * data usage.
   */
  private val mobileProductFields = listOf(
    CompiledField.Builder(
      name = "remainingPause",
      type = GraphQLInt.type.notNull()
    ).build(),
      CompiledField.Builder(
        name = "hasBarredLine",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mobileNumbers",
        type = CompiledListType(ofType = MobileNumberCPS.type.notNull())
      ).apply {
        // mobileNumbers is a nullable list of non-null entries, unlike lines just below.
        selections(mobileNumberSelections)
      }.build(),
      CompiledField.Builder(
        name = "lines",
        type = ListReader.notNullList(LineCustomerProductService.interfaceType.notNull())
      ).apply {
        selections(mobileLineSelections)
      }.build(),
      CompiledField.Builder(
        name = "activePaymentMethod",
        type = PaymentMethodBase.type
      ).apply {
        selections(mobilePaymentMethodSelections)
      }.build(),
      CompiledField.Builder(
        name = "tariffCustomerProductServices",
        type = ListReader.notNullList(TariffCustomerProductService.type.notNull())
      ).apply {
        // Same element selection as tariffs on FNET products, but the field read here is
        // tariffCustomerProductServices.
        selections(mobileTariffSelections)
      }.build(),
      CompiledFragment.Builder(
        typeCondition = "FUNKCustomerProduct",
        possibleTypes = listOf("FUNKCustomerProduct")
      ).apply {
        condition(listOf( CompiledCondition("includeDataUsage", false)))
        selections(de.elnonix.flex.graphql.fragment.selections.FUNKDataUsageSelections.selections)
      }.build(),
      CompiledFragment.Builder(
        typeCondition = "FLEXCustomerProduct",
        possibleTypes = listOf("FLEXCustomerProduct")
      ).apply {
        condition(listOf( CompiledCondition("includeDataUsage", false)))
        selections(de.elnonix.flex.graphql.fragment.selections.FLEXDataUsageSelections.selections)
      }.build()
  )

  /**
   * Top-level fields of the CustomerProduct result. The scalars apply to every product, with ends,
   * terminationMode and customLabel nullable. The fragments then dispatch on concrete type:
   * FNET_DSL and FNET_LTE get lineCustomerProductFields, FLEX gets mobileProductFields, and FUNK
   * matches both the FUNK and the MobileCustomerProduct fragment, so it receives line activation
   * data plus the mobile fields.
   */
  private val customerProductFields = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "productId",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "starts",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "ends",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "terminationMode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "customLabel",
        type = GraphQLString.type
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "FNETCustomerProduct",
        possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
      ).selections(lineCustomerProductFields).build(),
      CompiledFragment.Builder(
        typeCondition = "FUNKCustomerProduct",
        possibleTypes =
            listOf("FUNKCustomerProduct")
      ).selections(lineActivationSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "MobileCustomerProduct",
        possibleTypes =
            listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
      ).selections(mobileProductFields).build()
  )

  /**
   * The only public member: the CustomerProduct root field with customerProductFields as its
   * sub-selection, combined with the argument by ListReader.singleFieldWithArgument. The argument
   * is named customerProductId while the variable it reads is customerProductID.
   */
  public val selections: List<CompiledSelection> = ListReader.singleFieldWithArgument(
    CompiledArgument.Builder(name = "customerProductId", value = CompiledVariable("customerProductID")),
    CompiledField.Builder(
      name = "CustomerProduct",
      type = CustomerProduct.type.notNull()
    ),
    customerProductFields
  )
}
