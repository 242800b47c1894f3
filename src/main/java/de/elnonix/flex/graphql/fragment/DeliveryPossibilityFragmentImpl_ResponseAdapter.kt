/*
 * Converts DeliveryPossibilityFragment to and from JSON;
 * DeliveryDetailsForObservationImpl_ResponseAdapter calls it after rewinding each possibility
 * object. fromJson collects six required string fields through a selectName loop and builds the
 * data class, while toJson writes the same fields by name in list order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GraphQLFragment: DeliveryPossibilityFragment
 */
object DeliveryPossibilityFragmentImpl_ResponseAdapter {
  /**
   * @return
   *     [de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment]
   */
  object DeliveryPossibilityFragment : Adapter<de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment {
      var __typename: String? = null
      var provider: String? = null
      var providerLabel: String? = null
      var earliestDeliveryDate: String? = null
      var deadline: String? = null
      var laterDeliveryDate: String? = null
      // Each branch index matches a position in RESPONSE_NAMES: for example, "deadline" gives 4
      // and its value lands in deadline. Because of the caller's rewind, a __typename the caller
      // has already read is read again here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provider = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> providerLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> earliestDeliveryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> deadline = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> laterDeliveryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All six fields are required, so if any one is absent from the object, its !! throws a
      // NullPointerException; the date fields stay plain strings exactly as sent.
      return de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment(
        __typename = __typename!!,
        provider = provider!!,
        providerLabel = providerLabel!!,
        earliestDeliveryDate = earliestDeliveryDate!!,
        deadline = deadline!!,
        laterDeliveryDate = laterDeliveryDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("providerLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.providerLabel)
      writer.name("earliestDeliveryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.earliestDeliveryDate)
      writer.name("deadline")
      StringAdapter.toJson(writer, customScalarAdapters, value.deadline)
      writer.name("laterDeliveryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.laterDeliveryDate)
    }

    /**
     * This list is initialized with the object before any call; reordering it without reordering
     * the when branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "provider",
      "providerLabel",
      "earliestDeliveryDate",
      "deadline",
      "laterDeliveryDate",
    )
  }
}
