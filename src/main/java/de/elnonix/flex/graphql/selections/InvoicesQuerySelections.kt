/*
 * Builds the selection tree for a query that fetches one customer product by the customerProductID
 * variable and, depending on its concrete type, that product's invoice list. Leaf lists of fields
 * and fragments are nested through selections() into their parent fields, ending in
 * customerProductSelections, which getCustomerProductSelectionsList returns. Object properties
 * initialize from top to bottom, so each list must stay declared below every list it nests. The
 * fields of each invoice come from InvoiceReferenceSelections, so a change to that fragment also
 * changes this tree.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.InvoiceListItem

@StabilityInferred(parameters = 0)
object InvoicesQuerySelections {
    /**
     * Selections for one invoice item. __typename is read so that the InvoiceListItem fragment can
     * be matched against the item's concrete type. The fragment's possibleTypes holds only
     * InvoiceListItem, so its fields from InvoiceReferenceSelections apply only when __typename is
     * exactly that name.
     */
    private val invoiceListItemSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "InvoiceListItem",
            possibleTypes = listOf("InvoiceListItem")
        ).selections(
            selections = de.elnonix.flex.graphql.fragment.selections.InvoiceReferenceSelections.invoiceReferenceSelections
        ).build()
    )

    /**
     * invoices is a nullable list of non-null items: the whole list may be null, but a null
     * element breaks the declared type. Each element is read with invoiceListItemSelections.
     */
    private val invoicesSelections = listOf(
        CompiledField.Builder(
            name = "invoices",
            type = CompiledListType(
                ofType = CompiledNotNullType(
                    ofType = InvoiceListItem.objectType
                )
            )
        ).selections(
            selections = invoiceListItemSelections
        ).build()
    )

    /**
     * Holds the same field and fragment as invoiceListItemSelections, as a separate list used for
     * invoices reached through the FNETCustomerProduct branch.
     */
    private val invoiceListItemFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "InvoiceListItem",
            possibleTypes = listOf("InvoiceListItem")
        ).selections(
            selections = de.elnonix.flex.graphql.fragment.selections.InvoiceReferenceSelections.invoiceReferenceSelections
        ).build()
    )

    /**
     * Has the same invoices field shape as invoicesSelections, but nests
     * invoiceListItemFragmentSelections for the FNET branch.
     */
    private val invoicesFragmentSelections = listOf(
        CompiledField.Builder(
            name = "invoices",
            type = CompiledListType(
                ofType = CompiledNotNullType(
                    ofType = InvoiceListItem.objectType
                )
            )
        ).selections(
            selections = invoiceListItemFragmentSelections
        ).build()
    )

    /**
     * Every concrete type gets __typename and id, then __typename picks a fragment. For example,
     * FUNKCustomerProduct matches MobileCustomerProduct and reads invoices through
     * invoicesSelections. FNET_LTECustomerProduct matches FNETCustomerProduct and uses
     * invoicesFragmentSelections. Any other type name gets only __typename and id.
     */
    private val customerProductFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MobileCustomerProduct",
            possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
        ).selections(
            selections = invoicesSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FNETCustomerProduct",
            possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
        ).selections(
            selections = invoicesFragmentSelections
        ).build()
    )

    /**
     * This is the root selection. The CustomerProduct argument customerProductId takes its value
     * from the operation variable customerProductID. The two names differ in case, so each must
     * match its own side: the argument name matches the schema and the variable name matches the
     * declared variable.
     */
    val customerProductSelections = listOf(
        CompiledField.Builder(
            name = "CustomerProduct",
            type = CompiledNotNullType(ofType = CustomerProduct.type)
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
            selections = customerProductFragmentSelections
        ).build()
    )

    /**
     * Returns the same list instance that the public customerProductSelections property exposes.
     */
    fun getCustomerProductSelectionsList() = customerProductSelections
}
