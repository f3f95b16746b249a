/*
 * Drives the signed-in app through the bank tab to the card settings screen and checks that the
 * masked card number and the IBAN each fit on one line. It then taps the change-first-PIN item and
 * expects the web view route, carrying the link that the backend fixture returned.
 */
package com.welnovik.mobile_ui.bank.setting

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.common.webview.navigation.WEB_VIEW_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BankCardSettingTest : AppSession() {

    // B14: the bank tab loads the account the card settings act on; changing the first PIN opens the bank's page
    @Test
    fun changingTheFirstPinOpensTheBanksPage() {
        signIn()
        open("BANK")
        open("CardSetting")
        // Waiting on this string keeps the layout checks from running before the settings list is
        // shown.
        awaitText(compose.activity.getString(R.string.bank_account_settng_items_section_change_first_password))
        // The card number and IBAN read on a line beside their labels
        assertTrue(fitsOneLine("603799******1234"))
        assertTrue(fitsOneLine("IR820540102680020817909002"))
        click(compose.activity.getString(R.string.bank_account_settng_items_section_change_first_password))

        awaitRoute(WEB_VIEW_ROUTE)
        // The stubbed response for the card action endpoint holds a redirect_link with a ${base}
        // placeholder; once that placeholder is swapped for the stub server's base URL, the link
        // must equal the url argument of the web view entry.
        val link = backend.data.entry("GET bank/api/v1/card/{action}/{uuid}/")!!["body"] as Map<*, *>
        assertEquals(link["redirect_link"].toString().replace("\${base}", backend.baseUrl), nav().currentBackStackEntry?.arguments?.getString("url"))
    }
}
