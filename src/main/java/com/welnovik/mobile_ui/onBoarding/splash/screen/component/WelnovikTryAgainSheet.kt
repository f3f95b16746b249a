/*
 * Shows a bottom sheet asking the user to retry, with a fixed title, a low-connection image, a
 * centred explanation and a try-again button. The caller creates and holds the SheetState and
 * supplies both callbacks, so showing, hiding and what a retry does are all decided outside this
 * composable. A preview wraps the sheet in the design system's preview wrapper with a fully
 * expanded sheet state.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray

/**
 * The sheet state is only forwarded, never changed here, so the caller must open or hide the
 * sheet. A tap on the button only calls onTryAgainClick and does not close the sheet.
 */
@Composable
fun WelnovikTryAgainSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onTryAgainClick: () -> Unit,
) {

    // The content lambda gets a modifier from WelnovikBottomSheet; only the Column uses it, while
    // the button is placed after the Column without it. setCancelable is passed as false.
    WelnovikBottomSheet(
        title = stringResource(R.string.try_again_sheet_title),
        sheetState = sheetState,
        onDismiss = onDismiss,
        setCancelable = false,
        content = { modifier ->
            Column(
                modifier = modifier.padding(top = 20.dp, bottom = 32.dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it and the text below carries the message.
                Image(
                    modifier = Modifier.size(120.dp)
                        .padding(bottom = 16.dp),
                    painter = painterResource(R.drawable.ic_low_wifi),
                    contentDescription = null,
                )
                // The first positional argument of TextStyle.copy is the color, so gray replaces
                // the body style's color while its font settings stay.
                Text(
                    text = stringResource(R.string.try_again_sheet_desc),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        gray,
                        textAlign = TextAlign.Center
                    )
                )
            }
            WelnovikBottomButton(
                text = stringResource(R.string.try_again),
                onClick = onTryAgainClick,
                textColor = Color.White,
                backgroundColor = Color.White,
            )
        },
    )

}

@Preview
@Composable
fun WelnovikTryAgainSheetPrev() {
    PreviewWrapper {
        // skipPartiallyExpanded = true lets the preview sheet open straight to full height with no
        // half-expanded step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        WelnovikTryAgainSheet(sheetState = sheetState, onDismiss = { }, onTryAgainClick = { })
    }
}
