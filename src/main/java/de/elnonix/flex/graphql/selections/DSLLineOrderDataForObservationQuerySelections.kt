/*
 * Builds the selection for a CustomerProduct query that fetches DSL line order data for one
 * product, chosen by the customerProductID variable. The path runs from the product through the
 * FNET_DSLCustomerProduct fragment to its lines, and from each line through the
 * DSLLineCustomerProductService fragment to the fields of DSLLineOrderDataSelections. Products or
 * lines of any other concrete type return only __typename and id.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

import util.ListReader

object DSLLineOrderDataForObservationQuerySelections {
    private val dslLineServiceFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder("DSLLineCustomerProductService", listOf("DSLLineCustomerProductService"))
            .selections(DSLLineOrderDataSelections.selections)
            .build()
    )

    /**
     * Built from the lines field builder and dslLineServiceFields, and used as the whole selection
     * set of the FNET_DSLCustomerProduct fragment rather than as a top-level field.
     */
    private val linesFields =
        ListReader.singleField(
            CompiledField.Builder("lines", ListReader.nonNullList(LineCustomerProductService.interfaceType.notNull())),
            dslLineServiceFields
        )

    private val fnetDslProductFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder("FNET_DSLCustomerProduct", listOf("FNET_DSLCustomerProduct"))
            .selections(linesFields)
            .build()
    )

    /**
     * The field argument is spelled customerProductId while the variable is customerProductID, so
     * callers must supply the variable under the second spelling, e.g. variables
     * {customerProductID: "42"}.
     */
    val customerProductQuery =
        ListReader.singleFieldWithArgument(
            CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")),
            CompiledField.Builder("CustomerProduct", CustomerProduct.type.notNull()),
            fnetDslProductFields
        )
}
