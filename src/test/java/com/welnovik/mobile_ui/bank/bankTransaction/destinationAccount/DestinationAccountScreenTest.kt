package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.navigation.TRANSFER_CONFIRMATION_ROUTE
import com.welnovik.mobile_ui.bank.layoutOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DestinationAccountScreenTest : AppSession() {

    // B7: the card tab lists the card favourites only; a tap on one fills the destination
    @Test
    fun aTappedFavouriteCardIsTheTransfersDestination() {
        signIn()
        open("TransferAmount?type=CARD")
        awaitText("۱٬۵۰۰٬۰۰۰")
        type("250000")
        click(compose.activity.getString(R.string.transfer_amount_button_text))
        awaitText("صندوق سپهر")
        assertFalse(has("IR820540102680020817909004"))
        // The button to a new card is read whole, on one line
        assertEquals(1, layoutOf(compose.activity.getString(R.string.bank_destination_account_screen_button_text_card_to_card)).lineCount)

        click("صندوق سپهر")

        assertEquals(TRANSFER_CONFIRMATION_ROUTE, route())
        assertTrue(has("6037  9912  3456  7891"))
    }
}
