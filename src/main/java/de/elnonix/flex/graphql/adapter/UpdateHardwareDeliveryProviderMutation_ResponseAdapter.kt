/*
 * Reads and writes the JSON response of the hardware delivery provider update mutation, where Data
 * holds one required field whose object HardwareDeliveryProviderUpdate decodes. Data wraps that
 * adapter with obj(true), which buffers the nested object so the inner reader can rewind to its
 * start after it has read __typename. The inner adapter then checks whether the type name matches
 * AdhocPaidHardware and reads the HardwareFragment fields from the same object only in that case.
 * Writing mirrors this: the type name comes first, then the fragment's fields go into the same
 * object when the fragment is present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.fragment.HardwareFragmentImpl_ResponseAdapter

object UpdateHardwareDeliveryProviderMutation_ResponseAdapter  {

    /**
     * Decodes the nested object; its fromJson must be reached through a buffered wrapper, because
     * it rewinds the reader.
     */
    object HardwareDeliveryProviderUpdate  : Adapter<UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate> {

        /**
         * Only __typename is matched here, and its position 0 in this list is the index the when
         * branch tests.
         */
        private val RESPONSE_NAMES: List<String> =  listOf(
            "__typename"
        )

        override  fun fromJson(reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters): UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate  {
            var __typename: String? = null
            var hardwareFragment: HardwareFragment? = null
            
            // The loop ends at the first selectName result other than 0, so __typename is taken
            // wherever it appears before that point.
            while(true) { 
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without __typename fails here with IllegalStateException instead of
            // reaching the type check with null.
            check(__typename != null){ "__typename was not found" }
            
            // The fragment is only read for AdhocPaidHardware objects, from the start of the object
            if (possibleTypes("AdhocPaidHardware").evaluate(
                        customScalarAdapters
                            .adapterContext
                            .variables(),
                        __typename,
                        customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                hardwareFragment = HardwareFragmentImpl_ResponseAdapter.HardwareFragment.readFragment(reader, customScalarAdapters)
            }
             // For __typename "AdhocPaidHardware" the result carries the fragment; for any other
             // type name, hardwareFragment stays null.
             return UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate(
				 __typename = __typename!!,
				 hardwareFragment = hardwareFragment
			)
        }
        

        override  fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object as __typename, not under a
            // name of their own, and a null fragment adds nothing.
            if (value.hardwareFragment != null) {
                HardwareFragmentImpl_ResponseAdapter.HardwareFragment.writeFragment(writer=writer, customScalarAdapters=customScalarAdapters, value=value.hardwareFragment)
            }
        }
        
    }

    /**
     * Decodes the top-level data object and its single field.
     */
    object Data  : Adapter<UpdateHardwareDeliveryProviderMutation.Data> {

        private val RESPONSE_NAMES: List<String> =  listOf(
            "hardwareDeliveryProviderUpdate"
        )

        override  fun fromJson(reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters): UpdateHardwareDeliveryProviderMutation.Data  {
            var hardwareDeliveryProviderUpdate: UpdateHardwareDeliveryProviderMutation.HardwareDeliveryProviderUpdate? = null
            
            while(true) { 
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which the rewind inside
                    // HardwareDeliveryProviderUpdate.fromJson needs.
                    0 -> hardwareDeliveryProviderUpdate = HardwareDeliveryProviderUpdate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
             // If the field never appeared, !! throws NullPointerException, so the field is
             // treated as required.
             return UpdateHardwareDeliveryProviderMutation.Data(
				 hardwareDeliveryProviderUpdate = hardwareDeliveryProviderUpdate!!
			)
        }
        

        override  fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateHardwareDeliveryProviderMutation.Data
        ) {
            writer.name("hardwareDeliveryProviderUpdate")
            // The wrapper opens and closes the nested object around the fields that the inner
            // toJson writes.
            HardwareDeliveryProviderUpdate.obj(true).toJson(writer, customScalarAdapters, value.hardwareDeliveryProviderUpdate)
        }
        
    }
}
