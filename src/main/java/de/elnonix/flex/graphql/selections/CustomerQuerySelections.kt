/*
 * Describes, as Apollo compiled selections, the shape of the "me" query result: one non-null
 * Customer with its id, marketing consent, optional identification, details and address, and a
 * non-null list of product entries. The inner lists are built first and nested into
 * customerFields, which meSelections passes to ListReader together with the "me" field builder.
 * Identification, details and address take their inner fields from shared fragment selection
 * objects, so a change there also changes what this query reads.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.CustomerAddressSelections
import de.elnonix.flex.graphql.fragment.selections.CustomerDetailsSelections
import de.elnonix.flex.graphql.fragment.selections.CustomerIdentificationSelections
import de.elnonix.flex.graphql.type.Address
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.CustomerProductInfo
import de.elnonix.flex.graphql.type.Details
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Identification
import de.elnonix.flex.graphql.type.LineActivationStateInfo
import de.elnonix.flex.graphql.type.MarketingConsent

import util.ListReader

object CustomerQuerySelections {
    /**
     * Sub-selection of marketingConsent; each object selection here starts with __typename so the
     * parser can learn the concrete type before it matches fragments.
     */
    private val consentFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("consent", Consent.type.notNull()).build()
    )

    private val identificationFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Identification", listOf("Identification"))
            .selections(CustomerIdentificationSelections.fields).build()
    )

    private val detailsFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Details", listOf("Details"))
            .selections(CustomerDetailsSelections.fields).build()
    )

    private val addressFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Address", listOf("Address"))
            .selections(CustomerAddressSelections.fields).build()
    )

    /**
     * Per-entry selection for customerProductInfos; customLabel and lineActivationStateInfo are
     * the only fields without notNull, so only they may come back null.
     */
    private val lineFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("state", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("customLabel", GraphQLString.type).build(),
        CompiledField.Builder("productId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("booked", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lineActivationStateInfo", LineActivationStateInfo.type).build()
    )

    private val customerFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("marketingConsent", MarketingConsent.type.notNull())
            .alias("adConsent").selections(consentFields).build(),
        CompiledField.Builder("identification", Identification.type).selections(identificationFields).build(),
        CompiledField.Builder("details", Details.objectType).selections(detailsFields).build(),
        CompiledField.Builder("address", Address.type).selections(addressFields).build(),
        CompiledField.Builder("customerProductInfos", ListReader.nonNullList(CustomerProductInfo.type.notNull()))
            .selections(lineFields).build()
    )

    /**
     * The only public member; every private list above exists only to be nested beneath it.
     */
    val meSelections = ListReader.singleField(
        CompiledField.Builder("me", Customer.type.notNull()),
        customerFields
    )
}
