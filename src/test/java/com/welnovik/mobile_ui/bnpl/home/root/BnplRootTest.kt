/*
 * Signs in to home, opens BNPL from the bottom credit tab, and checks the home that a whitelisted
 * user sees, with its credit and purchase sections.
 */
package com.welnovik.mobile_ui.bnpl.home.root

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
class BnplRootTest : AppSession() {

    @Test
    fun creditTabOpensTheHomeOfAWhitelistedUser() {
        signInToHome()
        // The bottom tab; the home's credit tile comes first.
        click("اعتبار", index = 1)
        assertEquals("CF", route())
        // The route changes at once but its content loads later, hence the wait before the text
        // checks.
        await { has("اعتبارهای من") }
        assertTrue(has("کیف اعتبار ولنویک"))
        assertTrue(has("خریدهای من"))
    }
}
