/*
 * Defines the app's fixed color palette as file-private constants and makes a chosen subset public
 * through read-only properties named Palette1, Palette2 and so on. Each constant is a Compose
 * Color built from a 32-bit literal in 0xAARRGGBB form, so the first byte after 0x is alpha and
 * 0xFF means fully opaque. Values are grouped by hue under the Korean headings, but within a group
 * the index order does not always follow lightness. Nothing here holds state or needs a call
 * order; callers only read the public properties.
 */
package kr.co.draralia.webappalba.m.ui.theme

import androidx.compose.ui.graphics.Color

// 기본 색상 팔레트
private val palette1: Color = Color(0xFFFFFFFF)
/**
 * palette1 and palette2 hold the same value 0xFFFFFFFF, so Palette1 and Palette2 are equal Colors
 * and swapping one for the other changes nothing on screen.
 */
private val palette2: Color = Color(0xFFFFFFFF)

// 회색 계열
private val palette3: Color = Color(0xFF292C33)
/**
 * Each step in this grey run is lighter than the last, from 0xFF292C33 at palette3 to 0xFFFCFDFF
 * at palette19, so a higher index here means a lighter grey.
 */
private val palette4: Color = Color(0xFF343840)
private val palette5: Color = Color(0xFF4C515B)
private val palette6: Color = Color(0xFF595E69)
private val palette7: Color = Color(0xFF666C76)
private val palette8: Color = Color(0xFF747A84)
private val palette9: Color = Color(0xFF8F959F)
private val palette10: Color = Color(0xFF9CA2AC)
private val palette11: Color = Color(0xFFA9AFB8)
private val palette12: Color = Color(0xFFB6BBC3)
private val palette13: Color = Color(0xFFCCD0D6)
private val palette14: Color = Color(0xFFD5D9DF)
private val palette15: Color = Color(0xFFE5E8EC)
private val palette16: Color = Color(0xFFEBEDF1)
private val palette17: Color = Color(0xFFF0F2F5)
private val palette18: Color = Color(0xFFF7F8FA)
private val palette19: Color = Color(0xFFFCFDFF)

// 청회색 계열
private val palette20: Color = Color(0xFF1F4266)
/**
 * Lightness mostly rises with the index in this blue-grey run, but not strictly: palette24
 * (0x395E84) is darker than palette23 (0x45688F), and palette29 (0x97AECB) is darker than
 * palette28 (0xA5B9D3), so choose a shade by its value rather than by a neighbouring number.
 */
private val palette21: Color = Color(0xFF204469)
private val palette22: Color = Color(0xFF2F547A)
private val palette23: Color = Color(0xFF45688F)
private val palette24: Color = Color(0xFF395E84)
private val palette25: Color = Color(0xFF5E7EA4)
private val palette26: Color = Color(0xFF7A96B8)
private val palette27: Color = Color(0xFF88A2C2)
private val palette28: Color = Color(0xFFA5B9D3)
private val palette29: Color = Color(0xFF97AECB)
private val palette30: Color = Color(0xFFBFCEE2)
private val palette31: Color = Color(0xFFCBD8E8)
private val palette32: Color = Color(0xFFDFE7F2)
private val palette33: Color = Color(0xFFE7EDF6)
private val palette34: Color = Color(0xFFF2F6FC)
private val palette35: Color = Color(0xFFF6F9FE)
private val palette36: Color = Color(0xFFF9FBFE)

// 파란색 계열
private val palette37: Color = Color(0xFF3396FE)
/**
 * The blue run is not ordered by lightness: palette43 (0x2266BF) is the darkest blue yet follows
 * the light 0x91C7FE, and palette38 is darker than palette37 before it.
 */
private val palette38: Color = Color(0xFF2A75D1)
private val palette39: Color = Color(0xFF2E89E5)
private val palette40: Color = Color(0xFF4AA5FF)
private val palette41: Color = Color(0xFF6BB5FF)
private val palette42: Color = Color(0xFF91C7FE)
private val palette43: Color = Color(0xFF2266BF)
private val palette44: Color = Color(0xFFC2E0FF)
private val palette45: Color = Color(0xFFE0F0FF)
private val palette46: Color = Color(0xFFEAF4FE)

// 노란색 계열
private val palette47: Color = Color(0xFFFFFEE0)
/**
 * The yellows run roughly from pale to deep, except that palette53 (0xFFFA99) is a lighter tint
 * placed between deeper ones.
 */
private val palette48: Color = Color(0xFFFFFDB8)
private val palette49: Color = Color(0xFFFFF766)
private val palette50: Color = Color(0xFFFFF230)
private val palette51: Color = Color(0xFFFFE500)
private val palette52: Color = Color(0xFFFFE000)
private val palette53: Color = Color(0xFFFFFA99)
private val palette54: Color = Color(0xFFFFD000)
private val palette55: Color = Color(0xFFFFC300)
private val palette56: Color = Color(0xFFFFB700)

