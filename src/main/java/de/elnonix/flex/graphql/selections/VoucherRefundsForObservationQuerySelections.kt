/*
 * Describes a query that loads one CustomerProduct by the customerProductID variable and lists its
 * voucher refunds, but only for the two FNET product types. The data nests four levels:
 * querySelections, customerProductSelections, refundsSelections and refundFragmentSelections. The
 * leaf fields come from VoucherRefundFragmentSelections.selections. Each list is declared above
 * the one that reads it, because object properties initialize in order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.VoucherRefundFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherRefund

object VoucherRefundsForObservationQuerySelections {
    /**
     * For each refund item it selects __typename, then the shared refund fields under a fragment
     * whose only possible type is VoucherRefund itself.
     */
    private val refundFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "VoucherRefund",
            possibleTypes = listOf(
                "VoucherRefund"
            )
        )
            .selections(
                selections = VoucherRefundFragmentSelections.selections
            )
            .build(),
    )

    /**
     * Typed as a non-null list of non-null VoucherRefund items. An empty list fits this shape, but
     * neither the list nor any element may be null.
     */
    private val refundsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "voucherRefunds",
            type = VoucherRefund.type.notNull().list().notNull()
        )
            .selections(refundFragmentSelections)
            .build(),
    )

    /**
     * id is always read. voucherRefunds is read only when __typename is FNET_DSLCustomerProduct or
     * FNET_LTECustomerProduct, the two possible types of the FNETCustomerProduct condition. Any
     * other product type yields only __typename and id.
     */
    private val customerProductSelections: List<CompiledSelection> = listOf(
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
        CompiledFragment.Builder(
            typeCondition = "FNETCustomerProduct",
            possibleTypes = listOf(
                "FNET_DSLCustomerProduct",
                "FNET_LTECustomerProduct"
            )
        )
            .selections(
                selections = refundsSelections
            )
            .build(),
    )

    /**
     * The customerProductId argument is bound to $customerProductID; the two names differ only in
     * the case of the final letters.
     */
    val querySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "CustomerProduct",
            type = CustomerProduct.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "customerProductId",
                    value = CompiledVariable("customerProductID")
                    ).build(),
            ))
            .selections(customerProductSelections)
            .build(),
    )
}
