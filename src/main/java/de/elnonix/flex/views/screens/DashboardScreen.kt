/*
 * Shows a dashboard with a bottom navigation bar and swaps the body screen to match the selected
 * tab. Dashboard owns the selection as state and hands it to BottomBar along with a callback. A
 * tap calls the callback and updates the state, and Dashboard recomposes to show the matching
 * screen.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.insets.ui.BottomNavigation
import com.google.accompanist.insets.ui.Scaffold
import de.elnonix.flex.views.screens.home.HomeScreen

@Composable
fun Dashboard() {
    // Starts on Home, and because enum constants are Serializable, the selection survives
    // configuration changes.
    val tabState = rememberSaveable { mutableStateOf(DashboardTab.Home) }

    Scaffold(bottomBar = { BottomBar(tabState.value) { tabState.value = it } }) {
        // Applying the Scaffold's padding keeps each screen's lower part from sitting under the
        // bottom bar.
        Column(modifier = Modifier.padding(it)) {

            when (tabState.value) {
                DashboardTab.Home -> HomeScreen()
                DashboardTab.Tariff -> ProductScreen()
                DashboardTab.Finance -> FinancesScreen()
                DashboardTab.Account -> AccountScreen()
                DashboardTab.Contact -> ContactScreen()
                else -> {}
            }
        }
    }
}

@Composable
fun BottomBar(selectedTab: DashboardTab, onSelect: (DashboardTab) -> Unit) {
    // The navigation bar insets become content padding so that the items stay above the system
    // navigation bar.
    BottomNavigation(
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = MaterialTheme.colors.onPrimary,
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
    ) {
        // Adds one item per constant in declaration order, so a new constant appears here
        // automatically but shows an empty body unless the when in Dashboard handles it.
        DashboardTab.values().forEach { t ->
            BottomNavigationItem(
                selected = selectedTab == t,
                onClick = { onSelect(t) },
                icon = {
                    Icon(
                        painter = painterResource(t.icon),
                        contentDescription = null
                    )
                },
                label = { Text(text = stringResource(id = t.title)) },
                selectedContentColor = MaterialTheme.colors.onPrimary,
                unselectedContentColor = MaterialTheme.colors.onSurface
            )
        }
    }
}
