/*
 * Converts the VoucherRefundFragment model to and from Apollo JSON. VoucherRefundFragment.fromJson
 * reads the six keys in whatever order they arrive. It passes the nested productServiceInfo object
 * to ProductServiceInfo, which reads __typename, rewinds, and hands the same object to
 * ProductServiceFragmentImpl_ResponseAdapter. Writing follows the same path but emits keys in the
 * fixed RESPONSE_NAMES order. The only shared state is the constant name lists; every call keeps
 * its values in local variables.
 */
package de.elnonix.flex.graphql.fragment

internal object VoucherRefundFragmentImpl_ResponseAdapter {

  object VoucherRefundFragment : com.apollographql.apollo3.api.Adapter<de.elnonix.flex.graphql.fragment.VoucherRefundFragment> {
    /**
     * Index of "__typename" in RESPONSE_NAMES below, so the two must change together.
     */
    const val TYPENAME_INDEX: Int = 0
    /**
     * selectName returns a position in this list, and the when branches in fromJson map positions
     * 0 to 5 to fields in this exact order; reordering the list without the branches would store
     * values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ordered", "productServiceId", "productServiceInfo")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): de.elnonix.flex.graphql.fragment.VoucherRefundFragment {
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var ordered: String? = null
      var productServiceId: String? = null
      var productServiceInfo: de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo? = null
      // Each pass asks for the next key; for "state" selectName returns 2, and any result outside
      // 0 to 5, such as the end of the object, leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // ordered is the only field read with the nullable adapter, so a JSON null or a missing
          // key leaves it null without failing.
          3 -> ordered = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productServiceId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag buffers the nested object, which ProductServiceInfo.fromJson needs
          // because it rewinds the reader after reading __typename.
          5 -> productServiceInfo = com.apollographql.apollo3.api.ObjectAdapter(ProductServiceInfo, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws if its required key never appeared in the response; only ordered may stay
      // null.
      return de.elnonix.flex.graphql.fragment.VoucherRefundFragment(typename!!, id!!, state!!, ordered, productServiceId!!, productServiceInfo!!
      )
    }

    /**
     * Writes name and value pairs only, with no begin or end of an object, so the caller must
     * already have opened one.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.VoucherRefundFragment) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ordered")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
      writer.name("productServiceId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      writer.name("productServiceInfo")
      com.apollographql.apollo3.api.ObjectAdapter(ProductServiceInfo, true).toJson(writer, customScalarAdapters, value.productServiceInfo)
    }
  }

  /**
   * Reads and writes the productServiceInfo object, whose fields other than __typename belong to
   * the product service fragment.
   */
  object ProductServiceInfo : com.apollographql.apollo3.api.Adapter<de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo> {
    /**
     * Only __typename is matched here; selectName skips the other keys, which the fragment adapter
     * reads after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the buffered reader to the start of this object, so the fragment adapter sees
      // every key, __typename included; without the buffering set in VoucherRefundFragment this
      // rewind could not work.
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo(
        typename!!,
        productServiceFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.VoucherRefundFragment.ProductServiceInfo) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested object, mirroring how fromJson reads them.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }
}
