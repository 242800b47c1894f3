// Helper the GraphQL files call (under five package names; this is the one): list adapters,
// compiled list types, object types and single-field selections of Apollo 3.
package util

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list

object ListReader {
  /**
   * Decodes a whole JSON array by wrapping the element adapter in Apollo's list(), then copies the
   * result into an ArrayList so callers get that concrete mutable type.
   */
  fun <T> readList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArrayList<T> =
    ArrayList(adapter.list().fromJson(reader, customScalarAdapters))

  /**
   * Delegates unchanged to readList, so both names return the same list.
   */
  fun <T> read(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArrayList<T> =
    readList(adapter, reader, customScalarAdapters)

  /**
   * list gives a nullable list type. notNullList wraps it in CompiledNotNullType, so only the list
   * itself is non-null and its elements keep the nullability of type. For example, notNullList(T)
   * models [T]!.
   */
  fun list(type: CompiledType): CompiledListType = CompiledListType(type)

  fun notNullList(type: CompiledType): CompiledNotNullType = CompiledNotNullType(CompiledListType(type))

  /**
   * Same result as notNullList under a second name.
   */
  fun nonNullList(type: CompiledType): CompiledNotNullType = notNullList(type)

  /**
   * Builds an ObjectType with nothing but its name set.
   */
  fun buildObjectType(name: String): ObjectType = ObjectType.Builder(name).build()

  /**
   * The single-field helpers each return a one-element selection list. The field builder gets the
   * sub-selections, plus one built argument or an already built array, and is then built.
   */
  fun singleField(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    listOf(field.selections(selections).build())

  fun singleFieldWithArgument(argument: CompiledArgument.Builder, field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    listOf(field.arguments(listOf(argument.build())).selections(selections).build())

  fun singleFieldWithArguments(arguments: Array<CompiledArgument>, field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    listOf(field.arguments(arguments.toList()).selections(selections).build())
}
