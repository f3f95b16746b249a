/*
 * Follows a pending collateral plan from the home's credit tile through the info screen into the
 * onboarding root, carrying its plan and onboarding ids. It then enters an amount in the
 * calculator and submits it, expecting the contract-signing button to appear.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CollateralInfoTest : AppSession() {

    @Test
    fun planCardResumesItsPendingOnboardingThroughTheCalculatorToTheContract() {
        signInToHome()
        click("اعتبار")
        await { has("دریافت") }
        click("دریافت")
        // The route is compared in its template form with its placeholder unfilled; the actual ids
        // are read from the back stack entry below.
        assertEquals("bnpl_collateral_info?planId={planId}", route())
        await { has("ادامه") }
        click("ادامه")
        val entry = nav().currentBackStackEntry!!
        assertEquals("collateral_onboarding_root?planId={planId}&onbUuid={onbUuid}", entry.destination.route)
        assertEquals("00ebe641-7c1e-4b2a-9f31-000000000002", entry.arguments?.getString("planId"))
        assertEquals("001c6929-7c1e-4b2a-9f31-000000000001", entry.arguments?.getString("onbUuid"))

        // The plan lends 10 to 200 million rials; 20 fund units at 1,500,000 and 70% cover 21 million.
        awaitText("درخواست")
        // The first text-input node is the amount field; replacing its text enters twenty million
        // rials in one step.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("20000000")
        idle()
        // The insufficient-assets notice must stay hidden for this amount.
        assertFalse(has("دارایی شما کافی نیست"))
        click("درخواست")
        awaitText(string(R.string.pma_onboarding_sign_contract_button))
    }
}
