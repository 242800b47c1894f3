/*
 * Converts the JSON response of the MNP import update mutation into UpdateMNPImportMutation models
 * and back. Data reads the single mnpImportUpdate key and passes the nested object to
 * MnpImportUpdate through obj(true), which buffers it. That buffering lets MnpImportUpdate read
 * its three own fields, rewind, and then read the same object again through
 * OnMNPImportCustomerProductService to get otherContract. OtherContract parses that nested object
 * when it is not JSON null. Writing follows the same nesting, and the fragment's otherContract is
 * emitted as a sibling key of id and state rather than as a separate object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateMNPImportMutation

public class UpdateMNPImportMutation_ResponseAdapter {
    public object Data : Adapter<UpdateMNPImportMutation.Data> {
        /**
         * Keys matched by selectName; a key's position in this list is the branch number used in
         * the when below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("mnpImportUpdate")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.Data {
            var mnpImportUpdate: UpdateMNPImportMutation.MnpImportUpdate? = null
            // Each pass consumes one listed key; any selectName result outside the list ends the
            // loop, and a repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole nested object, and the rewind inside
                    // MnpImportUpdate.fromJson depends on that; without buffering the reader could
                    // not return to the object's start.
                    0 -> mnpImportUpdate = MnpImportUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If mnpImportUpdate never appeared, !! throws NullPointerException instead of
            // returning a partly filled model.
            return UpdateMNPImportMutation.Data(
                mnpImportUpdate = mnpImportUpdate!!
            )
        }

        /**
         * Writes only a name/value pair, with no beginObject, so the enclosing JSON object must
         * already be open on the writer.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPImportMutation.Data) {
            writer.name("mnpImportUpdate")
            MnpImportUpdate.obj(true).toJson(writer, customScalarAdapters, value.mnpImportUpdate)
        }
    }

    public object MnpImportUpdate : Adapter<UpdateMNPImportMutation.MnpImportUpdate> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.MnpImportUpdate {
            var __typename: String? = null
            var id: String? = null
            var state: String? = null
            // Stays null through the first pass and is filled from a second pass over the same
            // object after the rewind.
            var onMNPImportCustomerProductService: UpdateMNPImportMutation.OnMNPImportCustomerProductService? = null
            // First pass: for {"__typename":"T","id":"1","state":"a","otherContract":null} it sets
            // the three strings; otherContract is not in RESPONSE_NAMES, so it is left for the
            // fragment pass.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The inline fragment is read from the same object, so start it over
            reader.rewind()
            // Runs for every object regardless of __typename, so the result always carries a
            // fragment model, whose otherContract is null when that key is absent or JSON null.
            onMNPImportCustomerProductService = OnMNPImportCustomerProductService.readService(reader, customScalarAdapters)
            // A missing __typename, id or state makes the matching !! throw NullPointerException.
            return UpdateMNPImportMutation.MnpImportUpdate(
                __typename = __typename!!,
                id = id!!,
                state = state!!,
                onMNPImportCustomerProductService = onMNPImportCustomerProductService
            )
        }

        /**
         * The fragment's field is written into the same object after state, matching how fromJson
         * read both from one object.
         */
        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPImportMutation.MnpImportUpdate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("state")
            StringAdapter.toJson(writer, customScalarAdapters, value.state)
            OnMNPImportCustomerProductService.writeService(writer, customScalarAdapters, value.onMNPImportCustomerProductService)
        }
    }

    public object OnMNPImportCustomerProductService : Adapter<UpdateMNPImportMutation.OnMNPImportCustomerProductService> {
        /**
         * Both Adapter methods delegate to the public helpers below, which MnpImportUpdate also
         * calls directly on the parent's reader and writer.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.OnMNPImportCustomerProductService = readService(reader, customScalarAdapters)

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPImportMutation.OnMNPImportCustomerProductService) {
            writeService(writer, customScalarAdapters, value)
        }

        /**
         * Only otherContract belongs to the fragment; the parent's __typename, id and state are
         * not taken in this pass.
         */
        private val SERVICE_RESPONSE_NAMES: List<String> = listOf("otherContract")

        public fun readService(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.OnMNPImportCustomerProductService {
            var otherContract: UpdateMNPImportMutation.OtherContract? = null
            while (true) {
                when (reader.selectName(SERVICE_RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into null without entering OtherContract;
                    // obj(false) reads the nested object unbuffered because OtherContract never
                    // rewinds.
                    0 -> otherContract = OtherContract.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // otherContract stays null when the key is missing, so an absent key and a JSON null
            // give the same model.
            return UpdateMNPImportMutation.OnMNPImportCustomerProductService(
                otherContract = otherContract
            )
        }

        public fun writeService(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPImportMutation.OnMNPImportCustomerProductService) {
            writer.name("otherContract")
            // A null otherContract is written as JSON null through nullable().
            OtherContract.obj(false).nullable().toJson(writer, customScalarAdapters, value.otherContract)
        }
    }

    public object OtherContract : Adapter<UpdateMNPImportMutation.OtherContract> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "mobileNumber", "mobileNumberIsVerified")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPImportMutation.OtherContract {
            var __typename: String? = null
            var mobileNumber: String? = null
            var mobileNumberIsVerified: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // mobileNumber and mobileNumberIsVerified use nullable adapters and may stay
                    // null; only __typename is required when the model is built.
                    1 -> mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> mobileNumberIsVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename!! throws if that key was missing from the nested object.
            return UpdateMNPImportMutation.OtherContract(
                __typename = __typename!!,
                mobileNumber = mobileNumber,
                mobileNumberIsVerified = mobileNumberIsVerified
            )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPImportMutation.OtherContract) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("mobileNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
            writer.name("mobileNumberIsVerified")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mobileNumberIsVerified)
        }
    }
}
