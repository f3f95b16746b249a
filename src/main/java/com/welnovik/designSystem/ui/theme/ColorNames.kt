/*
 * Re-exports each palette colour under a lower-case alias, one top-level val per colour. Both
 * spellings name the same Color value.
 */
package com.welnovik.designSystem.ui.theme

/**
 * The palette of Color.kt under the lower-case names that most files import.
 */
val gray_13 = Gray_13

val gray_12 = Gray_12

val gray_11 = Gray_11

val gray_10 = Gray_10

val gray_9 = Gray_9

val gray_8 = Gray_8

val gray_7 = Gray_7

val gray_6 = Gray_6

val gray_5 = Gray_5

val gray_4 = Gray_4

val gray_3 = Gray_3

val gray_2 = Gray_2

val gray_1 = Gray_1

/**
 * Gray, Gray1, Gray2 and Gray4 are palette names separate from the underscored Gray_N series, so
 * gray4 and gray_4 are two different imports.
 */
val gray = Gray

val gray1 = Gray1

val gray2 = Gray2

val gray4 = Gray4

val turquoise_7 = Turquoise_7

val turquoise_6 = Turquoise_6

val turquoise_3 = Turquoise_3

val turquoise_1 = Turquoise_1

val turquoise_1_1 = Turquoise_1_1

val turquoise = Turquoise

val turquoise1 = Turquoise1

val turquoise2 = Turquoise2

val error_8 = Error_8

val error_7 = Error_7

val error_5 = Error_5

val error_4 = Error_4

val error = Error

/**
 * error_1_1, like turquoise_1_1, keeps the double suffix of its palette name.
 */
val error_1_1 = Error_1_1

val gold = Gold

val gold_7 = Gold_7

/**
 * green_Checkmark keeps its palette name's casing after the first letter.
 */
val green_Checkmark = Green_Checkmark

val warning_8 = Warning_8

val warning_7 = Warning_7

val warning_4 = Warning_4

val warning_2 = Warning_2

val warning = Warning

val success_8 = Success_8

val success_7 = Success_7

val success_5 = Success_5

val success_4 = Success_4

val success = Success

val growGreen_8 = GrowGreen_8

val growGreen_6 = GrowGreen_6

val growGreen_4 = GrowGreen_4

val growGreen_1 = GrowGreen_1

val growGreen = GrowGreen

val dropRed_7 = DropRed_7

val dropRed_1 = DropRed_1

val dropRed = DropRed

val blue_7 = Blue_7

val blue_6 = Blue_6

val blue_4 = Blue_4

val blue = Blue

val blue4 = Blue4

val blue5 = Blue5

val blue7_5 = Blue7_5

val purple35 = Purple35

/**
 * The twenty chart colours follow the same one-to-one pattern. A new palette colour can be
 * imported under a lower-case name only once an alias is added here.
 */
val pieChartColor_1 = PieChartColor_1

val pieChartColor_2 = PieChartColor_2

val pieChartColor_3 = PieChartColor_3

val pieChartColor_4 = PieChartColor_4

val pieChartColor_5 = PieChartColor_5

val pieChartColor_6 = PieChartColor_6

val pieChartColor_7 = PieChartColor_7

val pieChartColor_8 = PieChartColor_8

val pieChartColor_9 = PieChartColor_9

val pieChartColor_10 = PieChartColor_10

val pieChartColor_11 = PieChartColor_11

val pieChartColor_12 = PieChartColor_12

val pieChartColor_13 = PieChartColor_13

val pieChartColor_14 = PieChartColor_14

val pieChartColor_15 = PieChartColor_15

val pieChartColor_16 = PieChartColor_16

val pieChartColor_17 = PieChartColor_17

val pieChartColor_18 = PieChartColor_18

val pieChartColor_19 = PieChartColor_19

val pieChartColor_20 = PieChartColor_20
