/*
 * ReadableException carrying error_customer_products_limit_reached; returned for
 * "ErrMaxProductInstancesReached" messages.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class CustomerProductsLimitReachedException : ReadableException(R.string.error_customer_products_limit_reached)
