/*
 * Holds fixed composable lambdas for the login and legal screens as static fields, so each lambda
 * is built once and shared by every caller. The login group builds text labels, a top bar that
 * wraps the title lambda, and a login screen given empty strings, no-op callbacks and false flags.
 * The legal group calls showLegalScreen with null, no-op handlers and three tabs.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.TopBar

object ComposableSingletons {

    object LoginScreenKt {

        @JvmField
        val customerIdText: @Composable () -> Unit = {
            Text(text = "customerID")
        }

        @JvmField
        val loginLabel: @Composable () -> Unit = {
            Text(text = stringResource(2131886610))
        }

        @JvmField
        val loginSecondaryLabel: @Composable () -> Unit = {
            Text(text = stringResource(2131886613))
        }

        @JvmField
        val topBarTitle: @Composable () -> Unit = {
            Text(text = stringResource(2131887101))
        }

        /**
         * Passes the padding it receives straight to TopBar and reuses topBarTitle, so editing the
         * title lambda also changes this bar.
         */
        @JvmField
        val topBar: @Composable (PaddingValues) -> Unit = {
            TopBar(paddingValues = it, content = topBarTitle)
        }

        @JvmField
        val loginScreen: @Composable () -> Unit = {
            LoginScreenContent(
                "",
                "",
                "",
                {},
                false,
                {},
                false,
                false,
                {},
                {},
                {},
                {},
                {},
                "",
                "app version"
            )
        }
    }

    object LegalScreenKt {

        /**
         * mapIndexed numbers the tabs from zero in list order, so tab1Url gets 0, tab2Url 1 and
         * tab3Url 2; reordering the pairs renumbers them.
         */
        @JvmField
        val legalScreen: @Composable () -> Unit = {
            showLegalScreen(
                null, true, false,
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                0, true, false,
                listOf(
                    "tab1Url" to 2131886604,
                    "tab2Url" to 2131886607,
                    "tab3Url" to 2131886606
                ).mapIndexed { index, (key, resId) -> Tab(key, index, resId) }
            )
        }

        /**
         * Takes the same arguments as legalScreen, so the two render alike unless one is edited.
         */
        @JvmField
        val tabbedLegalScreen: @Composable () -> Unit = {
            showLegalScreen(
                null, true, false,
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                0, true, false,
                // Each tab gets its URL key, its position and a string resource id
                listOf(
                    "tab1Url" to 2131886604,
                    "tab2Url" to 2131886607,
                    "tab3Url" to 2131886606
                ).mapIndexed { index, (key, resId) -> Tab(key, index, resId) }
            )
        }
    }
}
