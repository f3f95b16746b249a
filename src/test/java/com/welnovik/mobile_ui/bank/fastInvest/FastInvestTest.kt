/*
 * Checks fast invest for one fund. The user's holding must show, and paying must open the IPG
 * method's landing URL, taken from the stubbed payment request, as an ACTION_VIEW intent.
 */
package com.welnovik.mobile_ui.bank.fastInvest

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FastInvestTest : AppSession() {

    // B5: paying the amount still needed sends the user to the bank portal of the request's IPG method
    @Test
    fun payingOpensTheBankPortalInTheBrowser() {
        signIn()
        open("FastInvest?fundId=12180")
        awaitText(compose.activity.getString(R.string.bank_onboarding_fast_invest_button_text))
        // What the user holds in the fund reads on a line beside its label
        assertTrue(fitsOneLine("۴٬۵۰۰٬۰۰۰"))
        click(compose.activity.getString(R.string.bank_onboarding_fast_invest_button_text))

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        // Each poll drains the intents started on Robolectric's shadow application and keeps the
        // last ACTION_VIEW one. Polling repeats until such an intent has been started.
        await {
            generateSequence { app.nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }?.let { started = it }
            started != null
        }
        val methods = (backend.data.entry("POST fund/api/v1/payment/request/")!!["body"] as Map<*, *>)["payment_methods"] as List<*>
        val ipg = methods.map { it as Map<*, *> }.first { it["payment_method_type"] == "IPG" }
        // The stub's link carries a base placeholder, which is swapped for the test backend's base
        // URL. The intent's data must equal the result.
        assertEquals(ipg["landing_url"].toString().replace("\${base}", backend.baseUrl), started!!.dataString)
    }
}
