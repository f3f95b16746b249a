/*
 * Walks the portfolio onboarding through the UI for plan 100, starting with no onboarding id. The
 * steps are amount entry, the risk survey, contract signing with an OTP, and the bank payment.
 * Each step is reached by awaiting text from the next screen, because the screens load from the
 * backend in between. The first test follows a purchase through the receipt deep link to the
 * digital signature code. The second checks the email field's validation in the contract's info
 * sheet.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PmaOnboardingScreenTest : AppSession() {

    @Test
    fun buysAPortfolioThroughRiskContractPaymentAndGetsItsDigitalSignature() {
        signIn()
        // The route carries no onboarding id and a zero amount, so the flow opens at the amount
        // step that is awaited next.
        open("PmaOnboarding?dsCode=100&onbUuid=null&amount=0")
        awaitText(string(R.string.pma_onboarding_continue_button))
        type("50000000")
        click(string(R.string.pma_onboarding_continue_button))
        awaitText(string(R.string.pma_onboarding_retake_survey))

        // A retake asks each of the three questions in turn; the last answer gives the result.
        click(string(R.string.pma_onboarding_retake_survey))
        // The retake takes two clicks on two different strings before the counter for the first
        // question appears.
        click(string(R.string.pma_onboarding_retake_survey_button))
        awaitText("1/3")
        click("یک تا سه سال")
        click(string(R.string.pma_onboarding_next_question_button))
        awaitText("2/3")
        click("رشد متعادل سرمایه")
        click(string(R.string.pma_onboarding_next_question_button))
        awaitText("3/3")
        click("بیشتر می‌خرم")
        // The last answer is submitted with the base-info update button rather than the
        // next-question button, and the survey result text follows.
        click(string(R.string.pma_onboarding_button_text_base_info_update))
        awaitText("شما فردی ریسک‌پذیر هستید.")
        click(string(R.string.pma_onboarding_continue_button))
        awaitText("قرارداد سبدگردانی")
        assertTrue(inked(string(R.string.pma_onboarding_sign_contract_button)))
        click(string(R.string.pma_onboarding_sign_contract_button))
        awaitText(string(R.string.pma_onboarding_button_text_base_info_confirm))
        // The first confirm leaves the contract's info, and the digits typed next go into the code
        // entry.
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))
        // A wrong code is typed first so that the error message is seen. retype then replaces it
        // with the code the flow accepts.
        type("00000")
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))
        awaitText("کد تایید اشتباه است.")
        retype("12345")
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))

        awaitText("مبلغ سرمایه‌گذاری را از درگاه بانکی پرداخت کنید.")
        tickRules()
        // tickRules comes before the check that the payment button is inked.
        assertTrue(inked(string(R.string.pma_onboarding_payment_button)))
        click(string(R.string.pma_onboarding_payment_button))
        awaitText("درگاه بانک ملت")
        // The second click on the same label is made on the gateway screen that names the bank.
        click(string(R.string.pma_onboarding_payment_button))

        // The bank's page sends the user back to the app's receipt, and leaving it resumes the onboarding.
        compose.runOnUiThread {
            // The receipt deep link is navigated to directly. Its onb_id ties it to this
            // onboarding, and the awaited code DS-4821-7730 holds its trace_no 4821.
            nav().navigate(Uri.parse("https://app.example/pma/receipt/?status=SUCCESS&trace_no=4821&amount=50000000&date=1403-02-21&time=10:30&onb_id=00f52f78-7c1e-4b2a-9f31-000000000001"))
        }
        settle()
        // Back goes through the activity's dispatcher on the UI thread, the same path a system
        // back takes.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        awaitText("DS-4821-7730")
    }

    // The email edited in the contract's info sheet is flagged while it is not an address, and goes on to the OTP once it is
    @Test
    fun anEditedEmailIsFlaggedOnlyWhileItIsInvalid() {
        signIn()
        open("PmaOnboarding?dsCode=100&onbUuid=null&amount=0")
        awaitText(string(R.string.pma_onboarding_continue_button))
        type("50000000")
        click(string(R.string.pma_onboarding_continue_button))
        awaitText(string(R.string.pma_onboarding_retake_survey))
        // This time the survey is kept and continue goes on with the existing result.
        click(string(R.string.pma_onboarding_continue_button))
        awaitText("قرارداد سبدگردانی")
        click(string(R.string.pma_onboarding_sign_contract_button))
        click(string(R.string.pma_onboarding_base_info_edit))

        // The error text is a string resource named for the bank onboarding address field; it is
        // used here for the email field.
        val error = string(R.string.bank_onboarding_address_add_new_address_field_error_message)
        // Text without an @ must raise the error. The same text completed into an address must
        // clear it.
        retype("ali.mohammadi")
        assertTrue(has(error))
        retype("ali.mohammadi@example.org")
        assertFalse(has(error))
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))
        // Confirm is clicked once on the edited sheet and once more, with no code typed, before
        // the prx title is awaited.
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))
        awaitText(string(R.string.pma_onboarding_prx_title))
    }
}
