/*
 * Signs in and opens the voucher screen, then registers a gift code the backend does not hold and
 * waits for the refusal text. It then replaces it with a code that is held and waits for the
 * confirmation that the gift was registered.
 */
package com.welnovik.mobile_ui.onBoarding.voucher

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
class VoucherScreenTest : AppSession() {

    // OB12: a code the backend doesn't hold is refused with its message; the right one then shows its gift
    @Test
    fun anUnknownCodeIsRefusedAndAHeldOneRedeemed() {
        signIn()
        open("Voucher")
        // Waiting for the register button's label means typing starts only once the form is on
        // screen.
        awaitText(string(R.string.register))
        type("NOSUCHCODE")
        click(string(R.string.register))
        awaitText("کد هدیه معتبر نیست.")
        retype("WELNOVIK500")
        click(string(R.string.register))
        awaitText("کد هدیه شما ثبت شد")
    }
}
