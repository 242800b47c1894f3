/*
 * Converts the JSON response of the teaser content query into TeaserContentQuery.Data and back,
 * with one adapter per nested level. Reading starts at Data, which passes the TeaserContentList
 * object to its adapter. That adapter then reads the messages array element by element through
 * Message. Writing walks the same path in the same order. Each fromJson collects fields into local
 * nullable variables while the reader yields listed names, then builds the result, so field order
 * in the JSON does not matter but required fields must be present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TeaserContentQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveEmptyParenthesesFromAnnotationEntry",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PropertyName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "LocalVariableName",
  "LocalVariableName",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
)
internal object TeaserContentQuery_ResponseAdapter {
  internal object Data : Adapter<TeaserContentQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so the list must stay
     * in step with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "TeaserContentList",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeaserContentQuery.Data {
      var _teaserContentList: TeaserContentQuery.TeaserContentList? = null
       // Reads until selectName returns an index that has no branch; a name that appears twice
       // keeps its last value.
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           0 -> _teaserContentList = TeaserContentList.obj(false).fromJson(reader,
               customScalarAdapters)
           else -> break
         }
       }
       // A response without TeaserContentList fails here with a NullPointerException from !!
       // rather than yielding an empty Data.
       return TeaserContentQuery.Data(
        TeaserContentList = _teaserContentList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeaserContentQuery.Data,
    ) {
      // Only a field name and its value are written, so the writer must already be inside an open
      // JSON object.
      writer.name("TeaserContentList")
      TeaserContentList.obj(false).toJson(writer,
          customScalarAdapters, value.TeaserContentList)
    }
  }

  public object TeaserContentList : Adapter<TeaserContentQuery.TeaserContentList> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "messages",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeaserContentQuery.TeaserContentList {
      var __typename: String? = null
      var _messages: List<TeaserContentQuery.Message>? = null
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
           // obj(false) reads each element as an unbuffered JSON object, and list() applies that
           // to every element of the messages array; an empty array gives an empty list.
           1 -> _messages = Message.obj(false).list().fromJson(reader, customScalarAdapters)
           else -> break
         }
       }
       return TeaserContentQuery.TeaserContentList(
        __typename = __typename!!,
        messages = _messages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeaserContentQuery.TeaserContentList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("messages")
      Message.obj(false).list().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  public object Message : Adapter<TeaserContentQuery.Message> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "darkIconURL",
      "iconURL",
      "priority",
      "subject",
      "text",
      "tags",
      "targetURL",
    )

    /**
     * Example: {"__typename":"M","priority":2,"tags":["a"]} gives priority 2.0, tags [a] and null
     * for the five absent string fields, because only __typename and tags are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeaserContentQuery.Message {
      var __typename: String? = null
      var _darkIconURL: String? = null
      var _iconURL: String? = null
      var _priority: Double? = null
      var _subject: String? = null
      var _text: String? = null
      var _tags: List<String>? = null
      var _targetURL: String? = null
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
           1 -> _darkIconURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
           2 -> _iconURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
           3 -> _priority = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
           4 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
           5 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
           // Unlike the other optional fields, neither the tags list nor its elements may be null
           // here, since StringAdapter has no null case.
           6 -> _tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
           7 -> _targetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
           else -> break
         }
       }
       // A missing __typename or tags throws from !!, while every other field may stay null.
       return TeaserContentQuery.Message(
        __typename = __typename!!,
        darkIconURL = _darkIconURL,
        iconURL = _iconURL,
        priority = _priority,
        subject = _subject,
        text = _text,
        tags = _tags!!,
        targetURL = _targetURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeaserContentQuery.Message,
    ) {
      // The nullable adapters write null values as JSON null, so every listed field appears in the
      // output whether it has a value or not.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("darkIconURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.darkIconURL)

      writer.name("iconURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconURL)

      writer.name("priority")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.priority)

      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("targetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetURL)
    }
  }
}
