/*
 * Builds the dashboard screen. HomeScreen gets a DashboardViewModel from Koin and starts one
 * refresh when it is first composed. It passes the view model's loading flag to HomeContent, which
 * puts the screen template inside a pull-to-refresh container. The header and refresh-error
 * sections are always shown. The product sections are shown only while the loaded customer product
 * matches the selected one.
 */
package de.elnonix.flex.views.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.appstate.selectedCustomerProduct
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.flex.views.screens.home.sections.ChangeTariffSection
import de.elnonix.flex.views.screens.home.sections.DashboardHeaderSection
import de.elnonix.flex.views.screens.home.sections.DataUsageSection
import de.elnonix.flex.views.screens.home.sections.DynamicMessageSection
import de.elnonix.flex.views.screens.home.sections.MNPSection
import de.elnonix.flex.views.screens.home.sections.OnboardingSection
import de.elnonix.flex.views.screens.home.sections.RefreshErrorSection
import de.elnonix.flex.views.screens.home.sections.ReplacementSIMSection
import org.koin.androidx.compose.koinViewModel
import unnamed.PayPalSection
import unnamed.StatusSection

@Composable
private fun HomeContent(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The state is remembered, so the same instance survives recompositions; the initial
    // isRefreshing value only matters on the first composition.
    val refreshState = remember {
        SwipeRefreshState(
            isRefreshing = refreshing
        )
    }

    // This is reassigned on every recomposition so the indicator follows the refreshing argument;
    // without it, the remembered state would keep its first value.
    refreshState.isRefreshing = refreshing

    SwipeRefresh(
        state = refreshState,
        onRefresh = onRefresh,
        indicatorPadding = PaddingValues(top = localAppDimens.current.spacingMedium)
    ) {
        ScreenTemplate(
            topBar = homeTopBar,
            content = {
                content()
            })
    }
}

@Composable
fun HomeScreen() {
    val dashboardViewModel: DashboardViewModel = koinViewModel()
    // True when the loaded customer product is the one currently selected
    val hasCustomerProductLoaded by rememberAppState {
        val contractId = selectedCustomerProduct?.id
        val customerProductId = customerState.customerProduct?.id
        // Cases: nothing selected and nothing loaded gives true; selected "A" and loaded "A" gives
        // true; selected "A" with nothing loaded gives false; nothing selected but a product
        // loaded gives false.
        when {
            contractId == null -> customerProductId == null
            customerProductId != null -> contractId == customerProductId
            else -> false
        }
    }

    val isLoading by dashboardViewModel.isLoading.collectAsState()

    // The Unit key runs this refresh once, when HomeScreen enters composition, and not again on
    // later recompositions.
    LaunchedEffect(Unit) {
        dashboardViewModel.refresh()
    }

    TrackScreen(ScreenName("dashboard"))

    // A swipe calls refresh again, and the indicator shows while isLoading is true.
    HomeContent(
        refreshing = isLoading,
        onRefresh = { dashboardViewModel.refresh() }
    ) {
        DashboardHeaderSection()
        RefreshErrorSection()
        // While the loaded product differs from the selected one, only the header and error
        // sections remain.
        if (hasCustomerProductLoaded) {
            OnboardingSection()
            ReplacementSIMSection()
            PayPalSection()
            StatusSection()
            MNPSection()
            DynamicMessageSection()
            DataUsageSection()
            ChangeTariffSection()
        }
    }
}
