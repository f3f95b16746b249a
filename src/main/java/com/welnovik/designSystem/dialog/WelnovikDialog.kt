/*
 * Builds a design-system dialog as a white card with rounded corners. The card stacks an optional
 * header (the title plus a dismiss action, then a divider), the caller's content, and an optional
 * bottom button bar. Several parameters have nullable alternates, and a non-null alternate
 * replaces its plain counterpart. The resolved dismiss callback is shared by the window, the
 * header and, when dismissText is set, the second button.
 */
package com.welnovik.designSystem.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.theme.gray_7

@Composable
fun WelnovikDialog(
    modifier: Modifier = Modifier,
    title: String,
    onDismiss: () -> Unit = {},

    buttonText: String = "",
    buttonLoading: Boolean = false,

    onButtonClick: () -> Unit = {},

    secondButtonText: String? = null,

    onSecondButtonClick: () -> Unit = {},

    buttonType: WelnovikButtonType? = WelnovikButtonType.Fill,
    buttonTextColor: Color = Color.White,
    showHeader: Boolean = true,
    setCancelable: Boolean = true,
    hasButton: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    isLoading: Boolean? = null,
    dismissText: String? = null,
    dismissOnClickOutside: Boolean? = null,

    content: @Composable () -> Unit
) {
    // The other names callers give the dismiss callback and the first button; dismissText names
    // the second button, which then also dismisses the dialog.
    val onDismiss = onDismissRequest ?: onDismiss
    // A non-null alternate always wins. For example, confirmText = "OK" with buttonText = "Save"
    // shows "OK", and an isLoading of false overrides a buttonLoading of true.
    val buttonText = confirmText ?: buttonText
    val onButtonClick = onConfirm ?: onButtonClick
    val buttonLoading = isLoading ?: buttonLoading
    val secondButtonText = dismissText ?: secondButtonText
    // The caller's second-button handler runs first and the dialog is dismissed afterwards, so
    // that handler still runs while the dialog is showing.
    val onSecondButtonClick = if (dismissText != null) {
        { onSecondButtonClick(); onDismiss() }
    } else onSecondButtonClick
    // A non-null dismissOnClickOutside overrides setCancelable for outside taps only. With
    // setCancelable = false and dismissOnClickOutside = true, an outside tap dismisses the dialog
    // but back press does not.
    Dialog(
        onDismissRequest = onDismiss,

        // Back press and outside taps both follow setCancelable
        properties = DialogProperties(
            dismissOnBackPress = setCancelable,
            dismissOnClickOutside = dismissOnClickOutside ?: setCancelable
        )
    ) {
        // The caller's modifier goes to the inner content column, not to this card, so padding or
        // sizing passed in affects only the content area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(8.dp))
        ) {
            // The header's dismiss action uses the same resolved callback as the window.
            if (showHeader) {
                AlertDialogHeader(
                    title = title,
                    onDismiss = onDismiss
                )

                HorizontalDivider(color = gray_7)
            }
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }

            if (hasButton) {
                // Only the bottom corners are rounded, by 8dp to match the card, so the bar fits
                // flush under the content. A null buttonType falls back to Fill.
                WelnovikBottomButton(
                    modifier = Modifier.clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 8.dp,
                            bottomStart = 8.dp
                        )
                    ),
                    text = buttonText,
                    onClick = onButtonClick,
                    type = buttonType ?: WelnovikButtonType.Fill,
                    textColor = buttonTextColor,
                    secondButtonText = secondButtonText,
                    onSecondButtonClick = onSecondButtonClick,
                    isLoading = buttonLoading
                )
            }
        }
    }
}
