/*
 * Defines the app's Material look in one place: fixed colours, spacing and corner sizes feed two
 * colour schemes, a Typography and a Dimensions set, all built once when the file loads. AppTheme
 * picks a scheme from its colors argument or from the night-mode bits of the current
 * configuration. It wraps content in MaterialTheme with that scheme and the typography, then hands
 * the Dimensions and content to AppThemeSetup. The getters return these same shared instances, and
 * the two Colors extensions branch on isLight, so they follow whichever scheme a caller holds.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

const val THEME_DEFAULT = 0

// --- Color Constants ---
private val baseColor = Color(0xFF21314D)
val brandColor = Color(0xFF7E7E7E)
/**
 * Primary in both schemes, paired with baseColor as onPrimary.
 */
private val primaryBrand = Color(0xFF6FCF69)
private val surfaceTone = Color(0xFFDE002D)
/**
 * Same value as surfaceTone, which is also error in both schemes, so changing
 * surfaceTone changes getBackgroundColor too.
 */
val backgroundColor = surfaceTone

/**
 * spareColor1 is the textSecondary value for light schemes and spareColor3 the one for dark
 * schemes.
 */
private val spareColor1 = Color(0x9621314D)
private val spareColor2 = Color(0x99FFFFFF)
private val spareColor3 = Color(0x96FFFFFF)
private val spareColor4 = Color(0xFF2E2E2E)
private val spareColor5 = Color(0xFF19263E)
private val spareColor6 = Color(0xFF9E9E9E)
private val spareColor7 = Color(0xFFAEB1BC)
private val spareColor8 = Color(0x99AEB1BC)
/**
 * Used only as onBackground in the dark scheme.
 */
private val lightGrey = Color(0xFFE3E8F3)
val surfaceColor = Color(0xFF5DBEA7)
private val secondaryTone = Color(0xFFF8F8F8)
private val surfaceDark = Color(0xFF2C2C2C)
/**
 * Chosen by getTextColorForTheme when isLight is true; lightTextColor is the counterpart for dark
 * schemes.
 */
private val darkTextColor = Color(0xFF747474)
private val lightTextColor = Color(0xFFA3A3A3)
private val spareColor9 = Color(0xFF38465F)
/**
 * Sets primaryVariant in the dark scheme only; the light scheme leaves that slot to the
 * lightColors default.
 */
private val primaryVariantDark = Color(0xFF3700B3)
private val spareColor10 = Color(0xFF747E8F)
private val spareColor11 = Color(0xFF434343)
private val spareColor12 = Color(0xFF737373)

// --- Dimension Constants ---
private val iconSize = 18.dp
/**
 * Feeds both spacingMedium (16dp) and spacingLarge, which is 16dp × 3.5 = 56dp, so changing it
 * moves both.
 */
private val mediumDimension = 16.dp
val extraSmallSpacing = 8.dp
val largeSpacing = 24.dp
val maxWidth = 200.dp
private val smallSpacing = 12.dp
/**
 * Also the corner radius of largeShape and therefore of buttonShape.
 */
val mediumSpacing = 22.dp
val borderWidthSmall = 2.dp
/**
 * Shared by spacingTiny and the 4dp corners of smallShape and textButtonShape.
 */
private val tinyDimension = 4.dp

// --- Shapes ---
val largeShape = RoundedCornerShape(mediumSpacing)
val smallShape = RoundedCornerShape(tinyDimension)
val mediumShape = RoundedCornerShape(6.dp)

// --- Buttons ---
val buttonShape = largeShape
/**
 * Same shape object as smallShape, so its radius follows tinyDimension.
 */
val textButtonShape = smallShape
val boxButtonHeight = 48.dp
/**
 * Sits outside typography, so MaterialTheme.typography.button (no weight set, 24sp line height)
 * does not carry this SemiBold style; callers must reference it directly.
 */
val TextButtonStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold
)

