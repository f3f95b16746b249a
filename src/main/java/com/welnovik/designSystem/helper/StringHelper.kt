/*
 * Formats numbers, money amounts, bank card numbers and IBANs, and asset labels as display
 * strings, and spells out toman amounts in Persian words. Every helper is a standalone function
 * with no shared state. The word-spelling path runs toTomanInWords, then convertChunk for each
 * three-digit group, then convertToNormalPersianWordsForDigits on the joined sentence. The
 * composable helpers must be called during composition because they read string resources.
 */
package com.welnovik.designSystem.helper

import android.icu.text.NumberFormat
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.designsystem.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Blank input and the literal text "null" in any letter case give "". Other input is parsed and
 * then re-formatted with the locale's digits and grouping. Text that cannot be parsed from its
 * start hits the ParseException branch and also gives "".
 */
fun String?.formatNumber(locale: Locale = Locale.forLanguageTag("fa")): String {
    return if (isNullOrEmpty() || (lowercase() == "null")) "" else {
        val numberFormat: NumberFormat = NumberFormat.getNumberInstance(locale)
        var temp = ""
        try {
            val persian = numberFormat.parse(this)
            temp = numberFormat.format(persian)
        } catch (_: ParseException) {
            // unparsable input yields an empty string
        }
        temp
    }

}

fun Long.toPrice(locale: Locale = Locale.getDefault()): String {
    // Setting the zero digit makes DecimalFormat emit Persian digits. With the grouping pattern,
    // 1234567 prints as Persian digits grouped like 1,234,567.
    val symbols = DecimalFormatSymbols(locale).apply {
        zeroDigit = '۰'      // صفر فارسی
        groupingSeparator = '٬'   // جداکننده هزار فارسی
    }

    val df = DecimalFormat("#,###", symbols).apply {
        isGroupingUsed = true
        maximumFractionDigits = 0
    }

    return df.format(this)
}

/**
 * Skips every non-digit character and concatenates the rest. digitToInt also accepts Unicode
 * digits such as Persian ones, so "a1b2" and a Persian "۱۲" both give 12.
 */
fun String?.extractDigits(): Long {
    if (this.isNullOrEmpty()) return 0L
    var num = 0L
    for (ch in this) {
        if (ch.isDigit()) {
            num = num * 10 + ch.digitToInt()
        }
    }
    return num
}

fun String.convertPersianToEnglishNumbers(): String {
    val persianNumbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val englishNumbers = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

    // Only the ten Persian digits are mapped by their index. Every other character passes through
    // unchanged.
    return this.map { char ->
        val index = persianNumbers.indexOf(char)
        if (index != -1) englishNumbers[index] else char
    }.joinToString("")
}

fun String.percentage(): String {
    return "${this}%"
}

fun String.collen(): String {
    return "${this}:"
}

// Callers also write collen(text).
@JvmName("collenOf")
fun collen(text: String): String = text.collen()

/**
 * Puts the resource label, then a space, then the receiver text.
 */
@Composable
fun String.fund(): String {
    return "${stringResource(R.string.fund)} $this"
}

@Composable
fun String.pma(): String {
    return "${stringResource(R.string.pma)} $this"
}

@Composable
fun String.stock(): String {
    return "${stringResource(R.string.stock)} $this"
}

/**
 * Divides by ten, for example 12345 rial becomes 1234.5 toman.
 */
fun Long.convertRialToTomanCurrency(): Double {
    return this.toDouble() / 10
}

fun Double.formatDoubleToPersian(): Pair<String, String> {
    val suffixes = arrayOf(
        "", "هزار", "میلیون", "میلیارد", "هزار میلیارد"
    )
    var index = 0
    var num = this
    // Divides by 1000 until the value is below 1000, and counts the steps to pick a suffix. For
    // 2_500_000 this takes two steps, leaving 2.5 at index 2, which formats as "2.50" in the
    // default locale. Values below 1000, including negatives, keep index 0 and an empty suffix.
    while (num >= 1000) {
        num /= 1000
        index++
    }

    val formattedNum = if (num % 1 == 0.0)
        num.toLong().toString()
    else
        "%.2f".format(num)

    return Pair(formattedNum, suffixes[index])
}

