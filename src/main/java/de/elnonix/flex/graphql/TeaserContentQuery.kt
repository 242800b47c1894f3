/*
 * Describes the TeaserContent GraphQL operation, which fetches the teaser messages for one
 * product. serializeVariables writes productID, document() or id() identifies the query, and
 * adapter() parses the reply into Data. That result holds a single TeaserContentList with a list
 * of Message records. rootField() gives the runtime the same selection tree for caching.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TeaserContentQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TeaserContentQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.TeaserContentQuerySelections

public data class TeaserContentQuery(
  public val productID: String,
) : Query<TeaserContentQuery.Data> {
  public override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(selections = TeaserContentQuerySelections.teaserContentSelections).build()
    return _field
  }

  public override fun adapter(): Adapter<Data> = TeaserContentQuery_ResponseAdapter.Data.obj()

  public override fun document(): String =
      OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeaserContentQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val TeaserContentList: TeaserContentList,
  ) : Query.Data

  /**
   * messages holds the result of the server field all(productId:). The query aliases it, so both
   * the JSON key and this property are named messages.
   */
  public data class TeaserContentList(
    public val __typename: String,
    public val messages: List<Message>,
  )

  /**
   * Every display field can be null, so callers need a fallback for a missing icon, subject, text
   * or link. tags is non-null and may be empty. priority is a floating-point number, for example
   * 1.5.
   */
  public data class Message(
    public val __typename: String,
    public val darkIconURL: String?,
    public val iconURL: String?,
    public val priority: Double?,
    public val subject: String?,
    public val text: String?,
    public val tags: List<String>,
    public val targetURL: String?,
  )

  public companion object {
    public val OPERATION_ID: String =
        "c30ac0de8a6cf7f3e45e52f7fc6386583efe8097eafa4778dc4494b7b9c8ef24"

    /**
     * TeaserContentList itself takes no argument, and the product filter is applied only on the
     * aliased all field. Renaming the alias would change the JSON key that the response adapter
     * reads.
     */
    public val OPERATION_DOCUMENT: String =
        "query TeaserContent(\$productID: String!) { TeaserContentList { __typename messages: all(productId: \$productID) { __typename darkIconURL iconURL priority subject text tags targetURL } } }"

    public val OPERATION_NAME: String = "TeaserContent"
  }
}
