/*
 * Runs the jobs reachable from a fund detail through the UI against the backend's fund data. Each
 * test signs in through enter() and opens FundDetail with a fund id. Some go through the asset
 * sheet that openAssetSheet shows, and others through the detail's own buttons. Tests read or edit
 * backend.data entries, either to take the expected text from the served body or to force a case
 * such as a 500 or a large number. Results are checked by route, shown text, a line that must fit
 * whole, or the state the backend keeps.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.fund.FundSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The jobs reached from the fund detail (F2, F3, F5, F10, F11, F12, F13), against the stand-in's funds:
 * Sahel (12180) held with its profit sharing, Firouza (11518) an ETF held at another broker, Darya
 * (12039) not tradable here.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FundDetailJobsTest : FundSession() {

    /**
     * Enters, opens the detail for fundId and taps the additional info link, which shows the asset
     * sheet the asset tests start from.
     */
    private fun openAssetSheet(fundId: String) {
        enter()
        open("FundDetail?id=$fundId")
        tap(string(R.string.view_additional_info))
    }

    @Test
    fun assetCompositionAndVideo() {
        openAssetSheet("12180")
        assertTrue(has("سهام") && has("45.5%"))
        assertTrue(fitsOneLine(string(R.string.fund_chart_monthly)))
        // The sheet's scrim.
        compose.onNodeWithContentDescription("Close sheet").performClick()
        settle()
        @Suppress("UNCHECKED_CAST")
        val video = (backend.data.entry("GET general/api/v1/video/{videoId}/")!!["body"] as Map<String, Any?>)["title"].toString()
        tap(video)
        assertTrue(route()!!.startsWith("Video"))
    }

    @Test
    fun counsellingRequestForAFundNotTradableHere() {
        enter()
        open("FundDetail?id=12039")
        // substring = false matches only a node whose text is the whole buy label, so longer texts
        // containing it do not count.
        assertTrue(!has(string(R.string.buy), substring = false))
        click(string(R.string.consultant_request))
        awaitText(string(R.string.counselling_dialog_title))
    }

    @Test
    fun counsellingDialogSaysItsMessageUnderItsTitle() {
        enter()
        open("FundDetail?id=12039")
        click(string(R.string.consultant_request))
        awaitText(string(R.string.counselling_dialog_desc))
    }

    @Test
    fun reinvestPercentageIsSaved() {
        enter()
        open("FundDetail?id=12180")
        tap(string(R.string.profit_deposit_setting))
        // The first node offering SetProgress is taken as the percentage slider and moved to 60.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        settle()
        click(string(R.string.register))
        // 60 is awaited first. 40, which with 60 makes 100, must be on screen as well.
        awaitText("60 " + string(R.string.percentage))
        assertTrue(has("40 " + string(R.string.percentage)))
    }

    @Test
    fun certificateFromTheAssetSheet() {
        openAssetSheet("12180")
        click(string(R.string.fund_detail_asset_sheet_certificate_label))
        awaitRoute("certificate")
        // The fundId navigation argument must carry the id the detail was opened with, 12180.
        assertEquals("12180", nav().currentBackStackEntry?.arguments?.getString("fundId"))
        // The holder is the signed-in user, as the home's header names them; the values read on one line each.
        awaitText("علی محمدی")
        @Suppress("UNCHECKED_CAST")
        val certificate = backend.data.entry("GET fund/api/v1/evidence/{fundId}/")!!["body"] as Map<String, Any?>
        // register_no, taken from the served certificate body, must render without wrapping.
        assertTrue(fitsOneLine(certificate["register_no"].toString()))
    }

    @Test
    fun sellTheUnitsNotHeldAsGuaranteeToABankAccount() {
        enter()
        open("FundDetail?id=12180")
        tap(string(R.string.sell))
        awaitRoute("SellFund")
        // Sahel: 3 units, 1 of them a guarantee.
        awaitText("۲" + string(R.string.unit))
        // F6: the units, then the bank account they are paid to, and the OTP (a wrong one first), make one order.
        @Suppress("UNCHECKED_CAST")
        val orders = (backend.data.entry("GET fund/api/v2/orders/")!!["body"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>
        // orders is the list the backend serves, changed in place as orders are added. Its size
        // read here is compared after the flow to count exactly one new order.
        val before = orders.size
        type("2")
        tickRules()
        click(string(R.string.register_sell_request))
        awaitRoute("DestinationAccount")
        click("بانک پارسیان", substring = true)
        assertTrue(inked(string(R.string.register_sell_request)))
        // Each round waits for the OTP field to be gone, taps register to ask for a code, waits
        // for the field, then types and confirms. The wrong 000000 returns the user to asking
        // again, and 123456 completes the order.
        for (otp in listOf("000000", "123456")) {
            await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            click(string(R.string.register_sell_request))
            await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            type(otp)
            click(string(R.string.confirm))
        }
        awaitRoute("History")
        // Two attempts yield one order, so the refused code adds none.
        assertEquals(before + 1, orders.size)
    }

    @Test
    fun dividendTotalIsWhatWasPaidAndReinvested() {
        enter()
        open("FundDetail?id=12180")
        tap(string(R.string.fund_detail_divide_revenue_label))
        // The total awaited next is 300,000 paid plus 300,000 reinvested, 600,000 in all, written
        // in Persian digits with the Arabic thousands separator.
        awaitRoute("divideRevenueHistory")
        // The second dividend: 300,000 paid and 300,000 reinvested.
        awaitText("۶۰۰٬۰۰۰")
    }

    @Test
    fun turnoverFromTheAssetSheet() {
        openAssetSheet("12180")
        click(string(R.string.fund_detail_asset_sheet_turnover_label))
        awaitRoute("fundTurnover")
        // The served turnover shows 100,000, in Persian digits with grouping.
        assertTrue(has("۱۰۰٬۰۰۰"))
    }

    // Ten million rials or more reads whole, not cut at the exponent of "1.5E7"
    @Test
    fun aLargeTurnoverReadsWhole() {
        @Suppress("UNCHECKED_CAST")
        val rows = (backend.data.entry("GET fund/api/v1/turnover/{fundId}/")!!["body"] as Map<String, Any?>)["data"] as List<MutableMap<String, Any?>>
        // Double.toString(15000000.0) gives 1.5E7, since values of ten million and up print in
        // scientific form. The screen must show 15,000,000 grouped instead.
        rows[0]["debitor"] = 15000000.0
        openAssetSheet("12180")
        click(string(R.string.fund_detail_asset_sheet_turnover_label))
        awaitRoute("fundTurnover")
        awaitText("۱۵٬۰۰۰٬۰۰۰")
    }

    // The first page failing shows the error item; its "try again" loads the list
    @Test
    fun aFailedTurnoverListIsFetchedAgainFromItsErrorItem() {
        @Suppress("UNCHECKED_CAST")
        val list = backend.data.entry("GET fund/api/v1/turnover/{fundId}/") as MutableMap<String, Any?>
        // The status key makes the backend answer the list with 500. Removing it restores the
        // served rows for the retry.
        list["status"] = 500
        openAssetSheet("12180")
        click(string(R.string.fund_detail_asset_sheet_turnover_label))
        awaitRoute("fundTurnover")
        awaitText(string(R.string.fund_turnover_error_message))
        list.remove("status")
        click(string(R.string.try_again))
        awaitText("۱۰۰٬۰۰۰")
    }

    @Test
    fun changeBrokerRequestFromTheAssetSheet() {
        openAssetSheet("11518")
        val changeBroker = string(com.welnovik.designsystem.R.string.change_broker)
        click(changeBroker)
        // The notice's button, the last of the texts.
        click(changeBroker, compose.onAllNodesWithText(changeBroker).fetchSemanticsNodes().size - 1)
        awaitRoute("ChangeBroker")
        assertTrue(fitsOneLine(string(R.string.change_broker_supervisor_broker_title)))
        click(string(R.string.register_request))
        awaitText(string(R.string.change_broker_success_title))
        @Suppress("UNCHECKED_CAST")
        val state = backend.data.entry("GET fund/api/v1/change-broker/state/{fundId}/")!!["body"] as Map<String, Any?>
        // After the submit, the backend's change-broker state for the fund shows a request in
        // process.
        assertEquals(true, state["has_in_process_request"])
    }
}
