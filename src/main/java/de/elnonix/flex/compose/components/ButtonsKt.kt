/*
 * Builds the app's reusable Compose buttons and related controls on top of Material Button,
 * Surface and Switch. PrimaryButton and SecondaryButton turn an enabled flag and a loading flag
 * into animated colours. They hand these to the private BaseButton, which paints the background
 * and a fading disabled overlay behind a transparent Material button and renders ButtonContent
 * inside. Both TextBoxButton overloads delegate to BaseTextBoxButton, differing only in plain
 * versus annotated text. HighlightedBackground is the shared surface under HighlightedTextBox and
 * LabelSwitch, and ButtonSwitch lays out SecondaryButtons as a single-choice row.
 */
package de.elnonix.flex.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.localAppShapes
import de.elnonix.flex.compose.theme.TextButtonStyle
import de.elnonix.flex.compose.theme.borderWidthSmall
import de.elnonix.flex.compose.theme.boxButtonHeight
import de.elnonix.flex.compose.theme.buttonShape
import de.elnonix.flex.compose.theme.largeSpacing
import de.elnonix.flex.compose.theme.textButtonShape
import de.elnonix.flex.models.CustomDate

/**
 * Shared renderer for PrimaryButton and SecondaryButton. Callers pass already-animated colours, so
 * this function only adds the overlay fade. The border is drawn before clip, and both use
 * buttonShape, so the outline and the painted background share the same rounded outline.
 */
@Composable
private fun BaseButton(
  text: String? = null,
  @DrawableRes iconRes: Int? = null,
  enabled: Boolean,
  loading: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
  color: Color,
  backgroundColor: Color,
  borderColor: Color,
  disabledDotColor: Color,
) {
  // Overlay alpha eases over 300 ms to 0 when enabled, so the overlay is invisible, and to 0.3
  // when disabled. It is read inside drawBehind, so each animation frame repaints the overlay.
  val animatedAlpha by animateFloatAsState(targetValue = if (enabled) 0f else 0.3f, animationSpec = tween(300))
  // Material's own background is transparent in both states so the rects drawn behind show
  // through. disabledContentColor equals color, so the caller's animated colour, not Material's
  // disabled tint, decides how content looks when disabled.
  Button(
    onClick = onClick,
    modifier = modifier
      .border(width = borderWidthSmall, color = borderColor, shape = buttonShape)
      .clip(buttonShape)
      .drawBehind {
        // background first, then the overlay that fades in while the button is disabled
        drawRect(backgroundColor)
        // Whatever alpha the caller put on disabledDotColor is replaced here by animatedAlpha, so
        // the overlay's strength is set only by the 0 to 0.3 animation.
        drawRect(disabledDotColor.copy(alpha = animatedAlpha))
      },
    enabled = enabled,
    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    shape = buttonShape,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = Color.Transparent,
      contentColor = color,
      disabledBackgroundColor = Color.Transparent,
      disabledContentColor = color,
    ),
    contentPadding = PaddingValues.Absolute(left = largeSpacing, top = largeSpacing, right = largeSpacing, bottom = largeSpacing),
    content = {
      ButtonContent(
        text = text,
        iconRes = iconRes,
        loading = loading,
        color = color,
      )
    }
  )
}

/**
 * Filled button in the primary colour by default. When disabled or loading, each colour animates
 * to a dimmed target: content to onBackground at 0.8, background to 40 percent of its own alpha,
 * and border to disabledBorderColor at 0.6.
 */
@Composable
fun PrimaryButton(
  modifier: Modifier = Modifier,
  isLoading: Boolean = false,
  enabled: Boolean = true,
  backgroundColor: Color = MaterialTheme.colors.primary,
  @DrawableRes iconRes: Int? = null,
  text: String? = null,
  borderColor: Color = Color.Transparent,
  disabledBorderColor: Color = MaterialTheme.colors.primary,
  disabledDotColor: Color = MaterialTheme.colors.primary,
  onClick: () -> Unit,
) {
  // Loading counts as disabled, so clicks are blocked while busy. isLoading is still passed on
  // separately so the spinner can show.
  val isEnabled = enabled && !isLoading

  // For example, with the defaults and isLoading true, text and spinner fade over 300 ms from
  // onPrimary to onBackground at alpha 0.8.
  val animatedContentColor by animateColorAsState(
    targetValue = if (isEnabled) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onBackground.copy(alpha = 0.8f),
    animationSpec = tween(300),
  )
  val animatedBackgroundColor by animateColorAsState(
    targetValue = if (isEnabled) backgroundColor else backgroundColor.copy(alpha = 0.4f),
    animationSpec = tween(300),
  )
  // The border uses the default animation spec, not the 300 ms tween used by the other two
  // colours, so its timing can differ from theirs.
  val animatedBorderColor = animateColorAsState(
    targetValue = if (isEnabled) borderColor else disabledBorderColor.copy(alpha = 0.6f),
  ).value

  // enabled receives the combined isEnabled, while loading still receives the raw flag so
  // ButtonContent can swap the content for a spinner.
  BaseButton(
    text = text,
    iconRes = iconRes,
    enabled = isEnabled,
    loading = isLoading,
    onClick = onClick,
    modifier = modifier,
    color = animatedContentColor,
    backgroundColor = animatedBackgroundColor,
    borderColor = animatedBorderColor,
    disabledDotColor = disabledDotColor.copy(alpha = 0.6f)
  )
}

