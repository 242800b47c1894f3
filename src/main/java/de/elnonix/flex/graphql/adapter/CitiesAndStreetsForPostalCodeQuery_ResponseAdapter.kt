/*
 * Reads and writes the JSON response of CitiesAndStreetsForPostalCodeQuery. Data requires an
 * AddressCheck object, which in turn requires a CitiesAndStreets object holding two string lists.
 * Each fromJson collects fields in any key order through selectName into local nullables, then
 * builds the result. Every field here is required, so a missing one throws NullPointerException at
 * its !!. Each toJson writes keys in RESPONSE_NAMES order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery

class CitiesAndStreetsForPostalCodeQuery_ResponseAdapter {
  /**
   * Compiled JSON fields:
   *  - __typename
   *  - citiesAndStreets
   */
  object AddressCheck : Adapter<CitiesAndStreetsForPostalCodeQuery.AddressCheck> {
    /**
     * The position of each name is the branch number in fromJson's when, so both must change
     * together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "citiesAndStreets",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CitiesAndStreetsForPostalCodeQuery.AddressCheck {
      var typename: String? = null
      var citiesAndStreets: CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike Data's nullable wrapper in the tariffs response, this object is required. A
          // JSON null here is not accepted, and a missing key fails at citiesAndStreets!!.
          1 -> citiesAndStreets = ObjectAdapter(CitiesAndStreets, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CitiesAndStreetsForPostalCodeQuery.AddressCheck(
        __typename = typename!!,
        citiesAndStreets = citiesAndStreets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CitiesAndStreetsForPostalCodeQuery.AddressCheck,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("citiesAndStreets")
      ObjectAdapter(CitiesAndStreets, false).toJson(writer,
          customScalarAdapters, value.citiesAndStreets)
    }
  }

  /**
   * Compiled JSON fields:
   *  - __typename
   *  - cities
   *  - streets
   */
  object CitiesAndStreets : Adapter<CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "cities",
      "streets",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets {
      var typename: String? = null
      var cities: List<String>? = null
      var streets: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element must be a non-null string. Empty arrays are allowed and give empty lists.
          // For example, "cities":[] with "streets":["A","B"] builds cities = [] and streets =
          // ["A", "B"].
          1 -> cities = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
          2 -> streets = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the same key appears twice, the last value read wins, because each branch simply
      // reassigns its variable.
      return CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets(
        __typename = typename!!,
        cities = cities!!,
        streets = streets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("cities")
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.cities)
      writer.name("streets")
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.streets)
    }
  }

  /**
   * Compiled JSON fields:
   *  - AddressCheck
   */
  object Data : Adapter<CitiesAndStreetsForPostalCodeQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "AddressCheck",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CitiesAndStreetsForPostalCodeQuery.Data {
      var addressCheck: CitiesAndStreetsForPostalCodeQuery.AddressCheck? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any index other than 0, including the end-of-object result, leaves the loop.
          0 -> addressCheck = ObjectAdapter(AddressCheck, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response whose AddressCheck is missing throws NullPointerException here instead of
      // producing a Data with a null field.
      return CitiesAndStreetsForPostalCodeQuery.Data(
        AddressCheck = addressCheck!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CitiesAndStreetsForPostalCodeQuery.Data,
    ) {
      writer.name("AddressCheck")
      // obj(false) gives the same unbuffered object wrapper that fromJson uses, so the nested
      // object is opened and closed around AddressCheck's own pairs.
      AddressCheck.obj(false).toJson(writer, customScalarAdapters,
          value.AddressCheck)
    }
  }
}