/**
 * Same scaling as formatDoubleToPersian, done on the value converted to Double.
 */
fun Long.formatLongToPersian(): Pair<String, String> {
    val suffixes = arrayOf(
        "", "هزار", "میلیون", "میلیارد", "هزار میلیارد"
    )
    var index = 0
    var num = this.toDouble()
    while (num >= 1000) {
        num /= 1000
        index++
    }

    val formattedNum = if (num % 1 == 0.0)
        num.toLong().toString()
    else
        "%.2f".format(num)

    return Pair(formattedNum, suffixes[index])
}

fun Float.roundUp(floatingPoint: Int = 2): Float {
    val multiplier = 10.0.pow(floatingPoint).toFloat()
    // Always rounds toward positive infinity at the given precision: 1.231 becomes 123.1, then
    // 124, then 1.24.
    return ceil(this * multiplier) / multiplier
}

fun Double.roundUp(floatingPoint: Int = 2): Double {
    val multiplier = 10.0.pow(floatingPoint)
    return Math.rint(this * multiplier) / multiplier
}

fun Double.round(): Int {
    // rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives 4.
    return Math.rint(this).toInt()
}

@Composable
fun String.translateAssetTypeName(): String {
    // The match is exact and case-sensitive. Any other code is returned as-is.
    return when (this) {
        "PMA" -> stringResource(R.string.pma)
        "FUND" -> stringResource(R.string.fund)
        "STOCK" -> stringResource(R.string.stock)
        else -> this
    }
}

fun String.formatBankCardNumber(shouldHide: Boolean = false): String {
    // Only a number with exactly 16 digits after stripping separators is reformatted. Any other
    // length returns the original text.
    val cleanCardNumber = this.replace("\\D".toRegex(), "")
    if (cleanCardNumber.length != 16) {
        return this
    }
    // When masked, only the first and last four digits remain. Otherwise "6037-9912-3456-7890"
    // becomes four groups joined by two spaces.
    return if (shouldHide) cleanCardNumber.take(4) + " **** **** " + cleanCardNumber.takeLast(4)
    else cleanCardNumber.chunked(4).joinToString("  ")
}

fun String.withIbanPrefix(): String {
    return if (TextUtils.isDigitsOnly(this))
        "IR$this"
    else
        this
}

fun String.formatBankIban(): String {
    // Empty text passes this check, skips the loop and returns "".
    if (!this.all { it.isDigit() }) {
        return this
    }

    val formatted = StringBuilder()
    val totalLength = this.length
    if (totalLength > 0) {
        formatted.append(this.take(2)).append(" ")
    }
    // The first two digits stand alone, then groups of four follow, and the last group may be
    // shorter. A 24-digit value gives "12", then five groups of four, then a two-digit group. trim
    // drops the trailing space when the input has only two digits.
    for (i in 2 until totalLength step 4) {
        val part = this.substring(i, minOf(i + 4, totalLength))
        formatted.append(part)
        if (i + 4 < totalLength) formatted.append(" ")
    }
    return formatted.toString().trim()
}

fun String.toTomanInWords(): String {
    // بررسی طول ورودی (برای اینکه خیلی بزرگ نباشه)
    if (this.length > 12) return ""

    // تبدیل رشته به عدد
    val rial = this.toLongOrNull() ?: return "مقدار نامعتبر"
    // Integer division drops the last rial digit, so an input of "5" gives zero toman and the zero
    // word.
    val toman = rial / 10
    if (toman == 0L) return "صفر"

    // آرایه‌های عددی
    val units = arrayOf(
        "", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده",
        "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"
    )
    val tens = arrayOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")

    // گروه‌های هزارگانی
    val scaleNames = arrayOf("", "هزار", "میلیون", "میلیارد", "تلریون")

    // تقسیم عدد به گروه‌های سه رقمی
    var n = toman
    var pos = 0
    val parts = mutableListOf<String>()

    // Groups are taken from the least significant end. Zero groups are skipped, so no scale word
    // appears for them. With toman 1234567 the groups are 567, 234 and 1, and they are reversed
    // before joining.
    while (n > 0) {
        val chunk = n % 1000
        if (chunk > 0) {
            val part = convertChunk(units, tens, chunk) + " " + scaleNames[pos]
            parts.add(part)
        }
        n /= 1000
        pos++
    }

    // ترکیب نهایی و افزودن "تومان"
    val result = parts.reversed().joinToString(" ").trim() + " تومان"
    return convertToNormalPersianWordsForDigits(result)
}

