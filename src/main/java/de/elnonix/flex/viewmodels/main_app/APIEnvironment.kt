/*
 * Maps a backend environment and a product to a configuration name by joining a product-family
 * prefix with the environment's suffix.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.appstate.Product

/**
 * Centralizes API Endpoint configurations.
 *
 */
enum class APIEnvironment(val label: String, val suffix: String) {
    TEST("Test", "test"),
    PROD("Produktion", "prod");

    /**
     * For example, internetDSL with PROD gives "internet-prod"; any product other than funk,
     * internetLTE, internetDSL or flex throws IllegalStateException.
     */
    fun configurationName(product: Product): String {
        val prefix =
            when {
                product == Product.funk -> "funk"
                (product == Product.internetLTE) || (product == Product.internetDSL) -> "internet"
                product == Product.flex -> "flex"
                else -> throw IllegalStateException("Product ${product.label} not supported")
            }
        return "$prefix-$suffix"
    }

    companion object
}
