/*
 * Describes one GraphQL mutation for Apollo Kotlin that orders hardware by an ID and reads back
 * the ordered item through the HardwareFragment selection. document() sends three fragments:
 * HardwareFragment on AdhocPaidHardware, which nests ProductServiceFragment for product details
 * and DeliveryPossibilityFragment for delivery options. The runtime writes hardwareID via
 * serializeVariables, and the response adapter fills Data. Equality and hashing use only
 * hardwareID.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.OrderHardwareMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderHardwareMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.OrderHardwareMutationSelections

class OrderHardwareMutation(
  val hardwareID: String,
) : Mutation<OrderHardwareMutation.Data> {
  data class Data(val hardwareOrder: HardwareOrder) : Mutation.Data

  /**
   * hardwareFragment is nullable because HardwareFragment is declared on AdhocPaidHardware, a type
   * condition the returned object need not meet.
   */
  data class HardwareOrder(
    val __typename: String,
    val hardwareFragment: HardwareFragment?,
  )

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.elnonix.flex.graphql.type.Mutation.type)
      .selections(OrderHardwareMutationSelections.getHardwareOrderSelections())
      .build()

  /**
   * ObjectAdapter wraps the generated Data adapter so that the reply is read as a JSON object, and
   * the false argument turns off its buffering.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(
      OrderHardwareMutation_ResponseAdapter.Data, false)

  /**
   * The variable hardwareID is passed as the argument cpsId, and the \$ and ${'$'} escapes both
   * produce a literal dollar sign in the sent text.
   */
  override fun document(): String =
      "mutation OrderHardware(\$hardwareID: String!) { hardwareOrder(cpsId: ${'$'}hardwareID) { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

  override fun id(): String = "1d7f465b959dec3257cfd2bac312a77b6c21fc55066497ad29119906a6c4b98f"

  override fun name(): String = "OrderHardware"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = OrderHardwareMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Checks identity first, then type, then compares hardwareID, which matches the single field
   * hashCode uses below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderHardwareMutation) return false
    return hardwareID == other.hardwareID
  }

  override fun hashCode(): Int = hardwareID.hashCode()

  override fun toString(): String = "OrderHardwareMutation(hardwareID=$hardwareID)"

  companion object
}
