/*
 * Converts the MNPInfosFragment data classes to and from JSON with Apollo's JsonReader and
 * JsonWriter. There are three adapter objects, one per class, and they share one pattern. In
 * fromJson, each incoming field name is matched against RESPONSE_NAMES, its value is read into a
 * local with a scalar or nested adapter, and the class is built once the loop ends. In toJson,
 * each field is written by name in list order. The top adapter hands the otherContract and
 * mnpInfos objects to the other two adapters through ObjectAdapter, which opens and closes the
 * nested JSON object around them.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.type.OtherContractType
import de.elnonix.flex.graphql.type.adapter.OtherContractType_ResponseAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment as MNPInfosFragmentData

public object MNPInfosFragmentImpl_ResponseAdapter {
  public object MNPInfosFragment : Adapter<MNPInfosFragmentData> {
    /**
     * Positions in this list are what selectName returns and what the when branches below switch
     * on, so reordering or inserting a name without renumbering the branches would store values in
     * the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "otherProviderShortcut",
        "otherProviderCustomName", "otherContract", "mnpInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MNPInfosFragmentData {
      // Every field starts as null so the loop can fill them in whatever order the JSON lists
      // them; for example {"id":"7","__typename":"X",...} yields index 1 and then index 0.
      var __typename: String? = null
      var id: String? = null
      var otherProviderShortcut: String? = null
      var otherProviderCustomName: String? = null
      var otherContract: MNPInfosFragmentData.OtherContract? = null
      var mnpInfos: MNPInfosFragmentData.MnpInfos? = null
      while (true) {
        // Any result other than 0 to 5 ends the loop, and a field that never matched keeps its
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> otherProviderShortcut = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> otherProviderCustomName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null here become a null otherContract; mnpInfos below has no
          // such wrapper, so its value must be an object.
          4 -> otherContract =
              ObjectAdapter(OtherContract, false).nullable().fromJson(reader, customScalarAdapters)
          5 -> mnpInfos = ObjectAdapter(MnpInfos, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw a NullPointerException if __typename, id or mnpInfos never appeared,
      // while the optional fields pass through as null.
      return MNPInfosFragmentData(
        __typename = __typename!!,
        id = id!!,
        otherProviderShortcut = otherProviderShortcut,
        otherProviderCustomName = otherProviderCustomName,
        otherContract = otherContract,
        mnpInfos = mnpInfos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MNPInfosFragmentData,
    ) {
      // Only name/value pairs are written here, with no beginObject or endObject, so an enclosing
      // object must already be open on the writer; the fields go out in RESPONSE_NAMES order.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("otherProviderShortcut")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.otherProviderShortcut)
      writer.name("otherProviderCustomName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.otherProviderCustomName)
      writer.name("otherContract")
      // A null otherContract is written as an explicit JSON null through the nullable wrapper
      // rather than being left out.
      ObjectAdapter(OtherContract, false).nullable().toJson(writer, customScalarAdapters,
          value.otherContract)
      writer.name("mnpInfos")
      ObjectAdapter(MnpInfos, false).toJson(writer, customScalarAdapters, value.mnpInfos)
    }
  }

  public object OtherContract : Adapter<MNPInfosFragmentData.OtherContract> {
    /**
     * Same index contract as the outer list: positions 0 to 3 must match the when branches in
     * fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "contractType", "mobileNumber",
        "mobileNumberIsVerified")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MNPInfosFragmentData.OtherContract {
      var __typename: String? = null
      var contractType: OtherContractType? = null
      var mobileNumber: String? = null
      var mobileNumberIsVerified: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // contractType is read with the enum's response adapter, wrapped so that a JSON null
          // leaves it null instead of failing.
          1 -> contractType = OtherContractType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> mobileNumberIsVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only __typename is required in this object; if it is missing, !! throws, and the other
      // three fields may stay null.
      return MNPInfosFragmentData.OtherContract(
        __typename = __typename!!,
        contractType = contractType,
        mobileNumber = mobileNumber,
        mobileNumberIsVerified = mobileNumberIsVerified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MNPInfosFragmentData.OtherContract,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      writer.name("contractType")
      OtherContractType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.contractType)
      writer.name("mobileNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
      writer.name("mobileNumberIsVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mobileNumberIsVerified)
    }
  }

  public object MnpInfos : Adapter<MNPInfosFragmentData.MnpInfos> {
    /**
     * Positions 0 to 4 here must stay aligned with the when branches in fromJson below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "confirmedPortingDate",
        "lastPortingResult", "problemCode", "problemReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MNPInfosFragmentData.MnpInfos {
      var __typename: String? = null
      var confirmedPortingDate: String? = null
      var lastPortingResult: String? = null
      var problemCode: String? = null
      var problemReason: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> confirmedPortingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastPortingResult = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> problemCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> problemReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four data fields are optional strings that stay null when absent; only __typename must
      // appear or !! throws.
      return MNPInfosFragmentData.MnpInfos(
        __typename = __typename!!,
        confirmedPortingDate = confirmedPortingDate,
        lastPortingResult = lastPortingResult,
        problemCode = problemCode,
        problemReason = problemReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MNPInfosFragmentData.MnpInfos,
    ) {
      // As in the other toJson methods, this writes only the pairs inside an object that
      // ObjectAdapter opens and closes around it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      writer.name("confirmedPortingDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmedPortingDate)
      writer.name("lastPortingResult")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPortingResult)
      writer.name("problemCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.problemCode)
      writer.name("problemReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.problemReason)
    }
  }
}
