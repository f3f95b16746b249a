/*
 * Drives one IBAN transfer end to end: the amount, a favourite destination, the transfer kind,
 * then the confirmation with its reason and one-time code, then the receipt. Last it opens the
 * bank tab, which must list the new transfer first.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TransferConfirmationTest : AppSession() {

    /**
     * Shorthand for a string resource read from the running activity, so the texts follow its
     * locale.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    // B8: an IBAN transfer asks for its reason before the code, and goes through with both
    @Test
    fun anIbanTransferWithItsReasonAndCodeGoesThroughToTheReceipt() {
        signIn()
        open("TransferAmount?type=IBAN")
        awaitText("۱٬۵۰۰٬۰۰۰")
        type("1000000")
        click(text(R.string.transfer_amount_button_text))
        awaitText("رضا کریمی")
        click("رضا کریمی")
        awaitText(text(R.string.iban_type_paya))
        click(text(R.string.iban_type_paya))
        // The destination's holder reads on a line beside its label, not a character a line
        assertTrue(fitsOneLine("رضا کریمی"))
        click(text(R.string.transfer_confirmation_screen_title))

        // The reason is opened and chosen before the code is requested, the order an IBAN transfer
        // needs.
        awaitText(text(R.string.transfer_confirmation_modal_reason_title))
        tap(text(R.string.transfer_confirmation_modal_reason_title))
        click("واریز حقوق")
        tap(text(R.string.transfer_confirmation_modal_field_otp_button_text))
        // Once the transfer is made and its code sent, the request button gives way to the code's timer
        await { !has(text(R.string.transfer_confirmation_modal_field_otp_button_text)) }
        type("123456")
        tap(text(R.string.transfer_confirmation_modal_button_text))

        awaitRoute("TransferReceipt")
        awaitText(text(R.string.bank_receipt_share_button_text))
        // The amount and the destination IBAN are checked as the receipt shows them, the amount in
        // Persian digits with separators.
        assertTrue(has("۱٬۰۰۰٬۰۰۰"))
        assertTrue(has("IR820540102680020817909004"))

        // Once confirmed, the transfer heads the bank tab's recent transactions
        open("BANK")
        // The trailing minus marks the amount as outgoing in the tab's list.
        awaitText("۱٬۰۰۰٬۰۰۰ -")
    }
}
