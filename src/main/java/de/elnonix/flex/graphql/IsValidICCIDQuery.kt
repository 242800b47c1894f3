/*
 * Describes the GraphQL query that asks the server whether an ICCID is valid for a given SIM
 * product service; the answer is a single Boolean. serializeVariables writes both constructor
 * values as variables. document() supplies the query text that uses them, and adapter() parses the
 * response into Data. rootField() exposes the compiled selections to the Apollo runtime.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.IsValidICCIDQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.IsValidICCIDQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.IsValidICCIDQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "FunctionName")
data class IsValidICCIDQuery(
  val iccid: String,
  val simProductServiceID: String
) : Query<IsValidICCIDQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    IsValidICCIDQuerySelections.getIccidIsValidFields()
  ).build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(
      IsValidICCIDQuery_ResponseAdapter.Data,
      false
  )

  /**
   * The property simProductServiceID is passed to the server argument simProductServiceId. Only
   * the variable name matches the Kotlin property; the argument name does not.
   */
  override fun document(): String = "query IsValidICCID(\$iccid: String!, \$simProductServiceID: String!) { iccidIsValid(iccid: \$iccid, simProductServiceId: \$simProductServiceID) }"

  override fun id(): String = "20e21f78be73d1e00c2839dea92a0adbe39e9710a624c059fec00184e2fe2992"

  override fun name(): String = "IsValidICCID"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IsValidICCIDQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * iccidIsValid is non-nullable, so the result maps straight to true or false and Data has no
   * null case.
   */
  data class Data(
    val iccidIsValid: Boolean
  ) : Query.Data

  companion object
}
