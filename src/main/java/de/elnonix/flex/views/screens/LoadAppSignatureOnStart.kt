/*
 * Starts the view model's app signature load, which needs an Android Context.
 */
package de.elnonix.flex.views.screens

import android.content.Context

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

fun loadAppSignatureOnStart(viewModel: DebugMenuViewModel, context: Context) = viewModel.loadAppSignature(context)
