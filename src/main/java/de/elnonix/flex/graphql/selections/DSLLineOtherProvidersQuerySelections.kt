/*
 * Selects the list of other DSL line providers, each with a non-null code, name and integer
 * priority, through ListReader.singleField on the dslLineOtherProviders field.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.DSLLineOtherProvider
import de.elnonix.flex.graphql.type.GraphQLInt
import de.elnonix.flex.graphql.type.GraphQLString

import util.ListReader

object DSLLineOtherProvidersQuerySelections {

    private val otherProviderFields =
        listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("priority", GraphQLInt.type.notNull()).build()
        )

    /**
     * No argument is passed, so the query cannot narrow the list; the list and each entry are
     * non-null, but the list may be empty.
     */
    val dslLineOtherProvidersQuery =
        ListReader.singleField(
            CompiledField.Builder("dslLineOtherProviders", ListReader.nonNullList(DSLLineOtherProvider.type.notNull())),
            otherProviderFields
        )
}
