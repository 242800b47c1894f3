/*
 * Composable that renders NetworkDebugLogDetailsContent with the first tab selected, do-nothing
 * callbacks, a fixed JSON request body and a fixed response string. It therefore needs no recorded
 * log entry.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

internal val NetworkDebugLogDetailsScreenLambda3 = @Composable {
    NetworkDebugLogDetailsContent(
        onShareButtonClick = NetworkDebugLogDetailsScreenLambda3Item1,
        onExitButtonClick = NetworkDebugLogDetailsScreenLambda3Item2,
        onTabButtonClick = NetworkDebugLogDetailsScreenLambda3Item3,
        selectedTabIndex = 0,
        tabTitles = DetailsTab.values().map(DetailsTab::title),
        formattedRequestContent = "{\n                \"customerProductID\": \"00000000-0000-4000-8000-000000000000\",\n                \"includeDelivery\": false,\n                \"includeTracking\": false,\n                \"includeDataUsage\": true\n            }",
        formattedResponseContent = "MobileCustomerProduct"
    )
}
