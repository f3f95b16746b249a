/*
 * Provides Compose helpers for right-to-left previews and runtime permissions. The permission
 * helpers rely on Accompanist state objects that are remembered across recompositions. The
 * notification effect requests permission only while it is denied and defers to the caller when a
 * rationale is due.
 */
package com.welnovik.designSystem.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Both entries must be granted for the camera check to return true.
 */
val CAMERAX_PERMISSIONS = listOf(
    CAMERA,
    RECORD_AUDIO
)

@Composable
fun PreviewWrapper(content: @Composable () -> Unit) {
    // Forces right-to-left layout on everything inside content.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        content()
    }
}

@SuppressLint("InlinedApi")
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionEffect(onShouldShowRational: () -> Unit) {
    val isInPreview = LocalInspectionMode.current
    // Previews return early, so no permission state is created or requested.
    if (isInPreview) return

    // Before API 33 the notification permission does not apply, so nothing is requested.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

    val notificationsPermissionState = rememberPermissionState(
        android.Manifest.permission.POST_NOTIFICATIONS,
    )

    // Keyed on the remembered state, so it runs once per state instance rather than on each
    // recomposition.
    LaunchedEffect(notificationsPermissionState) {
        val status = notificationsPermissionState.status
        if (status is PermissionStatus.Denied) {
            if (status.shouldShowRationale) {
                onShouldShowRational()
            } else {
                notificationsPermissionState.launchPermissionRequest()
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun isCameraPermissionGranted(): Boolean {
    val permissionInfo = rememberMultiplePermissionsState(CAMERAX_PERMISSIONS)
    // Only reads the current grants and never starts a request.
    return permissionInfo.allPermissionsGranted
}
