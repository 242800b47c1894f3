/*
 * Describes the updateCustomLabelForCustomerProduct mutation. It passes the variable label as
 * customLabelText and customerProductID as customerProductId, then reads back the product's id and
 * customLabel. There is a single root field with no nested objects, built once on first access.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object UpdateCustomerProductLabelMutationSelections {
    /**
     * Arguments are matched by name, so their order in this list has no effect. customLabel is the
     * only nullable field in the selection.
     */
    private val __updateCustomLabelForCustomerProduct = listOf(
        CompiledField.Builder(
            name = "updateCustomLabelForCustomerProduct",
            type = CustomerProduct.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "customLabelText",
            value = CompiledVariable("label")
          )
          .build(),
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
          CompiledField.Builder(
            name = "customLabel",
            type = GraphQLString.type
          )
          .build()
        ))
        .build()
    )

    /**
     * Public entry point for the mutation. It is the same list object as the private field.
     */
    val mutationSelections: List<CompiledSelection> = __updateCustomLabelForCustomerProduct
}
