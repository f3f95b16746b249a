/*
 * Declares the app's colour palette as top-level Compose Color constants. Each is built from a
 * 32-bit ARGB literal whose top byte is alpha, so 0xFF means fully opaque. Most families use one
 * ladder: the unsuffixed name is the base shade, underscore suffixes (_1, _2, ...) step lighter as
 * the number grows, and plain numeric suffixes (1, 2, ...) step darker. A second set of families,
 * from Blue10 through Teal90, uses two-digit tones where a higher number is lighter. The values
 * are immutable vals with no shared state or call order to respect.
 */
package com.welnovik.designSystem.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Gray_13 is the lightest step of the gray ladder. Lightness falls through Gray_1 to the base
 * Gray, then keeps falling through Gray1 to Gray4, the darkest.
 */
val Gray_13 = Color(0xFFFBFCFC)

val Gray_12 = Color(0xFFF9FAFA)

val Gray_11 = Color(0xFFF8F9F9)

val Gray_10 = Color(0xFFF5F7F7)

val Gray_9 = Color(0xFFF3F5F5)

val Gray_8 = Color(0xFFEFF1F2)

val Gray_7 = Color(0xFFE8EAEC)

val Gray_6 = Color(0xFFE0E3E5)

/**
 * Gray_5_1 is a pure neutral gray with equal channels, unlike the slightly blue-tinted grays
 * around it. It sits just above Gray_5 in lightness.
 */
val Gray_5_1 = Color(0xFFD9D9D9)

val Gray_5 = Color(0xFFD8DCDF)

val Gray_4 = Color(0xFFC9CFD4)

val Gray_3 = Color(0xFFBBC2C9)

val Gray_2 = Color(0xFF9FA9B2)

val Gray_1 = Color(0xFF828F9C)

val Gray = Color(0xFF667685)

val Gray1 = Color(0xFF525E6A)

val Gray2 = Color(0xFF3D4750)

val Gray3 = Color(0xFF292F35)

val Gray4 = Color(0xFF1F2328)

/**
 * Gray14 is near-white even though its plain suffix would place it on the dark side of the ladder.
 * Pick it by its value, not by its position in the naming scheme.
 */
val Gray14 = Color(0xFFFBFBFB)

val Turquoise_7 = Color(0xFFF4FBFD)

val Turquoise_6 = Color(0xFFEDF9FB)

val Turquoise_5 = Color(0xFFEDF9FB)

val Turquoise_4 = Color(0xFFD1F0F4)

val Turquoise_3 = Color(0xFFBFEAEF)

val Turquoise_2 = Color(0xFFA0E1E7)

val Turquoise_1 = Color(0xFF7AD4DE)

/**
 * Turquoise_1_1 is a brighter, more saturated cyan than the base Turquoise, not a lighter tint of
 * it like the other underscore steps.
 */
val Turquoise_1_1 = Color(0xFF2EEAFB)

val Turquoise = Color(0xFF3EC1CF)

val Turquoise1 = Color(0xFF33A0AC)

val Turquoise2 = Color(0xFF287F89)

val Turquoise3 = Color(0xFF1E5F66)

val Turquoise4 = Color(0xFF184E54)

val Turquoise5 = Color(0xFF133E43)

val Turquoise6 = Color(0xFF0D2D31)

val Turquoise7 = Color(0xFF081D20)

/**
 * Turquoise10 to Turquoise13 form a separate muted series that darkens as the number rises. They
 * are not continuations of Turquoise1 to Turquoise7.
 */
val Turquoise10 = Color(0xFF82B7C1)

val Turquoise11 = Color(0xFF71AEB9)

val Turquoise12 = Color(0xFF4394A0)

val Turquoise13 = Color(0xFF00626E)

val Error_8 = Color(0xFFFEF2F2)

val Error_7 = Color(0xFFFDE4E4)

val Error_6 = Color(0xFFFCD2D2)

val Error_5 = Color(0xFFFABABA)

val Error_4 = Color(0xFFF7A3A3)

val Error_3 = Color(0xFFF48C8C)

val Error_2 = Color(0xFFEF5D5D)

val Error_1 = Color(0xFFE92F2F)

val Error = Color(0xFFB60000)

/**
 * Error_1_1 is a brighter red than the base Error, so it does not fit the lighter-tint pattern of
 * the other underscore steps.
 */
val Error_1_1 = Color(0xFFE40000)

val Error1 = Color(0xFF9F0000)

val Error2 = Color(0xFF890000)

val Error3 = Color(0xFF5B0000)

val Error4 = Color(0xFF440000)

val Error5 = Color(0xFF2E0000)

val Error6 = Color(0xFF170000)

val Gold = Color(0xFFCAAB55)

/**
 * Gold_7 is the only colour here with alpha 0x99, about 60% opacity, so whatever is drawn beneath
 * it shows through.
 */
val Gold_7 = Color(0x99EEE6CF)

