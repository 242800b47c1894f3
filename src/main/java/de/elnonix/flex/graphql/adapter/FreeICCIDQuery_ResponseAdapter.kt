/*
 * Parses and writes the FreeICCIDQuery response. Data reads the top-level DevHelper field and
 * passes the nested object to the DevHelper adapter, which reads its __typename and freeICCID
 * strings. Both readers loop over selectName until it returns something other than a known index,
 * then build the result. Both writers emit the same field names in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FreeICCIDQuery

object FreeICCIDQuery_ResponseAdapter {
  object Data : Adapter<FreeICCIDQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "DevHelper"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FreeICCIDQuery.Data {
      var _devHelper: FreeICCIDQuery.DevHelper? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around DevHelper.fromJson, which itself
          // reads only the names inside it.
          0 -> _devHelper = DevHelper.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without DevHelper leaves _devHelper null, so !! throws NullPointerException
      // here.
      return FreeICCIDQuery.Data(
        DevHelper = _devHelper!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FreeICCIDQuery.Data
    ) {
      writer.name("DevHelper")
      DevHelper.obj().toJson(writer, customScalarAdapters, value.DevHelper)
    }
  }

  object DevHelper : Adapter<FreeICCIDQuery.DevHelper> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "freeICCID"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FreeICCIDQuery.DevHelper {
      var _typename: String? = null
      var _freeICCID: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _freeICCID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either name never appeared, the matching !! throws
      // NullPointerException.
      return FreeICCIDQuery.DevHelper(
        __typename = _typename!!,
        freeICCID = _freeICCID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FreeICCIDQuery.DevHelper
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("freeICCID")
      StringAdapter.toJson(writer, customScalarAdapters, value.freeICCID)
    }
  }
}
