/*
 * Sends the GraphQL mutation that adds a hardware item to a customer product, and maps its result
 * into typed Kotlin objects. The two constructor IDs go out as request variables. The reply is
 * read through adapter() into Data, and rootField() gives the same selection tree rooted at the
 * Mutation type. Equality and hashing are written by hand and use both IDs.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddHardwareMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddHardwareMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.AddHardwareMutationSelections

class AddHardwareMutation(
  public val customerProductID: String,
  public val productServiceID: String
) : com.apollographql.apollo3.api.Mutation<AddHardwareMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this instance, so both IDs come from its properties; the
    // document declares both of them as non-null String.
    AddHardwareMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(AddHardwareMutation_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data"
    , type = de.elnonix.flex.graphql.type.Mutation.type
    )
    // Takes the selections from the selections object, so they must stay in step with the fields
    // that OPERATION_DOCUMENT asks for.
    builder.selections(AddHardwareMutationSelections.addHardwareSelections)
    return builder.build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddHardwareMutation) return false
    if (customerProductID != other.customerProductID) return false
    if (productServiceID != other.productServiceID) return false
    return true
  }

  /**
   * Combines both IDs in order, so swapping them usually changes the result; for example, hash
   * codes 1 and 2 give 31 * 1 + 2 = 33. It uses the same two fields as equals, which keeps the
   * equals/hashCode contract.
   */
  override fun hashCode(): Int = 31 * customerProductID.hashCode() + productServiceID.hashCode()

  override fun toString(): String =
      "AddHardwareMutation(customerProductID=$customerProductID, productServiceID=$productServiceID)"

  public data class Data(
    public val hardwareAddToCustomerProduct: HardwareAddToCustomerProduct
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * hardwareFragment is nullable because HardwareFragment only applies to AdhocPaidHardware; for
   * any other returned type only __typename is filled and the fragment stays null.
   */
  public data class HardwareAddToCustomerProduct(
    public val __typename: String,
    public val hardwareFragment: HardwareFragment?
  )

  public companion object {
    public val OPERATION_ID: String =
        "2103250eab0f9b709bef7c75efb4bc9dd9f6878d29abf23a0655a6d6e65ff28a"

    /**
     * ${'$'} writes a literal dollar sign, since a bare $ would start a Kotlin string template.
     * The ProductServiceFragment and DeliveryPossibilityFragment definitions must stay in this
     * string because HardwareFragment spreads them, and GraphQL rejects a document that uses an
     * undefined fragment.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation AddHardware(${'$'}customerProductID: String!, ${'$'}productServiceID: String!) { hardwareAddToCustomerProduct(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}productServiceID) { __typename ...HardwareFragment } }" +
        "  " +
        "fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }" +
        "  " +
        "fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }" +
        "  " +
        "fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    public val OPERATION_NAME: String = "AddHardware"
  }
}
