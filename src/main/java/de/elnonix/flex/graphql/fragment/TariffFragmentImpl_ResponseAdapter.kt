/*
 * Converts TariffFragment values to and from JSON for the Apollo runtime. The outer adapter reads
 * fields in any order into nullable locals, matching each name by its position in RESPONSE_NAMES.
 * It then builds the data class, failing on any missing required field. The nested
 * productServiceInfo object goes through a buffered ObjectAdapter so its adapter can read
 * __typename, rewind, and hand the same object to the ProductServiceFragment adapter. Writing
 * mirrors this with a fixed field order, and the fragment's fields are written flat into the
 * productServiceInfo object beside its __typename.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TariffFragmentImpl_ResponseAdapter {
  object TariffFragment : Adapter<de.elnonix.flex.graphql.fragment.TariffFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TariffFragment = readTariffFragment(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TariffFragment
    ) = writeTariffFragment(writer, customScalarAdapters, value)

    /**
     * Matches the position of __typename in RESPONSE_NAMES below, so the two must change together.
     */
    const val TYPENAME_INDEX = 0

    /**
     * Order matters: selectName returns a position in this list and the when branches in
     * readTariffFragment are keyed by it, so "starts" must stay at 5.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "productServiceId", "productServiceInfo", "starts", "ends")

    /**
     * Field order in the JSON doesn't matter, because each value lands in its own variable until
     * the loop ends.
     */
    fun readTariffFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TariffFragment {
      var typename: String?  = null
      var id: String?  = null
      var state: String?  = null
      var productServiceId: String?  = null
      var productServiceInfo: de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo?  = null
      var starts: String?  = null
      var ends: String? = null
      while (true) {
        // Any result other than 0 to 6 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag buffers the nested object, which ProductServiceInfo.fromJson needs
          // because it rewinds the reader.
          4 -> productServiceInfo = ObjectAdapter(ProductServiceInfo, true).fromJson(reader, customScalarAdapters)
          5 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its field never appeared; ends is the one exception and stays null
      // whether it was absent or JSON null.
      return de.elnonix.flex.graphql.fragment.TariffFragment(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        productServiceId = productServiceId!!,
        productServiceInfo = productServiceInfo!!,
        starts = starts!!,
        ends = ends
      )
    }

    /**
     * Emits only name/value pairs in a fixed order; opening and closing the surrounding object is
     * left to the caller.
     */
    fun writeTariffFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TariffFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)

      writer.name("productServiceInfo")
      ObjectAdapter(ProductServiceInfo, true).toJson(writer, customScalarAdapters, value.productServiceInfo)

      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)

      writer.name("ends")
      // A null ends is written as an explicit JSON null rather than omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
    }
  }

  /**
   * Handles the productServiceInfo object, whose JSON holds __typename plus the fields of
   * ProductServiceFragment side by side.
   */
  object ProductServiceInfo : Adapter<de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo {
      var __typename: String? = null
      while (true) {
        // Uses this object's own RESPONSE_NAMES, where only __typename exists at position 0, so
        // every other result stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      // The parsed fragment becomes a property of the Kotlin object even though the JSON has no
      // productServiceFragment key.
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)

      return de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo(
        __typename = __typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TariffFragment.ProductServiceInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first, so the fragment adapter's fields join the same object as
      // __typename.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }

    /**
     * Private to this object, so it does not clash with the outer adapter's list of the same name;
     * position 0 here is __typename.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
