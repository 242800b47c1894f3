/*
 * Builds the selection for a CustomerProduct query that reads the bills of one product chosen by
 * the customerProductID variable. The bills list is selected only when the product's concrete type
 * is FUNKCustomerProduct, and each bill then reads BillItemFragmentSelections through the
 * CustomerProductBill fragment. Any other product type returns just __typename and id.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.BillItemFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.CustomerProductBill
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

import util.ListReader

object DailyBillsQuerySelections {
    private val billFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CustomerProductBill", listOf("CustomerProductBill"))
            .selections(BillItemFragmentSelections.fields)
            .build()
    )
    /**
     * The result of singleField becomes the selection set of the FUNKCustomerProduct fragment, not
     * a top-level field.
     */
    private val billsFields =
        ListReader.singleField(
            CompiledField.Builder("bills", ListReader.nonNullList(CustomerProductBill.type.notNull())),
            billFields
        )

    private val funkProductFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder("FUNKCustomerProduct", listOf("FUNKCustomerProduct"))
            .selections(billsFields).build()
    )

    /**
     * The customerProductID variable feeds the field argument customerProductId; the field is
     * non-null, so this selection does not allow a null product.
     */
    val customerProductQuery =
        ListReader.singleFieldWithArgument(
            CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")),
            CompiledField.Builder("CustomerProduct", CustomerProduct.type.notNull()),
            funkProductFields
        )
}
