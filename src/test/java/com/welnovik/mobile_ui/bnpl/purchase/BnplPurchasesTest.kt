package com.welnovik.mobile_ui.bnpl.purchase

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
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
class BnplPurchasesTest : AppSession() {

    @Test
    fun purchasesFilterByWallet() {
        signInToHome()
        click("اعتبار")
        await { has("خریدهای من") }
        click("خریدهای من")
        await { has("کتاب‌فروشی نمونه") }
        // The shop's kind keeps to one line, clear of the amount beside it.
        assertEquals(1, lines(string(R.string.bnpl_merchant_branch_shopping_type_online_title)))
        click("کیف اعتبار فروشگاهی")
        await { has("موبایل نمونه") }
        assertFalse(has("کتاب‌فروشی نمونه"))
    }

    /** How many lines the [index]th text holding [text] takes (a long label squeezes its neighbours onto more). */
    private fun lines(text: String, index: Int = 0): Int {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onAllNodes(hasText(text, substring = true), true)[index]
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().lineCount
    }
}
