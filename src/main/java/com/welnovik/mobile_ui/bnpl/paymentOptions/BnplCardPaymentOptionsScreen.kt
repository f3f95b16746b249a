/*
 * Shows the buy-now-pay-later card payment options as a scrollable list under a top bar whose
 * right icon calls onBack. The route collects the view model's DataState of options with lifecycle
 * awareness and passes it, together with the view model's event sender, to the stateless screen.
 * The screen always shows a hint row. Below it, the screen adds one row per option on success or a
 * single loading row while loading, and it sends errors to the caller's snackbar callback.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList

/**
 * Each newly collected DataState from the view model recomposes the screen with that value.
 */
@Composable
internal fun BnplCardPaymentOptionsRoute(
    modifier: Modifier = Modifier,
    viewmodel: BnplCardPaymentOptionsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    BnplCardPaymentOptionsScreen(
        modifier = modifier,
        paymentOptions = viewmodel.paymentOptions.collectAsStateWithLifecycle().value,
        onDisplayMessage = onDisplayMessage,
        onBack = onBack,
        sendUserInteractionEvent = viewmodel::sendUserInteractionEvent,
    )
}

/**
 * Takes only state and callbacks, so any DataState can drive it without a view model.
 */
@Composable
fun BnplCardPaymentOptionsScreen(
    modifier: Modifier = Modifier,
    paymentOptions: DataState<ImmutableList<BnplPaymentOption>>,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onBack: () -> Unit,
    sendUserInteractionEvent: (event: AppEvent, metadata: ImmutableList<Pair<String, String>>) -> Unit
) {


    // Keyed on paymentOptions, so the effect restarts only when the state changes by equality;
    // recomposing with an equal Error does not show the snackbar again.
    LaunchedEffect(paymentOptions) {
        if (paymentOptions is DataState.Error) {
            onDisplayMessage(SnackbarMessage(paymentOptions.errorMessage))
        }
    }

    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(id = R.string.bnpl_plans_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 20.dp)
                .padding(horizontal = 20.dp),
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Emitted in every state, so the list always has at least this row.
            item {
                Text(
                    text = stringResource(R.string.bnpl_plans_options_page_hint),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }


            when (paymentOptions) {
                is DataState.Success -> {
                    // Null data or an empty list adds no rows, leaving only the hint. Rows are
                    // keyed by id, so ids must be unique within the list, because LazyColumn
                    // rejects duplicate keys.
                    paymentOptions.data?.takeIf { it !is List<*> || it.isNotEmpty() }?.let { data ->
                        items(data, key = { it.id }) {
                            // Each row also gets the whole list, and its interaction events reach
                            // the view model through the route's method reference.
                            BnplPaymentOptionItem(
                                item = it,
                                options = data,
                                sendUserInteractionEvent = sendUserInteractionEvent
                            )
                        }
                    }
                }

                is DataState.Loading -> {
                    // While loading, a single loading row sits below the hint.
                    item {
                        LoadingItem()
                    }
                }

                is DataState.Error -> {
                    // Error adds no rows; the message is handed to the caller once, from the effect above.
                }

            }
        }
    }
}
