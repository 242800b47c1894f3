/*
 * Parses and writes the response of the mutation that sets a custom provider name on an MNP
 * import. Data reads mnpImportUpdate through MnpImportUpdate.obj(true), whose buffering lets
 * MnpImportUpdate read __typename, id and state, rewind, and hand the same object to
 * MNPInfosFragmentImpl_ResponseAdapter for the MNPInfosFragment fields. On output, the fragment's
 * fields are written into the same JSON object right after state, so input and output both stay
 * one flat object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateMNPProviderWithCustomNameMutation
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter

public class UpdateMNPProviderWithCustomNameMutation_ResponseAdapter {
    public object Data : Adapter<UpdateMNPProviderWithCustomNameMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("mnpImportUpdate")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithCustomNameMutation.Data {
            var mnpImportUpdate: UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate? = null
            // The loop ends on the first selectName result outside RESPONSE_NAMES; a repeated key
            // keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering is needed by the rewind in MnpImportUpdate.fromJson; an unbuffered
                    // reader could not go back to the object's start.
                    0 -> mnpImportUpdate = MnpImportUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException if mnpImportUpdate was absent from the response.
            return UpdateMNPProviderWithCustomNameMutation.Data(
                mnpImportUpdate = mnpImportUpdate!!
            )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithCustomNameMutation.Data) {
            writer.name("mnpImportUpdate")
            MnpImportUpdate.obj(true).toJson(writer, customScalarAdapters, value.mnpImportUpdate)
        }
    }

    public object MnpImportUpdate : Adapter<UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate {
            var __typename: String? = null
            var id: String? = null
            var state: String? = null
            // Filled only after the rewind, from a second pass over the same object.
            var mNPInfosFragment: MNPInfosFragment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment is read from the same object, so start it over
            reader.rewind()
            // The fragment adapter gets the reader positioned at the object's start and reads its
            // own keys; __typename is not checked before the call, so this runs for every object.
            mNPInfosFragment = MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader, customScalarAdapters)
            // Each of __typename, id and state must have appeared, or its !! throws
            // NullPointerException.
            return UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate(
                __typename = __typename!!,
                id = id!!,
                state = state!!,
                mNPInfosFragment = mNPInfosFragment
            )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithCustomNameMutation.MnpImportUpdate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("state")
            StringAdapter.toJson(writer, customScalarAdapters, value.state)
            // Appends the fragment's fields to the object being written instead of nesting them
            // under a key.
            MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.toJson(writer, customScalarAdapters, value.mNPInfosFragment)
        }
    }
}
