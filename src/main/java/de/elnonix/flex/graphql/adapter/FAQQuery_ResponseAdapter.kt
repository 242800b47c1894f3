/*
 * Converts FAQ query responses between JSON and FAQQuery.Data. Data reads a single "faq" object,
 * Faq reads its "__typename" and a list of entries, and Entry reads seven fields for each FAQ
 * entry. toJson walks the same nesting and writes fields in RESPONSE_NAMES order. No field is
 * optional: any absent key leaves its local variable null, and the `!!` used when building the
 * result then throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FAQQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class FAQQuery_ResponseAdapter {
  /**
   * @see [FAQQuery.Data]
   */
  object Data : Adapter<FAQQuery.Data> {
    /**
     * "faq" is the only expected key, so selectName returns 0 for it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("faq")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FAQQuery.Data {
      var _faq: FAQQuery.Faq? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The FAQ object is wrapped unbuffered because nothing below it rewinds the reader.
          0 -> _faq = ObjectAdapter(Faq, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FAQQuery.Data(
          faq = _faq!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FAQQuery.Data,
    ) {
      writer.name("faq")
      Faq.obj(false).toJson(writer, customScalarAdapters,
          value.faq)
    }
  }

  /**
   * @see [FAQQuery.Faq]
   */
  object Faq : Adapter<FAQQuery.Faq> {
    /**
     * "__typename" maps to case 0 and "entries" to case 1.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FAQQuery.Faq {
      var __typename: String? = null
      var entries: List<FAQQuery.Entry>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Entries use unbuffered object adapters because Entry.fromJson never calls rewind.
          1 -> entries = ListAdapter(ObjectAdapter(Entry, false)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return FAQQuery.Faq(
        __typename = __typename!!,
        entries = entries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FAQQuery.Faq,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("entries")
      ListAdapter(ObjectAdapter(Entry, false)).toJson(writer, customScalarAdapters,
          value.entries)
    }
  }

  /**
   * @see [FAQQuery.Entry]
   */
  object Entry : Adapter<FAQQuery.Entry> {
    /**
     * Positions fix the case numbers. For example, a "title" key makes selectName return 2, which
     * stores the value into title.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "tags", "title", "content",
        "category", "priority", "productIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FAQQuery.Entry {
      var __typename: String? = null
      var tags: String? = null
      var title: String? = null
      var content: String? = null
      var category: String? = null
      var priority: Double? = null
      var productIds: List<String>? = null

      // The loop stops at the first selectName result outside 0 to 6.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tags = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          // priority is the only numeric field and is read as a Double.
          5 -> priority = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // productIds is a JSON array of strings. An empty array gives an empty list, which
          // passes the `!!` check, while a missing key does not.
          6 -> productIds = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: an entry without "category" ends the loop with category still null, so category!!
      // throws a NullPointerException. That exception propagates up through Faq and Data, so one
      // incomplete entry fails the whole response.
      return FAQQuery.Entry(
        __typename = __typename!!,
        tags = tags!!,
        title = title!!,
        content = content!!,
        category = category!!,
        priority = priority!!,
        productIds = productIds!!
      )
    }

    /**
     * Writes all seven fields unconditionally, in the same order as RESPONSE_NAMES. The object
     * wrapper used by the caller supplies the surrounding braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FAQQuery.Entry,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("tags")
      StringAdapter.toJson(writer, customScalarAdapters, value.tags)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)

      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)

      writer.name("priority")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.priority)

      writer.name("productIds")
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.productIds)
    }
  }
}