// --- Dimensions ---
private val dimensions = Dimensions(
    spacingTiny = tinyDimension,
    spacingSmall = extraSmallSpacing,
    spacingMedium = mediumDimension,
    spacingLarge = mediumDimension * 3.5f
)

// --- Color Schemes ---
private val lightColors = lightColors(
    primary = primaryBrand,
    secondary = baseColor,
    background = Color.White,
    surface = secondaryTone,
    error = surfaceTone,
    onPrimary = baseColor,
    onSecondary = Color.White,
    onBackground = baseColor,
    onSurface = baseColor,
    onError = Color.White
)

/**
 * Built with the Colors constructor, so every slot, both variants included, is set here. isLight =
 * false is what makes getTextColorForTheme and textSecondary pick their dark values for this
 * scheme.
 */
private val darkColors = Colors(
    primary = primaryBrand,
    primaryVariant = primaryVariantDark,
    secondary = baseColor,
    secondaryVariant = baseColor,
    background = Color.Black,
    surface = surfaceDark,
    error = surfaceTone,
    onPrimary = baseColor,
    onSecondary = Color.White,
    onBackground = lightGrey,
    onSurface = Color.White,
    onError = Color.White,
    isLight = false
)

// --- Default Text Styles ---
val bodyStyle = TextStyle(
    textDecoration = TextDecoration.None,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 22.sp
)

/**
 * Like bodyStyle and labelStyle, a top-level style outside typography, reached only by direct
 * reference.
 */
val captionStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold
)

// --- Typography ---
private val typography = Typography(
    defaultFontFamily = FontFamily.Default,
    h1 = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 40.sp
    ),
    h2 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 28.sp
    ),
    h3 = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 26.sp
    ),
    h4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp
    ),
    h5 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    subtitle1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    ),
    subtitle2 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 22.sp
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.5.sp
    ),
    button = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp
    )
)

val labelStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 20.sp
)

// --- Theme Functions ---
@Composable
fun AppTheme(
    colors: Colors? = null,
    darkTheme: Boolean = (android.content.res.Configuration.UI_MODE_NIGHT_MASK and
            LocalConfiguration.current.uiMode) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // An explicit colors argument wins outright, and darkTheme is then ignored. Otherwise
    // darkTheme defaults from uiMode: masking with UI_MODE_NIGHT_MASK keeps only the night bits,
    // so a night configuration equals UI_MODE_NIGHT_YES and selects darkColors, while NO or
    // UNDEFINED selects lightColors. No shapes are passed, so the MaterialTheme defaults apply
    // instead of the shapes above.
    MaterialTheme(
        colors = colors ?: if (darkTheme) getDarkColors() else getLightColors(),
        typography = getTypography(),
    ) {
        // Inside MaterialTheme, so its content colour is this theme's onSurface.
        AppThemeSetup(dimensions, content = content)
    }
}

// --- Theme Accessors ---

fun getDarkColors(): Colors = darkColors

fun getLightColors(): Colors = lightColors

/**
 * Returns the single shared instance. No style in it sets its own family, so defaultFontFamily
 * applies to all of them.
 */
fun getTypography(): Typography = typography

/**
 * 12dp, which is distinct from Dimensions.spacingSmall (8dp from extraSmallSpacing).
 */
fun getSmallSpacing(): Dp = smallSpacing


/**
 * Despite the name this is baseColor, the schemes' secondary and onPrimary, not their primary.
 */
val primaryColor: Color = baseColor

/**
 * Branches on the receiver's isLight, so a custom Colors passed to AppTheme decides the result by
 * its own flag, not by the system night mode.
 */
fun Colors.getTextColorForTheme(): Color =
    if (isLight) darkTextColor else lightTextColor

/**
 * 18dp, reachable only through this getter.
 */
fun getIconSize(): Dp = iconSize

/**
 * Secondary text: the scheme's text colour at reduced alpha.
 */
val Colors.textSecondary: Color
    get() = if (isLight) spareColor1 else spareColor3

