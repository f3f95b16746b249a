package com.welnovik.domain.repository.bnpl.home

import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplSetting

import kotlinx.coroutines.flow.SharedFlow

/**
 * Card results are exposed only through bnplCardsFlow; refreshBnplCards returns nothing, so
 * callers must collect the flow to see what a refresh produced.
 */
interface BnplHomeRepository {
    /**
     * Flow of BNPL card results.
     */
    val bnplCardsFlow: SharedFlow<Result<List<BnplCard>>>

    /**
     * Fetches the list of BNPL categories.
     * @return a [Result] containing a list of BnplCategory.
     */
    suspend fun fetchCategories(): Result<List<BnplCategory>>

    /**
     * Fetches the BNPL home settings, optionally skipping the cache.
     * @return a [Result] containing a list of BnplSetting.
     */
    suspend fun fetchHomeSetting(skipCache: Boolean): Result<List<BnplSetting>>

    /**
     * Refreshes the BNPL cards.
     */
    suspend fun refreshBnplCards()
}
