package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.additional

import android.content.Intent
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.ui.draw.clip
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.MessageRow
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Submit is enabled only after the receipt upload reaches Success. Its click calls onSubmitClicked
 * before sending the analytics event, and the event's onboarding and object IDs fall back to ""
 * when the timeline has not loaded.
 */
@Composable
fun PmaOnboardingAdditionalScreen(
    modifier: Modifier = Modifier,
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    onCopyToClipboard: (text: String) -> Unit,
    onCancel: () -> Unit,
    onSubmitClicked: () -> Unit,
) {
    val (state, _, dispatch) = use(viewModel = viewModel)

    // Scaffold with top and bottom bars
    Scaffold(
        modifier = Modifier.imePadding(),
        containerColor = gray_12,
        topBar = {
            // Top bar with title and cancel button
            WelnovikTopBar(
                title = stringResource(R.string.pma_onboarding_additional_title),
                iconStart = R.drawable.ic_close,
                tintIconStart = gray_12,
                onIconStartClicked = onCancel
            )
        },
        bottomBar = {
            // Bottom bar with submit button
            WelnovikBottomButton(
                textButton = stringResource(R.string.pma_onboarding_button_text_base_info_update),
                onClick = {
                    // Track the submit button click event
                    onSubmitClicked()
                    dispatch(
                        PmaOnboardingContract.Event.SendUserInteractionEvent(
                            event = AppEvent.ClickButtonOnboardingPmaReceiptSubmitted,
                            eventProperties = persistentListOf(
                                "Onbording ID" to (state.timeLine.getValueOrNull()?.onbUuid
                                    ?: ""),
                                "Type" to "PMA",
                                "Object ID" to (state.timeLine.getValueOrNull()?.dsCode ?: ""),
                            )
                        )
                    )
                },
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                enabled = state.imageUploadState is DataStateEmpty.Success,
                backgroundColor = gray_12
            )
        }
    ) { innerPadding ->
        // Render content based on the current view state
        when (val stateTimeLine = state.timeLine) {
            is DataState.Error -> WelnovikErrorView(
                modifier = modifier.padding(innerPadding),
                onRetry = {}
            )

            // Loading is matched as a single object, unlike the Error and Success cases, which
            // carry data.
            DataState.Loading -> WelnovikLoading(
                modifier = modifier.padding(innerPadding)
            )

            is DataState.Success -> {
                // This is captured here so the picker callback can reach the content resolver
                // after composition.
                val context = LocalContext.current
                // Both the amount and the account list come from this stage's pageInfo. When the
                // stage is absent they are null, and the card renders without them.
                val additionalAmountStage =
                    stateTimeLine.data.stages.firstOrNull { it.key == "ADDITIONAL_AMOUNT" }?.pageInfo
                // The result is dropped when the user backs out of the picker (null uri) or when
                // the timeline has no ADDITIONAL_AMOUNT stage.
                val photoPicker = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.PickVisualMedia(),
                    onResult = { uri ->
                        uri?.let { imageUri ->
                            additionalAmountStage?.let {
                                // If the persistable grant throws, the catch only logs. The upload
                                // event is then never dispatched, and the upload state stays as it
                                // was.
                                try {
                                    // Get persistent permission for the URI
                                    context.contentResolver.takePersistableUriPermission(
                                        imageUri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    )
                                    // Dispatch upload event with image URI and onboarding ID
                                    dispatch(
                                        PmaOnboardingContract.Event.UploadReceiptImage(
                                            imageUri,
                                            (state.timeLine as DataState.Success).data.onbUuid
                                        )
                                    )
                                } catch (e: Exception) {
                                    // Log any failure
                                    Log.d("PhotoPicker", "UploadReceiptRoute: $e")
                                }
                            }
                        }
                    }
                )
                // This uses the same stage key as above, so status and page content always
                // describe one stage.
                val status =
                    stateTimeLine.data.stages.firstOrNull { it.key == "ADDITIONAL_AMOUNT" }?.status

                // Effect to handle onboarding status changes
                LaunchedEffect(key1 = status) {
                    // A missing stage gives a null status, which also counts as not InProgress. So
                    // this screen closes itself unless the ADDITIONAL_AMOUNT stage exists and is
                    // InProgress. The effect runs on first composition and again only when status
                    // changes.
                    if (status != OnboardingDocumentStatus.InProgress) {
                        onCancel()
                    }
                }

                Box(
                    modifier = modifier
                        .padding(innerPadding)
                        .padding(20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Card component to display additional payment details

                    WelnovikCard {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 40.dp),
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {

                                Text(
                                    text = stringResource(R.string.payment_amount).collen(),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.Medium,
                                    )
                                )
                                // Payment amount with currency
                                MultiStyleText(
                                    textList = persistentListOf(
                                        MultiStyleTextItem(
                                            text = (additionalAmountStage?.firstOrNull {
                                                    // The amount is found only when both the component
                                                    // name and the info key are "additional_amount".
                                                    it.componentName == "additional_amount"
                                                }?.infos?.firstOrNull { it.key == "additional_amount" }?.value.toString()).formatNumber(),
                                            TextStyle = MaterialTheme.typography.headlineSmall.copy(
                                                fontWeight = FontWeight.SemiBold,
                                                fontFamily = numberFont,
                                            )
                                        ),
                                        MultiStyleTextItem(
                                            text = " " + stringResource(R.string.rial),
                                            TextStyle = MaterialTheme.typography.bodyMedium.copy(
                                                gray,
                                                fontWeight = FontWeight.Medium,
                                            )
                                        )

                                    )

                                )
                            }

                            MessageRow(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.pma_onboarding_payment_account_source)

                            )
                            HorizontalDivider(
                                modifier = Modifier.padding(4.dp),
                                color = gray_7
                            )

                            // Title for bank account info
                            Text(
                                text = stringResource(R.string.pma_onboarding_payment_bank_account_info),
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.Medium,
                                )
                            )

                            // Each info in the "accounts" component becomes its own bordered
                            // block. If that component is missing, no blocks are drawn under the
                            // title.
                            additionalAmountStage?.firstOrNull { it.componentName == "accounts" }?.infos?.forEach { bankInfo ->
                                // Display the bank account info
                                BankInformationItem(
                                    bankInfo = bankInfo,
                                    onCopyToClipboard = onCopyToClipboard
                                )
                            }
                            // Button to upload a receipt image
                            WelnovikButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 12.dp),
                                text = stringResource(R.string.upload_receipt),
                                iconEnd = R.drawable.ic_upload,
                                tintIconEnd = gray4,
                                type = WelnovikButtonType.OUTLINE,
                                onClick = {
                                    photoPicker.launch(
                                        PickVisualMediaRequest(
                                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                                        )
                                    )
                                },
                                enabled = state.imageUploadState !is DataStateEmpty.Loading
                            )
                            // Row for displaying uploaded receipt status

                            if (state.imageUploadState !is DataStateEmpty.Empty) {
                                // The row stays hidden only while no receipt has been picked. It
                                // appears for Loading, Error and Success.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 2.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {

                                    // One colour serves both the clip icon and the label, so a
                                    // failed upload turns the whole row to the error colour.
                                    val color =
                                        if (state.imageUploadState is DataStateEmpty.Error) error else gray
                                    WelnovikIcon(
                                        icon = R.drawable.ic_attach,
                                        modifier = Modifier.size(16.dp),
                                        tint = color
                                    )
                                    // This is the only weighted child, so it takes all the
                                    // leftover width and pushes the trash icon to the far end.
                                    Text(
                                        text = stringResource(R.string.bank_receipt),
                                        style = MaterialTheme.typography.bodySmall.copy(
                                            fontWeight = FontWeight.SemiBold,
                                            color = color
                                        ),
                                        modifier = Modifier.weight(8f)
                                    )
                                    // The trash icon shows while the upload is Loading or has
                                    // failed. It is hidden after Success, so a receipt that
                                    // uploaded cannot be cleared from this row.
                                    if (state.imageUploadState !is DataStateEmpty.Success) {
                                        WelnovikIcon(
                                            icon = R.drawable.ic_trash,
                                            modifier = Modifier
                                                .size(16.dp)
                                                .clickable { dispatch(PmaOnboardingContract.Event.ClearReceiptImage) },
                                            tint = if (state.imageUploadState is DataStateEmpty.Error) error
                                            else gray
                                        )
                                    }
                                }

                            }

                        }
                    }

                }
            }

        }

    }
}

