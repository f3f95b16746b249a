/*
 * Opens the referral page and brings up the code-entry sheet. It submits an unknown code and waits
 * for the refusal text, then replaces it with an accepted code. It checks that the success message
 * appears and that the insert-code button then disappears from the page.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReferralSheetTest : AppSession() {

    @Test
    fun aFriendsCodeIsAcceptedAfterAnUnknownOneIsRefused() {
        signIn()
        open("Referral")
        awaitText(string(R.string.referral_screen_insert_referral_code_button_text))
        click(string(R.string.referral_screen_insert_referral_code_button_text))
        awaitText(string(R.string.referral_sheet_button_text))

        type("WRONG1")
        click(string(R.string.referral_sheet_button_text))
        awaitText("کد دعوت معتبر نیست.")

        // The field still holds the refused code at this point, which is why retype is used here
        // instead of type.
        retype("SARA2024")
        click(string(R.string.referral_sheet_button_text))
        awaitText(string(R.string.referral_success_message))
        // The button's removal is polled for with await, since it is not required to happen in the
        // same frame as the success message.
        await { !has(string(R.string.referral_screen_insert_referral_code_button_text)) }
    }
}
