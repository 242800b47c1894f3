/*
 * Describes the customerAddressUpdate mutation. It builds an address input object from five
 * separate variables and reads back the customer's id and address. The address fields themselves
 * come from the shared CustomerAddressSelections.fields, applied through a fragment on Address.
 * The parts are built bottom-up: __Address, then __address, then the root.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.CustomerAddressSelections
import de.elnonix.flex.graphql.type.Address
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object UpdateAddressMutationSelections {
    /**
     * Both the fragment's typeCondition and its possibleTypes are Address, so the shared fields
     * are selected whenever the returned address reports __typename Address.
     */
    private val __Address = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Address",
            possibleTypes = listOf("Address")
        )
        .selections(
            CustomerAddressSelections.fields
        )
        .build()
    )

    /**
     * Unlike the other fields in this mutation, address is declared nullable.
     */
    private val __address =
        CompiledField.Builder(
            name = "address",
            type = Address.type
        )
        .selections(__Address)
        .build()

    /**
     * Each map key is an input field name and each value names an operation variable; here the two
     * names coincide. Because all five variables are referenced, the operation has to define all
     * five, for example postalCode and city alongside street, houseNumber and countryCode.
     */
    private val __customerAddressUpdate = listOf(
        CompiledField.Builder(
            name = "customerAddressUpdate",
            type = Customer.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "address",
            value = mapOf(
              "postalCode" to CompiledVariable("postalCode"),
              "city" to CompiledVariable("city"),
              "street" to CompiledVariable("street"),
              "houseNumber" to CompiledVariable("houseNumber"),
              "countryCode" to CompiledVariable("countryCode")
            )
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
          __address
        ))
        .build()
    )

    /**
     * Public entry point. It shares the list object with __customerAddressUpdate.
     */
    val mutationSelections: List<CompiledSelection> = __customerAddressUpdate
}
