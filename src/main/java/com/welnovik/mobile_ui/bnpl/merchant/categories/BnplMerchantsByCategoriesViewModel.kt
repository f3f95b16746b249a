/*
 * Keeps the selected merchant category and exposes two streams: the category list and a paged
 * merchant list for the current selection. The selection starts from the "categoryId" saved-state
 * argument. selectCategory changes it, and each change rebuilds the pager, so the previous
 * category's paging stream is dropped. The category list is fetched when first collected and led
 * by the -1 entry, which the pager turns into "no filter". Click events are reported through the
 * event use case on viewModelScope.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.data.dataSource.remote.bnpl.merchant.category.BnplMerchantsPagingSource
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase
import com.welnovik.domain.usecase.bnpl.merchant.categories.BnplMerchantsByCategoryUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BnplMerchantsByCategoriesViewModel @Inject constructor(
    private val fetchCategories: FetchCategoriesUseCase,
    private val fetchMerchants: BnplMerchantsByCategoryUseCase,
    private val newEventUserCase: NewEventUserCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val initialCategory: String? = savedStateHandle["categoryId"]
    /**
     * The string argument is parsed to an Int, with -1 as the fallback: "12" gives 12, while a
     * null or non-numeric value such as "abc" gives -1, the all-categories id.
     */
    private val _selectedCategory = MutableStateFlow(initialCategory?.toIntOrNull() ?: -1)
    val selectedCategory: StateFlow<Int> = _selectedCategory.asStateFlow()

    fun selectCategory(selectedCat: Int) {
        _selectedCategory.value = selectedCat
    }

    private val _categories = MutableStateFlow<DataState<List<BnplCategory>>>(DataState.Loading)
    /**
     * With SharingStarted.Lazily, stateIn starts collecting _categories at the first subscriber
     * and keeps collecting for the scope's lifetime, so this onStart fetch runs once per
     * ViewModel.
     */
    val categories: StateFlow<DataState<List<BnplCategory>>> = _categories.onStart {
        // On success the fetched list is replaced by a Success holding the synthetic -1 entry
        // first, followed by the server categories in their original order.
        _categories.fetch(fetchCategories::invoke, onSuccess = { cats ->
            // Id -1 is the "all categories" entry
            val allCategories = BnplCategory(id = -1, name = "همه", logoUrl = "")
            _categories.update { DataState.Success(listOf(allCategories) + cats) }
        })
    }.stateIn(viewModelScope, SharingStarted.Lazily, DataState.Loading)

    /**
     * flatMapLatest cancels the previous Pager's flow whenever the selected id changes. The -1 id
     * is passed to the paging source as null and any other id as-is. Pages are 10 items, including
     * the first load.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val merchants: Flow<PagingData<BnplMerchant>> =
        _selectedCategory.flatMapLatest { category ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = true,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = {
                    BnplMerchantsPagingSource(fetchMerchants, category.takeIf { it != -1 })
                }
            ).flow.filterNotNull()
                .cachedIn(viewModelScope)
        }


    /**
     * The returned Job lets the caller wait for or cancel the send. The event type is always
     * CLICK, and attributes are added in the order given.
     */
    fun sendUserInteractionEvent(event: AppEvent,vararg attributes: Pair<String, String>) :Job{
        return viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach { (key, value) ->
                        attribution(key, value)
                    }
                }
            )
        }
    }
}
