/*
 * Describes a GraphQL query without variables that fetches the list of other DSL line providers,
 * each with a code, name and priority. The runtime sends OPERATION_DOCUMENT, and adapter() parses
 * the reply into Data, which holds a list of DslLineOtherProvider.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.DSLLineOtherProvidersQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.DSLLineOtherProvidersQuerySelections

@StabilityInferred(parameters = 0)
class DSLLineOtherProvidersQuery : Query<DSLLineOtherProvidersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // DSLLineOtherProvidersQuery does not have variables
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(DSLLineOtherProvidersQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =de.elnonix.flex.graphql.type.Query.type
  ).selections(DSLLineOtherProvidersQuerySelections.dslLineOtherProvidersQuery).build()

  @StabilityInferred(parameters = 0)
  data class Data(
    val dslLineOtherProviders: List<DslLineOtherProvider>
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class DslLineOtherProvider(
    val __typename: String,
    val code: String,
    val name: String,
    val priority: Int
  )

  override fun equals(other: Any?): Boolean {
    /**
     * An instance equals any other whose runtime class is exactly this one. Comparing javaClass
     * instead of using an is check makes a subclass instance unequal.
     */
    return other != null && other.javaClass == DSLLineOtherProvidersQuery::class.java
  }

  override fun hashCode(): Int {
    // The hash is derived from the class alone, so all equal instances share one hash, which
    // matches equals.
    return DSLLineOtherProvidersQuery::class.hashCode()
  }
  companion object {
    const val OPERATION_ID: String = "87f81640e60f48d0bea5091c8119af711dfd3f96ef46b8a6a8eb3044ead4b36c"

    const val OPERATION_DOCUMENT: String =
        "query DSLLineOtherProviders { dslLineOtherProviders { __typename code name priority } }"

    const val OPERATION_NAME: String = "DSLLineOtherProviders"
  }
}
