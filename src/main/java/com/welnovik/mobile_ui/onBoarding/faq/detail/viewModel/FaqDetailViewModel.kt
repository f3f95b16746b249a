/*
 * Loads FAQ categories when created and loads a category's questions when asked, publishing both
 * through a StateFlow of FaqDetailContract.State. The event method sends each event to the same
 * private fetch methods that the init block uses. Each repository result is folded into Success or
 * Error and written to its own field with copy, so categories and questions change independently.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FaqDetailViewModel @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val retrieveCallSupportNumberUseCase: RetrieveCallSupportNumberUseCase
) :
    ViewModel(),
    FaqDetailContract {

    /**
     * Set by a coroutine after construction, so it is null until that lookup finishes. It is not
     * part of state, so collectors are not told when it changes.
     */
    var callSupportNumber: String? = null

    private val _state = MutableStateFlow(FaqDetailContract.State.EMPTY)
    override val state = _state.asStateFlow()

    /**
     * RENDEZVOUS makes a send suspend until a collector receives it. receiveAsFlow gives each
     * effect to only one collector.
     */
    private val effectChannel = Channel<FaqDetailContract.Effect>(Channel.RENDEZVOUS)
    override val effect = effectChannel.receiveAsFlow()

    /**
     * Both loads start at the same time in viewModelScope. Questions are not fetched here.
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

    override fun event(event: FaqDetailContract.Event) {
        when (event) {
            // A second fetch does not reset categories to Loading, so the earlier Success or Error
            // stays until the new result arrives.
            FaqDetailContract.Event.FetchFaqCategories -> fetchFaqCategories()
            is FaqDetailContract.Event.FetchFaqQuestions -> fetchFaqQuestions(event.categoryId)
        }
    }

    private fun updateFaqCategories(faqCategoriesUiModel: DataState<List<FaqCategoryUiModel>>) {
        // update applies copy atomically, so a questions update running at the same time cannot
        // undo this change.
        _state.update { it.copy(faqCategories = faqCategoriesUiModel) }
    }

    private fun onFetchFaqCategoriesSuccess(faqCategoriesUiModel: List<FaqCategoryUiModel>) {
        updateFaqCategories(DataState.Success(faqCategoriesUiModel))
    }

    private fun onFetchFaqCategoriesFailure(throwable: Throwable) {
        // A throwable with a null message becomes an Error with an empty string.
        updateFaqCategories(DataState.Error(throwable.message ?: ""))
    }

    private fun fetchFaqCategories() {
        viewModelScope.launch {
            // Both outcomes end up in state, so a failure from the repository becomes an Error
            // rather than leaving the field at Loading.
            generalRepository.fetchFaqCategories()
                .fold(
                    onSuccess = { onFetchFaqCategoriesSuccess(it) },
                    onFailure = { onFetchFaqCategoriesFailure(it) }
                )
        }
    }

    private fun updateFaqQuestions(faqQuestionsUiModel: DataState<List<FaqCategoryQuestionUiModel>>) {
        _state.update { it.copy(faqQuestions = faqQuestionsUiModel) }
    }

    private fun onFetchFaqQuestionsSuccess(faqQuestionsUiModel: List<FaqCategoryQuestionUiModel>) {
        updateFaqQuestions(DataState.Success(faqQuestionsUiModel))
    }

    private fun onFetchFaqQuestionsFailure(throwable: Throwable) {
        updateFaqQuestions(DataState.Error(throwable.message ?: ""))
    }

    /**
     * Each call starts its own coroutine and no earlier one is cancelled, so the call that
     * finishes last decides faqQuestions.
     */
    private fun fetchFaqQuestions(categoryId: String) {
        viewModelScope.launch {
            generalRepository.fetchFaqCategoryQuestion(categoryId)
                .fold(
                    onSuccess = { onFetchFaqQuestionsSuccess(it) },
                    onFailure = { onFetchFaqQuestionsFailure(it) }
                )
        }
    }

}
