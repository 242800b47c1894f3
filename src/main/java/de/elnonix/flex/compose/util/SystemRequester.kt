/*
 * Wraps Android activity-result and Accompanist permission requests as composables that start the
 * request by themselves when they enter composition. Remembered flags ensure each launch happens
 * once, not on every recomposition, and results come back through callbacks. A permission request
 * can first show a caller-supplied rationale, which opens the system dialog itself.
 */
package de.elnonix.flex.compose.util

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

@Composable
fun ActivityLauncher(
    intent: Intent,
    onResult: (Intent?) -> Unit = {},
) {
    // Because this flag is remembered, recomposition cannot relaunch; setting it to true restarts
    // the effect below, which then skips the launch.
    val isLaunched = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onResult(result.data)
    }
    LaunchedEffect(isLaunched.value) {
        if (!isLaunched.value) {
            isLaunched.value = true
            launcher.launch(intent)
        }
    }
}

@Composable
fun ActivityRequester(
    intent: Intent,
    requested: Boolean = false,
    onResult: ((ActivityResult) -> Unit)? = null,
) {
    val isLauncherRequested = remember { mutableStateOf(false) }
    // Seeding this from requested means passing requested = true suppresses the launch entirely.
    val isResultOk = remember { mutableStateOf(requested) }
    // Starts the activity and records whether it returned RESULT_OK
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        isLauncherRequested.value = true
        isResultOk.value = result.resultCode == Activity.RESULT_OK
        onResult?.invoke(result)
    }
    // Any result sets isLauncherRequested, so the restarted effect fails its check and a canceled
    // activity is not relaunched.
    LaunchedEffect(launcher, isResultOk.value, isLauncherRequested.value) {
        if (!isLauncherRequested.value && !isResultOk.value && !requested) {
            launcher.launch(intent)
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SinglePermissionRequester(
    onGranted: () -> Unit = {},
    onDenied: (Boolean) -> Unit = {},
    permission: String,
    rationale: (@Composable (requestPermission: () -> Unit) -> Unit)? = null,
) {
    val isRequested = remember { mutableStateOf(false) }
    val shouldShowRationale = remember { mutableStateOf(false) }
    // The rationale appears only if one is supplied, and at most once, because using it clears
    // this flag.
    val showRationale = remember { mutableStateOf(rationale != null) }
    // Marks that the permission dialog returned a result
    val permissionState = rememberPermissionState(permission) {
        // The result callback only raises a flag; the granted or denied status is read in the
        // effect at the end.
        shouldShowRationale.value = true
    }
    // Show the rationale once if the permission is denied, otherwise request the permission
    if (showRationale.value && permissionState.status is PermissionStatus.Denied) {
        // Calling the lambda passed to the rationale marks the request as made, hides the
        // rationale and opens the system dialog.
        rationale?.let { it { isRequested.value = true; showRationale.value = false; permissionState.launchPermissionRequest() } }
    } else {
        LaunchedEffect(isRequested.value) {
            if (!isRequested.value) {
                isRequested.value = true
                permissionState.launchPermissionRequest()
            }
        }
    }
    LaunchedEffect(shouldShowRationale.value) {
        if (shouldShowRationale.value) {
            // Resetting first lets a later dialog result raise the flag again and rerun this
            // check.
            shouldShowRationale.value = false
            when (permissionState.status) {
                is PermissionStatus.Granted -> onGranted()
                is PermissionStatus.Denied -> onDenied(permissionState.status.shouldShowRationale)
            }
        }
    }
}
