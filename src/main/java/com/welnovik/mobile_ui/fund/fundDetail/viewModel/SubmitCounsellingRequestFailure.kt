/*
 * Holds a view model and an error, and invoking it passes that error to onApiCallFailure.
 */
package com.welnovik.mobile_ui.fund.fundDetail.viewModel

internal class SubmitCounsellingRequestFailure(
    private val model: FundDetailViewModel,
    private val throwable: Throwable
) {

    suspend operator fun invoke() {
        model.onApiCallFailure(throwable)
    }
}
