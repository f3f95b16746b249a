/*
 * Walks a portfolio deposit paid by bank receipt, from entering the amount, through the upload, to
 * the portfolio's payment history. There the receipt reads as in progress and an earlier payment's
 * form downloads. A second test checks that the deposit guide's text shows.
 */
package com.welnovik.mobile_ui.pma.deposit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PmaDepositTest : AppSession() {

    @Test
    fun receiptDepositIsListedInThePortfolioPayments() {
        signInToHome()
        click("سبدگردانی")
        click("Details")
        click("Pma deposit title")
        type("5000000")
        compose.onAllNodes(isToggleable())[0].performClick()
        click("Pma onboarding continue button")
        // The route is matched as the navigation pattern with its placeholders, not with filled-in
        // arguments. The 5000000 typed earlier must read back with grouping separators.
        await { route() == "PaymentMethod?title={title}&id={id}" }
        assertTrue(has("۵٬۰۰۰٬۰۰۰ Rial"))
        click("پرداخت با فیش بانکی")
        click(string(R.string.upload_receipt))
        awaitRoute("UploadReceipt")
        // A 64-byte file in the cache serves as the picked image. The picker's result is then
        // delivered by hand through Robolectric's activity shadow, pointing at this file.
        val photo = File(compose.activity.cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(64) { 1 }) }
        tap(string(R.string.upload_receipt))
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        tap(string(R.string.enter_date_on_receipt))
        click("تایید")
        type("123456789")
        tap(string(R.string.choose_bank_account))
        click("بانک ملت", substring = true)
        click(string(R.string.register))
        // The portfolio's payments list the receipt while it is checked, and an earlier payment's form downloads.
        awaitRoute("PMA_HISTORY_DETAIL_ROUTE")
        awaitText("123456789")
        assertTrue(has(string(R.string.pma_payment_in_progress)))
        // The second download label on screen is tapped, and the route it opens carries the
        // document's url among its arguments.
        tap(string(R.string.download), index = 1)
        val url = nav().currentBackStackEntry?.arguments?.getString("url")!!
        // The cached name comes from the url's hash read as unsigned, so a hash of -1 becomes
        // 4294967295. The test waits for a nonempty file and then compares it byte for byte with
        // placeholder.pdf.
        val cached = File(compose.activity.cacheDir, "document_${url.hashCode().toUInt()}.pdf")
        await { cached.length() > 0 }
        assertArrayEquals(File(backend.data.dir, "placeholder.pdf").readBytes(), cached.readBytes())
    }

    @Test
    fun theDepositGuideShowsItsDescription() {
        signInToHome()
        click("سبدگردانی")
        click("Details")
        click("Pma deposit title")
        // The guide starts expanded, with its text under its title.
        assertTrue(has(string(R.string.pma_deposit_guide_description)))
    }
}
