package com.welnovik.mobile_ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import com.welnovik.mobile_ui.app.AppSession

/**
 * Whether [text] can be seen on the screen as drawn: the line through its middle holds both light and dark
 * pixels (a label drawn in its button's own colour, or squeezed to no width, holds one shade only).
 */
fun AppSession.inked(text: String): Boolean {
    val node = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0]
    runCatching { node.performScrollTo() }
    val box = node.fetchSemanticsNode().boundsInWindow
    val view = compose.activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    compose.runOnUiThread { view.draw(Canvas(bitmap)) }
    val shades = (box.left.toInt() until box.right.toInt()).map { Color.luminance(bitmap.getPixel(it, box.center.y.toInt())) }
    return shades.isNotEmpty() && shades.max() - shades.min() > 0.3f
}
