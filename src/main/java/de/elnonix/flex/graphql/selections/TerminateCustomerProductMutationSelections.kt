/*
 * Describes, as a fixed Apollo selection tree, what the CustomerProductTerminate mutation sends
 * and reads back. It has one root field whose customerProductId argument comes from the operation
 * variable customerProductID, and four subfields of the returned CustomerProduct are selected. The
 * tree is built once, on first access to the object, and is exposed through mutationSelections.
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

object TerminateCustomerProductMutationSelections {
    /**
     * Of the four subfields, only ends is nullable; __typename, id and state are declared notNull.
     * The argument name customerProductId and the variable name customerProductID differ in letter
     * case, and GraphQL matches both names exactly.
     */
    private val __CustomerProductTerminate = listOf(
        CompiledField.Builder(
            name = "CustomerProductTerminate", 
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
          CompiledField.Builder(
            name = "state", 
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "ends", 
            type = GraphQLString.type
          )
          .build()
        ))
        .build()
    )

    /**
     * Public entry point. It refers to the same list object as the private field.
     */
    val mutationSelections: List<CompiledSelection> = __CustomerProductTerminate
}