// 빨간색 계열
private val palette57: Color = Color(0xFFFFEBEF)
/**
 * The red run opens with the pale tint palette57 (0xFFEBEF), then goes from the deep 0xB80B16
 * toward lighter pinks, except that palette65 (0xFB687C) is darker than palette64 before it.
 */
private val palette58: Color = Color(0xFFB80B16)
private val palette59: Color = Color(0xFFCE1321)
private val palette60: Color = Color(0xFFE02F40)
private val palette61: Color = Color(0xFFF04452)
private val palette62: Color = Color(0xFFFA5165)
private val palette63: Color = Color(0xFFFF94A4)
private val palette64: Color = Color(0xFFFFB8C2)
private val palette65: Color = Color(0xFFFB687C)
private val palette66: Color = Color(0xFFFFD2DA)

// 초록색 계열
private val palette67: Color = Color(0xFFCAFAD2)
/**
 * The green run gets steadily darker with each index, from 0xFFCAFAD2 at palette67 to 0xFF14983A
 * at palette73.
 */
private val palette68: Color = Color(0xFF99EFAB)
private val palette69: Color = Color(0xFF56D775)
private val palette70: Color = Color(0xFF34C759)
private val palette71: Color = Color(0xFF28B84E)
private val palette72: Color = Color(0xFF1DA843)
private val palette73: Color = Color(0xFF14983A)

// 청록색 계열
private val palette74: Color = Color(0xFFC9F8F6)
/**
 * After the pale palette74, the teal run climbs from the darkest value, 0xFF006475, up to
 * 0xFF8BE7EA, getting lighter with each index.
 */
private val palette75: Color = Color(0xFF006475)
private val palette76: Color = Color(0xFF037184)
private val palette77: Color = Color(0xFF0A7C8F)
private val palette78: Color = Color(0xFF1C94A5)
private val palette79: Color = Color(0xFF26A0B0)
private val palette80: Color = Color(0xFF32ACBA)
private val palette81: Color = Color(0xFF3EB8C5)
private val palette82: Color = Color(0xFF59D0DA)
private val palette83: Color = Color(0xFF8BE7EA)

// 기타 색상
private val palette84: Color = Color(0xFF248192)
private val palette85: Color = Color(0xFF19891E)
private val palette86: Color = Color(0xFF5A68EF)
private val palette87: Color = Color(0xFFAB44E3)
private val palette88: Color = Color(0xFFC25353)
private val palette89: Color = Color(0xFFB36121)
/**
 * The alpha byte 0xD9 is 217 of 255, about 85 percent opaque, so whatever is drawn beneath shows
 * through faintly; every other constant in this file uses alpha 0xFF.
 */
private val palette90: Color = Color(0xD9FFFFFF) // 반투명 흰색
private val palette91: Color = Color(0xFFB3D8FF)
private val palette92: Color = Color(0xFFB56BFF)

// 색상 접근자
val Palette1: Color get() = palette1
/**
 * Each accessor is a getter-only top-level property with no backing field, so every read returns
 * the matching private constant unchanged. Only some indices have accessors (Palette10 is followed
 * by Palette12, for example), and a private value without one can be read only inside this file,
 * so using it elsewhere means adding a matching line here.
 */
val Palette2: Color get() = palette2
val Palette3: Color get() = palette3
val Palette4: Color get() = palette4
val Palette5: Color get() = palette5
val Palette6: Color get() = palette6
val Palette7: Color get() = palette7
val Palette8: Color get() = palette8
val Palette9: Color get() = palette9
val Palette10: Color get() = palette10
val Palette12: Color get() = palette12
val Palette13: Color get() = palette13
val Palette14: Color get() = palette14
val Palette15: Color get() = palette15
val Palette16: Color get() = palette16
val Palette17: Color get() = palette17
val Palette18: Color get() = palette18
val Palette22: Color get() = palette22
val Palette23: Color get() = palette23
val Palette24: Color get() = palette24
val Palette29: Color get() = palette29
val Palette30: Color get() = palette30
val Palette32: Color get() = palette32
val Palette33: Color get() = palette33
val Palette34: Color get() = palette34
val Palette35: Color get() = palette35
val Palette37: Color get() = palette37
val Palette39: Color get() = palette39
val Palette40: Color get() = palette40
val Palette44: Color get() = palette44
val Palette46: Color get() = palette46
val Palette48: Color get() = palette48
val Palette50: Color get() = palette50
val Palette51: Color get() = palette51
val Palette52: Color get() = palette52
val Palette53: Color get() = palette53
val Palette54: Color get() = palette54
val Palette58: Color get() = palette58
val Palette59: Color get() = palette59
val Palette61: Color get() = palette61
val Palette62: Color get() = palette62
val Palette79: Color get() = palette79
val Palette80: Color get() = palette80
val Palette84: Color get() = palette84
val Palette85: Color get() = palette85
val Palette86: Color get() = palette86
val Palette87: Color get() = palette87
val Palette88: Color get() = palette88
val Palette89: Color get() = palette89
val Palette90: Color get() = palette90
val Palette91: Color get() = palette91
val Palette92: Color get() = palette92