/**
 * Builds words for 0..999. For 315 it writes the word for 3 with the hundred word, the connector,
 * then units[15], because rests below 20 index units directly. Rests from 20 up combine a tens
 * word with a units word.
 */
private fun convertChunk(units: Array<String>, tens: Array<String>, num: Long): String {
    val hundred = num / 100
    val rest = num % 100

    return buildString {
        if (hundred > 0) append("${units[hundred.toInt()]} صد")

        if (rest > 0) {
            if (hundred > 0) append(" و ")
            if (rest < 20) {
                append(units[rest.toInt()])
            } else {
                append(tens[(rest / 10).toInt()])
                if (rest % 10 > 0) {
                    append(" و ")
                    append(units[(rest % 10).toInt()])
                }
            }
        }
    }.trim()
}

/**
 * Merges each "digit + hundred" pair that convertChunk produces into the single Persian word for
 * that hundred.
 */
private fun convertToNormalPersianWordsForDigits(digitText: String): String {
    return digitText
        .replace("یک صد", "صد")
        .replace("دو صد", "دویست")
        .replace("سه صد", "سیصد")
        .replace("چهار صد", "چهارصد")
        .replace("پنج صد", "پانصد")
        .replace("شش صد", "ششصد")
        .replace("هفت صد", "هفتصد")
        .replace("هشت صد", "هشتصد")
        .replace("نه صد", "نهصد")
}

fun Double.roundToDecimals(
    decimals: Int = 2,
    mode: RoundingMode = RoundingMode.HALF_UP
): Double {
    // BigDecimal.valueOf throws on NaN and infinities, so those values are returned unchanged.
    // valueOf works from the shortest decimal string, so 2.675 rounds HALF_UP to 2.68.
    if (!this.isFinite()) return this
    return BigDecimal.valueOf(this)
        .setScale(decimals, mode)
        .toDouble()
}

fun Double.toTwoDecimalString(locale: Locale = Locale.getDefault()): String {
    val x = roundToDecimals(2)
    // The locale decides the decimal separator and the digit characters.
    return String.format(locale, "%.2f", x)
}

fun Double?.toPrice(locale: Locale = Locale.getDefault()): String {
    // roundToLong rounds halves up, so 1234.5 becomes 1235, and "%,d" groups it with the locale's
    // separator.
    if (this == null || isNaN() || isInfinite()) return "۰.۰"
    val rounded = this.roundToLong()
    return String.format(locale, "%,d", rounded)
}

fun Int.toPersianOrdinal(): String {
    // Only 1 through 36 have ordinals. Zero, negatives and larger values all get the fallback
    // word.
    return when (this) {
        1 -> "اول"
        2 -> "دوم"
        3 -> "سوم"
        4 -> "چهارم"
        5 -> "پنجم"
        6 -> "ششم"
        7 -> "هفتم"
        8 -> "هشتم"
        9 -> "نهم"
        10 -> "دهم"
        11 -> "یازدهم"
        12 -> "دوازدهم"
        13 -> "سیزدهم"
        14 -> "چهاردهم"
        15 -> "پانزدهم"
        16 -> "شانزدهم"
        17 -> "هفدهم"
        18 -> "هجدهم"
        19 -> "نوزدهم"
        20 -> "بیستم"
        21 -> "بیست و یکم"
        22 -> "بیست و دوم"
        23 -> "بیست و سوم"
        24 -> "بیست و چهارم"
        25 -> "بیست و پنجم"
        26 -> "بیست و ششم"
        27 -> "بیست و هفتم"
        28 -> "بیست و هشتم"
        29 -> "بیست و نهم"
        30 -> "سی ام"
        31 -> "سی و یکم"
        32 -> "سی و دوم"
        33 -> "سی و سوم"
        34 -> "سی و چهارم"
        35 -> "سی و پنجم"
        36 -> "سی و ششم"
        else -> "آتی"
    }
}
