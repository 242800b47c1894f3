/*
 * Defines one GraphQL mutation that sets the mobile number and its verified flag on a
 * number-porting import service, for use with Apollo's client. serializeVariables writes the three
 * constructor values as variables, and document() or id() names the operation. adapter() parses
 * the reply into Data, MnpImportUpdate and its nested classes. Equality and hashing use all three
 * variables.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateMNPImportMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateMNPImportMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateMNPImportMutationSelections

class UpdateMNPImportMutation(
  val importID: String,
  val mobileNumber: String,
  val isVerified: Boolean,
) : Mutation<UpdateMNPImportMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateMNPImportMutation_ResponseAdapter.Data, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Creates a new variables adapter instance on every call and writes importID, mobileNumber and
    // isVerified through it.
    UpdateMNPImportMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elnonix.flex.graphql.type.Mutation.type)
      .selections(selections = UpdateMNPImportMutationSelections.mnpImportUpdateSelections)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun equals(other: Any?): Boolean = other is UpdateMNPImportMutation &&
      this.importID == other.importID &&
      this.mobileNumber == other.mobileNumber &&
      this.isVerified == other.isVerified

  override fun hashCode(): Int {
    var __h = 0
    __h = __h * 31 + importID.hashCode()
    __h = __h * 31 + mobileNumber.hashCode()
    // Boolean.hashCode is 1231 for true and 1237 for false, so two mutations that differ only in
    // isVerified hash differently.
    __h = __h * 31 + isVerified.hashCode()
    return __h
  }

  override fun toString(): String =
      "UpdateMNPImportMutation(importID=$importID, mobileNumber=$mobileNumber, isVerified=$isVerified)"

  companion object {
    const val OPERATION_ID: String = "d5d699a93a1645852b6f5b016994cb6de9dad5e59609efb523ab85f80d67f295"

    val OPERATION_NAME: String = "UpdateMNPImport"

    /**
     * importID becomes the customerProductServiceId argument, while mobileNumber and isVerified
     * are nested in data.otherContract; the otherContract fields of the reply are requested only
     * inside an inline fragment on MNPImportCustomerProductService.
     */
    val OPERATION_DOCUMENT: String =
      "mutation UpdateMNPImport(\$importID: String!, \$mobileNumber: String!, \$isVerified: Boolean!) { mnpImportUpdate(customerProductServiceId: \$importID, data: { otherContract: { mobileNumber: \$mobileNumber mobileNumberIsVerified: \$isVerified }  } ) { __typename id state ... on MNPImportCustomerProductService { otherContract { __typename mobileNumber mobileNumberIsVerified } } } }"
  }

  data class Data(
    val mnpImportUpdate: MnpImportUpdate,
  ) : Mutation.Data

  /**
   * onMNPImportCustomerProductService holds the fields selected by the inline fragment on
   * MNPImportCustomerProductService, next to the id and state selected for every type.
   */
  data class MnpImportUpdate(
    val __typename: String,
    val id: String,
    val state: String,
    val onMNPImportCustomerProductService: OnMNPImportCustomerProductService,
  )

  data class OnMNPImportCustomerProductService(
    val otherContract: OtherContract?,
  )

  data class OtherContract(
    val __typename: String,
    val mobileNumber: String?,
    val mobileNumberIsVerified: Boolean?,
  )
}
