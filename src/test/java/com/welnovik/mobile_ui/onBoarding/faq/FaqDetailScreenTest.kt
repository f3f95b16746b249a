/*
 * Opens the FAQ list after sign-in and picks one category. Its question must show while the other
 * category's question must not. The test then switches to the neighbouring tab and checks the
 * reverse. Checking absence as well as presence catches a tab that shows every category's
 * questions.
 */
package com.welnovik.mobile_ui.onBoarding.faq

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.onBoarding.faq.list.screen.FAQ_LIST_ROUTE
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FaqDetailScreenTest : AppSession() {

    // OB8: a category opened from the list, and then its neighbour's tab, each show their own questions
    @Test
    fun eachCategoryShowsItsOwnQuestions() {
        signIn()
        open(FAQ_LIST_ROUTE)
        click("خرید و فروش صندوق")
        awaitText("کمترین مبلغ خرید صندوق چقدر است؟")
        assertFalse(has("چطور در ولنوویک ثبت‌نام کنم؟"))

        click("ثبت‌نام و حساب کاربری")
        awaitText("چطور در ولنوویک ثبت‌نام کنم؟")
        assertFalse(has("کمترین مبلغ خرید صندوق چقدر است؟"))
    }
}