/**
 * Outlined button whose border and text follow the theme's primary and onBackground colours.
 * backgroundColor lets ButtonSwitch fill the selected item.
 */
@Composable
fun SecondaryButton(
  modifier: Modifier = Modifier,
  loading: Boolean = false,
  enabled: Boolean = true,
  text: String,
  onClick: () -> Unit,
  backgroundColor: Color = Color.Transparent,
) {
  // Loading is folded into enabled, as in PrimaryButton, so clicks are ignored while busy.
  val isEnabled = enabled && !loading
  val animatedContentColor by animateColorAsState(
    targetValue = if (isEnabled) MaterialTheme.colors.onBackground else MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
    animationSpec = tween(300),
  )
  val animatedBorderColor by animateColorAsState(
    targetValue = if (isEnabled) MaterialTheme.colors.primary else MaterialTheme.colors.primary.copy(alpha = 0.6f),
  )
  // When disabled, the background becomes primary at 40 percent whatever backgroundColor was
  // passed. A selected and an unselected ButtonSwitch item therefore look the same while disabled.
  val animatedBackgroundColor = animateColorAsState(
    targetValue = if (isEnabled) backgroundColor else MaterialTheme.colors.primary.copy(alpha = 0.4f),
    animationSpec = tween(300),
  )
  BaseButton(
    text = text,
    enabled = isEnabled,
    loading = loading,
    onClick = onClick,
    modifier = modifier,
    color = animatedContentColor,
    backgroundColor = animatedBackgroundColor.value,
    borderColor = animatedBorderColor,
    disabledDotColor = MaterialTheme.colors.primary.copy(alpha = 0.6f),
  )
}

/**
 * Lays out button content in a row. It shows only a spinner while loading; otherwise it shows the
 * text followed by the icon, skipping whichever is null.
 */
@Composable
fun ButtonContent(
  text: String? = null,
  @DrawableRes iconRes: Int? = null,
  loading: Boolean = true,
  color: Color,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With loading true, text and icon are not composed at all, so the row shrinks to the
    // spinner's size and the button's width can change.
    if (loading) {
      // Sized a little above the standard Material icon size and tinted with the same animated
      // colour as the text.
      CircularProgressIndicator(
        modifier = Modifier.size(ButtonDefaults.IconSize + 3.dp),
        color = color,
      )
    } else {
      // Text has no explicit colour, so it picks up the content colour that the enclosing Material
      // Button provides.
      if (text != null) {
        Text(
          text = text,
          fontWeight = FontWeight.SemiBold,
          textAlign = TextAlign.Center,
        )
      }
      if (iconRes != null) {
        Image(
          painter = painterResource(id = iconRes),
          contentDescription = null,
        )
      }
    }
  }
}

/**
 * Flat, borderless button showing only styled text. Its height is at least boxButtonHeight, and
 * its padding comes from the theme's small spacing unless overridden.
 */
@Composable
fun TextButton(
  text: String,
  modifier: Modifier = Modifier,
  style: TextStyle = TextButtonStyle,
  enabled: Boolean = true,
  onClick: () -> Unit,
  contentColor: Color = MaterialTheme.colors.primary,
  backgroundColor: Color = Color.Transparent,
  contentPadding: PaddingValues = PaddingValues(
    horizontal = localAppDimens.current.spacingSmall,
    vertical = localAppDimens.current.spacingSmall,
  ),
) {
  // Only the disabled background is overridden. The disabled content colour keeps Material's
  // default, so unlike BaseButton the text greys out on its own.
  Button(
    modifier = modifier
      .heightIn(min = boxButtonHeight),
    onClick = onClick,
    enabled = enabled,
    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = backgroundColor,
      contentColor = contentColor,
      disabledBackgroundColor = Color.Transparent,
    ),
    shape = textButtonShape,
    contentPadding = contentPadding,
  ) {
    Text(
      text = text,
      style = style,
    )
  }
}

