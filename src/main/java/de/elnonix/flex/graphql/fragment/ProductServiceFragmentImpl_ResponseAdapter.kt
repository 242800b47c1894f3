/*
 * Converts the ProductServiceFragment response between JSON and its Kotlin data classes, with one
 * adapter object for each level: the fragment, its marketing info, and the entries of the feature
 * and custom info lists. Each fromJson reads field names from an object the caller has already
 * opened, keeps matched values in local variables, and builds the data class once the names run
 * out. Each toJson writes the same fields in a fixed order into an object the caller has opened.
 * Nested levels go through obj(), which opens and closes the inner object, with nullable() or
 * list() added where the field allows null or holds an array.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * @see de.elnonix.flex.graphql.fragment.ProductServiceFragment
 */
class ProductServiceFragmentImpl_ResponseAdapter {

  /**
   * @see de.elnonix.flex.graphql.fragment.ProductServiceFragment
   */
  object ProductServiceFragment: Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment> {
    /**
     * The position of each name is the index selectName returns for it, and the when branches in
     * fromJson depend on this order. Inserting or reordering a name without renumbering those
     * branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "label", "price", "marketingInfo")

    /**
     * Fields may arrive in any order because each is matched by name, and a repeated field
     * overwrites the earlier value. For example,
     * {"__typename":"Product","id":"1","label":"Basic","price":"9.99"} gives indices 0 to 3, then
     * -1 ends the loop and marketingInfo stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var label: kotlin.String? = null
      var price: kotlin.String? = null
      var marketingInfo: de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo? = null
      while (true) {
        // selectName skips names not in the list and returns -1 once the current object has no
        // more fields, which takes the else branch and leaves the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> price = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the MarketingInfo adapter in the begin and end of the nested object, and
          // nullable() lets a JSON null come through as Kotlin null.
          4 -> marketingInfo = MarketingInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that was never matched is still null here, so its !! throws a
      // NullPointerException instead of producing a partial object; only marketingInfo may be
      // absent.
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment(
        __typename = __typename!!,
        id = id!!,
        label = label!!,
        price = price!!,
        marketingInfo = marketingInfo
      )
    }

    /**
     * Writes names and values only, so the enclosing object must be opened and closed by the
     * caller. marketingInfo is always written, as a JSON null when it has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.ProductServiceFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("price")
      StringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("marketingInfo")
      MarketingInfo.obj().nullable().toJson(writer, customScalarAdapters, value.marketingInfo)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo
   */
  object MarketingInfo: Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo> {
    /**
     * Indices 0 to 7 drive the branches in MarketingInfo.fromJson, in the same way as in the outer
     * adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "shortDescription",
        "longDescription", "productDataSheetURL", "productInformationSheetURL", "featureList", "customInfoList")

    /**
     * Only __typename, name and the two lists are required; the description and sheet URL fields
     * stay null when they are missing or null in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo {
      var __typename: kotlin.String? = null
      var name: kotlin.String? = null
      var shortDescription: kotlin.String? = null
      var longDescription: kotlin.String? = null
      var productDataSheetURL: kotlin.String? = null
      var productInformationSheetURL: kotlin.String? = null
      var featureList: List<de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList>? = null
      var customInfoList: List<de.elnonix.flex.graphql.fragment.ProductServiceFragment.CustomInfoList>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productDataSheetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> productInformationSheetURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and parses each element as a nested object with FeatureList.
          // It is not wrapped in nullable(), so the field is expected to hold an array.
          6 -> featureList = FeatureList.obj().list().fromJson(reader, customScalarAdapters)
          7 -> customInfoList = CustomInfoList.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON array gives an empty list and passes the !! check; only a missing
      // featureList or customInfoList key throws.
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo(
        __typename = __typename!!,
        name = name!!,
        shortDescription = shortDescription,
        longDescription = longDescription,
        productDataSheetURL = productDataSheetURL,
        productInformationSheetURL = productInformationSheetURL,
        featureList = featureList!!,
        customInfoList = customInfoList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.ProductServiceFragment.MarketingInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("productDataSheetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productDataSheetURL)
      writer.name("productInformationSheetURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productInformationSheetURL)
      writer.name("featureList")
      FeatureList.obj().list().toJson(writer, customScalarAdapters, value.featureList)
      writer.name("customInfoList")
      CustomInfoList.obj().list().toJson(writer, customScalarAdapters, value.customInfoList)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList
   */
  object FeatureList: Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "included")

    /**
     * All three fields are required, and included is read with BooleanAdapter, so it must be a
     * JSON boolean.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList {
      var __typename: kotlin.String? = null
      var name: kotlin.String? = null
      var included: kotlin.Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> included = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList(
        __typename = __typename!!,
        name = name!!,
        included = included!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.ProductServiceFragment.FeatureList) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("included")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.included)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.fragment.ProductServiceFragment.CustomInfoList
   */
  object CustomInfoList: Adapter<de.elnonix.flex.graphql.fragment.ProductServiceFragment.CustomInfoList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "text")

    /**
     * Follows the same pattern as FeatureList, with text as a required string in place of the
     * boolean.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.ProductServiceFragment.CustomInfoList {
      var __typename: kotlin.String? = null
      var name: kotlin.String? = null
      var text: kotlin.String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.ProductServiceFragment.CustomInfoList(
        __typename = __typename!!,
        name = name!!,
        text = text!!
      )
    }

    /**
     * Mirrors fromJson field for field, so a value written here and read back by fromJson gives
     * the same field values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.ProductServiceFragment.CustomInfoList) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
