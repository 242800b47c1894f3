/*
 * Provides shared composable lambdas for the contract termination screen: a title, a top bar built
 * around that title, and two previews of ContractTerminationScreenContentPublic. The top bar
 * reuses contractTerminationTitle, so changing the title changes the bar as well. The two previews
 * differ only in isActionSending, which shows the idle state and the sending state with the same
 * sample data.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.CustomDateTime

/**
 * Resolves contract_termination_title at composition time, so it follows the active locale. It
 * also fills the title slot of contractTerminationTopBar.
 */
val contractTerminationTitle: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.contract_termination_title))
}

/**
 * it is the PaddingValues given by whoever invokes the bar, and it goes to TopBar unchanged.
 */
val contractTerminationTopBar: @Composable (PaddingValues) -> Unit = {
    TopBar(
        paddingValues = it,
        title = contractTerminationTitle
    )
}

// Screen content filled with sample data.
val contractTerminationPreview: @Composable () -> Unit = {
    ContractTerminationScreenContentPublic(
        isRefreshing = false,
        refreshMessage = "Something went wrong",
        contractTerminationDate = CustomDateTime.now(),
        showAnnulTerminationCta = true,
        onAnnulTerminationClick = {
        },
        onTerminateClick = {
        },
        isActionSending = false,
        onReasonAndFeedClick = {
        },
        onRefresh = {
        }
    )
}

// Same sample content while an action is being sent.
val contractTerminationSendingPreview: @Composable () -> Unit = {
    ContractTerminationScreenContentPublic(
        isRefreshing = false,
        refreshMessage = "Something went wrong",
        contractTerminationDate = CustomDateTime.now(),
        showAnnulTerminationCta = true,
        onAnnulTerminationClick = {
        },
        onTerminateClick = {
        },
        isActionSending = true,
        onReasonAndFeedClick = {
        },
        onRefresh = {
        }
    )
}
