/*
 * Exposes three paged streams of recommendation history, each backed by its own Pager over the
 * same remote data source and differing only in the filter given to the paging source. Before
 * reaching the UI, each item's investedAt is rewritten through the date converter use case. Each
 * stream is cached in viewModelScope, so collecting it again reuses the pages already loaded. A
 * separate method records click events through the event use case.
 */
package com.welnovik.mobile_ui.recommendation.history.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.data.dataSource.remote.recommendation.RecommendationRemoteDataSource
import com.welnovik.data.repository.recommendation.RecommendationOrdersHistoryPagingSource
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class RecommendationHistoryViewModel @Inject constructor(
    recommendationRemoteDataSource: RecommendationRemoteDataSource,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel() {

    /**
     * Unfiltered history, because the paging source is built without a filter argument. Every
     * load, including the first, asks for 6 items. The factory makes a fresh paging source
     * whenever the Pager needs one, such as after invalidation.
     */
    val allRecommendations: Flow<PagingData<RecommendationUiModel>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = { RecommendationOrdersHistoryPagingSource(recommendationRemoteDataSource) },
        ).flow
            .map { pagingData -> pagingData.map {
                it.copy(investedAt = dateFormatter(it.investedAt))
            }}
            .filterNotNull()
            .cachedIn(viewModelScope)

    /**
     * Same pipeline as allRecommendations, with the paging source limited by "FREE".
     */
    val freeRecommendations: Flow<PagingData<RecommendationUiModel>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = { RecommendationOrdersHistoryPagingSource(recommendationRemoteDataSource, "FREE") },
        ).flow
            .map { pagingData -> pagingData.map {
                it.copy(investedAt = dateFormatter(it.investedAt))
            }}
            .filterNotNull()
            .cachedIn(viewModelScope)

    /**
     * Same pipeline again, with the paging source limited by "VIP".
     */
    val vipRecommendations: Flow<PagingData<RecommendationUiModel>> =
        Pager(
            config = PagingConfig(pageSize = 6, initialLoadSize = 6),
            pagingSourceFactory = { RecommendationOrdersHistoryPagingSource(recommendationRemoteDataSource, "VIP") },
        ).flow
            .map { pagingData -> pagingData.map {
                it.copy(investedAt = dateFormatter(it.investedAt))
            }}
            .filterNotNull()
            .cachedIn(viewModelScope)



    /**
     * A null date skips the converter and becomes an empty string, and a null converter result
     * also falls back to it, so emitted items never carry a null investedAt.
     */
    private fun dateFormatter(date: String?) =
        date?.let { persianDateConvertorUseCase(it) } ?: ""
    /**
     * The send runs in viewModelScope, so callers don't wait for it and it is cancelled if the
     * ViewModel is cleared. Every event is tagged CLICK, whatever AppEvent is passed.
     */
    fun sendUserInteractionEvent(event: AppEvent, vararg attributes: Pair<String, String>) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    // Attributes are added in argument order, and with no varargs the event
                    // carries none.
                    attributes.forEach {
                        attribution(it.first, it.second)
                    }
                })
        }
    }
}
