/*
 * Shares each database export text emitted by the view model through the Context's shareText
 * extension.
 */
package de.elnonix.flex.views.screens

import android.content.Context

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import de.elnonix.flex.views.extensions.shareText

/**
 * The Nothing return type means collection never ends normally, so this suspends until its
 * coroutine is cancelled.
 */
suspend fun shareDatabaseExport(viewModel: DebugMenuViewModel, context: Context): Nothing = viewModel.databaseExport.collect { text ->
    context.shareText(text)
}
