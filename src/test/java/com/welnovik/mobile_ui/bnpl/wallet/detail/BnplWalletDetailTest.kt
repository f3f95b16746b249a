package com.welnovik.mobile_ui.bnpl.wallet.detail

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
class BnplWalletDetailTest : AppSession() {

    @Test
    fun walletSettlesAllItsInstallmentsThroughTheGateway() {
        signInToHome()
        click("اعتبار")
        await { has("Details") }
        click("Details")
        await { has("تسویه کامل اقساط") }
        assertTrue(has("۱۲٬۵۰۰٬۰۰۰"))
        assertTrue(has("۴٬۰۵۰٬۰۰۰"))
        // The credit's expiry and amount under one-line labels (two-line ones cut the values off).
        assertTrue(fitsOneLine(string(R.string.bnpl_credit_details_expiration_date)))
        assertTrue(fitsOneLine(string(R.string.bnpl_credit_details_received_credit)))
        click("تسویه کامل اقساط")
        assertEquals("${backend.baseUrl}static/landing_url-1.png", openedLink())
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
}
