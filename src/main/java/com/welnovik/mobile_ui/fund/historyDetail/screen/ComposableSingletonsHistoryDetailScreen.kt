/*
 * Holds twelve composable lambdas that each render HistoryDetailScreen with fixed inputs and no-op
 * callbacks, for use as previews. Each lambda first wraps
 * OrderDetailUiModel.createPreviewModel(status, operation, fund) in DataState.Success. It then
 * calls the screen with a Loading uiState, empty basket and ketab ids, a closed bottom sheet, and
 * scroll and sheet states remembered inside that lambda. The variants differ only in the status
 * string, the operation string, the ETF or non-ETF fund preview, and the from value. The lambdas
 * share no state, but each must run inside a composition because they call remember functions.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.fund.model.FundSmallInfoUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty

/**
 * Preview content for [HistoryDetailScreen]
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsHistoryDetailScreen {
    // region doneBuyEtfPreview
    internal val doneBuyEtfPreview : @Composable () -> Unit = @Composable{
        // Wraps the preview order in DataState.Success so the screen gets a loaded model.
        // createPreviewModel takes the status first, then the operation, then the fund preview;
        // here these are "DONE", "BUY" and the ETF fund.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "DONE",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
        // Passed as uiState beside the Success data, so the screen receives a loaded order
        // together with a separate Loading state. Every preview in this object uses this same
        // pairing.
        val uiState = DataState.Loading

        // Every callback is an empty lambda, so back, reload, change order and sheet actions do
        // nothing here. showBottomSheet is false and both id states are DataStateEmpty.Empty, so
        // no sheet content is supplied. rememberScrollState and rememberModalBottomSheetState are
        // called inside the lambda because remember functions need a composition, and each call
        // gives this preview its own state.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region doneSellEtfPreview
    internal val doneSellEtfPreview : @Composable () -> Unit = @Composable{
        // Same as the done-buy ETF case except that the operation is "SELL", covering the sell
        // side of a completed ETF order.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "DONE",
                "SELL",
                FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
        val uiState = DataState.Loading

        // operationType is "SELL" to agree with the operation string given to createPreviewModel.
        // The screen receives these as separate arguments, so keep the two in step when adding a
        // variant.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "SELL",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region pendingBuyEtfPreview
    internal val pendingBuyEtfPreview : @Composable () -> Unit = @Composable{
        // "PENDING" replaces "DONE", giving an ETF buy order that has not completed.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "PENDING",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
        val uiState = DataState.Loading

        // from stays "BANK" for every ETF and non-ETF preview; only the final prize preview
        // changes it.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region pendingSellEtfPreview
    internal val pendingSellEtfPreview : @Composable () -> Unit = @Composable{
        // Pending sell of the ETF fund, the fourth combination of "DONE" or "PENDING" with "BUY"
        // or "SELL" for the ETF preview.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "PENDING",
                "SELL",
                FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
        val uiState = DataState.Loading

        // Apart from operationType, every argument matches the pending-buy call. Any difference on
        // screen therefore comes from the order model and operationType alone.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "SELL",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region RejectedBuyEtfPreview
    internal val rejectedBuyEtfPreview : @Composable () -> Unit = @Composable{
        // "REJECTED" status for an ETF buy. Among the ETF previews this is the only rejected case;
        // this object defines no rejected ETF sell.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "REJECTED",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
        val uiState = DataState.Loading

        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion

    // region doneBuyNonEtfPreview
    internal val doneBuyNonEtfPreview : @Composable () -> Unit = @Composable{
        // FundSmallInfoUiModel.PREVIEW_NON_ETF replaces the ETF preview here. The next six
        // previews repeat the status and operation grid for a non-ETF fund.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "DONE",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        val uiState = DataState.Loading

        // Same call as the ETF done-buy preview; only the fund inside data differs, which isolates
        // how the screen treats ETF versus non-ETF funds.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region doneSellNonEtfPreview
    internal val doneSellNonEtfPreview : @Composable () -> Unit = @Composable{
        // Completed sell for the non-ETF fund, the counterpart of doneSellEtfPreview.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "DONE",
                "SELL",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        val uiState = DataState.Loading

        // operationType is "SELL", matching the operation passed to createPreviewModel above.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "SELL",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region pendingBuyNonEtfPreview
    internal val pendingBuyNonEtfPreview : @Composable () -> Unit = @Composable{
        // Pending buy for the non-ETF fund.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "PENDING",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        val uiState = DataState.Loading

        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region pendingSellNonEtfPreview
    internal val pendingSellNonEtfPreview : @Composable () -> Unit = @Composable{
        // Pending sell for the non-ETF fund, which completes the done and pending rows for both
        // operations.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "PENDING",
                "SELL",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        val uiState = DataState.Loading

        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "SELL",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region RejectedBuyNonEtfPreview
    internal val rejectedBuyNonEtfPreview : @Composable () -> Unit = @Composable{
        // Rejected buy for the non-ETF fund, the counterpart of rejectedBuyEtfPreview.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "REJECTED",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        val uiState = DataState.Loading

        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion
    // region RejectedSellNonEtfPreview
    internal val rejectedSellNonEtfPreview : @Composable () -> Unit = @Composable{
        // Rejected sell for the non-ETF fund. Unlike the ETF set, the non-ETF set covers rejection
        // for both operations.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "REJECTED",
                "SELL",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        val uiState = DataState.Loading

        // operationType "SELL" pairs with the "REJECTED" and "SELL" model above. Everything else
        // matches the other previews.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "SELL",
            from = "BANK",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion

    // region doneBuyPrizePreview
    internal val doneBuyPrizePreview : @Composable () -> Unit = @Composable{
        // Builds the same model as doneBuyNonEtfPreview: "DONE", "BUY" and the non-ETF fund. This
        // preview differs only in the from argument passed below.
        val data = DataState.Success(
            OrderDetailUiModel.createPreviewModel(
                "DONE",
                "BUY",
                FundSmallInfoUiModel.PREVIEW_NON_ETF
            )
        )
        // Loading, as everywhere else, so the from value is the only input that changes relative
        // to doneBuyNonEtfPreview.
        val uiState = DataState.Loading

        // from is "PRIZE" instead of "BANK", making this the only preview with any other from
        // value. Comparing it with doneBuyNonEtfPreview shows what the screen changes for that
        // argument alone.
        HistoryDetailScreen(
            data = data,
            uiState = uiState,
            operationType = "BUY",
            from = "PRIZE",
            onBackClick = {},
            onReload = {},
            scrollState = rememberScrollState(),
            showBottomSheet = false,
            bottomSheetType = "",
            fundToBasketId = DataStateEmpty.Empty,
            ketabId = DataStateEmpty.Empty,
            onSetBottomSheetState = { _, _ -> },
            onClearBottomSheetState = {},
            onChangeOrder = {},
            onClearChangeOrderError = {},
            state = rememberModalBottomSheetState(),
        )
    }
    // endregion

}
