/*
 * Shows the frequently asked questions of one category under a row of category tabs, with a
 * support box in the bottom bar. FaqDetailRoute connects the view model to the screen. It sends
 * FetchFaqQuestions once for the starting category and again on every tab click, and it passes the
 * support tap to the dialer callback. FaqDetailScreen keeps the selected tab index and moves it to
 * the requested category once the categories load. FaqCategoryTabs reports both the index and the
 * id of a clicked tab. FaqQuestionsList lets at most one answer be open and collapses all of them
 * whenever the question data changes.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.expandable.ExpandableSection
import com.welnovik.designSystem.ui.theme.gray_10
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.faq.component.SupportBox
import com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel.FaqDetailContract
import com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel.FaqDetailViewModel

@Composable
fun FaqDetailRoute(
    viewModel: FaqDetailViewModel = hiltViewModel<FaqDetailViewModel>(),
    faqCategoryId: String?,
    onBack: () -> Unit,
    onOpenDialer: (phoneNumber: String) -> Unit
) {

    // The second value returned by use is not read here; only the state and the event dispatcher
    // are needed.
    val (state, _, dispatcher) = use(viewModel)

    // Keyed on Unit, so this runs when the route enters composition and not on recomposition. With
    // a null faqCategoryId nothing is fetched here, and questions load only after a tab click.
    LaunchedEffect(Unit) {
        faqCategoryId?.let { categoryId ->
            dispatcher(FaqDetailContract.Event.FetchFaqQuestions(categoryId))
        }
    }

    FaqDetailScreen(
        state = state,
        faqCategoryId = faqCategoryId,
        onTabSelected = { categoryId ->
            dispatcher(FaqDetailContract.Event.FetchFaqQuestions(categoryId))
        },
        onBack = onBack,
        onSupport = {
            viewModel.callSupportNumber?.let {
                // When the view model has no support number, the support tap does nothing.
                onOpenDialer(it)
            }
        }
    )
}


/**
 * The screen holds no data of its own beyond the selected tab. All loading goes through
 * onTabSelected, which gets the category id as text.
 */
@Composable
fun FaqDetailScreen(
    state: FaqDetailContract.State,
    faqCategoryId: String?,
    onTabSelected: (String) -> Unit,
    onBack: () -> Unit,
    onSupport: () -> Unit,
) {

    val faqCategories = state.faqCategories
    val faqQuestions = state.faqQuestions

    // This is plain remember, so the index is not saved across recreation. The effect below sets
    // it again from faqCategoryId once the categories are a Success.
    var selectedTabIndex by remember { mutableIntStateOf(0) }

    // Select the tab of the requested category once categories are loaded; keep the current tab if it isn't found
    LaunchedEffect(faqCategories) {
        faqCategoryId?.let {
            if (state.faqCategories is DataState.Success)
                // faqCategoryId must be numeric text, because toInt throws otherwise. For example,
                // with category ids [3, 7, 9] and faqCategoryId "7", the index is 1. With "5",
                // indexOfFirst gives -1 and the current index is kept. Tab clicks do not change
                // faqCategoryId, so if the categories state changes again, the selection returns
                // to the requested category.
                selectedTabIndex = state.faqCategories.data.indexOfFirst { it.id == faqCategoryId.toInt() }
                    .takeIf { it != -1 } ?: selectedTabIndex
        }
    }

    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.frequently_questions),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack
            )
        },
        bottomBar = {
            SupportBox(onSupport)
        },
        containerColor = Color.White
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .consumeWindowInsets(padding)
                .padding(top = 20.dp)
                .padding(horizontal = 20.dp)
        ) {
            // A click updates the local index first, then forwards the category id so the route
            // fetches that category's questions.
            FaqCategoryTabs(
                faqCategoriesState = faqCategories,
                selectedTabIndex = selectedTabIndex,
                onTabSelected = { index, categoryId ->
                    selectedTabIndex = index
                    onTabSelected(categoryId.toString())
                }
            )
            // The list reads only state.faqQuestions, so it shows whatever question load finished
            // last, whichever tab is selected.
            FaqQuestionsList(
                modifier = Modifier.padding(top = 12.dp),
                faqQuestions = faqQuestions
            )
        }
    }
}

@Composable
fun FaqCategoryTabs(
    faqCategoriesState: DataState<List<FaqCategoryUiModel>>,
    selectedTabIndex: Int,
    onTabSelected: (Int, Int) -> Unit,
) {
    // In Loading or Error nothing is drawn, so no tabs appear until the categories load.
    if (faqCategoriesState is DataState.Success) {
        // The indicator and divider are empty. The selected tab is shown only by the white rounded
        // background and turquoise colour set on its Text below.
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            divider = {},
            scrollState = rememberScrollState(),
            modifier = Modifier.height(42.dp),
            containerColor = gray_10,
            contentColor = Color.White,
            indicator = {},
            edgePadding = 0.dp,
            tabs = {
                faqCategoriesState.data.forEachIndexed { index, faqCategory ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = {
                            onTabSelected(index, faqCategoriesState.data[index].id)
                        },
                        text = {
                            Text(
                                modifier = if (selectedTabIndex == index) Modifier
                                    .background(
                                        color = Color.White,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .padding(horizontal = 12.dp, vertical = 4.dp)
                                else Modifier,
                                text = faqCategory.name,
                                style = MaterialTheme.typography.labelMedium.copy(gray4),
                                color = if (selectedTabIndex == index) turquoise else Color.Gray
                            )
                        }
                    )
                }
            },
        )
    }
}

@Composable
fun FaqQuestionsList(
    modifier: Modifier = Modifier,
    faqQuestions: DataState<List<FaqCategoryQuestionUiModel>>
) {

    // The value -1 means no section is open.
    var expandedSectionIndex by rememberSaveable { mutableIntStateOf(0) }

    // This effect also runs on first composition, so the initial value 0 is replaced by -1 right
    // away. Each new question state therefore starts with every section collapsed.
    LaunchedEffect(faqQuestions) {
        expandedSectionIndex = -1
    }

    // The Error branch draws nothing, so the area under the tabs stays empty on failure.
    when (faqQuestions) {
        is DataState.Success -> {
            LazyColumn(
                modifier = modifier,
            ) {
                items(faqQuestions.data.size) { index ->
                    val question = faqQuestions.data[index]
                    ExpandableSection(
                        onExpanded = { expandedSectionIndex = if (expandedSectionIndex == index) -1 else index },
                        title = question.question,
                        titleTextStyle = MaterialTheme.typography.labelMedium.copy(
                            gray4,
                            fontWeight = FontWeight.Bold
                        ),
                        isExpanded = expandedSectionIndex == index,
                        content = {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                text = question.answer,
                                style = MaterialTheme.typography.labelMedium.copy(gray4),
                            )
                        })
                }
            }
        }

        is DataState.Error -> {}
        is DataState.Loading -> {
            // The loading indicator replaces the list until the questions arrive.
            LoadingItem()
        }
    }
}
