package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikWarningBadgedText
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray3

/**
 * The caller's modifier goes straight to WelnovikWarningBadgedText. The label comes from the
 * string resource, is drawn in Gray3, and each tap calls onClick.
 */
@Composable
fun InquiryFundOrdersCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    WelnovikWarningBadgedText(
        modifier = modifier,
        text = stringResource(R.string.follow_fund_requests),
        textColor = Gray3,
        onClick = onClick,
    )
}

@Preview()
@Composable
fun InquiryFundOrdersCardPrev() {
    PreviewWrapper {
        // The trailing lambda is the empty onClick.
        InquiryFundOrdersCard {

        }
    }
}
