/*
 * Reads and writes FNETDataUsage JSON with one adapter per class, and the top-level adapter hands
 * the usage and lineActivationState objects to Usage and LineActivationState through
 * ObjectAdapter. Usage takes the same two-pass route as the FLEXDataUsage adapters: it reads
 * __typename, rewinds, and lets DataUsageFragmentImpl_ResponseAdapter parse the whole object
 * again. All three top-level fields are required, so a response missing either nested object fails
 * when the object is built.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FNETDataUsageImpl_ResponseAdapter {
  object FNETDataUsage : Adapter<de.elnonix.flex.graphql.fragment.FNETDataUsage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FNETDataUsage {
      var _typename: String? = null
      var usage: de.elnonix.flex.graphql.fragment.FNETDataUsage.Usage? = null
      var lineActivationState: de.elnonix.flex.graphql.fragment.FNETDataUsage.LineActivationState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // buffered = true lets the Usage adapter rewind and reread this object;
          // LineActivationState below never rewinds, so its object is read with buffered = false.
          1 -> usage = ObjectAdapter(Usage, true)
              .fromJson(reader, customScalarAdapters)
          2 -> lineActivationState = ObjectAdapter(LineActivationState, false)
              .fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // usage!! and lineActivationState!! throw if the loop ended before either name appeared.
      return de.elnonix.flex.graphql.fragment.FNETDataUsage(
        __typename = _typename!!,
        usage = usage!!,
        lineActivationState = lineActivationState!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FNETDataUsage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("usage")
      ObjectAdapter(Usage, true).toJson(writer, customScalarAdapters, value.usage)

      writer.name("lineActivationState")
      ObjectAdapter(LineActivationState, false).toJson(writer, customScalarAdapters, value.lineActivationState)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename", "usage", "lineActivationState")
  }

  object LineActivationState : Adapter<de.elnonix.flex.graphql.fragment.FNETDataUsage.LineActivationState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FNETDataUsage.LineActivationState {
      var _typename: String? = null
      var finished: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // finished may be JSON null and also stays null if the name is absent; only __typename
          // is required in this object.
          1 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.FNETDataUsage.LineActivationState(
        __typename = _typename!!,
        finished = finished
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FNETDataUsage.LineActivationState) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("finished")
      // Writes an explicit null when finished is null, so the key is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename", "finished")
  }

  object Usage : Adapter<de.elnonix.flex.graphql.fragment.FNETDataUsage.Usage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FNETDataUsage.Usage {
      var _typename: String? = null
      // Only __typename is picked out in this first pass; the remaining fields are read by the
      // fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already moved past the object's fields; rewinding to the start lets the
      // fragment adapter read all of them, which relies on the buffered ObjectAdapter set up by
      // the caller.
      reader.rewind()
      val dataUsageFragment = DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.FNETDataUsage.Usage(
        __typename = _typename!!,
        dataUsageFragment = dataUsageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.FNETDataUsage.Usage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename into the same object, with no key of
      // their own, which is the shape fromJson expects.
      DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.toJson(writer, customScalarAdapters, value.dataUsageFragment)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
  }
}
