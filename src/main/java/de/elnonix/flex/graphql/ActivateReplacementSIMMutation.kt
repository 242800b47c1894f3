/*
 * Describes the ActivateReplacementSIM GraphQL mutation: one SIM ID variable, the operation text
 * and the nested result classes. Apollo writes simID through serializeVariables, and adapter()
 * parses the reply into Data holding a SimActivate, whose activationState holds optional start and
 * finish values. Every class compares by field values and hashes exactly the fields it compares.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.ActivateReplacementSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ActivateReplacementSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.ActivateReplacementSIMMutationSelections

class ActivateReplacementSIMMutation(
  val simID: String
) : Mutation<ActivateReplacementSIMMutation.Data> {
  class Data(
    val simActivate: SimActivate
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (simActivate != other.simActivate) return false
      return true
    }

    override fun hashCode(): Int = simActivate.hashCode()

    override fun toString(): String = "Data(simActivate=$simActivate)"
  }

  /**
   * The returned SIM record, where id and state are required strings and activationState is never
   * null.
   */
  class SimActivate(
    val __typename: String,
    val id: String,
    val state: String,
    val activationState: ActivationState
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimActivate) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (state != other.state) return false
      if (activationState != other.activationState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + state.hashCode()
      result = 31 * result + activationState.hashCode()
      return result
    }

    override fun toString(): String =
        "SimActivate(__typename=$__typename, id=$id, state=$state, activationState=$activationState)"
  }

  /**
   * started and finished are nullable, so a reply can carry a started value while finished is
   * still null.
   */
  class ActivationState(
    val __typename: String,
    val started: String?,
    val finished: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActivationState) return false
      if (__typename != other.__typename) return false
      if (started != other.started) return false
      if (finished != other.finished) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null field adds 0 instead of a hash, so with started and finished both null the result
      // is __typename.hashCode() * 961.
      result = 31 * result + (started?.hashCode() ?: 0)
      result = 31 * result + (finished?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActivationState(__typename=$__typename, started=$started, finished=$finished)"
  }

  override fun id(): String = "a815baadafd176062252b30d7e67770aa27f23ebf35ad59b7da52b4a7a01d201"

  override fun name(): String = "ActivateReplacementSIM"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes simID as the $simID variable declared in OPERATION_DOCUMENT.
    ActivateReplacementSIMMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ActivateReplacementSIMMutation_ResponseAdapter.Data.obj()

  /**
   * Selection set for simActivate, describing the same fields the document requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(ActivateReplacementSIMMutationSelections.simActivateSelections)
      .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivateReplacementSIMMutation) return false
    if (simID != other.simID) return false
    return true
  }

  /**
   * Hashes only simID, the single field equals compares.
   */
  override fun hashCode(): Int = simID.hashCode()

  override fun toString(): String = "ActivateReplacementSIMMutation(simID=$simID)"

  companion object {
    /**
     * simID is passed to the server argument customerProductServiceId, and the requested fields
     * line up with the SimActivate and ActivationState constructor parameters.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation ActivateReplacementSIM(${'$'}simID: String!) { simActivate(customerProductServiceId: ${'$'}simID) { __typename id state activationState { __typename started finished } } }"
  }
}
