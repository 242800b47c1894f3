/*
 * Describes a query that enters the VoucherUtil root field, calls verify with the voucher, type
 * and useCase variables, and reads a VoucherVerifyResult. It nests three levels: querySelections
 * wraps verifySelections, which wraps resultSelections. Each list is declared above the one that
 * reads it, because object properties initialize top to bottom.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherUtil
import de.elnonix.flex.graphql.type.VoucherVerifyResult

object VerifyVoucherQuerySelections {
    /**
     * isUsed and isValid are non-null booleans. expires has no notNull, so it may be null, and it
     * is read as a plain string rather than a typed date.
     */
    private val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "isUsed",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "isValid",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "expires",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * The code argument is bound to $voucher, not $code; type and useCase keep their own names.
     * __typename is selected at this level as well as inside the result.
     */
    private val verifySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "verify",
            type = VoucherVerifyResult.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "code",
                        value = CompiledVariable("voucher")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "type",
                        value = CompiledVariable("type")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "useCase",
                        value = CompiledVariable("useCase")
                    ).build(),
                )
            )
            .selections(resultSelections)
            .build(),
    )

    /**
     * Entry point read by callers. VoucherUtil takes no arguments and only wraps the verify call.
     */
    val querySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "VoucherUtil",
            type = VoucherUtil.type.notNull()
        )
            .selections(verifySelections)
            .build(),
    )
}
