package de.elnonix.flex.tracking

/**
 * The advertising class reported to analytics: Voice with marketing consent, Nonvoice without.
 */
enum class AdvertisingClass(val rawValue: String) {
    Voice("voice"),
    Nonvoice("nonvoice")
}
