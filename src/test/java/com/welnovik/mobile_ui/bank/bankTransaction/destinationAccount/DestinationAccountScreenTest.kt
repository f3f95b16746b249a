/*
 * Checks the destination step of a card transfer. The card tab lists only card favourites, and a
 * tapped favourite fills the destination and opens confirmation. A newly typed card is inquired
 * and added to the favourites, and back from the new-card entry stays on this step. Each test
 * first passes the amount step with 250,000, which is within the stubbed balance.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount

import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.navigation.TRANSFER_CONFIRMATION_ROUTE
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen.navigation.DESTINATION_ACCOUNT_ROUTE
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
        awaitText("مریم احمدی")
        // The stub's IBAN favourite must be absent, which shows the card tab leaves out IBAN
        // entries.
        assertFalse(has("IR820540102680020817909004"))
        // The button to a new card is read whole, on one line
        assertTrue(fitsOneLine(compose.activity.getString(R.string.bank_destination_account_screen_button_text_card_to_card)))

        click("مریم احمدی")

        assertEquals(TRANSFER_CONFIRMATION_ROUTE, route())
        // The chosen card shows in groups of four digits, with two spaces between groups.
        assertTrue(has("6037  9912  3456  7891"))
    }

    // B7: a card added to the favourites is listed beside the older one under the holder its inquiry found
    @Test
    fun anAddedFavouriteCardIsListedUnderItsInquiredHolder() {
        signIn()
        open("TransferAmount?type=CARD")
        awaitText("۱٬۵۰۰٬۰۰۰")
        type("250000")
        click(string(R.string.transfer_amount_button_text))
        tap(string(R.string.bank_destination_account_popular_cards_button_text_card_to_card))
        // The card number goes into the last editable field on screen, its index taken from the
        // count of nodes with a set-text action.
        type("6104337812345678", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
        // The holder's name is read from the stubbed inquiry response, so the test follows
        // whatever name the stub gives.
        val holder = (backend.data.entry("POST bank/api/v1/inquiry/inquiry-destination/{type}/")!!["body"] as Map<*, *>)["full_name"].toString()
        awaitText(holder)
        tap(string(R.string.bank_destination_account_screen_add_to_popular_modal_button_text))

        // Waiting for the add button to disappear means the add sheet has closed before the list
        // is checked.
        await { !has(string(R.string.bank_destination_account_screen_add_to_popular_modal_button_text)) }
        assertTrue(has("6104  3378  1234  5678"))
        assertTrue(has(holder) && has("مریم احمدی"))
    }

    // B7: back from typing a new card returns to the favourites, not out of the screen
    @Test
    fun backFromANewCardReturnsToTheFavourites() {
        signIn()
        open("TransferAmount?type=CARD")
        awaitText("۱٬۵۰۰٬۰۰۰")
        type("250000")
        click(string(R.string.transfer_amount_button_text))
        val newCard = string(R.string.bank_destination_account_screen_button_text_card_to_card)
        click(newCard)
        awaitText(string(R.string.bank_destination_account_screen_insert_manually_button_text))

        // Back is sent through the activity's back dispatcher on the UI thread, as a system back
        // press would be, and settle lets navigation finish.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        settle()

        assertEquals(DESTINATION_ACCOUNT_ROUTE, route())
        awaitText(newCard)
    }
}
