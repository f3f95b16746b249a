/*
 * Drives a card transfer of 250,000 to a favourite through confirmation to the receipt. It then
 * checks the receipt's content, its share menu, and that back closes it onto the bank tab. The
 * bank tab is opened first, so back from the receipt is expected to return there.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bank.bankTab.navigation.BANK_TAB_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BankTransactionReceiptTest : AppSession() {

    private fun text(id: Int) = compose.activity.getString(id)

    // B9: the receipt shows the transfer made, shares it, and closes back to the bank tab, which loads its data
    // again while the receipt animates out
    @Test
    fun theReceiptOfACardTransferIsSharedAndClosed() {
        signIn()
        open(BANK_TAB_ROUTE)
        open("TransferAmount?type=CARD")
        awaitText("۱٬۵۰۰٬۰۰۰")
        type("250000")
        click(text(R.string.transfer_amount_button_text))
        awaitText("مریم احمدی")
        click("مریم احمدی")
        click(text(R.string.transfer_confirmation_screen_title))
        tap(text(R.string.transfer_confirmation_modal_field_otp_button_text))
        // Once the transfer is made and its code sent, the request button gives way to the code's timer
        await { !has(text(R.string.transfer_confirmation_modal_field_otp_button_text)) }
        type("123456")
        // Tapped until it takes: the modal's buttons drop a tap within 400 ms of the last one (debounceClickable)
        await {
            if (has(text(R.string.transfer_confirmation_modal_button_text))) {
                // The 500 ms wait is longer than the 400 ms window, so each retry counts as a
                // fresh tap.
                idle(500)
                tap(text(R.string.transfer_confirmation_modal_button_text))
            }
            // The loop ends once the receipt's share button shows.
            has(text(R.string.bank_receipt_share_button_text))
        }
        assertTrue(has("۲۵۰٬۰۰۰"))
        // Made out to the favourite chosen
        assertTrue(has("مریم احمدی"))
        // The transfer's type reads on a line beside its label, not a character a line
        assertTrue(fitsOneLine(text(R.string.bank_transaction_card_to_card)))

        tap(text(R.string.bank_receipt_share_button_text))
        // The share sheet is seen open by its share-as-image item.
        assertTrue(has(text(R.string.bank_receipt_item_share_as_image)))

        // Back is sent through the activity's back dispatcher on the UI thread. Once it settles,
        // the route must be the bank tab's.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        settle()
        assertEquals(BANK_TAB_ROUTE, route())
    }
}
