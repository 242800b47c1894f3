/*
 * Passes every parameter, unchanged and in declaration order, to DebugScreenContent, and adds no
 * layout or state of its own. The caller holds all state. It supplies the displayed flags, such as
 * demo mode, transfers and the visibility toggles, along with the callbacks that act on them. Some
 * settings pair a Boolean with a (Boolean) -> Unit callback, while others expose only () -> Unit
 * actions, several of them as click and long-click pairs.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.AppFlavor

// Recomposes DebugScreenContent with the same arguments.
@Composable
internal fun DebugScreenContent4(
    title: String,
    text: String,
    isProduction: Boolean,
    buildTime: String,
    appName: String,
    appLabel: String,
    isAnimating: Boolean,
    isTextVisible: Boolean,
    isDemoMode: Boolean,
    isDraxTransfersEnabled: Boolean,
    navigationAccess: NavigationAccess,
    isDraxTransfersReliable: Boolean,
    isSwipeDownSettingsVisible: Boolean,
    onSwipeDownSettingsCallback: (Boolean) -> Unit,
    isResetScrollStateToTopVisible: Boolean,
    onResetScrollStateToTopCallback: (Boolean) -> Unit,
    isForceShowAddonsSummaryCoachMarks: Boolean,
    onChangeForceShowAddonsSummaryCoachMarks: (Boolean) -> Unit,
    onChangeForceShowingDraxCompletionScreen: (Boolean) -> Unit,
    onViewLogcatClick: () -> Unit,
    onViewLogcatLongClick: () -> Unit,
    onErrorFingerprintClick: () -> Unit,
    onErrorFingerprintLongClick: () -> Unit,
    onDirectNavigationClick: () -> Unit,
    onDirectNavigationLongClick: () -> Unit,
    onChangeKeyboard: () -> Unit,
    onChangeRemoteGeoIpMock: () -> Unit,
    onOpenIncidentalInfoClick: () -> Unit,
    onEnvironmentChanged: (APIEnvironment) -> Unit,
    onFingerprintCookieClick: () -> Unit,
    onDeleteInstallationId: () -> Unit,
    environment: APIEnvironment,
    flavor: AppFlavor
) {
    // Arguments are passed by position, so their order must match DebugScreenContent's parameter
    // list exactly. Many neighbouring parameters share a type, such as the run of Boolean flags
    // and the () -> Unit handlers. Swapping two of them would still compile and silently wire a
    // value or callback to the wrong setting.
    DebugScreenContent(
        title,
        text,
        isProduction,
        buildTime,
        appName,
        appLabel,
        isAnimating,
        isTextVisible,
        isDemoMode,
        isDraxTransfersEnabled,
        navigationAccess,
        isDraxTransfersReliable,
        isSwipeDownSettingsVisible,
        onSwipeDownSettingsCallback,
        isResetScrollStateToTopVisible,
        onResetScrollStateToTopCallback,
        isForceShowAddonsSummaryCoachMarks,
        onChangeForceShowAddonsSummaryCoachMarks,
        onChangeForceShowingDraxCompletionScreen,
        onViewLogcatClick,
        onViewLogcatLongClick,
        onErrorFingerprintClick,
        onErrorFingerprintLongClick,
        onDirectNavigationClick,
        onDirectNavigationLongClick,
        onChangeKeyboard,
        onChangeRemoteGeoIpMock,
        onOpenIncidentalInfoClick,
        onEnvironmentChanged,
        onFingerprintCookieClick,
        onDeleteInstallationId,
        environment,
        flavor
    )
}
