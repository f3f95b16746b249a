/*
 * Shows a credit plan's detail screen. CollateralInfoRoute reads two lifecycle-aware state flows
 * from the Hilt view model and hands them, with navigation callbacks, to the stateless
 * CollateralInfoScreen. That screen builds a top bar, a bottom button driven by the
 * pending-onboarding state, and a body chosen by the info-settings state: an item list, a loader,
 * or an error view with retry plus a one-time snackbar. The remaining helpers lay out info items
 * as equal-width tiles and convert the same items into stage-indicator entries or merchant models.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.collateral.model.BnplCollateralInfoItemInfo
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralPlanDetailItem
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.general.model.StageItem
import com.welnovik.domain.repository.general.model.StageStatus
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.halilibo.richtext.markdown.node.AstNode

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun CollateralInfoRoute(
    modifier: Modifier = Modifier,
    viewModel: CollateralInfoViewModel = hiltViewModel(),
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (title : String, url: String?) -> Unit,
    onBack: () -> Unit,
    startOnboarding : (planId : String, onboardingUuid : String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // Both values are collected only while the lifecycle is at least started, and each new
    // emission recomposes the screen with the latest DataState.
    val infoSettings by viewModel.infoSettings.collectAsStateWithLifecycle()
    val pendingOnboardings by viewModel.pendingOnboardings.collectAsStateWithLifecycle()
    // A null planId from the view model becomes an empty string, so the start callback always
    // receives a non-null id.
    val planId = viewModel.planId ?: ""
    // The parser and fetchSetting are passed as view-model method references, so the error view's
    // retry re-runs the view model's settings fetch rather than anything local to the screen.
    CollateralInfoScreen(
        modifier = modifier,
        planId = planId,
        pendingOnboardings = pendingOnboardings,
        infoSettings = infoSettings,
        parseString = viewModel::getParsedString,
        onStartButtonClicked = startOnboarding,
        refresh = viewModel::fetchSetting,
        onBack = onBack,
        onDisplayMessage = onDisplayMessage,
        navigateToRoute = navigateToRoute,
        navigateWithWebView = navigateWithWebView
    )
}


/**
 * Holds no state of its own; everything it draws comes from its parameters, which lets the preview
 * drive it with fixed DataState values.
 */
@Composable
fun CollateralInfoScreen(
    modifier: Modifier = Modifier,
    planId : String,
    pendingOnboardings : DataState<PendingCollateralOnboarding?>,
    infoSettings: DataState<List<CollateralPlanDetailItem?>?>,
    parseString: (String) -> AstNode?,
    onStartButtonClicked : (planId : String, onboardingUuid : String?) -> Unit,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (title : String, url: String?) -> Unit,
    refresh: () -> Unit,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {

    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = "جزییات اعتبار",
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack
            )
        },
        bottomBar = {
            val pendingOnboardingsValues = pendingOnboardings.getValueOrNull()
            val text = getButtonText(pendingOnboardingsValues)
            WelnovikBottomButton(
                text = text,
                onClick = {onStartButtonClicked(planId, pendingOnboardingsValues?.onbUuid)},
                isLoading = pendingOnboardings is DataState.Loading,
                textColor = Color.White,
                message = pendingOnboardingsValues?.message
            )

        }
    ) { paddingValues ->

        when (infoSettings) {
            is DataState.Success -> {
                // A null list, and likewise an empty list, leaves the body blank: there is no
                // empty-state view.
                infoSettings.data?.let { info ->

                    if (info.isNotEmpty()) {
                        // The scaffold's bar padding is applied as contentPadding, so the first
                        // and last items can scroll clear of the top bar and bottom button; the 20
                        // dp outer padding is added on top of the caller's modifier.
                        LazyColumn(
                            modifier = modifier
                                .padding(20.dp),
                            contentPadding = paddingValues,
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Items are looked up by index, and the element type is nullable, so
                            // CollateralInfoItem may receive a null entry.
                            items(info.size) { index ->
                                CollateralInfoItem(
                                    item = info[index],
                                    navigateToRoute = navigateToRoute,
                                    navigateWithWebView = navigateWithWebView,
                                    onParseString = parseString
                                )
                            }
                        }
                    }
                }

            }

            is DataState.Loading -> {
                LoadingItem()
            }

            is DataState.Error -> {
                // Tapping retry calls refresh, which the route wires to the view model's
                // fetchSetting.
                WelnovikErrorView(onTryAgain = refresh)
                // Keyed on the error state itself, so the snackbar fires once per distinct Error
                // value rather than on every recomposition; an unequal new Error relaunches it.
                LaunchedEffect(infoSettings) {
                    onDisplayMessage(SnackbarMessage(infoSettings.errorMessage))
                }
            }
        }


    }

}

