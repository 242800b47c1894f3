/*
 * Describes the result that a mutation reads back after ordering a customer product, chosen by the
 * customerProductID variable. The result object returns __typename, id and state, and no fragments
 * are used. getCustomerProductOrderSelections returns the root list, which nests the field list
 * declared above it.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

@StabilityInferred(parameters = 0)
object OrderCustomerProductMutationSelections {
    /**
     * All three fields are non-null, so a result without an id or a state breaks the declared
     * types.
     */
    private val customerProductOrderFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledField.Builder(
            name = "state",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build()
    )

    /**
     * The root field CustomerProductOrder takes the argument customerProductId, which is fed from
     * the operation variable customerProductID. The field itself is non-null.
     */
    private val customerProductOrderSelections = listOf(
        CompiledField.Builder(
            name = "CustomerProductOrder",
            type = CompiledNotNullType(
                ofType = CustomerProduct.type
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "customerProductId",
                    value = CompiledVariable(
                        name = "customerProductID"
                    )
                ).build()
            )
        ).selections(
            selections = customerProductOrderFields
        ).build()
    )

    fun getCustomerProductOrderSelections() = customerProductOrderSelections
}
