/*
 * Maps the VerifyVoucherQuery response between JSON and its nested model. Data holds a required
 * VoucherUtil, which holds __typename and a required Verify object with usage, validity and an
 * optional expiry. Each fromJson loops over selectName, stores each matched field in a nullable
 * local, then builds the value, and each toJson writes the same fields in list order. Nested
 * objects go through obj(false), which makes the adapter open and close the JSON object itself
 * without buffering; none of these adapters rewinds.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.VerifyVoucherQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting", "TestFunctionName",
    "DuplicatedCode")
internal class VerifyVoucherQuery_ResponseAdapter {
  object Data : Adapter<VerifyVoucherQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "VoucherUtil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery.Data {
      var voucherUtil: VerifyVoucherQuery.VoucherUtil? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> voucherUtil = VoucherUtil.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If VoucherUtil never appeared, voucherUtil stays null and the !! throws a
      // NullPointerException.
      return VerifyVoucherQuery.Data(
        VoucherUtil = voucherUtil!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery.Data,
    ) {
      writer.name("VoucherUtil")
      VoucherUtil.obj(false).toJson(writer, customScalarAdapters, value.VoucherUtil)
    }
  }

  object VoucherUtil : Adapter<VerifyVoucherQuery.VoucherUtil> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "verify"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery.VoucherUtil {
      var typename: String? = null
      var verify: VerifyVoucherQuery.Verify? = null
      while (true) {
        // Results 0 and 1 follow the order of RESPONSE_NAMES, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> verify = Verify.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either was absent, its !! throws before a VoucherUtil is
      // built.
      return VerifyVoucherQuery.VoucherUtil(
        __typename = typename!!,
        verify = verify!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery.VoucherUtil,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("verify")
      Verify.obj(false).toJson(writer, customScalarAdapters, value.verify)
    }
  }

  object Verify : Adapter<VerifyVoucherQuery.Verify> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "isUsed",
      "isValid",
      "expires"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery.Verify {
      var typename: String? = null
      var isUsed: Boolean? = null
      var isValid: Boolean? = null
      var expires: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isUsed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // expires is the only nullable field. NullableStringAdapter accepts a JSON null, and an
          // absent key simply leaves the local null, so no !! is applied to it below.
          3 -> expires = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"__typename":"X","isUsed":false,"isValid":true} yields a Verify with expires
      // = null, while dropping isValid makes isValid!! throw.
      return VerifyVoucherQuery.Verify(
        __typename = typename!!,
        isUsed = isUsed!!,
        isValid = isValid!!,
        expires = expires
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery.Verify,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("isUsed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUsed)

      writer.name("isValid")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isValid)

      // expires is always written, as a JSON null when the value is null, so the output carries
      // all four keys.
      writer.name("expires")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expires)
    }
  }
}
