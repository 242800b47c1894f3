/*
 * Describes the selections of a query that loads one CustomerProduct by the variable
 * customerProductID and, depending on its concrete type, its active payment method. The tree is
 * built bottom-up. Payment-method fragment lists are wrapped in activePaymentMethod fields, those
 * fields go into type-conditioned fragments on the customer product, and the customer product
 * fields go into the root field. Every private list is declared before the one that uses it, which
 * matters because object properties initialise in declaration order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaymentMethodBase

internal object PaymentMethodForObservationQuerySelections {
  /**
   * These are the payment-method selections for the mobile branch. __typename decides whether the
   * PaymentMethodBase fragment applies, which it does for PaypalPaymentMethod and
   * SepaPaymentMethod results. Any other type name gets only __typename.
   */
  private val paymentMethodBaseFragments: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "PaymentMethodBase",
                  possibleTypes =
                      listOf(
                          "PaypalPaymentMethod",
                          "SepaPaymentMethod",
                      ),
              )
              .selections(PaymentMethodFragmentSelections.selections)
              .build(),
      )

  /**
   * activePaymentMethod has no notNull(), so a product without an active method may return null
   * here, and the nested selections are then not read.
   */
  private val activePaymentMethodSelections =
      listOf(
          CompiledField.Builder(
                  name = "activePaymentMethod",
                  type = PaymentMethodBase.type,
              )
              .selections(paymentMethodBaseFragments)
              .build()
      )

  /**
   * This list holds the same selections as paymentMethodBaseFragments but is a separate list, used
   * only under the FNETCustomerProduct branch. Editing one does not change the other, so the two
   * branches stay in step only if both are edited.
   */
  private val observedPaymentMethodFragments: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "PaymentMethodBase",
                  possibleTypes =
                      listOf(
                          "PaypalPaymentMethod",
                          "SepaPaymentMethod",
                      ),
              )
              .selections(PaymentMethodFragmentSelections.selections)
              .build(),
      )

  /**
   * This field has the same name and type as activePaymentMethodSelections but is fed by
   * observedPaymentMethodFragments instead.
   */
  private val observedActivePaymentMethodSelections =
      listOf(
          CompiledField.Builder(
                  name = "activePaymentMethod",
                  type = PaymentMethodBase.type,
              )
              .selections(observedPaymentMethodFragments)
              .build()
      )

  /**
   * Both fragments add an activePaymentMethod field, but to disjoint sets of types.
   * FLEXCustomerProduct and FUNKCustomerProduct match MobileCustomerProduct, while
   * FNET_DSLCustomerProduct and FNET_LTECustomerProduct match FNETCustomerProduct. For an
   * FNET_LTECustomerProduct result, the fields read are __typename, id and the activePaymentMethod
   * from the second fragment. A type in neither list yields only __typename and id.
   */
  private val customerProductFields: List<CompiledSelection> =
      listOf(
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
                  typeCondition = "MobileCustomerProduct",
                  possibleTypes =
                      listOf(
                          "FLEXCustomerProduct",
                          "FUNKCustomerProduct",
                      ),
              )
              .selections(activePaymentMethodSelections)
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "FNETCustomerProduct",
                  possibleTypes =
                      listOf(
                          "FNET_DSLCustomerProduct",
                          "FNET_LTECustomerProduct",
                      ),
              )
              .selections(observedActivePaymentMethodSelections)
              .build(),
      )

  /**
   * The root field name starts with a capital C and takes customerProductId from the variable
   * customerProductID. Its result is required non-null.
   */
  val customerProductSelections =
      listOf(
          CompiledField.Builder(
                  name = "CustomerProduct",
                  type = CustomerProduct.type.notNull(),
              )
              .arguments(
                  listOf(
                      CompiledArgument.Builder(
                              name = "customerProductId",
                              value = CompiledVariable("customerProductID"),
                          )
                          .build(),
                  )
              )
              .selections(customerProductFields)
              .build()
      )
}
