/*
 * Defines a GraphQL mutation that sets the other provider's shortcut and contract type on the MNP
 * import record named by mnpImportID, then reads back its id, its state and the MNPInfosFragment
 * fields. Apollo takes the operation text, identifier and name from the companion constants. It
 * writes the three constructor values as variables through serializeVariables and parses the reply
 * into Data through adapter(). rootField() exposes the same selection tree for cache handling.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithShortcutMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateMNPProviderWithShortcutMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.selections.UpdateMNPProviderWithShortcutMutationSelections

/**
 * Each property fills the non-null variable of the same name in OPERATION_DOCUMENT. Because this
 * is a data class, two instances with equal values compare equal.
 */
data class UpdateMNPProviderWithShortcutMutation(
  public val mnpImportID: String,
  public val shortcut: String,
  public val contractType: String,
) : Mutation<UpdateMNPProviderWithShortcutMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Constructs a fresh variables adapter on each call and passes this instance so that its three
   * fields are written as JSON variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateMNPProviderWithShortcutMutation_VariablesAdapter().toJson(writer,
      customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so that Data is read from a JSON object shaped like the
   * selection set in OPERATION_DOCUMENT.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      UpdateMNPProviderWithShortcutMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
      ).selections(UpdateMNPProviderWithShortcutMutationSelections.mutationSelections).build()

  /**
   * mnpImportUpdate is non-nullable, so a reply where that field is null cannot be represented by
   * this type.
   */
  public data class Data(
    public val mnpImportUpdate: MnpImportUpdate,
  ) : Mutation.Data

  /**
   * The fragment's fields are not copied into this class; they are reached through
   * mNPInfosFragment, beside __typename, id and state.
   */
  public data class MnpImportUpdate(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val mNPInfosFragment: MNPInfosFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c753ccf3f1cb6cac9d36b470afa985e6aac8cfae16e5741a2636777755bdda59"

    /**
     * The fragment definition is appended after the mutation so that the server can resolve the
     * ...MNPInfosFragment spread. ${'$'} emits a literal dollar sign instead of starting a Kotlin
     * string template.
     */
    public val OPERATION_DOCUMENT: String = "mutation UpdateMNPProviderWithShortcut(${'$'}mnpImportID: String!, ${'$'}shortcut: String!, ${'$'}contractType: String!) { mnpImportUpdate(customerProductServiceId: ${'$'}mnpImportID, data: { otherProviderShortcut: ${'$'}shortcut otherContract: { contractType: ${'$'}contractType }  } ) { __typename id state ...MNPInfosFragment } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }"

    public val OPERATION_NAME: String = "UpdateMNPProviderWithShortcut"
  }
}
