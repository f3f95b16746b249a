/*
 * Checks the bank tab for a signed-in user with an account: the balance and recent transactions it
 * shows. For an account the stub marks expired, it checks the renewal button, which opens the
 * bank's edit-grant page in the web view.
 */
package com.welnovik.mobile_ui.bank.bankTab.screen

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
class BankTabScreenTest : AppSession() {

    @Test
    fun theBankTabShowsTheAccountsBalanceAndItsLatestTransactions() {
        signIn()
        click("بانک")
        assertEquals("BANK", route())
        awaitText(string(R.string.bank_tab_card_info_balance_title))
        awaitText(string(R.string.bank_tab_card_transaction_list_title))
        // The latest transaction, dated as the statement gives it
        awaitText("1403/02/28 10:30")
        // Its amount (1,500,000 deposited) reads on a line beside its title, not a character a line
        assertTrue(fitsOneLine("۱٬۵۰۰٬۰۰۰ +"))
        // "See all" keeps to one line beside the list's title
        assertTrue(fitsOneLine(string(R.string.bank_tab_card_transaction_list_see_all)))
    }

    // B1, an expired account: the renewal card's button, read whole, opens the bank's edit-grant page
    @Test
    @Suppress("UNCHECKED_CAST")
    fun anExpiredAccountIsRenewedOnTheBanksPage() {
        // The stubbed accounts response is changed before signIn, so the app's first load of the
        // bank tab already sees the first account as expired.
        val accounts = (backend.data.entry("GET bank/api/v1/account/accounts-with-onb/")!!["body"] as Map<String, Any?>)["accounts"]
        ((accounts as List<Any?>)[0] as MutableMap<String, Any?>)["is_expired"] = true
        signIn()
        click("بانک")
        val renew = string(R.string.bank_renewal_card_button_text)
        awaitText(renew)
        assertTrue(fitsOneLine(renew))

        tap(renew)
        awaitRoute(WEB_VIEW_ROUTE)
        val link = backend.data.entry("GET bank/api/v1/account/landing/edit-grant/{account_uuid}/")!!["body"] as Map<*, *>
        // The stub's link holds a base placeholder, which is swapped for the test backend's base
        // URL. The web view route must carry exactly that URL as its url argument.
        assertEquals(link["edit_grant_link"].toString().replace("\${base}", backend.baseUrl), nav().currentBackStackEntry?.arguments?.getString("url"))
    }
}
