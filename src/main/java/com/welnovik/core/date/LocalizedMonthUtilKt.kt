/*
 * Maps a month number from 1 to 12 to its Persian solar calendar month name, so 1 gives فروردین
 * and 12 gives اسفند.
 */
package com.welnovik.core.date

/**
 * Any other value, such as 0 or 13, returns a fixed fallback string instead of throwing.
 */
fun Int.localized(): String =
    when (this) {
        1 -> "فروردین"
        2 -> {
            "اردیبهشت"
        }

        3 -> {
            "خرداد"
        }

        4 -> {
            "تیر"
        }

        5 -> {
            "مرداد"
        }

        6 -> {
            "شهریور"
        }

        7 -> {
            "مهر"
        }

        8 -> {
            "آبان"
        }

        9 -> {
            "آذر"
        }

        10 -> {
            "دی"
        }

        11 -> {
            "بهمن"
        }

        12 -> {
            "اسفند"
        }

        else -> "هایده"
    }
