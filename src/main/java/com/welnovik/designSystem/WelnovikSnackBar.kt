/*
 * Renders snackbars from a SnackbarHostState in a custom style picked by message type.
 * WelnovikSnackBarHost takes each snackbar the host shows and passes its visuals to
 * WelnovikSnackBar, along with a dismiss callback bound to the host. WelnovikSnackBar maps the
 * type to a text color, border color, background color and icon, then lays out the icon, message
 * and an OK action in one row. A preview renders each parameter set from
 * SnackbarPreviewParameterProvider.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designsystem.R
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_5
import com.welnovik.designSystem.ui.theme.error_8
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_5
import com.welnovik.designSystem.ui.theme.gray_8
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_5
import com.welnovik.designSystem.ui.theme.success_8

@Composable
fun WelnovikSnackBarHost(
    hostState: SnackbarHostState
) {
    // Every snackbar shown through this host must carry SnackbarVisualsWithType visuals, because
    // the cast below throws for any other visuals type.
    SnackbarHost(
        hostState = hostState,
        snackbar = { snackbarData ->
            val data = snackbarData.visuals as SnackbarVisualsWithType
            WelnovikSnackBar(data, onDismiss = {
                hostState.currentSnackbarData?.dismiss()
            })
        }
    )
}

@Composable
fun WelnovikSnackBar(
    data: SnackbarVisualsWithType,
    onDismiss: () -> Unit
) {
    // Each of these four when expressions is used as a value, so it must cover every type. A new
    // message type needs a branch in all four.
    val textColor = when (data.type) {
        SnackBarMessageType.MESSAGE -> gray4

        SnackBarMessageType.ERROR -> error

        SnackBarMessageType.SUCCESS -> success
    }

    val borderColor = when (data.type) {
        SnackBarMessageType.MESSAGE -> gray_5

        SnackBarMessageType.ERROR -> error_5

        SnackBarMessageType.SUCCESS -> success_5
    }

    val backgroundColor = when (data.type) {
        SnackBarMessageType.MESSAGE -> gray_8

        SnackBarMessageType.ERROR -> error_8

        SnackBarMessageType.SUCCESS -> success_8
    }

    val iconRes = when (data.type) {
        SnackBarMessageType.MESSAGE -> R.drawable.ic_message_circle

        SnackBarMessageType.ERROR -> R.drawable.ic_close_circle

        SnackBarMessageType.SUCCESS -> R.drawable.ic_tick_circle
    }

    // Modifier order matters here. The outer padding comes before the background, so the colored
    // box is inset 20dp on both sides and lifted 60dp from the bottom. The padding after the
    // border then insets the content 12dp horizontally and 8dp vertically inside the box.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 60.dp)
            .fillMaxWidth()
            .heightIn(min = 36.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .border(
                width = 0.5.dp,
                color = borderColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // With weight(1f), the icon and message take only the width left after the OK text and its
        // spacer. A long message wraps instead of pushing OK out of view.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative and has no content description. It is tinted with textColor
            // so it matches the message color for each type.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(color = textColor)
            )

            Spacer(Modifier.size(8.dp))

            // At 20sp per line and at most 3 lines, the message stays within 60sp of height.
            Text(
                text = data.message,
                lineHeight = 20.sp,
                maxLines = 3,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = textColor,
                    fontWeight = FontWeight.Medium
                )
            )
        }

        Spacer(Modifier.size(8.dp))

        // Tapping OK calls onDismiss through debounceClickable.
        Text(
            text = stringResource(R.string.ok),
            modifier = Modifier.debounceClickable(onClick = onDismiss),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Renders one preview for each SnackbarVisualsWithType that the provider supplies. The dismiss
 * callback is a no-op here.
 */
@Preview
@Composable
fun WelnovikSnackBarPrev(
    @PreviewParameter(SnackbarPreviewParameterProvider::class) parameters: SnackbarVisualsWithType,
) = PreviewWrapper {
    WelnovikSnackBar(
        data = parameters,
        onDismiss = {}
    )
}
