package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

/**
 * Each lambda emits no UI when invoked.
 */
private val datePickerContent1: @Composable () -> Unit = {}
private val datePickerContent2: @Composable () -> Unit = {}
private val datePickerContent3: @Composable () -> Unit = {}
