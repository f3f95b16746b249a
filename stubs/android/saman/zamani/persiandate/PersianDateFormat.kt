// Stand-in for PersianDate (saman.zamani.persiandate, com.github.samanzamani:PersianDate), which
// the registry doesn't serve; written from the app's calls. The letters are those the app's
// patterns use ("Y/m/d\u2022H:i", "Y/m/d H:i:s", "H:i\u2022Y/m/d"): Y the Jalali year, m the month,
// d the day, H the hour (0-23), i the minute, s the second; all but Y with two digits. Every
// other character is written as it is.
package saman.zamani.persiandate

class PersianDateFormat(private val pattern: String) {

    fun format(date: PersianDate): String = buildString {
        for (c in pattern) {
            // The library also replaces other pattern letters, such as F for the month's name;
            // this stub copies them as they are.
            when (c) {
                'Y' -> append(date.shYear)
                'm' -> append(twoDigits(date.shMonth))
                'd' -> append(twoDigits(date.shDay))
                'H' -> append(twoDigits(date.hour))
                'i' -> append(twoDigits(date.minute))
                's' -> append(twoDigits(date.second))
                else -> append(c)
            }
        }
    }

    private fun twoDigits(value: Int) = value.toString().padStart(2, '0')
}
