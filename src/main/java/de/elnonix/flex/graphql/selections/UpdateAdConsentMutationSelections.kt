/*
 * Describes the customerMarketingConsentUpdate mutation. It wraps the consent variable in a
 * newMarketingConsentData input object and reads back the customer's id and the nested
 * marketingConsent.consent. The parts are built from the bottom up, because each initialiser uses
 * the one declared before it: first the leaf fields, then the marketingConsent field, then the
 * root.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MarketingConsent

object UpdateAdConsentMutationSelections {
    /**
     * Leaf selections of marketingConsent. Both are non-null, and consent has the schema type
     * Consent rather than a string.
     */
    private val __marketingConsentFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "consent",
            type = Consent.type.notNull()
        )
        .build()
    )

    /**
     * Declared non-null, so the response must contain a marketingConsent object for every returned
     * customer.
     */
    private val __marketingConsent =
        CompiledField.Builder(
            name = "marketingConsent",
            type = MarketingConsent.type.notNull()
        )
        .selections(__marketingConsentFields)
        .build()

    /**
     * The argument value is a map, meaning an inline input object with the single key consent
     * bound to the variable consent. Adding another input field requires a new map entry and a
     * matching operation variable.
     */
    private val __customerMarketingConsentUpdate = listOf(
        CompiledField.Builder(
            name = "customerMarketingConsentUpdate",
            type = Customer.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "newMarketingConsentData",
            value = mapOf(
              "consent" to CompiledVariable("consent")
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
          __marketingConsent
        ))
        .build()
    )

    /**
     * Public entry point for the mutation. It is the same list object as the private root field.
     */
    val mutationSelections: List<CompiledSelection> = __customerMarketingConsentUpdate
}
