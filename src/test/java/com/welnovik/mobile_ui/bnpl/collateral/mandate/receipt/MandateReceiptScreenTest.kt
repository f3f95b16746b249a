/*
 * Drives the mandate receipt screen through the whole app. After signIn, each test hands the
 * NavController the deep link the bank returns to, whose path holds the collateral onboarding uuid
 * and whose query holds a status and message. Each test then presses continue. One test follows
 * success back to the collateral onboarding root; the other makes the onboarding start call fail
 * and reads the receipt ViewModel's result state.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.bnpl.collateral.root.BNPL_COLLATERAL_ONBOARDING_ROOT_ROUTE
import com.welnovik.mobile_ui.common.util.DataState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MandateReceiptScreenTest : AppSession() {

    @Test
    fun theBanksReceiptCompletesTheDirectDebitStageAndTheCreditIsActive() {
        signIn()
        // Where the bank sends the user back once the mandate is issued.
        compose.runOnUiThread {
            // The message query parameter is the text the screen shows, which awaitText waits for
            // next.
            nav().navigate(Uri.parse("https://app.mobilepay.example/cf/plan/receipt/001c6929-7c1e-4b2a-9f31-000000000101/?status=ACTIVE&message=مجوز صادر شد"))
        }
        awaitText("مجوز صادر شد")
        click(string(R.string.pma_onboarding_continue_button))
        awaitText("اعتبار شما فعال شد و می‌توانید از فروشگاه‌ها خرید کنید.")
        assertEquals(BNPL_COLLATERAL_ONBOARDING_ROOT_ROUTE, route())
    }

    @Test
    fun aFailedStartLeavesTheReceiptInItsErrorState() {
        @Suppress("UNCHECKED_CAST")
        val cases = backend.data.entry("POST onboarding/api/v1/start/")!!["cases"] as MutableList<Any?>
        // Placed at index 0 so it is checked before the existing cases. A start request whose body
        // type is CFC then gets a 500 with a detail message.
        cases.add(0, mapOf("when" to mapOf("body.type" to "CFC"), "status" to 500, "body" to mapOf("detail" to "خطای سرور")))
        signIn()
        compose.runOnUiThread {
            nav().navigate(Uri.parse("https://app.mobilepay.example/cf/plan/receipt/001c6929-7c1e-4b2a-9f31-000000000101/?status=ACTIVE&message=مجوز صادر شد"))
        }
        awaitText("مجوز صادر شد")
        click(string(R.string.pma_onboarding_continue_button))
        // The state the screen reads becomes the failure, not the untouched start value.
        val viewModel = ViewModelProvider(nav().currentBackStackEntry!!)[MandateReceiptViewModel::class.java]
        await { viewModel.submitMandateResult.value is DataState.Error }
    }
}