/**
 * Like TextButton but with no enabled parameter, so it is always clickable, and it uses smaller
 * vertical padding and the default text style.
 */
@Composable
fun ToolbarButton(
  text: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  contentColor: Color = MaterialTheme.colors.primary,
  contentPadding: PaddingValues = PaddingValues(
    vertical = localAppDimens.current.spacingTiny,
    horizontal = localAppDimens.current.spacingSmall,
  ),
) {
  Button(
    modifier = modifier
      .heightIn(min = boxButtonHeight),
    onClick = onClick,
    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = Color.Transparent,
      contentColor = contentColor,
      disabledBackgroundColor = Color.Transparent,
    ),
    shape = textButtonShape,
    contentPadding = contentPadding
  ) {
    Text(
      text = text,
    )
  }
}

/**
 * Overload for AnnotatedString text. It has no font weight, trailing content or end text
 * parameters, so those take BaseTextBoxButton's defaults.
 */
@Composable
fun TextBoxButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  annotatedText: AnnotatedString,
  textAlign: TextAlign? = null,
  subText: String? = null,
  @DrawableRes leadingIconRes: Int? = null,
  singleLine: Boolean = true,
  onClick: () -> Unit
) {
  BaseTextBoxButton(
    modifier = modifier,
    enabled = enabled,
    loading = loading,
    annotatedText = annotatedText,
    textAlign = textAlign,
    subText = subText,
    leadingIconRes = leadingIconRes,
    singleLine = singleLine,
    onClick = onClick,
  )
}

/**
 * Overload for plain String text. It exposes every BaseTextBoxButton option except annotatedText.
 */
@Composable
fun TextBoxButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  text: String,
  textAlign: TextAlign? = null,
  textFontWeight: FontWeight = FontWeight.Bold,
  subText: String? = null,
  trailingContent: @Composable (() -> Unit)? = null,
  endText: String? = null,
  @DrawableRes leadingIconRes: Int? = null,
  singleLine: Boolean = true,
  onClick: () -> Unit
) {
  BaseTextBoxButton(
    modifier = modifier,
    enabled = enabled,
    loading = loading,
    text = text,
    textAlign = textAlign,
    textFontWeight = textFontWeight,
    subText = subText,
    trailingContent = trailingContent,
    endText = endText,
    leadingIconRes = leadingIconRes,
    singleLine = singleLine,
    onClick = onClick,
  )
}

/**
 * Full-width outlined row button. It has an optional leading icon, a text column, optional end
 * text and a trailing spinner, and the whole row fades together when disabled or loading.
 */
