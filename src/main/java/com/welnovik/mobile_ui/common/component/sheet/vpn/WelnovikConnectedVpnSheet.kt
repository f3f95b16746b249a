/*
 * Shows a bottom sheet with a 120dp image, centred gray description text and an outline button
 * below them. The caller owns the SheetState and passes one callback. Both dismissing the sheet
 * and tapping the button call that callback, so it is the sheet's only exit. The preview builds an
 * expanded state with the hidden state skipped, so the content renders without first opening the
 * sheet.
 */
package com.welnovik.mobile_ui.common.component.sheet.vpn

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray

/**
 * skipHiddenState = true rules out the hidden value, so the preview stays expanded.
 */
@Preview
@Composable
fun WelnovikTryAgainSheetPrev() {
    PreviewWrapper {
        WelnovikConnectedVpnSheet(
            sheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
                skipHiddenState = true
            ),
            onCloseButtonClicked = {}
        )
    }
}

@Composable
fun WelnovikConnectedVpnSheet(
    sheetState: SheetState,
    onCloseButtonClicked: () -> Unit
) {
    // The modifier comes from WelnovikBottomSheet and is applied before this Column's own fill and
    // padding; onDismiss and the button share onCloseButtonClicked.
    WelnovikBottomSheet(
        sheetState = sheetState,
        onDismiss = onCloseButtonClicked,
        title = stringResource(R.string.connected_to_vpn_title)
    ) { modifier ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 32.dp)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding follows size, so the 16dp bottom gap sits inside the 120dp box and leaves
            // 104dp of height for the drawing.
            Image(
                painter = painterResource(R.drawable.ic_low_wifi),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .padding(bottom = 16.dp)
            )

            // The image has a null content description, so this text alone carries the message for
            // accessibility services.
            Text(
                text = stringResource(R.string.connected_to_vpn_desc),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    textAlign = TextAlign.Center
                )
            )
        }
        // This button sits outside the Column and its padding, as a sibling inside the sheet's
        // content lambda.
        WelnovikBottomButton(
            text = stringResource(R.string.connected_to_vpn_button_text),
            onClick = onCloseButtonClicked,
            type = WelnovikButtonType.OUTLINE
        )
    }
}
