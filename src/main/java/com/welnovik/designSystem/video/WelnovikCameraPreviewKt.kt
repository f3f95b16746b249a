/*
 * Shows a CameraX camera feed in Compose by putting a PreviewView inside an AndroidView. The view
 * is linked to the given controller, and the controller is bound to the current lifecycle owner,
 * so the camera follows that lifecycle.
 */
package com.welnovik.designSystem.video

import android.content.Context

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun WelnovikCameraPreview(
    controller: LifecycleCameraController,
    modifier: Modifier = Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the controller and the lifecycle owner, so a change to either one yields a new
    // factory lambda.
    val analyzer = remember(controller, lifecycleOwner) {
        { context: Context ->
            PreviewView(context).apply {
                this.controller = controller
                controller.bindToLifecycle(lifecycleOwner)
            }
        }
    }
    AndroidView(
        factory = analyzer,
        modifier = modifier
    )
}