@Composable
private fun BaseTextBoxButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  text: String? = null,
  annotatedText: AnnotatedString? = null,
  textAlign: TextAlign? = null,
  textFontWeight: FontWeight = FontWeight.Bold,
  subText: String? = null,
  trailingContent: @Composable (() -> Unit)? = null,
  endText: String? = null,
  @DrawableRes leadingIconRes: Int? = null,
  singleLine: Boolean = true,
  onClick: () -> Unit
) {
  // Loading blocks clicks by counting as disabled, while the spinner below still keys off the raw
  // loading flag.
  val isEnabled = enabled && !loading
  // One animated alpha drives both the border colour and the row content, so the outline and the
  // text fade in step over 300 ms.
  val alpha by animateFloatAsState(targetValue = if (isEnabled) 1f else ContentAlpha.disabled, animationSpec = tween(300))
  // fillMaxWidth comes first and defaultMinSize then applies the platform's minimum touch target,
  // so very short content still yields a tappable height.
  Button(
    onClick = onClick,
    modifier = modifier
      .fillMaxWidth()
      .defaultMinSize(
        minWidth = LocalViewConfiguration.current.minimumTouchTargetSize.width,
        minHeight = LocalViewConfiguration.current.minimumTouchTargetSize.height,
      )
      .border(
        width = borderWidthSmall,
        color = MaterialTheme.colors.primary.copy(alpha = alpha),
        shape = localAppShapes.current.smallShape
      )
      .clip(localAppShapes.current.smallShape),
    enabled = isEnabled,
    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = Color.Transparent,
      disabledBackgroundColor = Color.Transparent,
    ),
    content = {
      Row(
        modifier = Modifier.alpha(alpha),
        horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (leadingIconRes != null) {
          Image(
            painter = painterResource(id = leadingIconRes),
            contentDescription = null,
          )
        }
        // Weight 1 gives the text column all width left after the icon, end text and spinner,
        // pushing those to the row's edges.
        Column(
          modifier = Modifier.weight(1f, fill = true),
        ) {
          // singleLine applies to both the main text and subText. For example, singleLine false
          // with a long number lets it wrap to as many lines as needed.
          val maxLines = if (singleLine) 1 else Int.MAX_VALUE
          // When both are given, annotatedText wins and text is ignored. If neither is set, only
          // subText and trailingContent can appear.
          if (annotatedText != null) {
            Text(
              text = annotatedText,
              fontWeight = textFontWeight,
              textAlign = textAlign,
              maxLines = maxLines,
            )
          } else if (text != null) {
            Text(
              text = text,
              fontWeight = textFontWeight,
              textAlign = textAlign,
              maxLines = maxLines,
            )
          }
          if (subText != null) {
            Text(
              text = subText,
              maxLines = maxLines,
            )
          }
          // Trailing content sits under the texts inside the weighted column, not at the row's
          // end.
          trailingContent?.invoke()
        }

        // endText sits outside the weighted column, so it keeps its natural width at the right.
        if (endText != null) {
          Text(text = endText)
        }

        // The spinner has no explicit colour and is placed last, after endText.
        if (loading) {
          CircularProgressIndicator(
            modifier = Modifier.size(ButtonDefaults.IconSize),
          )
        }
      }
    }
  )
}

/**
 * Full-width Material Surface that optionally responds to clicks. It gives HighlightedTextBox and
 * LabelSwitch a shared background and shape.
 */
@Composable
fun HighlightedBackground(
  modifier: Modifier = Modifier,
  isClickable: Boolean,
  onClick: (() -> Unit)? = null,
  shape: Shape = RectangleShape,
  content: @Composable () -> Unit,
) {
  // Full width is appended after the caller's modifier, so every use stretches across its parent.
  var backgroundModifier = modifier.fillMaxWidth()
  if (isClickable) {
    // The clickable modifier is added only when isClickable is true. If onClick is null, the
    // ripple still shows but nothing runs.
    backgroundModifier = backgroundModifier.clickable { onClick?.invoke() }
  }
  Surface(
    modifier = backgroundModifier,
    shape = shape,
  ) {
    content()
  }
}

/**
 * Non-clickable panel showing, top to bottom and each only when given: a title row, a text line,
 * label-value rows and custom content.
 */
@Composable
fun HighlightedTextBox(
  title: String? = null,
  endTitle: String? = null,
  text: String? = null,
  entries: List<Pair<String, String>>? = null,
  content: @Composable (() -> Unit)? = null,
) {
  HighlightedBackground(isClickable = false) {
    Column(modifier = Modifier.padding(localAppDimens.current.spacingMedium)) {
      // The title row appears if either end is present. With SpaceBetween, a lone title goes left,
      // and a lone endTitle also starts at the left because it is the only child.
      if (title != null || endTitle != null) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          if (title != null) {
            Text(text = title)
          }
          if (endTitle != null) {
            Text(text = endTitle)
          }
        }
      }
      if (text != null) {
        Text(text = text)
      }
      // Each pair becomes one row with the label pushed left and the value pushed right. A null or
      // empty list adds no rows.
      entries?.forEach { (label, value) ->
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          Text(text = label)
          Text(text = value)
        }
      }
      content?.invoke()
    }
  }
}

/**
 * Labelled switch whose entire row toggles the value when enabled. When disabled, neither the row
 * nor the switch reacts.
 */
@Composable
fun LabelSwitch(
  modifier: Modifier = Modifier,
  checked: Boolean,
  enabled: Boolean = true,
  label: String,
  textStyle: TextStyle = MaterialTheme.typography.body1,
  onCheckedChange: (Boolean) -> Unit
) {
  // The row click reports the inverse of the current checked value. For example, tapping the label
  // while checked is false calls onCheckedChange(true).
  val onClick: (() -> Unit)? = if (enabled) {
    { onCheckedChange(!checked) }
  } else {
    null
  }
  HighlightedBackground(
    modifier = modifier,
    isClickable = enabled,
    onClick = onClick,
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        modifier = Modifier.weight(1f),
        text = label,
        style = textStyle,
      )
      // The Switch gets the same callback directly, so a tap on the switch and a tap on the row
      // both produce one toggle.
      Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
      )
    }
  }
}

