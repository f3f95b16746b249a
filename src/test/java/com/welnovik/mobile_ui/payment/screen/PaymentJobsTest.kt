/*
 * Drives payment after a fund purchase through the UI, checked against the responses held in
 * backend.data. The online test picks the gateway and pays, then compares the browser intent's
 * address with the verify response's landing_url once the pending order's uuid is filled in. The
 * receipt test answers the photo picker through the activity result, fills in the date, tracking
 * number and bank account, then registers and waits for the History route. The last test hands a
 * receipt deep link straight to the navigator and checks the after-payment screen shows its trace
 * number.
 */
package com.welnovik.mobile_ui.payment.screen

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.fund.FundSession
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** PAY1-PAY3 after a fund buy (F4's path), against the stand-in's payment methods. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PaymentJobsTest : FundSession() {

    /**
     * Finds the method of the given type in the verify response body. The !! fails if that entry
     * is absent, and first throws NoSuchElementException if no method has the type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun method(type: String): Map<String, Any?> =
        ((backend.data.entry("POST fund/api/v2/payment/request/verify/")!!["body"] as Map<String, Any?>)
            ["payment_methods"] as List<Map<String, Any?>>).first { it["payment_method_type"] == type }

    /** PAY1: the online method opens its gateway in the browser. */
    @Test
    fun onlinePaymentOpensTheGateway() {
        buyUpToPaymentMethods("4500000")
        val ipg = method("IPG")
        // The gateway is named by its bank.
        click("سامان", substring = true)
        click(string(R.string.payment))
        // nextStartedActivity takes the most recent intent the activity started and the test has
        // not yet consumed, here the one sent by pressing pay.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The gateway's page for this order.
        val order = backend.data.entry("POST fund/api/v2/payment/request/verify/")!!["pending_order"] as Map<*, *>
        // landing_url holds a ${entry.pending_order.uuid} placeholder (the dollar escaped in
        // Kotlin); putting this order's uuid in its place gives the exact address the browser must
        // receive.
        assertEquals(ipg["landing_url"].toString().replace("\${entry.pending_order.uuid}", order["uuid"].toString()), opened.dataString)
    }

    /** PAY2: a receipt's photo, date, tracking number and account are sent, and the history follows. */
    @Test
    fun uploadedReceiptIsSubmitted() {
        buyUpToPaymentMethods("4500000")
        click("پرداخت با فیش بانکی")
        click(string(R.string.upload_receipt))
        awaitRoute("UploadReceipt")
        assertTrue(inked(string(R.string.upload_receipt)))
        // A 64-byte file of ones written to the activity's cache directory is the photo handed
        // back to the picker below.
        val photo = File(compose.activity.cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(64) { 1 }) }
        tap(string(R.string.upload_receipt))
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        // receiveResult answers the picker's request with RESULT_OK and the file's Uri, as a user
        // choosing that photo would.
        shadowOf(compose.activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        tap(string(R.string.enter_date_on_receipt))
        click("تایید")
        type("123456789")
        tap(string(R.string.choose_bank_account))
        @Suppress("UNCHECKED_CAST")
        val account = (backend.data.entry("GET fund/api/v1/bank_accounts/{id}/")!!["body"] as List<Map<String, Any?>>)[0]
        click(account["bankName"].toString(), substring = true)
        click(string(R.string.register))
        awaitRoute("History")
    }

    /** PAY3: the gateway's return link opens the receipt of that payment. */
    @Test
    fun afterOnlinePaymentShowsTheReceipt() {
        enter()
        compose.runOnUiThread {
            // Navigation calls on the NavController must run on the main thread, hence
            // runOnUiThread around handleDeepLink.
            nav().handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://app.payments.example/receipt/?status=success&trace_no=TR778899&amount=4500000&date=1403/02/21&time=10:30"
            )))
        }
        settle()
        assertTrue(route()!!.startsWith("AfterPayment"))
        assertTrue(has("TR778899"))
    }
}
