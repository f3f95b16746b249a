package com.welnovik.mobile_ui.fund.history.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.mobile_ui.fund.FundSession
import com.welnovik.mobile_ui.fund.history.screen.navigation.navigateToHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** F7-F9 against the stand-in's 25 orders (Sahel's and Firouza's) and their transactions. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FundHistoryJobsTest : FundSession() {

    @Suppress("UNCHECKED_CAST")
    private fun orders(): List<Map<String, Any?>> =
        (backend.data.entry("GET fund/api/v2/orders/")!!["body"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>

    /**
     * How many orders the list holds once scrolled to its end, each page loaded as the user scrolls
     * (its last row is a bottom spacer).
     */
    private fun rowCount(): Int {
        val list = compose.onNode(hasScrollToIndexAction())
        var rows = 0
        while ((1..3).any { runCatching { list.performScrollToIndex(rows) }.isSuccess || run { settle(1_000); false } }) {
            rows++
            settle(300)
        }
        return rows - 1
    }

    /** F7: a fund's order history longer than a page shows each of its orders once. */
    @Test
    fun fundOrdersShowEachOnce() {
        enter()
        compose.runOnUiThread { nav().navigateToHistory("12180", null) }
        settle()
        assertEquals(orders().count { it["ds_code"] == "12180" }, rowCount())
    }

    /** F8: a pending order shows its own amount, is cancelled with its OTP, and then it alone reads cancelled. */
    @Test
    fun pendingOrderIsCancelled() {
        enter()
        val order = orders().first { it["status"] == "PENDING" && it["order_type"] == "BUY" }
        val canceled = orders().count { it["status"] == "CANCELED" }
        open("HistoryDetail?orderId=${order["uuid"]}&orderType=BUY&serviceType=fund")
        awaitText((order["amount"] as Double).toLong().toString().formatNumber())
        tap(string(R.string.cancel_buy_order_request))
        compose.waitUntil(10_000) { settle(500); has(string(R.string.confirm)) }
        type("123456")
        awaitText(string(R.string.buy_request_has_been_canceled))
        assertEquals(listOf(canceled + 1, "CANCELED"), listOf(orders().count { it["status"] == "CANCELED" }, orders().first { it["uuid"] == order["uuid"] }["status"]))
    }

    /** F8: a done order's payment and refund read on the order's own day. */
    @Test
    fun refundReadsOnTheOrdersDay() {
        enter()
        val order = orders().first { it["status"] == "DONE" && it["order_type"] == "BUY" && it["remainder"] != 0.0 }
        open("HistoryDetail?orderId=${order["uuid"]}&orderType=BUY&serviceType=fund")
        awaitText(string(R.string.refund_date))
        val dates = compose.onAllNodes(hasText("1403/", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(1, dates.toSet().size)
    }

    /** F8: a done order's unit price of ten million or more is written out in full, as its total is (not as 1.2E7). */
    @Test
    fun aLargeUnitPriceReadsInFull() {
        enter()
        val order = orders().first { it["status"] == "DONE" && it["order_type"] == "BUY" } as MutableMap<String, Any?>
        order["unit_price"] = 12_000_000.0
        open("HistoryDetail?orderId=${order["uuid"]}&orderType=BUY&serviceType=fund")
        awaitText("12000000".formatNumber())
    }

    /** F8: a failed order's request status is labelled failed, not confirmed. */
    @Test
    fun aFailedOrderIsLabelledFailed() {
        enter()
        val order = orders().first { it["status"] == "FAILED" && it["order_type"] == "BUY" }
        open("HistoryDetail?orderId=${order["uuid"]}&orderType=BUY&serviceType=fund")
        awaitText(string(R.string.reject_buy_request))
        assertEquals(listOf(true, false), listOf(has(string(R.string.order_status_failed)), has(string(R.string.order_confirmed))))
    }

    /** F8: a done sell of a non-ETF fund reads as a completed sell. */
    @Test
    fun aDoneNonEtfSellReadsAsASell() {
        enter()
        val order = orders().first { it["status"] == "DONE" && it["order_type"] == "SELL" && (it["fund"] as Map<*, *>)["type"] == "FUND" }
        open("HistoryDetail?orderId=${order["uuid"]}&orderType=SELL&serviceType=fund")
        awaitText(string(R.string.request_status))
        assertEquals(listOf(true, false), listOf(has(string(R.string.sell_request_has_been_completed)), has(string(R.string.buy_non_etf_request_has_been_completed))))
    }

    /** F8: a failed sell, of an ETF or of another fund, reads as failed: not as a rejected buy, nor as cancelled by the user. */
    @Test
    fun aFailedSellReadsAsFailed() {
        enter()
        val order = orders().first { it["status"] == "FAILED" && it["order_type"] == "SELL" && (it["fund"] as Map<*, *>)["type"] == "FUND" }
        @Suppress("UNCHECKED_CAST")
        val etf = orders().first { it["order_type"] == "SELL" && (it["fund"] as Map<*, *>)["type"] == "ETF" } as MutableMap<String, Any?>
        etf["status"] = "FAILED"
        for (uuid in listOf(order["uuid"], etf["uuid"])) {
            open("HistoryDetail?orderId=$uuid&orderType=SELL&serviceType=fund")
            awaitText(string(R.string.request_status))
            assertEquals(listOf(false, false), listOf(has(string(R.string.sell_request_is_cancelled_by_you)), has(string(R.string.buy_request_has_been_rejected))))
        }
    }

    /** F9: a fund's transactions are that fund's only. */
    @Test
    fun fundTransactionsAreTheFundsOnly() {
        enter()
        open("Transactions?fundId=12180")
        @Suppress("UNCHECKED_CAST")
        val all = (backend.data.entry("GET fund/api/v1/transactions/")!!["body"] as Map<String, Any?>)["Content"] as List<Map<String, Any?>>
        val (sahel, other) = all.partition { it["ds_code"] == "12180" }
        assertTrue(has((sahel[0]["amount"] as Double).toLong().toString().formatNumber()))
        assertFalse(has((other[0]["amount"] as Double).toLong().toString().formatNumber()))
        // Its first payment went through.
        assertTrue(has(string(R.string.successful_payment)))
    }
}
