package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.PreviewWrapper

/**
 * The WelnovikDialog arguments below are positional. Both callbacks are () -> Unit, so swapping
 * them would still compile; keep them in the order of its parameter list.
 */
@Composable
fun RetakeSurveyDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val title = stringResource(id = R.string.pma_onboarding_retake_survey)
    val confirmButtonTitle = stringResource(id = R.string.pma_onboarding_retake_survey_button)
    val dismissButtonTitle = stringResource(id = R.string.cancel)
    // 20dp on the left, right and top, with no bottom padding.
    val modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp)
    // Both the dismiss request and the dismiss button close the dialog via onDismiss.
    WelnovikDialog(
        modifier,
        title,
        onDismiss,
        confirmButtonTitle,
        false,
        onConfirm,
        dismissButtonTitle,
        onDismiss,
    ) {
        ComposableSingletonsRetakeSurveyDialogKt.retakeSurveyText()
    }
}

@Composable
@Preview
internal fun RetakeSurveyDialogPrev() {
    // Shows the dialog inside PreviewWrapper with empty callbacks.
    PreviewWrapper(ComposableSingletonsRetakeSurveyDialogKt.retakeSurveyDialogPreview)
}
