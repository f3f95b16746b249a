/*
 * Turns the investment tab settings object into a list of its items ordered by priority, reading
 * every property by reflection.
 */
package com.welnovik.domain.usecase.invest

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.InvestmentSettings
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem

import javax.inject.Inject

import kotlin.reflect.full.memberProperties

class InvestmentSettingsUseCase @Inject constructor(
    private val generalRepository: GeneralRepository
) {

    suspend operator fun invoke(): Result<List<InvestmentSettingsItem>> {
        return generalRepository.fetchInvestmentTabSettings().map { settings ->
            InvestmentSettings::class.memberProperties // Get KProperty1 list
                .mapNotNull { it.get(settings) as? InvestmentSettingsItem } // Get values
                .sortedBy { it.priority } // Sort by priority
        }
    }
}
