/*
 * Holds a product service result as immutable data classes with value equality: the top-level
 * fields plus an optional MarketingInfo, whose feature and custom info lists are non-null, though
 * they may be empty.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductServiceFragment(
    val __typename: String,
    val id: String,
    val label: String,
    val price: String,
    val marketingInfo: MarketingInfo?
): Fragment.Data {
    data class MarketingInfo(
        val __typename: String,
        val name: String,
        val shortDescription: String?,
        val longDescription: String?,
        val productDataSheetURL: String?,
        val productInformationSheetURL: String?,
        val featureList: List<FeatureList>,
        val customInfoList: List<CustomInfoList>
    )
    data class FeatureList(
        val __typename: String,
        val name: String,
        val included: Boolean
    )
    data class CustomInfoList(
        val __typename: String,
        val name: String,
        val text: String
    )
}
