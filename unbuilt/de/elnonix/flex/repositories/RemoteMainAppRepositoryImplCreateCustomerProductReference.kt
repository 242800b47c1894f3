/*
 * Adapts the create-customer-product mutation result and the chosen Product into a
 * CustomerProductIdentifiable, pairing the new server-side id with the product's id.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.CreateCustomerProductMutation
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductIdentifiable

class RemoteMainAppRepositoryImplCreateCustomerProductReference internal constructor(
        private val data: CreateCustomerProductMutation.Data,
        private val product: Product,
) : CustomerProductIdentifiable {

    /**
     * Rebuilt on every read from data.customerProductAdd.id, so each access yields a fresh Id
     * value.
     */
    override val id: CustomerProduct.Id
        get() = CustomerProduct.Id(data.customerProductAdd.id)

    override val productID: Product.Id
        get() = product.id
}
