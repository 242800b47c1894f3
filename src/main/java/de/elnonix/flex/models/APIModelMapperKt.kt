/*
 * Converts a GraphQL product service fragment into the app's tariff model for the given product
 * id. Marketing info is optional. When it is null, the name falls back to the label, the texts,
 * URLs and speeds stay null, and the feature set is empty. The JVM name puts this top-level
 * function under APIModelMapperKt for Java callers.
 */
@file:JvmName("APIModelMapperKt")

package de.elnonix.flex.models

import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.product_services.Feature
import de.elnonix.flex.models.appstate.product_services.Label
import de.elnonix.flex.models.appstate.product_services.TariffProductService

internal fun ProductServiceFragment.toTariffProductService(productId: Product.Id): TariffProductService {
    val marketingInfo = marketingInfo

    // Keeps only the entries marked included and gathers them into a set. A null marketing info or
    // feature list gives an empty set.
    val features = marketingInfo?.featureList?.filter { featureEntity ->
        featureEntity.included
    }?.map { featureEntity ->
        Feature(featureEntity.name)
    }?.toSet() ?: emptySet()

    // Each speed is the text of the first custom info entry whose name matches exactly. If no
    // entry matches, the speed is null.
    return TariffProductService(
        id = TariffProductService.Id(id),
        productId = productId,
        label = Label(label),
        name = marketingInfo?.name ?: label,
        price = Price(price),
        shortDescription = marketingInfo?.shortDescription,
        longDescription = marketingInfo?.longDescription,
        productInformationSheetURL = marketingInfo?.productInformationSheetURL,
        productDataSheetURL = marketingInfo?.productDataSheetURL,
        maxDownloadSpeed = marketingInfo?.customInfoList?.firstOrNull {customInfoEntity ->
            customInfoEntity.name == "MaxDownloadMBit"
        }?.text,
        maxUploadSpeed = marketingInfo?.customInfoList?.firstOrNull {customInfoEntity ->
            customInfoEntity.name == "MaxUploadMBit"
        }?.text,
        features = features
    )
}
