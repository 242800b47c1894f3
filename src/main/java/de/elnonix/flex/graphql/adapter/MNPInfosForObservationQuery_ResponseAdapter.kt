/*
 * Converts the JSON response of MNPInfosForObservationQuery into its Kotlin model and back, using
 * one Apollo Adapter object per nested type. Data reads CustomerProduct, which reads __typename
 * and id. For FLEXCustomerProduct or FUNKCustomerProduct it rewinds the buffered object and reads
 * the mobileNumbers inline fragment. Each MobileNumber reads its own __typename and id, then
 * rewinds again to read MNPInfosFragment, but only when its type is
 * MNPImportCustomerProductService. On write, fragment fields go into the parent JSON object and
 * absent fragments are skipped.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.MNPInfosForObservationQuery
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.fragment.MNPInfosFragmentImpl_ResponseAdapter

object MNPInfosForObservationQuery_ResponseAdapter {

    object Data : Adapter<MNPInfosForObservationQuery.Data> {
        /**
         * The when branches below match on positions in this list, so index 0 means
         * CustomerProduct.
         */
        private val RESPONSE_NAMES = listOf("CustomerProduct")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.Data {
            var _customerProduct: MNPInfosForObservationQuery.CustomerProduct? = null

            // The loop reads while selectName returns a listed index and stops on any other
            // result.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true flag buffers the object so that CustomerProduct.fromJson can call
                    // reader.rewind on it.
                    0 -> _customerProduct = ObjectAdapter(CustomerProduct, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If no CustomerProduct field was read, the !! throws NullPointerException.
            return MNPInfosForObservationQuery.Data(
                customerProduct = _customerProduct!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.Data) {
            // No braces are written here, so the caller must already have begun the enclosing JSON
            // object.
            writer.name("CustomerProduct")
            ObjectAdapter(CustomerProduct, true).toJson(writer, customScalarAdapters, value.customerProduct)
        }
    }

    object CustomerProduct : Adapter<MNPInfosForObservationQuery.CustomerProduct> {
        private val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.CustomerProduct {
            var _typename: String? = null
            var _id: String? = null
            // Stays null unless __typename is FLEXCustomerProduct or FUNKCustomerProduct, so a
            // product of any other type keeps only __typename and id.
            var onMobileCustomerProduct: MNPInfosForObservationQuery.OnMobileCustomerProduct? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Checked before possibleTypes evaluates the value, which gives a clear error for a
            // missing __typename and lets the code below treat it as a non-null String.
            if (_typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            val __typename = _typename

            // The inline fragment is read only for its matching concrete types
            if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // The loop above has consumed the object, so rewind goes back to its start and
                // readLines can find mobileNumbers.
                reader.rewind()
                onMobileCustomerProduct = OnMobileCustomerProduct.readLines(reader, customScalarAdapters)
            }

            // id!! throws NullPointerException if no id was read.
            return MNPInfosForObservationQuery.CustomerProduct(
                __typename = __typename,
                id = _id!!,
                onMobileCustomerProduct
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.CustomerProduct) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // A null fragment writes nothing, and a present one writes its field into this same
            // JSON object.
            if (value.onMobileCustomerProduct != null) {
                OnMobileCustomerProduct.writeLines(writer, customScalarAdapters, value.onMobileCustomerProduct)
            }
        }
    }

    /**
     * Handles the mobileNumbers field of the mobile inline fragment. CustomerProduct calls
     * readLines and writeLines directly, and fromJson and toJson just delegate to them.
     */
    object OnMobileCustomerProduct : Adapter<MNPInfosForObservationQuery.OnMobileCustomerProduct> {
        private val RESPONSE_NAMES = listOf("mobileNumbers")

        fun readLines(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.OnMobileCustomerProduct {
            var mobileNumbers: List<MNPInfosForObservationQuery.MobileNumber>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAdapter turns a JSON null into a null list, and each element is
                    // buffered so that MobileNumber.fromJson can rewind within its own element.
                    0 -> mobileNumbers = NullableAdapter(ListAdapter(ObjectAdapter(MobileNumber, true))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No !! here: a missing or null mobileNumbers field leaves the property null instead
            // of throwing.
            return MNPInfosForObservationQuery.OnMobileCustomerProduct(
                mobileNumbers = mobileNumbers
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.OnMobileCustomerProduct {
            return readLines(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.OnMobileCustomerProduct) {
            writeLines(writer, customScalarAdapters, value)
        }

        fun writeLines(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.OnMobileCustomerProduct) {
            writer.name("mobileNumbers")
            // A null list is written as JSON null under mobileNumbers rather than being left out.
            NullableAdapter(ListAdapter(ObjectAdapter(MobileNumber, true))).toJson(writer, customScalarAdapters, value.mobileNumbers)
        }
    }

    /**
     * One entry of mobileNumbers that keeps __typename and id itself and passes the whole object
     * to MNPInfosFragment when its type matches.
     */
    object MobileNumber : Adapter<MNPInfosForObservationQuery.MobileNumber> {
        private val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MNPInfosForObservationQuery.MobileNumber {
            var _typename: String? = null
            var _id: String? = null
            // Filled only when __typename is MNPImportCustomerProductService; for any other type
            // the entry carries just __typename and id.
            var mNPInfosFragment: MNPInfosFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename fails here with a message, before possibleTypes needs it as a
            // String.
            if (_typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            val __typename = _typename

            // The fragment is read only for its matching concrete type
            if (possibleTypes("MNPImportCustomerProductService").evaluate( customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinds the buffered element so the fragment adapter can read its fields from
                // the start, including the two already consumed.
                reader.rewind()
                mNPInfosFragment = MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.fromJson(reader, customScalarAdapters)
            }

            // id!! throws NullPointerException if no id was read.
            return MNPInfosForObservationQuery.MobileNumber(
                __typename = __typename,
                id = _id!!,
                mNPInfosFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MNPInfosForObservationQuery.MobileNumber) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // A present fragment writes into the same object after __typename and id, and a null
            // one writes nothing.
            if (value.mNPInfosFragment != null) {
                MNPInfosFragmentImpl_ResponseAdapter.MNPInfosFragment.toJson(writer, customScalarAdapters, value.mNPInfosFragment)
            }
        }
    }
}
