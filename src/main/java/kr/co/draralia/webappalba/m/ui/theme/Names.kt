/*
 * Gives the screens their names for the app's colours, fonts and themes. Each name is a getter
 * that reads a palette entry, `primaryFontFamily` or `secondaryFontFamily`, or a function that
 * calls `AppTheme`. Several names share one entry, so changing an entry changes every name that
 * reads it. Every theme wrapper gives the light theme, because `darkTheme` keeps its default of
 * false.
 */
package kr.co.draralia.webappalba.m.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// The names the screens use for the app's colours, fonts and themes, each one a palette entry,
// font family or the app theme.

// 테마
@Composable
fun ApplicationTheme(content: @Composable () -> Unit) = AppTheme(content = content)

/**
 * The same wrapper as ApplicationTheme under another name, and so is Theme below.
 */
@Composable
fun ComposeApplicationTheme(content: @Composable () -> Unit) = AppTheme(content = content)

@Composable
fun Theme(content: @Composable () -> Unit) = AppTheme(content = content)

// 글꼴: regular text in the primary family, titles and bold text in the secondary one
val AppFontFamily: FontFamily get() = primaryFontFamily
/**
 * Without this JVM name, `appFontFamily` and `AppFontFamily` would both compile to
 * `getAppFontFamily` in the same file class and clash.
 */
@get:JvmName("getLowerAppFontFamily")
val appFontFamily: FontFamily get() = primaryFontFamily
val RegularFontFamily: FontFamily get() = primaryFontFamily
val BodyFontFamily: FontFamily get() = primaryFontFamily
val Pretendard: FontFamily get() = primaryFontFamily
val suitFontFamily: FontFamily get() = primaryFontFamily
val BoldFontFamily: FontFamily get() = secondaryFontFamily
val TitleFontFamily: FontFamily get() = secondaryFontFamily
/**
 * A function rather than a property, but it gives the same primary family as the properties above.
 */
fun googleFontFamily(): FontFamily = primaryFontFamily

// 글자색
val TextDefault: Color get() = Palette3
val PrimaryTextColor: Color get() = Palette3
val MenuTextColor: Color get() = Palette3
/**
 * Palette3 serves as the default text colour here and as TooltipBackground below, so one change
 * moves both.
 */
val gray900: Color get() = Palette3
val GRAY_39: Color get() = Palette4
val ConditionText: Color get() = Palette6
val ResetTextColor: Color get() = Palette6
val secondaryTextColor: Color get() = Palette6
val TextSecondary: Color get() = Palette7
val TagText: Color get() = Palette7
val InfoTextColor: Color get() = Palette8
val MobileOrderText: Color get() = Palette8
val TextGray: Color get() = Palette9
val UnselectedTextColor: Color get() = Palette9
val subTextColor: Color get() = Palette9
val placeholderColor: Color get() = Palette10
/**
 * Palette39 also backs the apply and save borders, MainColor and SaveBackgroundColor.
 */
val SelectedTextColor: Color get() = Palette39
val CountHighlight: Color get() = Palette39
val accentTextColor: Color get() = Palette85
val circleNumberColor: Color get() = Palette85

// 선, 테두리
val BorderColor: Color get() = Palette13
/**
 * Borders, the disabled grey and the disabled button all read Palette13, so they always match.
 */
val ResetBorderColor: Color get() = Palette13
val DisabledGray: Color get() = Palette13
val TopButtonBorder: Color get() = Palette13
val buttonBorderColor: Color get() = Palette13
val disabledButtonColor: Color get() = Palette13
val BoxBorderColor: Color get() = Palette14
val DividerColor: Color get() = Palette15
val DividerLine: Color get() = Palette15
val LineGray: Color get() = Palette15
val ApplyButtonBorder: Color get() = Palette39
val SaveBorderColor: Color get() = Palette39
val buttonStrokeColor: Color get() = Palette85

// 배경
val WT: Color get() = Palette1
val ScreenBackground: Color get() = Palette1
val MainBackground: Color get() = Palette17
val BackgroundGray: Color get() = Palette17
val TabBackgroundColor: Color get() = Palette17
val TagBackground: Color get() = Palette17
val ApplyButtonBackground: Color get() = Palette46
val TooltipBackground: Color get() = Palette3
val TopButtonBackground: Color get() = Palette90
val MainColor: Color get() = Palette39
val SaveBackgroundColor: Color get() = Palette39
val buttonColor: Color get() = Palette85
val AiGradientStart: Color get() = Palette86
val AiGradientEnd: Color get() = Palette87
/**
 * These functions return the same entries as MainBackground (Palette17) and ScreenBackground
 * (Palette1).
 */
fun getDefaultActivityBackgroundColor(): Color = Palette17
fun getDefaultActivityForegroundColor(): Color = Palette1
fun getHeaderBackground(): Color = Palette1
