/*
 * Builds the delivery-details selection for one CustomerProduct chosen by the customerProductID
 * variable. Two fragments split products by family, with FNET_DSL and FNET_LTE on one side and
 * FLEX and FUNK on the other, and each fragment selects the product's lines. Within those lines,
 * only entries whose __typename is SIMCustomerProductService receive the fields of
 * DeliveryDetailsForObservationSelections. Both branches end in the same fragment, so they read
 * the same delivery fields.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.DeliveryDetailsForObservationSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

import util.ListReader

object DeliveryDetailsForObservationQuerySelections {

    /**
     * Lines selection for the FNET branch; a line that is not a SIM service returns only
     * __typename, because no id is selected.
     */
    private val simServiceFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("SIMCustomerProductService", listOf("SIMCustomerProductService"))
            .selections(DeliveryDetailsForObservationSelections.selections).build()
    )
    private val simLines =
        ListReader.singleField(
            CompiledField.Builder("lines", ListReader.nonNullList(LineCustomerProductService.interfaceType.notNull())),
            simServiceFields
        )

    /**
     * Has the same contents as simServiceFields but is kept as its own list for the mobile branch,
     * so editing one branch leaves the other untouched.
     */
    private val mobileSimServiceFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("SIMCustomerProductService", listOf("SIMCustomerProductService"))
            .selections(DeliveryDetailsForObservationSelections.selections)
            .build()
    )
    private val mobileLines =
        ListReader.singleField(
            CompiledField.Builder("lines", ListReader.nonNullList(LineCustomerProductService.interfaceType.notNull())),
            mobileSimServiceFields
        )

    /**
     * A product matches at most one of the two fragments because their possible-type lists share
     * no name; for example, FUNKCustomerProduct goes only to MobileCustomerProduct.
     */
    private val productFragmentFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder("FNETCustomerProduct", listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct"))
            .selections(simLines)
            .build(),
        CompiledFragment.Builder("MobileCustomerProduct", listOf("FLEXCustomerProduct", "FUNKCustomerProduct"))
            .selections(mobileLines)
            .build()
    )

    val customerProductQuery =
        ListReader.singleFieldWithArgument(
            CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")),
            CompiledField.Builder("CustomerProduct", CustomerProduct.type.notNull()),
            productFragmentFields
        )
}
