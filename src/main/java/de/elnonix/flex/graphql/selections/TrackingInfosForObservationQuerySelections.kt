/*
 * Builds the selection tree for a CustomerProduct query that reads SIM tracking details for each
 * line of one product. The root field takes customerProductId from the variable customerProductID
 * and selects __typename and id. It then branches by concrete type into two fragments: one for
 * FLEXCustomerProduct and FUNKCustomerProduct, and one for FNET_DSLCustomerProduct and
 * FNET_LTECustomerProduct. Each branch selects a lines list in which only
 * SIMCustomerProductService entries receive SIMTrackingDetailsSelections. The private vals are
 * initialised top to bottom, so each piece must be declared before the value that uses it;
 * otherwise it would still be null when read.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.SIMTrackingDetailsSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

object TrackingInfosForObservationQuerySelections {
    /**
     * The lines list itself is nullable, but its elements are non-null. Each element selects
     * __typename so that it can be matched against the fragment's possibleTypes. An element of any
     * other concrete type yields only __typename.
     */
    private val __lines = listOf(
        CompiledField.Builder(
            name = "lines",
            type = LineCustomerProductService.interfaceType.notNull().list()
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledFragment.Builder(
            typeCondition = "SIMCustomerProductService",
            possibleTypes = listOf("SIMCustomerProductService")
          )
          .selections(
              SIMTrackingDetailsSelections.selections
          )
          .build()
        ))
        .build())

    /**
     * Applies when the product's __typename is FLEXCustomerProduct or FUNKCustomerProduct. For any
     * other type name, apart from the FNET pair, the product yields only __typename and id.
     */
    private val MobileCustomerProduct =
        CompiledFragment.Builder(
            typeCondition = "MobileCustomerProduct",
            possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
        )
        .selections(__lines)
        .build()

    /**
     * Has the same content as __lines but is a separate instance for the FNET branch. Any change
     * must be made in both places, or the two branches will read different line fields.
     */
    private val __lines_1 = listOf(
        CompiledField.Builder(
            name = "lines",
            type = LineCustomerProductService.interfaceType.notNull().list()
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledFragment.Builder(
            typeCondition = "SIMCustomerProductService",
            possibleTypes = listOf("SIMCustomerProductService")
          )
          .selections(
              SIMTrackingDetailsSelections.selections
          )
          .build()
        ))
        .build())

    /**
     * Applies when __typename is FNET_DSLCustomerProduct or FNET_LTECustomerProduct, using the
     * duplicated __lines_1 list.
     */
    private val FNETCustomerProduct =
        CompiledFragment.Builder(
            typeCondition = "FNETCustomerProduct",
            possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
        )
        .selections(__lines_1)
        .build()

    /**
     * The fragment order here follows declaration order. Both fragments must already be
     * initialised above this line, because they are referenced by value.
     */
    private val __CustomerProduct = listOf(
        CompiledField.Builder(
            name = "CustomerProduct",
            type = CustomerProduct.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "customerProductId",
            value = CompiledVariable("customerProductID")
          )
          .build()
        ))
        .selections(listOf(
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
          )
          .build(),
          MobileCustomerProduct,
          FNETCustomerProduct
        ))
        .build()
    )

    /**
     * Public entry point for the query. It shares the list object with __CustomerProduct.
     */
    val rootSelections: List<CompiledSelection> = __CustomerProduct
}