/**
 * Every tile gets weight 1f, so the row's width is split evenly after the 12 dp gaps; for example,
 * three items share the width minus two 24 dp gaps' worth of spacing (2 × 12 dp).
 */
@Composable
fun CollateralSettingsTilesRow(
    modifier: Modifier = Modifier,
    items: List<BnplCollateralInfoItemInfo>
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            WelnovikCard(
                modifier = Modifier.weight(1f),
                elevation = 3.dp
            ) {
                // Contents are centred both ways inside the card, with 8 dp between icon, title
                // and subtitle and 16 dp above and below.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // 🔹 Icon
                    WelnovikIcon(
                        icon = item.icon,
                        modifier = Modifier.size(20.dp)
                    )

                    // 🔹 Title
                    Text(
                        text = item.title ?: "",
                        style = MaterialTheme.typography.labelMedium,
                        color = com.welnovik.designSystem.ui.theme.gray
                    )

                    // 🔹 Subtitle
                    Text(
                        text = item.subTitle ?: "",
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = com.welnovik.designSystem.ui.theme.gray4,
                            fontWeight = FontWeight.Medium,
                            fontFamily = numberFont
                        )
                    )
                }
            }
        }
    }
}

/**
 * Picks the label from presence alone: a null onboarding gives the first label, and any non-null
 * value gives the second, whatever its fields hold.
 */
private fun getButtonText(pendingOnboardings: PendingCollateralOnboarding?): String {
    return if (pendingOnboardings == null)
        "دریافت اعتبار"
    else
        "ادامه"
}

/**
 * The priority becomes the stage key as a string (priority 2 gives key "2"), the third positional
 * argument is always null, and every stage is marked ACTIVE, so no stage shows as done or pending.
 */
fun List<BnplCollateralInfoItemInfo>.getIndicatorStagesItems(): List<StageItem> {
    return map { item ->
        StageItem(
            key  = item.priority.toString(),
            title = item.title,
            null,
            iconUrl  = item.icon ,
            status = StageStatus.ACTIVE
        )
    }
}

/**
 * The single icon URL fills the cover, tile cover and logo fields, with null mapped to an empty
 * string. Availability is fixed to ONLINE and the priority string serves as the id, so two items
 * with equal priority yield merchants with the same id.
 */
@Composable
fun List<BnplCollateralInfoItemInfo>.mapToMerchants(): PersistentList<BnplMerchant> {
    return map { item ->
        BnplMerchant(
            id = item.priority.toString(),
            title = item.title ?: "",
            coverUrl = item.icon ?: "",
            tileCoverUrl = item.icon ?: "",
            logoUrl = item.icon ?: "",
            availability = ShoppingTypes.ONLINE,
            actionDetails = item.actionDetails
        )

    }.toPersistentList()
}

/**
 * Both states are Loading here, so the preview renders the loader body together with a spinning
 * bottom button.
 */
@Preview
@Composable
private fun Preview_CollateralInfoRoute() {
    PreviewWrapper{
        CollateralInfoScreen(
            modifier = Modifier,
            planId = "",
            infoSettings = DataState.Loading,
            parseString = {null},
            onStartButtonClicked = {x,y -> },
            navigateToRoute = {},
            navigateWithWebView = {x,y->},
            refresh = {},
            onBack = {},
            onDisplayMessage = {},
            pendingOnboardings = DataState.Loading,
        )

    }
}
