/*
 * Opens an account's statement, taps one row and checks the detail screen it opens. The checks
 * cover the route, the transaction's reference on one line, the share button's ink and its share
 * menu.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bank.history.historyDetail.screen.navigation.BANK_TRANSACTION_DETAIL_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BankTransactionDetailTest : AppSession() {

    // B11: a statement row opens its detail, handed over from the list, which can be shared
    @Test
    fun aStatementRowOpensItsDetailToShare() {
        signIn()
        open("BankTransactionHistory?account_uuid=00bca56c-7c1e-4b2a-9f31-000000000001")
        awaitText("1403/02/28 10:30")
        // The row is found by the same date text awaited on the list.
        click("1403/02/28 10:30")
        assertEquals(BANK_TRANSACTION_DETAIL_ROUTE, route())
        assertTrue(has("TR0001"))
        assertTrue(fitsOneLine("TR0001"))
        // The share button's text shows white on its dark fill
        assertTrue(inked(compose.activity.getString(R.string.bank_receipt_share_button_text)))

        tap(compose.activity.getString(R.string.bank_receipt_share_button_text))
        // The share sheet counts as open once its share-as-image item shows.
        assertTrue(has(compose.activity.getString(R.string.bank_receipt_item_share_as_image)))
    }
}
