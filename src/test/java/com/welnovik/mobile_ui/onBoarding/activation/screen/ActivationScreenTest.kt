/*
 * Drives account activation through three steps: a national code with the rules ticked, then the
 * five-digit SMS code, then a password typed twice, ending on the home route. A second test checks
 * that each password field's eye icon unmasks what that field draws.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.home.screen.HOME_ROUTE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ActivationScreenTest : AppSession() {

    @Test
    fun activatesTheAccountWithNationalCodeSejamCodeAndPassword() {
        signIn()
        open("Activation")
        awaitText("کد ملی ثبت‌شده در سجام را وارد کنید.")
        type("0012345678")
        tickRules()
        click(string(R.string.next_step))
        awaitText("کد ۵ رقمی پیامک‌شده از سجام را وارد کنید.")

        // A wrong code comes first so that the error text appears; retype then replaces it with
        // the code this step accepts.
        type("00000")
        click(string(R.string.next_step))
        awaitText("کد تایید اشتباه است.")
        retype("12345")
        click(string(R.string.next_step))
        awaitText("برای حساب خود رمز عبور بگذارید.")

        // The same password goes into field 0 and field 1. The second test types different
        // passwords into them, so that each eye can be checked against its own field.
        type("Abcdefg1", 0)
        type("Abcdefg1", 1)
        click(string(R.string.next_step))
        awaitText("حساب کاربری شما فعال شد")
        click(string(R.string.confirm))
        assertEquals(HOME_ROUTE, route())
    }

    /** The eye on each password field shows the password typed there, which the field otherwise masks. */
    @Test
    fun theEyeIconShowsThePasswordItsFieldHolds() {
        signIn()
        open("Activation")
        awaitText("کد ملی ثبت‌شده در سجام را وارد کنید.")
        type("0012345678")
        tickRules()
        click(string(R.string.next_step))
        awaitText("کد ۵ رقمی پیامک‌شده از سجام را وارد کنید.")
        type("12345")
        click(string(R.string.next_step))
        awaitText("برای حساب خود رمز عبور بگذارید.")

        type("Abcdefg1", 0)
        type("Abcdefg2", 1)
        // What a field draws is its EditableText (its InputText is the value, masked or not).
        fun drawn(text: String) = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(text)))
            .fetchSemanticsNodes().isNotEmpty()
        // While the fields are masked, no node draws either typed password as its EditableText.
        assertFalse(drawn("Abcdefg1") || drawn("Abcdefg2"))
        // The eye is the field's one tappable part beside its text.
        val eyes = compose.onAllNodes(hasClickAction() and !hasSetTextAction() and hasParent(hasAnyChild(hasSetTextAction())))
        // The matcher finds clickable nodes that take no text and whose parent holds a text field.
        // Tapping both and then settling must show both passwords.
        eyes[0].performClick()
        eyes[1].performClick()
        settle()
        assertTrue(drawn("Abcdefg1") && drawn("Abcdefg2"))
    }
}
