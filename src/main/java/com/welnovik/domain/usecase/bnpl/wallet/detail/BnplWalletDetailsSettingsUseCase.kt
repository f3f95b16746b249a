/*
 * Loads the wallet detail settings from the repository and returns them ordered by priority as an
 * immutable list.
 */
package com.welnovik.domain.usecase.bnpl.wallet.detail

import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

class BnplWalletDetailsSettingsUseCase @Inject constructor(
    val repo: BnplWalletDetailRepository,
) {
    suspend operator fun invoke(): Result<ImmutableList<BnplWalletDetailSetting>> {
        // map runs only on success, so a failure passes through untouched; sortedBy is stable and
        // ascending, so priorities 3, 1, 1 become 1, 1, 3 with ties kept in fetched order.
        return repo.fetchBnplWalletDetailsSettings().map { settings ->
                settings.sortedBy { it.priority }.toPersistentList()
            }
    }
}
