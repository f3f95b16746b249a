package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.test.ext.junit.runners.AndroidJUnit4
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
class CollateralInfoTest : AppSession() {

    @Test
    fun planCardShowsThePlanAndResumesItsPendingOnboarding() {
        signInToHome()
        click("اعتبار")
        await { has("دریافت") }
        click("دریافت")
        assertEquals("bnpl_collateral_info?planId={planId}", route())
        await { has("ادامه") }
        click("ادامه")
        val entry = nav().currentBackStackEntry!!
        assertEquals("collateral_onboarding_root?planId={planId}&onbUuid={onbUuid}", entry.destination.route)
        assertEquals("00ebe641-7c1e-4b2a-9f31-000000000002", entry.arguments?.getString("planId"))
        assertEquals("001c6929-7c1e-4b2a-9f31-000000000001", entry.arguments?.getString("onbUuid"))
    }
}
