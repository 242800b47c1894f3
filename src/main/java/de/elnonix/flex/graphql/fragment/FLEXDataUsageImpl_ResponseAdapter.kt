/*
 * Reads and writes FLEXDataUsage JSON through three nested adapters: the top-level one handles the
 * mobileNumbers list, MobileNumber handles each entry, and Usage handles each usage object. Usage
 * reads its own __typename, then rewinds the reader to parse the same object again as a
 * DataUsageFragment. As a result, the fragment's fields sit beside __typename rather than under a
 * key of their own. toJson mirrors this by writing those fields flat into the open object.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object FLEXDataUsageImpl_ResponseAdapter {
  object FLEXDataUsage : Adapter<de.elnonix.flex.graphql.fragment.FLEXDataUsage> {
    /**
     * Unlike the other fields, a missing mobileNumbers is accepted here; only __typename is forced
     * non-null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FLEXDataUsage {
      var _typename: String? = null
      var mobileNumbers: List<de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be JSON null or absent, which leaves mobileNumbers null; each element
          // goes through an ObjectAdapter that opens and closes its object around MobileNumber.
          1 -> mobileNumbers = ListAdapter(ObjectAdapter(MobileNumber, false)).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.FLEXDataUsage(
        __typename = _typename!!,
        mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FLEXDataUsage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("mobileNumbers")
      ListAdapter(ObjectAdapter(MobileNumber, false)).nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename", "mobileNumbers")
  }

  object MobileNumber : Adapter<de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber {
      var _typename: String? = null
      var id: String? = null
      var usage: de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // buffered is true because Usage.fromJson calls rewind, which needs the object held in
          // memory so it can be read a second time.
          2 -> usage = ObjectAdapter(Usage, true)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // usage!! throws when the entry lacks a usage object, since every MobileNumber requires one.
      return de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber(
        __typename = _typename!!,
        id = id!!,
        usage = usage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("usage")
      ObjectAdapter(Usage, true).toJson(writer, customScalarAdapters, value.usage)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename", "id", "usage")
  }

  object Usage : Adapter<de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the usage object so the fragment adapter sees all of its fields,
      // which the loop above has already passed.
      reader.rewind()
      val dataUsageFragment = DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage(
        __typename = _typename!!,
        dataUsageFragment = dataUsageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first: the fragment's fields go straight into the usage object that
      // ObjectAdapter opened, matching the flat shape fromJson reads.
      DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.toJson(writer, customScalarAdapters, value.dataUsageFragment)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
  }
}
