// Stand-in for Capturable (dev.shreyaspatil:capturable), which the registry doesn't serve; written
// from the app's calls. The content is recorded into the controller's graphics layer on every
// draw and the layer is drawn in its place, so the screen shows exactly what a capture returns.
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer

import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = drawWithContent {
    controller.graphicsLayer.record {
        this@drawWithContent.drawContent()
    }
    drawLayer(controller.graphicsLayer)
}
