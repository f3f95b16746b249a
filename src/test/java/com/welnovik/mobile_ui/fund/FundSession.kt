/*
 * Shared steps for the fund screen tests built on AppSession. enter is the common start.
 * buyUpToPaymentMethods drives the buy screen through the amount, the terms toggle and one OTP
 * round per given code, and returns once the route reaches the payment methods.
 */
package com.welnovik.mobile_ui.fund

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.home.screen.HOME_ROUTE

/**
 * [AppSession] for the fund, payment and PMA job tests: [enter] signs in and waits for HOME.
 */
abstract class FundSession : AppSession() {

    /** Signed in, on HOME. */
    fun enter() {
        signIn()
        await { route() == HOME_ROUTE }
    }

    /** F4's path: a buy of [amount] in Sahel, its terms accepted and [otps] given in turn (a wrong one closes the sheet), up to the payment methods. */
    fun buyUpToPaymentMethods(amount: String, vararg otps: String = arrayOf("123456")) {
        enter()
        open("BuyFund?fundId=12180")
        type(amount)
        compose.onNode(isToggleable()).performClick()
        settle()
        for (otp in otps) {
            // Before each round the screen should show only the amount field. A single text field
            // means any earlier OTP sheet has closed.
            await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
            click(string(R.string.choose_payment_type))
            // The OTP sheet's field, once the payment request comes back.
            compose.waitUntil(10_000) { settle(500); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 1 }
            // Index 1 picks the second text field, the OTP one, since the amount field still
            // counts among the nodes while the sheet is up.
            type(otp, 1)
            click(string(R.string.confirm))
        }
        // With the default single code, one round is enough to reach the payment methods.
        awaitRoute("PaymentMethod")
    }
}
