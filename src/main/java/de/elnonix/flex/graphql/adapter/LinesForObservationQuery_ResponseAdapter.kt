/*
 * Converts the JSON response of LinesForObservationQuery into its Kotlin model and back, using one
 * Apollo Adapter object per nested type. Data reads the CustomerProduct object, whose adapter
 * reads __typename and id and then checks __typename to choose an inline fragment. For
 * FLEXCustomerProduct or FUNKCustomerProduct it rewinds the buffered object and reads a lines list
 * of Line. For the two FNET types it reads a lines list of Line1 instead. Each Line or Line1 reads
 * __typename and id, then rewinds again so the shared line fragment adapter reads the same object.
 * Writing follows the same path, and fragment fields go into the parent JSON object rather than a
 * nested one.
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
import de.elnonix.flex.graphql.LinesForObservationQuery
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter
import util.ListReader

object LinesForObservationQuery_ResponseAdapter {

    object Data : Adapter<LinesForObservationQuery.Data> {
        /**
         * selectName returns a position in this list, and the when branches match on that
         * position, so reordering the list changes which branch handles which field.
         */
        private val RESPONSE_NAMES = listOf("CustomerProduct")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.Data {
            var _customerProduct: LinesForObservationQuery.CustomerProduct? = null

            // The loop keeps reading while selectName returns a listed index and stops on any
            // other result.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true flag makes ObjectAdapter buffer the object, which
                    // CustomerProduct.fromJson needs when it calls reader.rewind to read the same
                    // object again for an inline fragment.
                    0 -> _customerProduct = ObjectAdapter(CustomerProduct, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If no CustomerProduct field was read, the !! throws NullPointerException.
            return LinesForObservationQuery.Data(
                customerProduct = _customerProduct!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.Data) {
            // No braces are written here, so the caller must already have begun the enclosing JSON
            // object.
            writer.name("CustomerProduct")
            // ObjectAdapter writes the braces around the CustomerProduct fields.
            ObjectAdapter(CustomerProduct, true).toJson(writer, customScalarAdapters, value.customerProduct)
        }
    }

    object CustomerProduct : Adapter<LinesForObservationQuery.CustomerProduct> {
        private val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.CustomerProduct {
            var _typename: String? = null
            var _id: String? = null
            // Both fragment holders start null and stay null unless __typename is in their type
            // list, so a product of any other type keeps only __typename and id.
            var onMobileCustomerProduct: LinesForObservationQuery.OnMobileCustomerProduct? = null
            var onFNETCustomerProduct: LinesForObservationQuery.OnFNETCustomerProduct? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The explicit check gives a clear error for a missing __typename and lets the code
            // below treat it as a non-null String, while a missing id fails only at the later !!
            // with NullPointerException.
            if (_typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            val __typename = _typename

            // Inline fragments are read only for their matching concrete types
            if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // The loop above has already consumed the object, so rewind goes back to its start
                // and readLines can find the lines field.
                reader.rewind()
                onMobileCustomerProduct = OnMobileCustomerProduct.readLines(reader, customScalarAdapters)
            }

            // The two type lists share no name, so at most one fragment is filled. For example,
            // FNET_DSLCustomerProduct skips the mobile branch and fills only
            // onFNETCustomerProduct.
            if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onFNETCustomerProduct = OnFNETCustomerProduct.readLines(reader, customScalarAdapters)
            }

            // id!! throws NullPointerException if no id was read, and the fragment holders are
            // passed by position after the named arguments.
            return LinesForObservationQuery.CustomerProduct(
                __typename = __typename,
                id = _id!!,
                onMobileCustomerProduct,
                onFNETCustomerProduct
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.CustomerProduct) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Fragment fields are written straight into the current JSON object next to __typename
            // and id, the same object they were read from, and a null fragment writes nothing.
            if (value.onMobileCustomerProduct != null) {
                OnMobileCustomerProduct.writeLines(writer, customScalarAdapters, value.onMobileCustomerProduct)
            }
            if (value.onFNETCustomerProduct != null) {
                OnFNETCustomerProduct.writeLines(writer, customScalarAdapters, value.onFNETCustomerProduct)
            }
        }
    }

    /**
     * Handles only the lines field of the mobile inline fragment. CustomerProduct calls readLines
     * and writeLines directly, and fromJson and toJson just delegate to them.
     */
    object OnMobileCustomerProduct : Adapter<LinesForObservationQuery.OnMobileCustomerProduct> {
        private val RESPONSE_NAMES = listOf("lines")

        fun readLines(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.OnMobileCustomerProduct {
            var lines: ArrayList<LinesForObservationQuery.Line>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each element goes through the buffered Line adapter so that Line.fromJson
                    // can rewind within its own element.
                    0 -> lines = ListReader.readList(ObjectAdapter(Line, true), reader, customScalarAdapters)
                    else -> break
                }
            }

            // lines!! makes the field mandatory: a matching fragment without lines throws
            // NullPointerException.
            return LinesForObservationQuery.OnMobileCustomerProduct(
                lines = lines!!
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.OnMobileCustomerProduct {
            return readLines(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.OnMobileCustomerProduct) {
            writeLines(writer, customScalarAdapters, value)
        }

        fun writeLines(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.OnMobileCustomerProduct) {
            writer.name("lines")
            // ListAdapter writes the JSON array, and the buffered ObjectAdapter puts braces around
            // each Line.
            ListAdapter(ObjectAdapter(Line, true)).toJson(writer, customScalarAdapters, value.lines)
        }
    }

    /**
     * Same shape as OnMobileCustomerProduct, but for the FNET types and with Line1 elements, so
     * each branch builds its own element type.
     */
    object OnFNETCustomerProduct : Adapter<LinesForObservationQuery.OnFNETCustomerProduct> {
        private val RESPONSE_NAMES = listOf("lines")

        fun readLines(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.OnFNETCustomerProduct {
            var lines: ArrayList<LinesForObservationQuery.Line1>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Elements are buffered so that Line1.fromJson can rewind.
                    0 -> lines = ListReader.readList(ObjectAdapter(Line1, true), reader, customScalarAdapters)
                    else -> break
                }
            }

            return LinesForObservationQuery.OnFNETCustomerProduct(
                lines = lines!!
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.OnFNETCustomerProduct {
            return readLines(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.OnFNETCustomerProduct) {
            writeLines(writer, customScalarAdapters, value)
        }

        fun writeLines(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.OnFNETCustomerProduct) {
            writer.name("lines")
            ListAdapter(ObjectAdapter(Line1, true)).toJson(writer, customScalarAdapters, value.lines)
        }
    }

    /**
     * An element of the mobile lines list that keeps __typename and id itself and also passes the
     * whole object to the line fragment adapter.
     */
    object Line : Adapter<LinesForObservationQuery.Line> {
        private val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.Line {
            var _typename: String? = null
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinds to the start of the element so LineFragment can read every field it needs,
            // including the two just consumed. This works only because the element was buffered by
            // ObjectAdapter(Line, true).
            reader.rewind()
            val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

            // A missing __typename or id throws NullPointerException here, whereas CustomerProduct
            // checks __typename first and throws IllegalStateException with a message.
            return LinesForObservationQuery.Line(
                _typename!!,
                _id!!,
                lineFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.Line) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment writes into the same object after __typename and id, so its fields sit
            // beside them in one JSON object.
            LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
        }
    }

    /**
     * Mirror of Line for the FNET lines list; the two differ only in the model type they build.
     */
    object Line1 : Adapter<LinesForObservationQuery.Line1> {
        private val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery.Line1 {
            var _typename: String? = null
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in Line, the rewind depends on the element having been buffered by
            // ObjectAdapter(Line1, true).
            reader.rewind()
            val lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

            return LinesForObservationQuery.Line1(
                _typename!!,
                _id!!,
                lineFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery.Line1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
        }
    }
}
