package de.elnonix.consent.tcf

import de.elnonix.consent.domain.PurposeSerializer
import kotlinx.serialization.Serializable

/**
 * The purposes of the IAB TCF v2, by their number in the Global Vendor List.
 */
@Serializable(with = PurposeSerializer::class)
enum class Purpose(val value: Int) {
    STORE_AND_ACCESS_INFORMATION(1),
    SELECT_BASIC_ADS(2),
    CREATE_PERSONALISED_ADS_PROFILE(3),
    SELECT_PERSONALISED_ADS(4),
    CREATE_PERSONALISED_CONTENT_PROFILE(5),
    SELECT_PERSONALISED_CONTENT(6),
    MEASURE_AD_PERFORMANCE(7),
    MEASURE_CONTENT_PERFORMANCE(8),
    APPLY_MARKET_RESEARCH(9),
    DEVELOP_AND_IMPROVE_PRODUCTS(10),
    USE_LIMITED_DATA_TO_SELECT_CONTENT(11),
}
