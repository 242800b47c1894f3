/*
 * Order failure carrying error_order_product_number_not_reserved; ErrorConverter maps code
 * "ABE-E0182" and code "FTRM-E045" here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NumberNotReservedException : OrderProductFailedException(R.string.error_order_product_number_not_reserved)
