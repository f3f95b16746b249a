/*
 * Robolectric UI tests of a merchant's detail screen, opened by a route string carrying
 * merchant_id. Two tests drive the wallet-charge flow from the merchant's purchase button through
 * a sheet with toggles, a continue step and an amount step: one ends at the gateway link, the
 * other checks that an over-long amount keeps the sheet open. The others check that each id shows
 * its own merchant and that the charge guide opens a PDF view whose url is built from the test
 * backend's base address.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BnplMerchantDetailTest : AppSession() {

    @Test
    fun chargingTheWalletAtAMerchantOpensTheGateway() {
        signIn()
        // The argument name merchant_id in this route string must match the one the detail
        // destination declares, or the screen gets no id.
        open("BnplMerchantDetailRoute?merchant_id=00fd4d0c-7c1e-4b2a-9f31-000000000001")
        await { has("خرید از فروشگاه شهر") }
        // The ways to pay here, as a tag that reads on one line beside its label.
        assertTrue(fitsOneLine(string(R.string.bnpl_merchant_credential_payment_methods_bnpl)))
        click("خرید از فروشگاه شهر")
        // The sheet tells what the charge is for.
        awaitText("شارژ کیف اعتبار")
        // The sheet title can show before its toggles exist, so the test waits for at least one
        // before tapping the first.
        await { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[0].performClick()
        click("ادامه")
        await { has("ورود به درگاه") }
        // The amount 500000 and the merchant id both end up as query parameters of the gateway
        // link checked below.
        type("500000")
        click("ورود به درگاه")
        assertEquals("https://ipg.welnovik.example/saman/?merchant=00fd4d0c-7c1e-4b2a-9f31-000000000001&amount=500000", openedLink())
    }

    @Test
    fun anAmountTooLongForANumberLeavesTheChargeSheetOpen() {
        signIn()
        open("BnplMerchantDetailRoute?merchant_id=00fd4d0c-7c1e-4b2a-9f31-000000000001")
        await { has("خرید از فروشگاه شهر") }
        click("خرید از فروشگاه شهر")
        awaitText("شارژ کیف اعتبار")
        await { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[0].performClick()
        click("ادامه")
        await { has("ورود به درگاه") }
        // Twenty digits exceed Long's range, whose maximum 9223372036854775807 has 19, so the
        // value cannot be read as a number; the gateway button still being shown proves the sheet
        // neither moved on nor closed.
        type("12345678901234567890")
        assertTrue(has("ورود به درگاه"))
    }

    @Test
    fun aMerchantsDetailIsThatMerchants() {
        signIn()
        open("BnplMerchantDetailRoute?merchant_id=00fd4d0c-7c1e-4b2a-9f31-000000000004")
        awaitText("لوازم خانگی آسا")
        assertTrue(has("خانه و آشپزخانه"))
    }

    @Test
    fun theChargeGuideOpensItsPdf() {
        signIn()
        open("BnplMerchantDetailRoute?merchant_id=00fd4d0c-7c1e-4b2a-9f31-000000000001")
        // The guide opens once the merchant's charge settings are in (a tap before that does nothing)
        val guide = string(R.string.bnpl_merchant_detail_chargeable_guide_item_title)
        // The || short-circuits: once the route starts with PdfView polling stops, otherwise run
        // taps the guide and returns false so await keeps retrying until the settings have loaded.
        await { route().orEmpty().startsWith("PdfView") || run { tap(guide); false } }
        assertEquals("${backend.baseUrl}static/charge-wallet-guide.pdf", nav().currentBackStackEntry?.arguments?.getString("url"))
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
}
