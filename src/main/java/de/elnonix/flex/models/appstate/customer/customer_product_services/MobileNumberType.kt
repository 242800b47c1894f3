/*
 * Two number origins, POOL or MNP; MobileNumber requires one.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

enum class MobileNumberType {
    POOL, MNP
}
