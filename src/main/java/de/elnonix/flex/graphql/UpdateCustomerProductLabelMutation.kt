/*
 * Describes a GraphQL mutation that sets a custom label on one customer product and reads back
 * that product's id and label. The runtime takes the id, document and name from the companion, and
 * writes customerProductID and label through serializeVariables. It reads the reply via adapter()
 * into Data, which holds one UpdateCustomLabelForCustomerProduct. The inputs are properties
 * assigned in a secondary constructor, and equals and hashCode cover both of them.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateCustomerProductLabelMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateCustomerProductLabelMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateCustomerProductLabelMutationSelections

class UpdateCustomerProductLabelMutation : Mutation<UpdateCustomerProductLabelMutation.Data> {
  /**
   * Sent as $customerProductID, which the document passes to the customerProductId argument; the
   * casing differs between the two.
   */
  val customerProductID: String

  /**
   * Sent as $label and passed on as customLabelText.
   */
  val label: String

  /**
   * Both values must be assigned here, since the properties are vals without initializers.
   */
  constructor(
    customerProductID: String,
    label: String
  ) {
    this.customerProductID = customerProductID
    this.label = label
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
  )
    .selections(UpdateCustomerProductLabelMutationSelections.mutationSelections)
    .build()

  override fun adapter(): Adapter<Data> = UpdateCustomerProductLabelMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the variables adapter can read both properties and write them under
    // their variable names.
    UpdateCustomerProductLabelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateCustomerProductLabelMutation) return false
    if (customerProductID != other.customerProductID) return false
    if (label != other.label) return false

    return true
  }

  /**
   * With both hashes equal to 1, the result is 31*1+1 = 32.
   */
  override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    result = 31 * result + label.hashCode()
    return result
  }

  override fun toString(): String = "UpdateCustomerProductLabelMutation(customerProductID=$customerProductID, label=$label)"

  class Data(
    val updateCustomLabelForCustomerProduct: UpdateCustomLabelForCustomerProduct
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (updateCustomLabelForCustomerProduct != other.updateCustomLabelForCustomerProduct) return false

      return true
    }

    override fun hashCode(): Int = updateCustomLabelForCustomerProduct.hashCode()

    override fun toString(): String = "Data(updateCustomLabelForCustomerProduct=$updateCustomLabelForCustomerProduct)"
  }

  class UpdateCustomLabelForCustomerProduct(
    val typename: String,
    val id: String,
    val customLabel: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpdateCustomLabelForCustomerProduct) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (customLabel != other.customLabel) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      // customLabel is nullable in the reply, so a null label adds 0 to the hash, and equals
      // treats two null labels as equal.
      result = 31 * result + (customLabel?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "UpdateCustomLabelForCustomerProduct(__typename=$typename, id=$id, customLabel=$customLabel)"
  }

  companion object {
    const val OPERATION_ID: String =
        "228928968cc8e714490a54a38a9e22160a61aca7f8e6d83c52e11b7e65b838c8"

    /**
     * The variables go straight in as two plain arguments; the reply selects __typename, id and
     * customLabel, which fill the matching properties.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateCustomerProductLabel(\$customerProductID: String!, \$label: String!) { updateCustomLabelForCustomerProduct(customerProductId: \$customerProductID, customLabelText: \$label) { __typename id customLabel } }"

    val OPERATION_NAME: String = "UpdateCustomerProductLabel"
  }
}
