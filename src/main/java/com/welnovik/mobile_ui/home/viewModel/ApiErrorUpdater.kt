/*
 * Replaces the view model's home settings state with an error carrying the exception's message, or
 * a fixed fallback text when that message is null; the String argument is ignored.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.coroutines.flow.update

class ApiErrorUpdater(
    private val viewModel: HomeV2ViewModel,
    private val ex: Throwable,
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(s: String?) {
        viewModel._homeSettings.update {
            DataState.Error(ex.message ?: "خطای نامشخص")
        }
    }
}
