/*
 * Builds a GraphQL query for the Apollo Kotlin runtime that fetches the term and termination
 * information of one customer product by its id. The query object carries only the id variable.
 * The runtime writes that variable through serializeVariables, sends the document, id and name,
 * and decodes the JSON reply through adapter() into the nested data classes below. The reply is
 * polymorphic: its two type-condition branches each carry the same fragment, in separate classes.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TermInformationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TermInformationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.TermInformationFragment
import de.elnonix.flex.graphql.selections.TermInformationQuerySelections

data class TermInformationQuery (
    val customerProductID: String,
) : Query<TermInformationQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The generated variables adapter writes customerProductID from this instance into the
        // request's variables object.
        TermInformationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads a whole JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = TermInformationQuery_ResponseAdapter.Data.obj()

    /**
     * Gives the runtime the compiled selection tree under a root field named data of the schema
     * Query type, so it can walk the response field by field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
    )
        .selections(TermInformationQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String =
                "c583064e1c99d844bfec26db5cec095b764f8b16881d5138aac1722c65e82ab7"

        @Suppress("UNUSED")
        val OPERATION_DOCUMENT: String =
                "query TermInformation(${'$'}customerProductID: String!) { " +
                "CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id "+
                "... on MobileCustomerProduct { termInformation { __typename " +
                "...TermInformationFragment } } ... on FNETCustomerProduct { termInformation" +
                " { __typename ...TermInformationFragment } } } " +
                "}  fragment TermInformationFragment on CustomerProductTermInformation { __typename " +
                "termination { __typename latestTermination nextEndOfTerm } term { " +
                "__typename start end } }"

        val OPERATION_NAME: String = "TermInformation"
    }

    /**
     * onMobileCustomerProduct and onFNETCustomerProduct mirror the two inline fragments; they are
     * nullable because the returned type may match neither.
     */
    data class CustomerProduct(
        val __typename: String,
        val id: String,
        val onMobileCustomerProduct: OnMobileCustomerProduct?,
        val onFNETCustomerProduct: OnFNETCustomerProduct?,
    )

    data class Data(
        val CustomerProduct: CustomerProduct,
    ) : Query.Data

    data class OnMobileCustomerProduct(
        val termInformation: TermInformation,
    )

    data class TermInformation(
        val __typename: String,
        val termInformationFragment: TermInformationFragment,
    )

    data class OnFNETCustomerProduct(
        val termInformation: TermInformation1,
    )

    /**
     * Has the same shape as TermInformation, but is the separate class produced for the
     * FNETCustomerProduct branch.
     */
    data class TermInformation1(
        val __typename: String,
        val termInformationFragment: TermInformationFragment,
    )
}
