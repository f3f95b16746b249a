/*
 * Renders the screen shown after the contract-signing step of PMA onboarding, showing the plan's
 * name and logo and a copyable digital-sign identifier. PmaOnboardingPrxScreen reads view-model
 * state through use, waits until both the plan and the timeline have loaded, and pulls the
 * identifier from the SIGN_CONTRACT step's page info. It then passes the plan data and that
 * identifier to PmaOnboardingPrxContent, which draws the card and forwards copy clicks to
 * onCopyToClipboard. The bottom button calls onClose and the top-bar close icon calls onCancel, so
 * the caller decides what each exit does.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.prx

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designsystem.R as DesignR
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.currentStep
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Hosts the screen and gates rendering on loaded data; if no identifier can be found it closes
 * instead of showing an empty card.
 */
@Composable
fun PmaOnboardingPrxScreen(
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    onCopyToClipboard: (String) -> Unit,
    onClose: () -> Unit,
    onCancel: () -> Unit,
) {
    // Only the first of the three values returned by use is read; the other two are discarded.
    val (state, _, _) = use(viewModel)
    // While either value is loading or failed, nothing is emitted at all; the Success checks also
    // let state.pma.data and state.timeLine.data be read below.
    if (state.pma is DataState.Success && state.timeLine is DataState.Success) {

        // Component names are matched after lowercasing, so "Digital_Sign" and "DIGITAL_SIGN" both
        // match; the first match wins, and a null at any link of the chain makes the whole result
        // null.
        val digitalSignId = currentStep(state.timeLine.data.stages, "SIGN_CONTRACT")?.pageInfo?.firstOrNull {
            it.componentName.lowercase() == "digital_sign"
        }?.infos?.firstOrNull {
            // A null key lowercases to null, which never equals the literal, so such entries are
            // skipped.
            it.key?.lowercase() == "digital_sign"
        }?.value

        // Both a missing value and an empty string count as absent.
        if (digitalSignId.isNullOrEmpty()) {
            // This runs during composition rather than in an effect, so it is invoked each time
            // this branch recomposes with no identifier.
            onClose()
            // Returning here means the Scaffold is never composed for an absent identifier.
            return
        }

        // imePadding lifts the content above the soft keyboard; gray_12 is used for the top bar,
        // the container and the column so the background stays one colour.
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                WelnovikTopBar(
                    title = stringResource(R.string.pma_onboarding_prx_title),
                    leftIconId = DesignR.drawable.ic_close,
                    onLeftClick = onCancel,
                    backgroundColor = gray_12
                )
            },
            bottomBar = {
                WelnovikBottomButton(
                    text = stringResource(R.string.pma_onboarding_prx_button),
                    type = WelnovikButtonType.Fill,
                    backgroundColor = Color.White,
                    enabled = true,
                    onClick = onClose,
                    textColor = gray_12
                )
            },
            containerColor = gray_12
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(gray_12),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Here the identifier is known to be non-null and non-empty, even though the
                // parameter also accepts null.
                PmaOnboardingPrxContent(
                    pma = state.pma.data,
                    digitalSignId = digitalSignId,
                    onCopyToClipboard = onCopyToClipboard
                )
            }
        }
    }
}

/**
 * Draws the visible card from plain values with no view model, which lets the preview below call
 * it directly.
 */
@Composable
fun PmaOnboardingPrxContent(
    pma: PmaPlanDetailUiModel,
    digitalSignId: String?,
    onCopyToClipboard: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image carries the fixed description "Contract Signed" for accessibility services.
        Image(
            painter = painterResource(R.drawable.img_pma_create_prx),
            contentDescription = "Contract Signed"
        )
        Text(
            stringResource(R.string.pma_onboarding_contract_signed_title),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = turquoise1
            )
        )
        // The card stacks a header row with the plan name and logo, a dashed divider, and a shaded
        // row holding the identifier with its copy icon.
        WelnovikCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            elevation = 6.dp,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SpaceBetween pushes this label to the start and the name-and-logo group to
                    // the end of the row.
                    Text(
                        text = stringResource(R.string.regard),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = gray
                        ),
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both parts use the same bold gray4 style; the leading space on the
                        // second item separates the plan name from the preceding string.
                        MultiStyleText(
                            texts = persistentListOf(
                                MultiStyleTextItem(
                                    text = stringResource(R.string.investment_in),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = gray4,
                                        fontWeight = FontWeight.Bold,
                                    )
                                ),
                                MultiStyleTextItem(
                                    text = " ${pma.name}",
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = gray4,
                                        fontWeight = FontWeight.Bold,
                                    )
                                )
                            ),
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )

                        // The plan's logo value is passed straight through as the icon; the
                        // preview supplies a URL string here.
                        WelnovikIcon(
                            icon = pma.logo,
                            modifier = Modifier
                                .size(24.dp),
                            iconModifier = Modifier
                                .size(24.dp)
                        )

                    }
                }
                DashedDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .padding(vertical = 4.dp)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .background(gray_9, RoundedCornerShape(8.dp))
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Forcing left-to-right direction keeps an identifier such as CH_12345678 in
                    // its character order inside a right-to-left layout; a null identifier is
                    // shown as an empty string.
                    Text(
                        text = digitalSignId ?: "",
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium,
                            textDirection = TextDirection.Ltr,
                        ),
                    )
                    // Leaves a 10 dp gap between the identifier and the copy icon.
                    Spacer(modifier = Modifier.size(10.dp))
                    // This is the same R class as the imported one, written out in full.
                    WelnovikIcon(
                        icon = com.welnovik.app.R.drawable.ic_copy,
                        tint = blue,
                        modifier = Modifier
                            .size(18.dp)
                            .debounceClickable {
                                // Hands the caller exactly the text shown, including the same
                                // empty-string fallback, so the copied value matches the displayed
                                // one.
                                onCopyToClipboard(digitalSignId ?: "")
                            }
                    )

                }
            }
        )
        // Adds 12 dp of space below the card before the column ends.
        Spacer(modifier = Modifier.size(12.dp))

    }
}

/**
 * Renders the content with sample values inside PreviewWrapper, without a view model or timeline.
 */
@Composable
fun PmaOnboardingPrxContentPrev() {
    PreviewWrapper {
        // Starts from PmaPlanDetailUiModel.PREVIEW and overrides only the name and logo; all other
        // fields keep their preview values.
        PmaOnboardingPrxContent(
            pma = PmaPlanDetailUiModel.PREVIEW.copy(
                name = "پرسود",
                logo = "https://files.example/file-service/download/1?uniqueId=SAMPLE_ID",
            ),
            digitalSignId = "CH_12345678",
            onCopyToClipboard = {},
        )
    }
}
