package com.welnovik.mobile_ui.fund

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.home.screen.HOME_ROUTE

/**
 * [AppSession] for the fund, payment and PMA job tests: [enter] signs in where the login screen shows
 * and waits for HOME.
 */
abstract class FundSession : AppSession() {

    fun text(id: Int): String = compose.activity.getString(id)

    /** Signed in, on HOME. */
    fun enter() {
        val login = text(R.string.login_screen_button_text)
        compose.mainClock.advanceTimeBy(5_000)
        compose.waitUntil(10_000) { has(login) || runCatching { route() == HOME_ROUTE }.getOrDefault(false) }
        if (has(login)) signIn()
        compose.waitUntil(10_000) { route() == HOME_ROUTE }
    }

    /** Scrolls the [text] into view first, for a screen taller than the phone's. */
    fun scrollClick(text: String, index: Int = 0) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true)[index].performScrollTo().performClick()
        settle()
    }

    /** Lets the calls come back until the current route starts with [prefix]. */
    fun awaitRoute(prefix: String) {
        compose.waitUntil(10_000) { settle(500); route().orEmpty().startsWith(prefix) }
        settle()
    }

    /** F4's path: a buy of [amount] in Sahel, its terms accepted and its OTP given, up to the payment methods. */
    fun buyUpToPaymentMethods(amount: String) {
        enter()
        open("BuyFund?fundId=12180")
        type(amount)
        compose.onNode(isToggleable()).performClick()
        settle()
        click(text(R.string.choose_payment_type))
        // The OTP sheet's field, once the payment request comes back.
        compose.waitUntil(10_000) { settle(500); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 1 }
        type("123456", 1)
        click(text(R.string.confirm))
        awaitRoute("PaymentMethod")
    }

    fun awaitText(text: String) {
        compose.waitUntil(10_000) { settle(500); has(text) }
    }
}
