package com.welnovik.mobile_ui.bank.bankOnboarding.screen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.data.dataSource.remote.activation.ActivationApi
import com.welnovik.data.dataSource.remote.activation.ActivationRemoteDataSourceImpl
import com.welnovik.data.repository.stubApi
import com.welnovik.mobile_ui.app.AppSession
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BankOnboardingScreenTest : AppSession() {

    private fun startWithSerialNumber(serialNumber: String) {
        signIn()
        open("BankOnboarding")
        awaitText("تایید اطلاعات پایه")
        tickRules()
        // The start button reads whole on one line
        assertTrue(fitsOneLine(string(R.string.bank_onboarding_screen_button_text_intro)))
        click(string(R.string.bank_onboarding_screen_button_text_intro))
        awaitText("سریال پشت کارت ملی")
        type(serialNumber)
        click(string(R.string.bank_onboarding_screen_button_text_base_info))
    }

    // B2: an address added through the dialog is listed and chosen to go on. The test runs 320dp wide: under
    // Robolectric a Compose Dialog wider than that holding a BasicTextField never goes idle (robolectric#8460).
    @Test
    @Config(qualifiers = "w320dp-h891dp-xxhdpi")
    fun opensAnAccountThroughBaseInfoAddressAndCardUpToTheVideo() {
        startWithSerialNumber("1A23456789")
        awaitText(string(R.string.bank_onboarding_address_description))
        click(string(R.string.bank_onboarding_address_add_new_address))
        type("اصفهان، خیابان چهارباغ عباسی، پلاک ۱۲")
        val choose = string(R.string.bank_onboarding_address_add_new_address_field_province_placeholder)
        click(choose)
        click("اصفهان")
        click(choose)
        click("کاشان")
        type("12", 1)
        type("3", 2)
        type("8173945612", 3)
        click(string(R.string.bank_onboarding_address_add_new_address_buttontext))
        await { !has(string(R.string.bank_onboarding_address_add_new_address_sheet_title)) }
        // The list the app reads keeps the new address under the province and city chosen
        val added = ((backend.data.entry("GET onboarding/api/v1/user-addresses/")!!["body"] as Map<*, *>)["addresses"] as List<*>)[0] as Map<*, *>
        assertEquals(listOf("اصفهان", "کاشان"), listOf(added["province"], added["city"]))
        click("اصفهان، خیابان چهارباغ عباسی، پلاک ۱۲", substring = true)
        assertTrue(inked(string(R.string.bank_onboarding_screen_button_text_base_info)))
        click(string(R.string.bank_onboarding_screen_button_text_base_info))
        awaitText("رنگ کارت بانکی خود را انتخاب کنید.")
        // The step's button reads whole, white on its dark fill
        string(R.string.bank_onboarding_screen_button_text_card).let { assertTrue(inked(it) && fitsOneLine(it)) }
        click(string(R.string.bank_onboarding_screen_button_text_card))
        awaitText("متن نمایش داده‌شده را با صدای بلند بخوانید.")
        awaitText(string(R.string.bank_onboarding_screen_video_intro_button_text))
    }

    // B1 for a user with no account yet: the bank tab is the bank's landing, its terms above the card request
    @Test
    @Suppress("UNCHECKED_CAST")
    fun aUserWithNoAccountSeesTheBanksTermsOnTheBankTab() {
        (backend.data.entry("GET bank/api/v1/account/accounts-with-onb/")!!["body"] as MutableMap<String, Any?>)["accounts"] = emptyList<Any>()
        signIn()
        click("بانک")
        awaitText("حساب آنلاین")
        awaitText("کارت بانکی")
    }

    @Test
    fun tooLittleInTheFundOpensTheLimitedAccountOffer() {
        startWithSerialNumber("0A00000000")
        awaitText(string(R.string.bank_onboarding_limited_account_title))
    }

    // The offer gives the user's asset in the fund (4,500,000) scaled to its unit word
    @Test
    fun theLimitedAccountOfferShowsTheAssetInTheFundScaled() {
        startWithSerialNumber("0A00000000")
        awaitText("4.50 میلیون")
    }

    // The video step's upload: the server reads its title and onboarding type as the words sent
    @Test
    @Suppress("UNCHECKED_CAST")
    fun theVideosTitleAndTypeReachTheServerAsTheWordsSent() = runBlocking {
        (backend.data.entry("POST onboarding/api/v1/onb/upload/video/") as MutableMap<String, Any?>)["body"] =
            mapOf("status" to "\${body.title} \${body.onb_type}")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val video = File(context.cacheDir, "video.mp4").apply { writeBytes(ByteArray(16)) }
        val upload = ActivationRemoteDataSourceImpl(stubApi<ActivationApi>(), context, Dispatchers.IO)
            .uploadVideo(video.path, "demo", "BANK")
        assertEquals("demo BANK", upload.getOrThrow().status)
    }
}
