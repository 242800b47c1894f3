/*
 * Parses and writes the response of the mutation that sets an MNP import's provider by shortcut.
 * The model shape and flow match the custom-name variant: Data takes mnpImportUpdate through
 * obj(true), and MnpImportUpdate reads __typename, id and state. It then rewinds the buffered
 * object so that MNPInfosFragmentImpl_ResponseAdapter can read the fragment's fields from the same
 * JSON. When writing, those fragment fields follow state inside one object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateMNPProviderWithShortcutMutation
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter

public class UpdateMNPProviderWithShortcutMutation_ResponseAdapter {
    public object Data : Adapter<UpdateMNPProviderWithShortcutMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("mnpImportUpdate")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithShortcutMutation.Data {
            var mnpImportUpdate: UpdateMNPProviderWithShortcutMutation.MnpImportUpdate? = null
            // Each pass handles one listed key; any other selectName result ends the loop, and
            // duplicates overwrite earlier values.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that MnpImportUpdate.fromJson can
                    // rewind it for the fragment pass.
                    0 -> mnpImportUpdate = MnpImportUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing mnpImportUpdate makes !! throw NullPointerException.
            return UpdateMNPProviderWithShortcutMutation.Data(
                mnpImportUpdate = mnpImportUpdate!!
            )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithShortcutMutation.Data) {
            writer.name("mnpImportUpdate")
            MnpImportUpdate.obj(true).toJson(writer, customScalarAdapters, value.mnpImportUpdate)
        }
    }

    public object MnpImportUpdate : Adapter<UpdateMNPProviderWithShortcutMutation.MnpImportUpdate> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMNPProviderWithShortcutMutation.MnpImportUpdate {
            var __typename: String? = null
            var id: String? = null
            var state: String? = null
            // Set only after the rewind, by a second read of the same object.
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
            // The fragment adapter reads from the object's start and picks out its own keys; this
            // call is made whatever __typename holds.
            mNPInfosFragment = MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader, customScalarAdapters)
            // __typename, id and state are all required here; any one missing makes its !! throw.
            return UpdateMNPProviderWithShortcutMutation.MnpImportUpdate(
                __typename = __typename!!,
                id = id!!,
                state = state!!,
                mNPInfosFragment = mNPInfosFragment
            )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateMNPProviderWithShortcutMutation.MnpImportUpdate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("state")
            StringAdapter.toJson(writer, customScalarAdapters, value.state)
            // Writes the fragment's fields into the current object so the output mirrors the flat
            // input shape.
            MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.toJson(writer, customScalarAdapters, value.mNPInfosFragment)
        }
    }
}
