/*
 * Shows the list of FAQ categories as a grid of tappable cards, with a top bar for going back and
 * a bottom support box. FaqListRoute gets the state and an event dispatcher from the view model
 * and records a visit once. It builds the support callback and hands everything to the stateless
 * FaqListScreen. FaqListScreen picks what to draw from the load state of the categories and passes
 * the category list to the grid, which makes one card per category. A tap on a card sends that
 * category's id up through onNavigateToFaqDetail.
 */
package com.welnovik.mobile_ui.onBoarding.faq.list.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.faq.component.SupportBox
import com.welnovik.mobile_ui.onBoarding.faq.list.viewModel.FaqListContract
import com.welnovik.mobile_ui.onBoarding.faq.list.viewModel.FaqListViewModel

@Composable
fun FaqListRoute(
    viewModel: FaqListViewModel = hiltViewModel(),
    onNavigateToFaqDetail: (Int) -> Unit,
    onBack: () -> Unit,
    onOpenDialer: (String) -> Unit,
) {
    WelnovikStatusBar()
    val (uiState,_,dispatcher) = use(viewModel = viewModel)
    // Keyed on Unit, so the visit event is sent once when the route enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        dispatcher(FaqListContract.Event.SubmitVisitEvent)
    }

    FaqListScreen(
        uiState, onNavigateToFaqDetail = onNavigateToFaqDetail, onBack = onBack,
        onSupport = remember(viewModel, onOpenDialer, dispatcher) {
            {
                // When callSupportNumber is null the dialer is not opened, but the support-click
                // event below is still dispatched.
                viewModel.callSupportNumber?.let(onOpenDialer)
                dispatcher(FaqListContract.Event.OnFaqSupportClickEvent)
            }
        }
    )
}

@Composable
internal fun FaqListScreen(
    state: FaqListContract.State,
    onNavigateToFaqDetail: (Int) -> Unit,
    onBack: () -> Unit,
    onSupport: () -> Unit
) {
    Scaffold(topBar = {
        WelnovikTopBar(
            title = stringResource(id = R.string.frequently_questions),
            rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
            onRightIconClick = onBack
        )
    }, bottomBar = {
        SupportBox(onSupport)
    }, containerColor = Color.White) {

        // Applying the scaffold padding and then consuming the same insets keeps the bar areas
        // clear without nested content adding them again; the 12/20 dp padding is then added
        // inside that area.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(it)
                .consumeWindowInsets(it)
                .padding(horizontal = 12.dp, vertical = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            when(val data = state.faqCategories) {
                is DataState.Success -> FaqCategoryGrid(faqCategories = data.data, onNavigateToFaqDetail = onNavigateToFaqDetail)
                is DataState.Error -> {}
                DataState.Loading -> LoadingItem()
            }
        }
    }
}

@Composable
private fun FaqCategoryGrid(
    faqCategories: List<FaqCategoryUiModel>,
    onNavigateToFaqDetail: (Int) -> Unit
) {
    // Three fixed columns, so five categories fill one row of three and a second row of two.
    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
        // Items are addressed by index with no key, so a card is tied to its position in the list
        // rather than to its category id.
        items(faqCategories.size) {idx ->
            FaqCategoryItem(faqCategories[idx], onNavigateToFaqDetail = onNavigateToFaqDetail)
        }
    }
}

@Composable
private fun FaqCategoryItem(
    faqCategory: FaqCategoryUiModel,
    onNavigateToFaqDetail: (Int) -> Unit
) {
    // The 5 dp padding is applied inside the 120 dp size, so each card's content gets 110 dp and
    // neighbouring cards are spaced apart.
    WelnovikCard(Modifier
        .size(120.dp)
        .padding(5.dp), elevation = 2.dp) {

        Column(modifier = Modifier
            .fillMaxSize()
            .clickable(
                onClick = remember(onNavigateToFaqDetail, faqCategory) {
                    { onNavigateToFaqDetail(faqCategory.id) }
                }
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            NetworkImage(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(26.dp),
                url = faqCategory.icon, contentScale = ContentScale.Fit)
            Text(text = faqCategory.name,
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 8.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center))
        }
    }
}

@Preview
@Composable
fun FaqListScreenPrev() {
    PreviewWrapper {
        // Five identical categories wrapped in a success state show the grid filled as one full
        // row and one partial row, with no-op callbacks.
        val mockFaqs = listOf(
            FaqCategoryUiModel(12, "گارانتی", "https://google.com/invoice.png"),
            FaqCategoryUiModel(12, "گارانتی", "https://google.com/invoice.png"),
            FaqCategoryUiModel(12, "گارانتی", "https://google.com/invoice.png"),
            FaqCategoryUiModel(12, "گارانتی", "https://google.com/invoice.png"),
            FaqCategoryUiModel(12, "گارانتی", "https://google.com/invoice.png")
        )
        FaqListScreen(FaqListContract.State(faqCategories = DataState.Success(mockFaqs)), onNavigateToFaqDetail = {}, onBack = {}, onSupport = {})
    }
}
