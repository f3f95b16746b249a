/*
 * Checks the transfer amount step against the stubbed balance. An amount above the balance shows
 * the over-balance error and keeps the user on the amount route, whether the bottom button or the
 * keyboard's Done is used. An amount within the balance goes on to the destination step.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.navigation.TRANSFER_AMOUNT_ROUTE
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen.navigation.DESTINATION_ACCOUNT_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TransferAmountTest : AppSession() {

    // B6: the balance is 1,500,000
    @Test
    fun anAmountOverTheBalanceIsRefusedAndOneWithinItGoesOnToTheDestination() {
        signIn()
        open("TransferAmount?type=IBAN")
        awaitText("۱٬۵۰۰٬۰۰۰")
        val next = compose.activity.getString(R.string.transfer_amount_button_text)

        type("2500000")
        assertTrue(has(compose.activity.getString(R.string.bank_transfer_money_flow_amount_more_than_balance_error_message)))
        click(next)
        assertEquals(TRANSFER_AMOUNT_ROUTE, route())

        // The field's text is replaced, not appended, so the amount becomes 1,000,000 rather than
        // digits added after 2500000. settle lets the screen recompute the error before the button
        // is tried.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1000000")
        settle()
        click(next)
        awaitRoute(DESTINATION_ACCOUNT_ROUTE)
    }

    // B6: the keyboard's Done goes on under the bottom button's rule only
    @Test
    fun theKeyboardsDoneRefusesAnAmountOverTheBalance() {
        signIn()
        open("TransferAmount?type=IBAN")
        awaitText("۱٬۵۰۰٬۰۰۰")

        type("2500000")
        // performImeAction sends the field's keyboard action directly, so the Done path is checked
        // apart from the button's.
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        settle()
        assertEquals(TRANSFER_AMOUNT_ROUTE, route())
    }
}
