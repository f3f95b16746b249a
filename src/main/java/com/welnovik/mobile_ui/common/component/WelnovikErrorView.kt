/*
 * Shows a full-screen error state: an illustration, a message and an outlined retry button stacked
 * and centred in one column. The button's click handler is resolved from several optional callback
 * parameters before anything is drawn.
 */
package com.welnovik.mobile_ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4

/**
 * The first non-null of onRetry, onRetryClick and onRetryClicked wins, in that order, and
 * onTryAgain is used only when all three are null; for example, passing both onRetry and
 * onTryAgain makes onTryAgain never run.
 */
@Composable
fun WelnovikErrorView(
    onTryAgain: () -> Unit = {},
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    onRetryClicked: (() -> Unit)? = null,
) {
    // The other names callers give the retry callback.
    val onTryAgain = onRetry ?: onRetryClick ?: onRetryClicked ?: onTryAgain
    // The caller's modifier is extended with fillMaxSize, so the centred arrangement places the
    // content in the middle of all the space the parent gives.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WelnovikIcon(
            R.drawable.img_error_view,
            modifier = Modifier.fillMaxWidth(),
            iconModifier = Modifier.padding(20.dp),
        )

        Text(
            text = stringResource(id = R.string.error_view_message),
            modifier = Modifier.padding(bottom = 20.dp),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
        )

        // The button gets the callback resolved above, with gray4 used for both its outline and
        // its text.
        WelnovikButton(
            text = stringResource(id = R.string.try_again),
            onClick = onTryAgain,
            rightIconId = R.drawable.ic_try_again,
            color = gray4,
            textColor = gray4,
            type = WelnovikButtonType.OUTLINE,
        )
    }
}

@Composable
@Preview
private fun ErrorViewPrev() {
    PreviewWrapper {
        // The empty lambda makes the preview button do nothing when tapped.
        WelnovikErrorView(onTryAgain = {})
    }
}
