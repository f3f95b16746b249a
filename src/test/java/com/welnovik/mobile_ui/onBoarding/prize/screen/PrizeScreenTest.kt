/*
 * Signs in, opens the prize route and waits for its heading text, so the cards exist before any
 * lookup. It then fires the invite card's own click action and checks that navigation lands on the
 * Referral route.
 */
package com.welnovik.mobile_ui.onBoarding.prize.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PrizeScreenTest : AppSession() {

    @Test
    fun showsThePrizeCardsAndOpensTheOneTapped() {
        signIn()
        open("prize")
        awaitText("کد هدیه دارید؟")

        // The card's own click, wherever the banner above it leaves it on the screen.
        compose.onNode(hasClickAction() and hasText("دوستانتان را دعوت کنید")).performSemanticsAction(SemanticsActions.OnClick)
        // route() is read only after settle(), so the assertion sees where the tap led rather than
        // the screen it started from.
        settle()
        assertEquals("Referral", route())
    }
}
