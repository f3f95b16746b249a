/*
 * Loads the fund list from the repository, rewrites each item's updatedAt through the Persian date
 * converter, and publishes the outcome on a shared flow. Collectors of getFundList receive the
 * latest cached result at once, and refreshFundList is the only method that emits into it.
 */
package com.welnovik.domain.usecase.fund

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FetchFundListUseCase @Inject constructor(
    private val fundRepository: FundRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
) {
    /**
     * replay = 1 keeps just the newest result, so a late collector still receives it and
     * refreshFundList can inspect it through replayCache.
     */
    private val _fundList = MutableSharedFlow<Result<List<FundItemUiModel>>>(replay = 1)
    fun getFundList(): Flow<Result<List<FundItemUiModel>>> = _fundList.asSharedFlow()

    // Fetches only while no successful result has been emitted yet
    suspend fun refreshFundList() {
        // A failure result fills the cache too, so later calls fetch again until a success is
        // cached.
        if (_fundList.replayCache.lastOrNull()?.isSuccess != true) {
            _fundList.emit(value = invoke())
        }
    }

    /**
     * A failed repository result passes through unchanged; on success each item is copied with its
     * converted date and rewrapped.
     */
    private suspend operator fun invoke(): Result<List<FundItemUiModel>> = fundRepository.fetchFundList()
        .let { result ->
            when (result.isSuccess) {
                false -> result
                true -> {
                    Result.success(value = result.getOrThrow()
                        .map { fundItem ->
                            fundItem.copy(updatedAt = persianDateConvertorUseCase(fundItem.updatedAt))
                        })
                }
            }
        }
}
