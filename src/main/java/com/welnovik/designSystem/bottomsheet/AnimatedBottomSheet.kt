/*
 * Wraps Material 3's ModalBottomSheet so callers drive it with a visibility flag instead of adding
 * and removing it themselves.
 */
package com.welnovik.designSystem.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A modal bottom sheet that slides in while isVisible is true. A swipe down or a tap outside
 * calls onDismiss; the caller then sets isVisible to false.
 */
@Composable
fun AnimatedBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    containerColor: Color = Color.White,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The sheet is composed only while isVisible is true, so setting the flag to false removes it
    // from composition rather than calling onDismiss.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = containerColor,
            content = content,
        )
    }
}