val Green_Checkmark: Color = Color(0xFF2EB62C)

/**
 * The Warning, Success, GrowGreen and DropRed families each run from an _8 tint down to a 6 shade,
 * following the same lighter and darker suffix rule as Gray.
 */
val Warning_8 = Color(0xFFFFFAF4)

val Warning_7 = Color(0xFFFEF5E9)

val Warning_6 = Color(0xFFFEF0DE)

val Warning_5 = Color(0xFFFDE6C7)

val Warning_4 = Color(0xFFFDDBAF)

val Warning_3 = Color(0xFFFCD097)

val Warning_2 = Color(0xFFFABB68)

val Warning_1 = Color(0xFFF9A538)

val Warning = Color(0xFFF79009)

val Warning1 = Color(0xFFC87407)

val Warning2 = Color(0xFF995905)

val Warning3 = Color(0xFF693D04)

val Warning4 = Color(0xFF522F03)

val Warning5 = Color(0xFF3A2202)

val Warning6 = Color(0xFF231401)

val Warning7 = Color(0xFF0B0600)

val Success_8 = Color(0xFFF4FCF4)

val Success_7 = Color(0xFFECF9EC)

val Success_6 = Color(0xFFDFF5DF)

val Success_5 = Color(0xFFCAEECA)

val Success_4 = Color(0xFFB5DAC1)

val Success_3 = Color(0xFF9ECEAD)

val Success_2 = Color(0xFF70B685)

val Success_1 = Color(0xFF419E5E)

val Success = Color(0xFF138636)

val Success1 = Color(0xFF0F6B2B)

val Success2 = Color(0xFF0B5020)

val Success3 = Color(0xFF083616)

val Success4 = Color(0xFF062810)

val Success5 = Color(0xFF041B0B)

val Success6 = Color(0xFF020D05)

val GrowGreen_8 = Color(0xFFF6FCFD)

val GrowGreen_7 = Color(0xFFECFAF8)

val GrowGreen_6 = Color(0xFFDFF6F3)

val GrowGreen_5 = Color(0xFFC6EDE9)

val GrowGreen_4 = Color(0xFFAEE4DE)

val GrowGreen_3 = Color(0xFF95DBD3)

val GrowGreen_2 = Color(0xFF63CABE)

val GrowGreen_1 = Color(0xFF32B8A8)

val GrowGreen = Color(0xFF00A693)

val GrowGreen1 = Color(0xFF008576)

val GrowGreen2 = Color(0xFF006458)

val GrowGreen3 = Color(0xFF00423B)

val GrowGreen4 = Color(0xFF00322C)

val GrowGreen5 = Color(0xFF00211D)

val GrowGreen6 = Color(0xFF00110F)

val DropRed_8 = Color(0xFFFEF7F8)

val DropRed_7 = Color(0xFFFDEFF2)

val DropRed_6 = Color(0xFFFCE1E7)

val DropRed_5 = Color(0xFFF9CBD5)

val DropRed_4 = Color(0xFFF7B5C4)

val DropRed_3 = Color(0xFFF49FB2)

val DropRed_2 = Color(0xFFEF738F)

val DropRed_1 = Color(0xFFEA476C)

val DropRed = Color(0xFFE51B49)

val DropRed1 = Color(0xFFB9163B)

val DropRed2 = Color(0xFF8D112D)

val DropRed3 = Color(0xFF620B1F)

val DropRed4 = Color(0xFF4C0918)

val DropRed5 = Color(0xFF360611)

val DropRed6 = Color(0xFF20040A)

/**
 * DropRed67 is a near-black red, darker than DropRed6, and is the last step of that family.
 */
val DropRed67 = Color(0xFF0A0103)

val Blue_7 = Color(0xFFF1F6FE)

val Blue_6 = Color(0xFFF3F7FE)

val Blue_5 = Color(0xFFC5DBFB)

val Blue_4 = Color(0xFFAFCEFA)

val Blue_3 = Color(0xFF99C0F8)

val Blue_2 = Color(0xFF6DA6F5)

val Blue_1 = Color(0xFF418BF2)

val Blue = Color(0xFF1570EF)

val Blue1 = Color(0xFF115CC4)

val Blue2 = Color(0xFF0D4899)

val Blue3 = Color(0xFF0A336E)

val Blue4 = Color(0xFF0A336E)

val Blue5 = Color(0xFF082959)

val Blue6 = Color(0xFF061F43)

val Blue7 = Color(0xFF04152E)

/**
 * Blue7_5 falls between Blue7 and Blue8 in darkness.
 */
val Blue7_5 = Color(0xFF031428)

val Blue8 = Color(0xFF020B18)

/**
 * Blue10 to Blue90 use the tonal scale, lightening as the number rises, and are separate from the
 * Blue ladder above.
 */
val Blue10 = Color(0xFF001F28)

val Blue20 = Color(0xFF003544)

val Blue30 = Color(0xFF004D61)

