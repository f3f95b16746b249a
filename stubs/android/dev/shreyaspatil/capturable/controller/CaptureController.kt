// Stand-in for Capturable (dev.shreyaspatil:capturable), which the registry doesn't serve; written
// from the app's calls. The composable marked with Modifier.capturable draws through the
// controller's graphics layer, and a capture turns what that layer last recorded into a bitmap.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CaptureController internal constructor(
    internal val graphicsLayer: GraphicsLayer,
    private val scope: CoroutineScope,
) {

    /** Fails when the capturable content hasn't been drawn yet (the layer is empty). */
    fun captureAsync(): Deferred<ImageBitmap> = scope.async {
        check(graphicsLayer.size.width > 0 && graphicsLayer.size.height > 0) {
            "The capturable content has not been drawn yet"
        }
        graphicsLayer.toImageBitmap()
    }
}

@Composable
fun rememberCaptureController(): CaptureController {
    val graphicsLayer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    return remember(graphicsLayer, scope) { CaptureController(graphicsLayer, scope) }
}
