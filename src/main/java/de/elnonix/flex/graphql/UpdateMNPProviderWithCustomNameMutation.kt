/*
 * Defines one GraphQL mutation that sets a custom provider name and a contract type on a
 * number-porting import service, for use with Apollo's client. serializeVariables writes the three
 * constructor values as variables, document() or id() names the operation, and adapter() parses
 * the reply into Data and MnpImportUpdate. The reply reuses the MNPInfosFragment selection, so
 * callers read the porting details from that fragment class. Equality and hashing use all three
 * variables.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithCustomNameMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithCustomNameMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.selections.UpdateMNPProviderWithCustomNameMutationSelections

class UpdateMNPProviderWithCustomNameMutation(
  val mnpImportID: String,
  val customProviderName: String,
  val contractType: String,
) : Mutation<UpdateMNPProviderWithCustomNameMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateMNPProviderWithCustomNameMutation_ResponseAdapter.Data, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Builds a fresh variables adapter on each call; it writes mnpImportID, customProviderName and
    // contractType under the names declared in OPERATION_DOCUMENT.
    UpdateMNPProviderWithCustomNameMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elnonix.flex.graphql.type.Mutation.type)
      .selections(selections = UpdateMNPProviderWithCustomNameMutationSelections.mnpProviderUpdateSelections)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun equals(other: Any?): Boolean = other is UpdateMNPProviderWithCustomNameMutation &&
      this.mnpImportID == other.mnpImportID &&
      this.customProviderName == other.customProviderName &&
      this.contractType == other.contractType

  /**
   * Folds the three hashes as ((0*31+a)*31+b)*31+c, so with hashes 1, 2 and 3 the result is 1026.
   */
  override fun hashCode(): Int {
    var __h = 0
    __h = __h * 31 + mnpImportID.hashCode()
    __h = __h * 31 + customProviderName.hashCode()
    __h = __h * 31 + contractType.hashCode()
    return __h
  }

  override fun toString(): String =
      "UpdateMNPProviderWithCustomNameMutation(mnpImportID=$mnpImportID, customProviderName=$customProviderName, contractType=$contractType)"

  companion object {
    const val OPERATION_ID: String = "ce5e09e10b64c8adb9ceb287ce73333a71af3fa8ca6f3d84776ba453026aabdf"

    val OPERATION_NAME: String = "UpdateMNPProviderWithCustomName"

    /**
     * mnpImportID becomes customerProductServiceId, customProviderName goes to
     * data.otherProviderCustomName and contractType goes to data.otherContract.contractType; the
     * fragment appended after the operation also selects otherContract details and the mnpInfos
     * porting status.
     */
    val OPERATION_DOCUMENT: String =
      "mutation UpdateMNPProviderWithCustomName(\$mnpImportID: String!, \$customProviderName: String!, \$contractType: String!) { mnpImportUpdate(customerProductServiceId: \$mnpImportID, data: { otherProviderCustomName: \$customProviderName otherContract: { contractType: \$contractType }  } ) { __typename id state ...MNPInfosFragment } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }"
  }

  data class Data(
    val mnpImportUpdate: MnpImportUpdate,
  ) : Mutation.Data

  /**
   * mNPInfosFragment carries the fields of the MNPInfosFragment spread, parsed together with the
   * id and state selected beside it.
   */
  data class MnpImportUpdate(
    val __typename: String,
    val id: String,
    val state: String,
    val mNPInfosFragment: MNPInfosFragment,
  )
}