val Blue40 = Color(0xFF006780)

val Blue80 = Color(0xFF5DD5FC)

val Blue90 = Color(0xFFB8EAFF)

val DarkGreen10 = Color(0xFF0D1F12)

val DarkGreen20 = Color(0xFF223526)

val DarkGreen30 = Color(0xFF394B3C)

val DarkGreen40 = Color(0xFF4F6352)

val DarkGreen80 = Color(0xFFB7CCB8)

val DarkGreen90 = Color(0xFFD3E8D3)

val DarkGreenGray10 = Color(0xFF1A1C1A)

val DarkGreenGray20 = Color(0xFF2F312E)

val DarkGreenGray90 = Color(0xFFE2E3DE)

val DarkGreenGray95 = Color(0xFFF0F1EC)

val DarkGreenGray99 = Color(0xFFFBFDF7)

val DarkPurpleGray10 = Color(0xFF201A1B)

val DarkPurpleGray20 = Color(0xFF362F30)

val DarkPurpleGray90 = Color(0xFFECDFE0)

val DarkPurpleGray95 = Color(0xFFFAEEEF)

val DarkPurpleGray99 = Color(0xFFFCFCFC)

val Green10 = Color(0xFF00210B)

val Green20 = Color(0xFF003919)

val Green30 = Color(0xFF005227)

val Green40 = Color(0xFF006D36)

val Green80 = Color(0xFF0EE37C)

val Green90 = Color(0xFF5AFF9D)

val GreenGray30 = Color(0xFF414941)

val GreenGray50 = Color(0xFF727971)

val GreenGray60 = Color(0xFF8B938A)

val GreenGray80 = Color(0xFFC1C9BF)

val GreenGray90 = Color(0xFFDDE5DB)

val Orange10 = Color(0xFF380D00)

val Orange20 = Color(0xFF5B1A00)

val Orange30 = Color(0xFF812800)

val Orange40 = Color(0xFFA23F16)

val Orange80 = Color(0xFFFFB59B)

val Orange90 = Color(0xFFFFDBCF)

val Purple10 = Color(0xFF36003C)

val Purple20 = Color(0xFF560A5D)

val Purple30 = Color(0xFF702776)

/**
 * Purple35 is a vivid violet whose hue differs from Purple30 and Purple40, so it is not an
 * in-between tone of that scale.
 */
val Purple35 = Color(0xFFA03BE6)

val Purple40 = Color(0xFF8B418F)

val Purple80 = Color(0xFFFFA9FE)

val Purple90 = Color(0xFFFFD6FA)

val PurpleGray30 = Color(0xFF4D444C)

val PurpleGray50 = Color(0xFF7F747C)

val PurpleGray60 = Color(0xFF998D96)

val PurpleGray80 = Color(0xFFD0C3CC)

val PurpleGray90 = Color(0xFFEDDEE8)

val Red10 = Color(0xFF410002)

val Red20 = Color(0xFF690005)

val Red30 = Color(0xFF93000A)

val Red40 = Color(0xFFBA1A1A)

val Red80 = Color(0xFFFFB4AB)

val Red90 = Color(0xFFFFDAD6)

val Teal10 = Color(0xFF001F26)

val Teal20 = Color(0xFF02363F)

val Teal30 = Color(0xFF214D56)

val Teal40 = Color(0xFF3A656F)

val Teal80 = Color(0xFFA2CED9)

val Teal90 = Color(0xFFBEEAF6)

/**
 * Pie chart colours are separate literals. PieChartColor_1 to _3 have the same values as Blue,
 * GrowGreen_1 and Turquoise_1 but do not reference them, so changing those constants leaves the
 * chart colours unchanged.
 */
val PieChartColor_1 = Color(0xFF1570EF)

val PieChartColor_2 = Color(0xFF32B8A8)

val PieChartColor_3 = Color(0xFF7AD4DE)

val PieChartColor_4 = Color(0xFFBBBDE6)

val PieChartColor_5 = Color(0xFF4045B2)

val PieChartColor_6 = Color(0xFF21A97A)

val PieChartColor_7 = Color(0xFFFF745A)

val PieChartColor_8 = Color(0xFF007E99)

val PieChartColor_9 = Color(0xFFFFA8A8)

val PieChartColor_10 = Color(0xFF2391FF)

val PieChartColor_11 = Color(0xFFFFC328)

val PieChartColor_12 = Color(0xFFA0DC2C)

val PieChartColor_13 = Color(0xFF946DFF)

val PieChartColor_14 = Color(0xFF626681)

val PieChartColor_15 = Color(0xFFEB4185)

val PieChartColor_16 = Color(0xFFCD8150)

val PieChartColor_17 = Color(0xFF36BCCB)

val PieChartColor_18 = Color(0xFF327039)

val PieChartColor_19 = Color(0xFF803488)

val PieChartColor_20 = Color(0xFF83BC99)
