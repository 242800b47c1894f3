/*
 * Order failure carrying error_order_product_no_matching_number; catchable as
 * OrderProductFailedException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NoMatchingPhoneNumberException : OrderProductFailedException(R.string.error_order_product_no_matching_number)
