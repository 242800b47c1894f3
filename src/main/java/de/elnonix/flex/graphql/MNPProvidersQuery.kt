/*
 * Describes a GraphQL read with no variables that fetches the list of other providers, each with a
 * name and a shortcut. adapter() parses the reply into Data and MnpOtherProvider. Since the query
 * has no inputs, any two instances are interchangeable.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.MNPProvidersQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.MNPProvidersQuerySelections

class MNPProvidersQuery : Query<MNPProvidersQuery.Data> {

  /**
   * The list itself is non-null, but its elements may be null, so callers must handle null
   * entries.
   */
  class Data(
    /**
     * List of MNP providers
     */
    val mnpOtherProviders: List<MnpOtherProvider?>
  ) : Query.Data {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is Data) return false
      if (mnpOtherProviders != other.mnpOtherProviders) return false
      return true
    }

    override fun hashCode() = mnpOtherProviders.hashCode()

    override fun toString() = """Data(mnpOtherProviders=$mnpOtherProviders)"""
  }

  class MnpOtherProvider(
    val __typename: String,
    val name: String,
    val shortcut: String
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is MnpOtherProvider) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (shortcut != other.shortcut) return false
      return true
    }

    /**
     * The fields are folded in order, giving 31 * (31 * __typename hash + name hash) + shortcut
     * hash.
     */
    override fun hashCode(): Int = kotlin.run {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + shortcut.hashCode()
      return result
    }

    override fun toString() =
      """MnpOtherProvider(__typename=$__typename, name=$name, shortcut=$shortcut)"""
  }

  /**
   * Left empty because the document declares no variables, so nothing is written to the variables
   * JSON.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(MNPProvidersQuery_ResponseAdapter.Data,
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MNPProvidersQuerySelections.getMnpOtherProvidersSelections()).build()

  /**
   * Any MNPProvidersQuery equals any other, because the class holds no state.
   */
  override fun equals(other: Any?) = other != null && other is MNPProvidersQuery

  /**
   * Hashing the class object gives every instance the same hash, which keeps hashCode consistent
   * with equals.
   */
  override fun hashCode(): Int = MNPProvidersQuery::class.hashCode()

  override fun id(): String = "0223d03bb028f269f907429d4db91f3ae829cff7ff48204d25e9923a3b84917b"

  override fun name(): String = "MNPProviders"

  override fun document(): String =
      "query MNPProviders { mnpOtherProviders { __typename name shortcut } }"
}
