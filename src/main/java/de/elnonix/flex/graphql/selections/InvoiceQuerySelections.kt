/*
 * Compiled selections for a query that loads a customer product by the customerProductID variable
 * and reads an invoice selected by the name variable. It covers both mobile (FLEX, FUNK) and FNET
 * (DSL, LTE) customer products. Each product family has its own type-conditioned fragment with an
 * identical invoice field, both built on the shared invoice data selections. Lists are declared
 * leaf-first, from the invoice fragment up to the CustomerProduct root that selections returns,
 * since each list embeds earlier ones during object initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.InvoiceDataSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Invoice

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object InvoiceQuerySelections {
  /**
   * __typename is selected with the Invoice fragment so the returned type can be matched against
   * its single possible type before the shared invoice data fields apply.
   */
  private val invoiceFragmentSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Invoice",
          possibleTypes = listOf("Invoice")
      ).selections(InvoiceDataSelections.invoiceDataSelections)
          .build()
  )

  /**
   * invoice has no notNull wrapper, so a null result is accepted. Its name argument reads the
   * operation variable of the same name.
   */
  private val invoiceFieldSelections = listOf(
      CompiledField.Builder(
          name = "invoice",
          type = Invoice.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "name",
                  value = CompiledVariable("name")
              ).build()
          )
      ).selections(invoiceFragmentSelections)
          .build()
  )

  /**
   * Holds the same selections as invoiceFragmentSelections and feeds the invoice field of the FNET
   * branch.
   */
  private val invoiceFragmentFnetSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Invoice",
          possibleTypes = listOf("Invoice")
      ).selections(InvoiceDataSelections.invoiceDataSelections)
          .build()
  )

  private val invoiceFieldFnetSelections = listOf(
      CompiledField.Builder(
          name = "invoice",
          type = Invoice.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "name",
                  value = CompiledVariable("name")
              ).build()
          )
      ).selections(invoiceFragmentFnetSelections)
          .build()
  )

  /**
   * The mobile and FNET fragments list disjoint possible types, so a given product takes at most
   * one invoice branch. Any other type reads only __typename and id.
   */
  private val customerProductFragmentSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MobileCustomerProduct",
          possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
      ).selections(invoiceFieldSelections)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "FNETCustomerProduct",
          possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
      ).selections(invoiceFieldFnetSelections)
          .build()
  )

  /**
   * The customerProductId argument is bound to the customerProductID variable, which the operation
   * must declare under that name.
   */
  private val customerProductSelections = listOf(
      CompiledField.Builder(
          name = "CustomerProduct",
          type = CustomerProduct.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "customerProductId",
                  value = CompiledVariable("customerProductID")
              ).build()
          )
      ).selections(customerProductFragmentSelections)
          .build()
  )

  val selections: List<CompiledField>
    get() = customerProductSelections
}
