/*
 * Converts the fragment's JSON to and from FUNKDataUsage objects, with one adapter per class. The
 * top-level adapter reads __typename and the nullable list, hands each list element to
 * MobileNumber, and MobileNumber hands its usage object to Usage; writing walks the same chain.
 * Each nested adapter handles only the fields, while the ObjectAdapter wrapped around it opens and
 * closes the JSON object. Fields absent from the input stay null, and required ones then fail when
 * the object is built.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * @suppress
 */
internal class FUNKDataUsageImpl_ResponseAdapter {
  internal object MobileNumber : Adapter<de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the when
     * branches below; reordering one without the other stores values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "id",
            "usage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber {
      var __typename : String? = null
      var id : String? = null
      var usage : de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage? = null

      // Fields may arrive in any order; each recognised name fills its variable, and any result
      // without a branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> usage = ObjectAdapter(Usage, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make a missing __typename, id or usage throw NullPointerException instead of
      // yielding a partial object.
      return de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber(
                __typename = __typename!!,
                id = id!!,
                usage = usage!!
      )
    }

    /**
     * Fields are written in this fixed order, however they were read; the enclosing object is
     * opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("usage")
      ObjectAdapter(Usage, false).toJson(writer, customScalarAdapters, value.usage)

    }
  }

  internal object Usage : Adapter<de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "usedDataPercentage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage {
      var __typename : String? = null
      var usedDataPercentage : Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter accepts a JSON null, so usedDataPercentage is the only field
          // here that may stay null without failing.
          1 -> usedDataPercentage = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage(
                usedDataPercentage = usedDataPercentage,
                __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FUNKDataUsage.Usage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("usedDataPercentage")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.usedDataPercentage)

    }
  }

  object FUNKDataUsage : Adapter<de.elnonix.flex.graphql.fragment.FUNKDataUsage> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "mobileNumbers",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FUNKDataUsage {
      var __typename : String? = null
      var mobileNumbers : List<de.elnonix.flex.graphql.fragment.FUNKDataUsage.MobileNumber>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the whole list be JSON null; each element must still be a non-null
          // object, read through MobileNumber.
          1 -> mobileNumbers = ListAdapter(ObjectAdapter(MobileNumber, false)).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // mobileNumbers passes through without !!, so an absent list and a null list both give null;
      // only __typename is required.
      return de.elnonix.flex.graphql.fragment.FUNKDataUsage(
                __typename = __typename!!,
                mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FUNKDataUsage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("mobileNumbers")
      // A null list is written as JSON null through the same nullable wrapper used for reading, so
      // fromJson can read this output back.
      ListAdapter(ObjectAdapter(MobileNumber, false)).nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }
  }
}
