/*
 * Converts the JSON response of InvoicesQuery to its Kotlin model and back, with one adapter
 * object per selection level. Data reads CustomerProduct. CustomerProduct reads __typename and id,
 * then uses __typename to pass the same object to OnMobileCustomerProduct or
 * OnFNETCustomerProduct. Each of those reads an optional invoices list whose items go through
 * Invoice or Invoice1 and on to InvoiceReferenceImpl_ResponseAdapter.InvoiceReference. Reading
 * depends on rewind: a level scans its own fields, then the next adapter re-reads the object from
 * its start, which the obj(true) wrapping allows. Writing walks the same tree.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.InvoicesQuery
import de.elnonix.flex.graphql.fragment.InvoiceReferenceImpl_ResponseAdapter

object InvoicesQuery_ResponseAdapter {
    object Data : Adapter<InvoicesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery.Data {
            var _customerProduct: InvoicesQuery.CustomerProduct? = null
            while(true) {
                // selectName yields the index of the next field found in RESPONSE_NAMES, so 0
                // means CustomerProduct; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that CustomerProduct.fromJson can
                    // rewind it and read it a second time.
                    0 ->_customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without CustomerProduct reaches this point with a null value, and the !!
            // throws a NullPointerException instead of returning a partial Data.
            return InvoicesQuery.Data(
                CustomerProduct = _customerProduct!!
            )
        }

        /**
         * Only the field name and value are written here; opening and closing the surrounding
         * object is left to the caller, as the obj wrapper does for the nested value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery.Data) {
            writer.name("CustomerProduct")
            CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
        }

        private val RESPONSE_NAMES = listOf<String>("CustomerProduct")
    }

    object CustomerProduct : Adapter<InvoicesQuery.CustomerProduct> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery.CustomerProduct {
            var __typename: String? = null
            var id: String? = null
            var onMobileCustomerProduct: InvoicesQuery.OnMobileCustomerProduct? = null
            var onFNETCustomerProduct: InvoicesQuery.OnFNETCustomerProduct? = null
            // This pass stores only __typename and id; the invoices field is read later by the
            // branch adapters after a rewind.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides the branches below, so a response without it fails here with an
            // IllegalStateException carrying this message.
            check(__typename != null){
                "__typename was not found"
            }
            // For example, a __typename of FLEXCustomerProduct matches this list, so the object is
            // re-read as OnMobileCustomerProduct; FNET_LTECustomerProduct fails this check and
            // matches the next one.
            if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinding returns the reader to the start of the current object, so the branch
                // adapter sees all of the object's fields, including invoices.
                reader.rewind()
                onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
            }
            // The two checks are independent; a __typename in neither list leaves both branch
            // values null, and the result carries only __typename and id.
            if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
            }
            // id has no fallback, so a response lacking it throws a NullPointerException here.
            return InvoicesQuery.CustomerProduct(
                __typename = __typename!!,
                id = id!!,
                onMobileCustomerProduct = onMobileCustomerProduct,
                onFNETCustomerProduct = onFNETCustomerProduct
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery.CustomerProduct) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            // Branch fields are written into the same JSON object as __typename and id, not under
            // a key of their own, matching how fromJson reads them back from one object.
            if (value.onMobileCustomerProduct != null) {
                OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
            }
            if (value.onFNETCustomerProduct != null) {
                OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
            }
        }

        private val RESPONSE_NAMES = listOf<String>("__typename", "id")
    }

    object OnMobileCustomerProduct : Adapter<InvoicesQuery.OnMobileCustomerProduct> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery.OnMobileCustomerProduct {
            var _invoices: List<InvoicesQuery.Invoice>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list as a whole may be null and then stays null, but each element
                    // present is decoded with a non-null adapter; obj(true) buffers every element
                    // for the rewind inside Invoice.
                    0 -> _invoices = Invoice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InvoicesQuery.OnMobileCustomerProduct(
                invoices = _invoices
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery.OnMobileCustomerProduct) {
            writer.name("invoices")
            Invoice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.invoices)
        }

        private val RESPONSE_NAMES = listOf<String>("invoices")
    }

    object Invoice : Adapter<InvoicesQuery.Invoice> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery.Invoice {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // After __typename is taken, the reader returns to the item's start so that the
            // fragment adapter can read its selected fields from the same object.
            reader.rewind()
            val invoiceReference = InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.fromJson(reader, customScalarAdapters)
            return InvoicesQuery.Invoice(
                __typename = __typename!!,
                invoiceReference = invoiceReference
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery.Invoice) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.toJson(writer, customScalarAdapters, value.invoiceReference)
        }

        private val RESPONSE_NAMES = listOf<String>("__typename")
    }

    object OnFNETCustomerProduct : Adapter<InvoicesQuery.OnFNETCustomerProduct> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery.OnFNETCustomerProduct {
            var _invoices: List<InvoicesQuery.Invoice1>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same handling as the invoices list of OnMobileCustomerProduct, but the items
                    // are decoded as Invoice1 so that the FNET branch keeps its own model type.
                    0 -> _invoices = Invoice1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InvoicesQuery.OnFNETCustomerProduct(
                invoices = _invoices
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery.OnFNETCustomerProduct) {
            writer.name("invoices")
            Invoice1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.invoices)
        }

        private val RESPONSE_NAMES = listOf<String>("invoices")
    }

    /**
     * Mirrors Invoice field for field, producing the separate InvoicesQuery.Invoice1 model used by
     * the FNET branch.
     */
    object Invoice1 : Adapter<InvoicesQuery.Invoice1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery.Invoice1 {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val invoiceReference = InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.fromJson(reader, customScalarAdapters)
            return InvoicesQuery.Invoice1(
                __typename = __typename!!,
                invoiceReference = invoiceReference
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery.Invoice1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            InvoiceReferenceImpl_ResponseAdapter.InvoiceReference.toJson(writer, customScalarAdapters, value.invoiceReference)
        }

        private val RESPONSE_NAMES = listOf<String>("__typename")
    }
}
