package kr.co.draralia.webappalba.m.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

private val LightColors = lightColorScheme(
    primary = Palette37,
    onPrimary = Palette1,
    secondary = Palette22,
    onSecondary = Palette1,
    background = Palette1,
    onBackground = Palette3,
    surface = Palette1,
    onSurface = Palette3,
    surfaceVariant = Palette17,
    onSurfaceVariant = Palette6,
    outline = Palette13,
)

private val DarkColors = darkColorScheme(
    primary = Palette39,
    onPrimary = Palette1,
    secondary = Palette30,
    onSecondary = Palette3,
    background = Palette3,
    onBackground = Palette15,
    surface = Palette4,
    onSurface = Palette15,
    surfaceVariant = Palette5,
    onSurfaceVariant = Palette12,
    outline = Palette7,
)

/**
 * The app's Material theme for Compose screens: the palette colours, with the app's primary font
 * as the default text font. The screens pass false (or nothing) for a light theme.
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography = Typography().let { t ->
            t.copy(
                bodyLarge = t.bodyLarge.merge(TextStyle(fontFamily = primaryFontFamily)),
                bodyMedium = t.bodyMedium.merge(TextStyle(fontFamily = primaryFontFamily)),
                bodySmall = t.bodySmall.merge(TextStyle(fontFamily = primaryFontFamily)),
            )
        },
        content = content
    )
}

/** The launcher's theme: the light app theme. */
@Composable
fun AlbaTheme(content: @Composable () -> Unit) {
    AppTheme(darkTheme = false, content = content)
}