/**
 * One bordered block per account. The label and icon URL fall back to "" when null, so the header
 * row always lays out.
 */
@Composable
fun BankInformationItem(
    modifier: Modifier = Modifier,
    bankInfo: PageInfoItemUiModel.PageInfoItemInfoUiModel,
    onCopyToClipboard: (text: String) -> Unit
) {
    // Column for displaying individual bank info item
    Column(
        modifier
            .border(1.dp, gray_7, MaterialTheme.shapes.small)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This sits at the start of the row, and SpaceBetween pushes the bank icon to the
            // opposite end.
            Text(
                text = bankInfo.label ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                )
            )
            // Display bank icon
            NetworkImage(
                modifier = Modifier.size(32.dp),
                imageUrl = bankInfo.icon ?: "",
            )
        }
        // A null value, or one with no key=value pairs, renders no copyable rows. Otherwise there
        // is one row per parsed entry, in map order, and only the value is shown and copied.
        bankInfo.value.toMappedBankInfo()
            ?.forEach { (key: String, value: String) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.small)
                        .background(gray_9)
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Display bank info value (e.g., account number, sheba)
                    Text(
                        text = value,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            gray,
                            fontFamily = numberFont,

                            )
                    )
                    // Button to copy the value to clipboard
                    WelnovikIcon(
                        icon = R.drawable.ic_copy,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(onClick = { onCopyToClipboard(value) })
                    )
                }
            }


    }
}

// Extension function to parse string into a map
private fun String?.toMappedBankInfo(): Map<String, String>? {
    // Turns a flat "{key=value, key=value}" string into a map. Each entry is split on the first
    // "=" only, so "{iban=IR12, holder=A=B}" gives iban→"IR12" and holder→"A=B". A value that
    // itself contains a comma is cut at that comma. Pieces with no "=" are dropped. A repeated key
    // keeps its last value, and null input gives null.
    return this
        ?.removePrefix("{")
        ?.removeSuffix("}")
        ?.split(",")
        ?.map { it.trim().split("=", limit = 2) }
        // Skip entries without a key=value pair
        ?.filter { it.size == 2 }
        ?.associate { (key, value) -> key.trim() to value.trim() }
}
