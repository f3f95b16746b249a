/*
 * Checks an account's paged statement. Swiping up loads pages until the last row shows. A date
 * range chosen in the filter sheet's picker then narrows the list to rows within it, bounds
 * included. Rows are found by their date and time text.
 */
package com.welnovik.mobile_ui.bank.history.historyList

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BankTransactionHistoryTest : AppSession() {

    // B10: the statement's first row shows at once, its last (20th) one after scrolling through the pages; a date range
    // narrows it to the rows inside
    @Test
    fun theStatementPagesThroughToItsLastRow() {
        signIn()
        open("BankTransactionHistory?account_uuid=00bca56c-7c1e-4b2a-9f31-000000000001")
        awaitText("1403/02/28 10:30")

        // A page at a time, as the user's swipes bring each next page in.
        await {
            // Each poll swipes the scrollable list once, so later pages load as a user would bring
            // them in, until the last row's text is present.
            compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
            has("1403/02/09 10:11")
        }
        assertTrue(has("1403/02/09 10:11"))

        // The date filter's sheet opens under a header read whole, on one line
        tap(string(R.string.bank_tab_card_transaction_list_filters))
        assertTrue(fitsOneLine(string(R.string.bank_tab_card_transaction_list_side_sheet_header)))

        // A range picked in the statement's month (the month's first arrow goes back, a month a tap: each tap is
        // seen in the header before the next) lists only its rows
        click(string(R.string.bank_tab_card_transaction_list_side_sheet_from_date))
        // The header and its arrows are found by one text fragment: the header by its own text in
        // the unmerged tree, the arrows as clickable siblings of it, the first arrow going back.
        val month = compose.onAllNodes(hasText(" 14", substring = true), useUnmergedTree = true)
        fun shownMonth() = month.fetchSemanticsNodes().first().config[SemanticsProperties.Text].first().text
        val previousMonth = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(" 14", substring = true)))[0]
        // At most 40 back taps reach the wanted month. Once it shows, the remaining rounds tap
        // nothing.
        repeat(40) {
            val shown = shownMonth()
            if (shown != "اردیبهشت 1403") previousMonth.performClick().also { await { shownMonth() != shown } }
        }
        // Days 20 and 25 are picked as the start and end of the range in that month.
        click("20")
        click("25")
        click(string(R.string.bank_tab_card_transaction_list_filter_button))
        await { !has("1403/02/28 10:30") && has("1403/02/25 10:27") }
        assertTrue(has("1403/02/25 10:27") && has("1403/02/20 10:22"))
        // The days just outside the range on either side must be gone while both ends stay, so the
        // range includes its bounds.
        assertFalse(has("1403/02/26 10:28") || has("1403/02/19 10:21"))
    }
}
