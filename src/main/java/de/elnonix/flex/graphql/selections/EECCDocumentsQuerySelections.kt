/*
 * Builds the selection for the eeccDocuments query, which takes three variables, context,
 * customerProductID and productServiceIDs, and returns a non-null document list object. Its
 * documents field is a non-null list of non-null EECCDocument objects, and each document's fields
 * come from EECCDocumentFragmentSelections through the EECCDocument fragment.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.EECCDocumentFragmentSelections
import de.elnonix.flex.graphql.type.EECCDocument
import de.elnonix.flex.graphql.type.EECCDocumentList
import de.elnonix.flex.graphql.type.GraphQLString

import util.ListReader

object EECCDocumentsQuerySelections {
    private val documentFragmentFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("EECCDocument", listOf("EECCDocument"))
            .selections(EECCDocumentFragmentSelections.fields).build()
    )
    /**
     * __typename is selected on the list object as well as on each document, so both levels carry
     * their concrete type in the response.
     */
    private val documentsFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("documents", ListReader.nonNullList(EECCDocument.objectType.notNull()))
            .selections(documentFragmentFields).build()
    )

    /**
     * Passes already built CompiledArgument objects in an array to singleFieldWithArguments.
     * Argument and variable names differ only in case: customerProductId reads customerProductID
     * and productServiceIds reads productServiceIDs, while context keeps its name.
     */
    val eeccDocumentsQuery =
        ListReader.singleFieldWithArguments(
            arrayOf(
                CompiledArgument.Builder("context", CompiledVariable("context")).build(),
                CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
                CompiledArgument.Builder("productServiceIds", CompiledVariable("productServiceIDs")).build()
            ),
            CompiledField.Builder("eeccDocuments", EECCDocumentList.objectType.notNull()),
            documentsFields
        )
}
