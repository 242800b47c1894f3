/*
 * Forwards every argument by name to PrimaryButton, including separate container and content
 * colours for the enabled and disabled states. The icon resource and text are both nullable, and
 * since no parameter has a default, callers must supply all ten.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun PrimaryButtonRecompose(
  modifier: Modifier,
  enabled: Boolean,
  loading: Boolean,
  containerColor: Color,
  contentColor: Color,
  disabledContainerColor: Color,
  disabledContentColor: Color,
  iconRes: Int?,
  text: String?,
  onClick: () -> Unit
) {
  // The arguments are listed in a different order from the parameters, which does no harm because
  // each one is named.
  PrimaryButton(
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = disabledContentColor,
    modifier = modifier,
    iconRes = iconRes,
    text = text,
    onClick = onClick,
    enabled = enabled,
    loading = loading
  )
}