/**
 * Row of equally weighted SecondaryButtons, one per item, where the item equal to selected is
 * filled with primary. Tapping a button reports its item and leaves the choice to the caller.
 */
@Composable
fun <T> ButtonSwitch(
  modifier: Modifier = Modifier,
  enabled: Boolean,
  items: List<T>,
  selected: T,
  onSelectionChange: (T) -> Unit,
  label: ((T) -> String?)? = null,
  labelRes: ((T) -> Int)? = null,
) {
  Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
    items.forEach { item ->
      val padding = PaddingValues(end = if (item == items.last()) 0.dp else 8.dp)
      // label is tried first, and labelRes is used only if label is absent or returns null. For
      // example, label returning null for item B with labelRes set shows B's string resource
      // instead.
      val buttonText = label?.invoke(item) ?: labelRes?.let { stringResource(it(item)) }
      // Items with no resolvable text are skipped entirely, so the row can hold fewer buttons than
      // items.
      if (buttonText != null) SecondaryButton(
        modifier = Modifier
          .padding(padding)
          .weight(1f, fill = true),
        enabled = enabled,
        text = buttonText,
        onClick = { onSelectionChange(item) },
        backgroundColor = if (item == selected) MaterialTheme.colors.primary else Color.Transparent,
      )
    }
  }
}

/**
 * Stacks sample primary, secondary, disabled, loading and text buttons, including a long text
 * button to show wrapping.
 */
@Composable
fun ButtonContentPreview() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colors.background)
      .padding(14.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    PrimaryButton(modifier = Modifier.fillMaxWidth(), text = "Primary Button", onClick = {})
    SecondaryButton(modifier = Modifier.fillMaxWidth(), text = "Secondary Button", onClick = {})
    SecondaryButton(modifier = Modifier.fillMaxWidth(), enabled = false, text = "Disabled Button", onClick = {})
    SecondaryButton(modifier = Modifier.fillMaxWidth(), loading = true, text = "Secondary Button", onClick = {})
    TextButton(text = "Text Button", onClick = {})
    TextButton(text = "Lorem ipsum dolor sit amet, consetetur - a multi line Button", onClick = {})
  }
}

/**
 * Shows HighlightedTextBox with a title only, with a title and end title, and with label-value
 * entries, one of whose values is long enough to wrap.
 */
@Composable
fun HighlightedTextBoxPreviewContent() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colors.background)
      .padding(localAppDimens.current.spacingMedium),
    verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingTiny),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    HighlightedTextBox(title = stringResource(2131886926), text = "+49 123456789")
    HighlightedTextBox(title = stringResource(2131886926), endTitle = "End title", text = "+49 123456789")
    HighlightedTextBox(
      title = "Deine Portierungsinformationen",
      entries = listOf(
        Pair("Vorname", "Hans"),
        Pair("Nachname", "Hasareallylongsurnamethatspanstwolines"),
        Pair("Geburtsdatum", CustomDate.today().toLocalizedString()),
      ),
    )
  }
}

/**
 * Shows TextBoxButton with sub text, end text, loading, centred multi-line text, a leading icon
 * and a disabled state.
 */
@Composable
fun TextBoxButtonButtonPreviewContent() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colors.background)
      .padding(14.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    TextBoxButton(text = "Text Box Button", onClick = {})
    TextBoxButton(text = "Text Box Button", subText = "With Sub Text", onClick = {})
    TextBoxButton(text = "Text Box Button", endText = "with End Text", onClick = {})
    TextBoxButton(loading = true, text = "Busy Text Box Button", subText = "With Sub Text", onClick = {})
    TextBoxButton(
      text = "+49 152 00000000",
      textAlign = TextAlign.Center,
      textFontWeight = FontWeight.Normal,
      singleLine = false,
      onClick = {},
    )
    TextBoxButton(
      text = "Text Box Button",
      subText = "With Sub Text And Leading Icon",
      leadingIconRes = 2131231008,
      onClick = {},
    )
    TextBoxButton(
      enabled = false,
      text = "Disabled Text Box Button",
      subText = "With Sub Text And Leading Icon",
      leadingIconRes = 2131231008,
      onClick = {},
    )
  }
}
