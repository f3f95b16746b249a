package com.welnovik.mobile_ui.fund

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.home.screen.HOME_ROUTE
import kotlin.math.abs

/**
 * [AppSession] for the fund, payment and PMA job tests: [enter] signs in and waits for HOME.
 */
abstract class FundSession : AppSession() {

    /** Signed in, on HOME. */
    fun enter() {
        signIn()
        await { route() == HOME_ROUTE }
    }

    /** F4's path: a buy of [amount] in Sahel, its terms accepted and its OTP given, up to the payment methods. */
    fun buyUpToPaymentMethods(amount: String) {
        enter()
        open("BuyFund?fundId=12180")
        type(amount)
        compose.onNode(isToggleable()).performClick()
        settle()
        click(string(R.string.choose_payment_type))
        // The OTP sheet's field, once the payment request comes back.
        compose.waitUntil(10_000) { settle(500); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 1 }
        type("123456", 1)
        click(string(R.string.confirm))
        awaitRoute("PaymentMethod")
    }
}

/** Whether the first [text] on the screen is laid out whole on one line (not wrapped, cut or ellipsized). */
fun AppSession.fitsOneLine(text: String): Boolean {
    val layouts = mutableListOf<TextLayoutResult>()
    compose.onAllNodesWithText(text, useUnmergedTree = true)[0]
        .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    val layout = layouts.single()
    return layout.lineCount == 1 && !layout.isLineEllipsized(0) && !layout.didOverflowHeight
}

/** Whether the first [text] on the screen can be seen: enough of its box stands out from the box's commonest colour. */
fun AppSession.standsOut(text: String): Boolean {
    val box = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()[0].boundsInWindow
    val view = compose.activity.window.decorView
    val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    compose.runOnUiThread { view.draw(Canvas(shot)) }
    val pixels = (box.left.toInt() until box.right.toInt()).flatMap { x ->
        (box.top.toInt() until box.bottom.toInt()).map { y -> shot.getPixel(x, y) }
    }
    val background = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
    val ink = pixels.count { p -> listOf(16, 8, 0).any { abs((p shr it and 0xff) - (background shr it and 0xff)) > 40 } }
    return ink > pixels.size / 20
}
