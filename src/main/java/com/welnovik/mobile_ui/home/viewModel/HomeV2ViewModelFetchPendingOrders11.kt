/*
 * Private helper that returns the pending-orders use case's invoke result as a Boolean Result.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.usecase.home.FetchIsShowingPendingOrdersUseCase

private suspend fun FetchIsShowingPendingOrdersUseCase.fetchIsShowingPendingOrdersResult(): Result<Boolean> = invoke()
