/*
 * Backs the FAQ list screen: on creation it loads FAQ categories into a state flow and reads the
 * call-support number in the background. The screen sends FaqListContract events through event(),
 * which either reloads the categories or records an app event through the event use case. A
 * fetched result becomes a DataState that is stored in _state, and the screen observes it through
 * state. All work runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.welnovik.mobile_ui.onBoarding.faq.list.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FaqListViewModel @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val retrieveCallSupportNumberUseCase: RetrieveCallSupportNumberUseCase,
    private val newEventUserCase: NewEventUserCase

) : ViewModel(), FaqListContract {

    /**
     * Stays null until the lookup launched in retrieveCallSupportNumber completes, so a read right
     * after creation may see null.
     */
    var callSupportNumber: String? = null

    /**
     * Starts as State.EMPTY and changes only through updateFaqCategories, which replaces
     * faqCategories and keeps the other fields.
     */
    private val _state = MutableStateFlow(FaqListContract.State.EMPTY)
    override val state: StateFlow<FaqListContract.State> = _state.asStateFlow()

    private val effectChannel = Channel<FaqListContract.Effect>()
    override val effect: Flow<FaqListContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Both calls launch coroutines and return at once, so the categories and the number may arrive
     * in either order.
     */
    init {
        fetchFaqCategories()
        retrieveCallSupportNumber()
    }

    private fun retrieveCallSupportNumber() {
        viewModelScope.launch {
            callSupportNumber = retrieveCallSupportNumberUseCase.invoke()
        }
    }

    override fun event(event: FaqListContract.Event) {
        when (event) {
            is FaqListContract.Event.FetchFaqCategories -> fetchFaqCategories()
            is FaqListContract.Event.SubmitVisitEvent -> submitVisitEvent()
            is FaqListContract.Event.OnFaqSupportClickEvent -> onFaqSupportClickEvent()
        }
    }

    /**
     * update applies the copy atomically, so a concurrent change to other state fields is not
     * lost.
     */
    private fun updateFaqCategories(faqCategoriesUiModel: DataState<List<FaqCategoryUiModel>>) {
        _state.update { value ->
            value.copy(
                faqCategories = faqCategoriesUiModel
            )
        }
    }


    private fun onFetchFaqCategoriesSuccess(faqCategoriesUiModel: List<FaqCategoryUiModel>) {
        updateFaqCategories(DataState.Success(faqCategoriesUiModel))
    }

    private fun onFetchFaqCategoriesFailure(throwable: Throwable) {
        updateFaqCategories(DataState.Error(throwable.message ?: ""))
    }

    /**
     * Each call launches a separate fetch, so if two overlap, the one that finishes last decides
     * the stored DataState.
     */
    private fun fetchFaqCategories() {
        viewModelScope.launch {
            generalRepository.fetchFaqCategories()
                .onSuccess(::onFetchFaqCategoriesSuccess)
                .onFailure(::onFetchFaqCategoriesFailure)
        }
    }

    private fun submitVisitEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(createEvent {
                event(AppEvent.VisitFaq)
            })
        }
    }

    /**
     * Unlike the visit event, this event also sets its type to CLICK.
     */
    private fun onFaqSupportClickEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(createEvent {
                event(AppEvent.ClickButtonFaqSupport)
                eventType(EventType.CLICK)
            })
        }
    }
}
