/*
 * Hands a caught exception to the shared HTTP exception handler with two callbacks: one that emits
 * a login navigation event and one that writes the error into home settings.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import kotlinx.coroutines.CoroutineScope

class HttpFailureHandler(
    private val ex: Throwable,
    private val viewModel: HomeV2ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handleHttpException(
            ex,
            NavigateToLoginAction(viewModel),
            ApiErrorUpdater(viewModel, ex),
        )
    }
}
