/*
 * Defines a GraphQL query that fetches the info messages for one product, passing productID as the
 * only variable. serializeVariables() hands the query to the variables adapter, which writes
 * productID. adapter() parses the response into Data, which holds an InfoContentList whose
 * messages come from the aliased all field. equals, hashCode and toString depend only on
 * productID, so two queries for the same product compare equal.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.InfoContentQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.InfoContentQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.InfoContentQuerySelections

class InfoContentQuery(
  val productID: String
) : Query<InfoContentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the productID property as the $productID variable that the document declares as a
    // non-null String.
    InfoContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(InfoContentQuery_ResponseAdapter.Data,
      false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    return builder.selections(InfoContentQuerySelections.selections).build()
  }

  /**
   * && binds tighter than ||, so this reads as: same instance, or a non-null InfoContentQuery with
   * an equal productID.
   */
  override fun equals(other: Any?): Boolean = 
      this === other
      || other != null
      && other is InfoContentQuery
      && productID == other.productID

  /**
   * Built from productID alone to match equals.
   */
  override fun hashCode(): Int {
    var result = productID.hashCode()
    return result
  }

  /**
   * For productID "p1" this yields InfoContentQuery(productID=p1).
   */
  override fun toString(): String {
    var result = "InfoContentQuery("
    result += "productID=$productID"
    result += ')'
    return result
  }

  data class Data(
    val InfoContentList: InfoContentList
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "d04a0b2f0474165053cb3b70b20ebbe04a3fc8f0dc123cd877034d6251db36ed"

    /**
     * ${'$'} puts a literal dollar sign in the text, and the alias messages: all(...) is why the
     * response key and field are named messages.
     */
    val OPERATION_DOCUMENT: String =
        "query InfoContent(${'$'}productID: String!) { InfoContentList { __typename messages: all(productId: ${'$'}productID) { __typename title content validFrom validUntil tags } } }"

    const val OPERATION_NAME: String = "InfoContent"
  }

  data class InfoContentList(
    val __typename: String,
    val messages: List<Message?>
  )

  /**
   * Only tags may be null; validFrom and validUntil arrive as plain strings, not dates.
   */
  data class Message(
    val __typename: String,
    val title: String,
    val content: String,
    val validFrom: String,
    val validUntil: String,
    val tags: String?
  )
}
