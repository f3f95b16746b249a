/*
 * Shows the card-choice step of bank onboarding: the step's page info becomes a list of cards
 * shown in a swipeable pager, with one round colour indicator per card and a bottom button. The
 * pager state is created in BankOnboardingCard and shared with BankCardPager, so the page shown,
 * the highlighted indicator, the caption and the card submitted by the button all follow the same
 * current page. Pressing the button reports the current card's key to the view model, then passes
 * it to the caller together with the step key and the first field key.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card.component.CardItem
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp
import com.welnovik.mobile_ui.common.util.toComposeColor
import kotlinx.collections.immutable.ImmutableList

@Composable
fun BankOnboardingCard(
    viewModel: BankOnboardingCardViewModel = hiltViewModel(),
    step: StageUiModel,
    onSetScreenProp: (ScreenProp) -> Unit,
    isButtonLoading: Boolean,
    onNextStepButtonClick: (cardId: String, stepKey: String, fieldKey: String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Runs during composition, so the title and icon flag are pushed to the caller again each time
    // this composable recomposes.
    onSetScreenProp(
        ScreenProp(
            title = stringResource(R.string.bank_onboarding_screen_title_card),
            enableIcon = true
        )
    )
    // Keyed on Unit, so the visit event is sent once when this enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.submitVisitEvent()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // If pageInfo is null or converts to an empty list, the Box stays empty, with no pager and
        // no button.
        step.pageInfo?.toBankCard()
            ?.let { cards ->
                if (cards.isNotEmpty()) {
                    // The page count is read from cards.size, so currentPage always indexes into
                    // cards.
                    val pagerState = rememberPagerState(pageCount = { cards.size })

                    // The 100dp bottom padding keeps the centred pager content above the area
                    // where the bottom button is aligned in the same Box.
                    Column(
                        modifier = Modifier
                            .padding(bottom = 100.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        BankCardPager(
                            pagerState = pagerState,
                            cards = cards,
                            description = step.description
                        )
                    }

                    val buttonTxt = stringResource(R.string.bank_onboarding_screen_button_text_card)
                    // The card is read from pagerState when the button is tapped, not when it is
                    // composed; on the second page, cards[1].key is both the colour event value
                    // and the cardId. The field key is null when step.fields is empty.
                    WelnovikBottomButton(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        type = WelnovikButtonType.Fill,
                        text = buttonTxt,
                        textColor = Color.White,
                        backgroundColor = Color.White,
                        onClick = {
                            val cardId = cards[pagerState.currentPage].key

                            viewModel.onSelectCardColorClickEvent(cardColor = cardId)
                            onNextStepButtonClick(cardId, step.key, step.fields.firstOrNull()?.key)
                        },
                        isLoading = isButtonLoading
                    )
                }
            }
    }
}

@Composable
private fun BankCardPager(
    pagerState: PagerState,
    cards: ImmutableList<BankCard>,
    description: String?
) {
    // A null description falls back to the default string resource.
    val title = description ?: stringResource(R.string.bank_onboarding_screen_card_description)

    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        style = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    )
    // Each page fills the width minus 40dp on each side, so neighbouring cards can show in the
    // padding. Keying by card key keeps page identity tied to the card, so keys must be unique
    // within cards.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(start = 40.dp, top = 20.dp, end = 40.dp, bottom = 0.dp),
        pageSize = PageSize.Fill,
        pageSpacing = 12.dp,
        key = { cards[it].key },
    ) { page ->
        CardItem(cards[page])
    }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One indicator per page; pageCount equals cards.size, so cards[iteration] stays in range.
        repeat(pagerState.pageCount) { iteration ->
            IndicatorItem(cards[iteration], pagerState.currentPage == iteration)
        }
    }
    // The caption follows the current page and is left out when that card's text is null.
    cards[pagerState.currentPage].text?.let {
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = it,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium,
            )
        )
    }
}

/**
 * The circle is filled with the card's colour, or turquoise when it has none. The padding comes
 * before size, so the current indicator takes 44 + 32 = 76dp of width and the others take 64dp.
 * The current one also gets a 4dp shadow and a 2dp border; shadow is applied before clip, so it is
 * drawn outside the circle.
 */
@Composable
private fun IndicatorItem(item: BankCard, isCurrentPage: Boolean) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .shadow(
                elevation = if (isCurrentPage) 4.dp else 0.dp,
                CircleShape,
                ambientColor = gray_12
            )
            .clip(CircleShape)
            .background(item.color?.toComposeColor() ?: turquoise)
            .border(
                color = gray_12,
                width = if (isCurrentPage) 2.dp else 0.dp,
                shape = CircleShape
            )
            .size(if (isCurrentPage) 44.dp else 32.dp)
    )
}
