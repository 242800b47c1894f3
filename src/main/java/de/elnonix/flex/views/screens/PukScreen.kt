/*
 * Renders the PUK screen, where the PUK stays masked until the user toggles its visibility.
 * PukScreen reads state from PukViewModel and holds a local flag for showing the copy button. It
 * passes both, with its callbacks, to the stateless PukScreenContent. The first time the PUK is
 * revealed it is fetched, and while that fetch runs the field is disabled. The preview renders
 * PukScreenContent with fixed values, so it needs no view model.
 */
package de.elnonix.flex.views.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.DiscoverableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.PukViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun PukScreen() {
    val viewModel: PukViewModel = koinViewModel()
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current

    // The flag is kept with remember only, so it survives recomposition but not recreation of the
    // activity. It only decides whether the copy button is shown.
    val (isCopyEnabled, setIsCopyEnabled) = remember { mutableStateOf(false) }

    TrackScreen(ScreenName("puk"))

    // Reads uiState.puk at click time, so the clipboard gets whatever PUK the latest composed
    // state holds. A short toast then confirms the copy.
    fun copyToClipboard() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText(context.getString(R.string.clipboard_title_puk), uiState.puk)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.toast_copy_clipboard, Toast.LENGTH_SHORT).show()
    }

    fun onIsCopyCheckedChange (isChecked: Boolean) {
        // Fetches only when the PUK is being revealed and none is loaded yet. Hiding it and
        // showing it again reuses the loaded value, and hiding never triggers a request.
        if(isChecked && uiState.puk == null) {
            viewModel.fetchPuk()
        }
        // The flag follows every toggle, including hiding, so the copy button disappears together
        // with the revealed PUK.
        setIsCopyEnabled(isChecked)
    }

    // Because enabled is derived from isLoading, the field cannot be toggled while a fetch is in
    // flight.
    PukScreenContent(
        error = uiState.error?.message,
        pukCode = uiState.puk,
        onButtonClick = ::copyToClipboard,
        onValueChange = ::onIsCopyCheckedChange,
        enabled = !uiState.isLoading,
        showButton = isCopyEnabled
    )
}

@Composable
private fun PukScreenContent(
    error: String?,
    enabled: Boolean,
    pukCode: String?,
    onValueChange: (Boolean) -> Unit,
    showButton: Boolean,
    onButtonClick: () -> Unit,
) {
    ScreenTemplate(
        content = {
            ScreenHeader(titleResId = R.string.title_puk, subtitleResId = R.string.desc_title_puk)
            error?.let { Errorbox(text = it) }
            DiscoverableTextField(
                text = pukCode,
                content = { Text("********") },
                enabled = enabled,
                onTextVisibilityChange = onValueChange,
                label = stringResource(R.string.label_smspuk)
            )
            if (showButton) {
                // This button exists only while the visibility toggle is on.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.button_copy),
                    onClick = onButtonClick
                )
            }
        },
        topBar = { TopBar(paddingValues = it) }
    )
}

@Composable
@Preview(showSystemUi = true, widthDp = 320, heightDp = 590)
private fun PukScreenPreview() {
    AppTheme {
        PukScreenContent(
            error = "error",
            pukCode = "1234",
            onButtonClick = {},
            onValueChange = {},
            enabled = true,
            showButton = true
        )
    }
}
