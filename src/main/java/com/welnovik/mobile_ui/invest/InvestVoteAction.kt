/*
 * Callback object that passes a poll id and the chosen InvestVote to InvestViewModel.onVote.
 */
package com.welnovik.mobile_ui.invest

import com.welnovik.domain.repository.invest.model.InvestVote

private class InvestVoteAction(
    private val viewModel: InvestViewModel,
) : (String, InvestVote) -> Unit {
    override fun invoke(id: String, vote: InvestVote) {
        viewModel.onVote(id, vote)
    }
}
