package de.elnonix.flex.models

/**
 * Where EECC documents are asked for: a new order or a tariff change.
 */
enum class EECCContext {
    ORDER,
    TARIFF,
}
