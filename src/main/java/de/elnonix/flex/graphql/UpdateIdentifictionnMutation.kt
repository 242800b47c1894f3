/*
 * Defines one GraphQL mutation that updates a customer's identification document type and number,
 * for use with Apollo's client. serializeVariables writes the two constructor values as the
 * operation's variables, and document() or id() names the operation that is sent. adapter() parses
 * the reply into the nested Data classes. Equality and hashing use only the two variables.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateIdentifictionnMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateIdentifictionnMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.CustomerIdentification
import de.elnonix.flex.graphql.selections.UpdateIdentifictionnMutationSelections

class UpdateIdentifictionnMutation(
  val documentTypeID: String,
  val documentNumber: String,
) : Mutation<UpdateIdentifictionnMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateIdentifictionnMutation_ResponseAdapter.Data, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Calls the generated variables adapter object, which writes documentTypeID and documentNumber
    // under the names declared in OPERATION_DOCUMENT.
    UpdateIdentifictionnMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Roots the compiled selections at a field named data, typed as the schema's Mutation, matching
   * the field selection written out in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elnonix.flex.graphql.type.Mutation.type)
      .selections(selections = UpdateIdentifictionnMutationSelections.customerIdentificationUpdateSelections)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun equals(other: Any?): Boolean = other is UpdateIdentifictionnMutation &&
      this.documentTypeID == other.documentTypeID &&
      this.documentNumber == other.documentNumber

  /**
   * Starts from 0 and folds in each variable as h*31+hash, so the result is 31*a+b; with hashes
   * a=1 and b=2 it is 33.
   */
  override fun hashCode(): Int {
    var __h = 0
    __h = __h * 31 + documentTypeID.hashCode()
    __h = __h * 31 + documentNumber.hashCode()
    return __h
  }

  override fun toString(): String = "UpdateIdentifictionnMutation(documentTypeID=$documentTypeID, documentNumber=$documentNumber)"

  companion object {
    const val OPERATION_ID: String = "db0f490b3210ce87ae946efefdf0df6bcb76fe406d98dcd73eb635bd6a6474c7"

    val OPERATION_NAME: String = "UpdateIdentifictionn"

    /**
     * The variable $documentTypeID is passed to the server field documentTypeId, and the reply's
     * identification is selected through the CustomerIdentification fragment defined at the end of
     * the same string.
     */
    val OPERATION_DOCUMENT: String =
      "mutation UpdateIdentifictionn(\$documentTypeID: String!, \$documentNumber: String!) { customerIdentificationUpdate(data: { documentNumber: \$documentNumber documentTypeId: \$documentTypeID } ) { __typename id identification { __typename ...CustomerIdentification } } }  fragment CustomerIdentification on Identification { __typename documentTypeId documentTypeName issuingCountry }"
  }

  data class Data(
    val customerIdentificationUpdate: CustomerIdentificationUpdate,
  ) : Mutation.Data

  /**
   * identification is nullable, so an update reply can come back without an identification object.
   */
  data class CustomerIdentificationUpdate(
    val __typename: String,
    val id: String,
    val identification: Identification?,
  )

  data class Identification(
    val __typename: String,
    val customerIdentification: CustomerIdentification,
  )
}
