/*
 * Maps the three-level response of the address-validation query into ValidateAddressQuery.Data and
 * back. Data reads the AddressCheck object. AddressCheck reads its __typename and the nested
 * validate object, and Validate reads __typename and the isValid flag. Each level delegates to the
 * next through obj(), which handles the braces of the inner object. Every field here is required,
 * so a missing value at any level aborts the parse.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.ValidateAddressQuery

public object ValidateAddressQuery_ResponseAdapter {
  public object Data : Adapter<ValidateAddressQuery.Data> {
    /**
     * The capitalised name "AddressCheck" is matched exactly as spelled, and the same spelling is
     * used when writing and in the Data constructor.
     */
    private val RESPONSE_NAMES: List<String> = listOf("AddressCheck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery.Data {
      var _addressCheck: ValidateAddressQuery.AddressCheck? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addressCheck = AddressCheck.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws if AddressCheck never appeared in the response.
      return ValidateAddressQuery.Data(
        AddressCheck = _addressCheck!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateAddressQuery.Data,
    ) {
      writer.name("AddressCheck")
      AddressCheck.obj().toJson(writer, customScalarAdapters, value.AddressCheck)
    }
  }

  public object AddressCheck : Adapter<ValidateAddressQuery.AddressCheck> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "validate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery.AddressCheck {
      var typename: String? = null
      var validate: ValidateAddressQuery.Validate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // If the name validate repeats, the later object overwrites the earlier one, because
          // each match simply reassigns the variable.
          1 -> validate = Validate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValidateAddressQuery.AddressCheck(
        __typename = typename!!,
        validate = validate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateAddressQuery.AddressCheck,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("validate")
      Validate.obj().toJson(writer, customScalarAdapters, value.validate)
    }
  }

  public object Validate : Adapter<ValidateAddressQuery.Validate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isValid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery.Validate {
      var typename: String? = null
      var isValid: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // isValid is read as a JSON boolean; for example, {"__typename":"X","isValid":true}
          // yields a Validate with __typename "X" and isValid true.
          1 -> isValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! checks throw if either field was absent, so isValid never silently defaults to
      // false.
      return ValidateAddressQuery.Validate(
        __typename = typename!!,
        isValid = isValid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateAddressQuery.Validate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isValid")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isValid)
    }
  }
}
