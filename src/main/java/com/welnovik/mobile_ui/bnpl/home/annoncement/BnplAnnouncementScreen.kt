/*
 * Shows the BNPL announcement page. BnplAnnouncementRoute collects two state flows from the Hilt
 * view model, the settings and the registration status, and nests one check inside the other. It
 * draws BnplAnnouncementScreen only when the settings succeed with non-null data and the
 * registration succeeds with a non-null flag. A settings error shows a retry view wired to
 * refresh, and a registration error shows a snackbar. BnplAnnouncementScreen lays out a scrolling
 * list of announcement items above a bottom button whose click calls submitUser.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementSetting
import com.welnovik.mobile_ui.bnpl.home.annoncement.component.BnplAnnouncementBottomButton
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState

@Composable
fun BnplAnnouncementRoute(
    modifier: Modifier = Modifier,
    vm: BnplAnnouncementViewModel = hiltViewModel(),
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (title: String, url: String?) -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so both
    // states pause in the background and resume with their latest value.
    val dataState by vm.settings.collectAsStateWithLifecycle()
    val isRegistered by vm.isRegistered.collectAsStateWithLifecycle()

    // The inner when below declares its own state, which shadows this one inside the settings
    // Success branch.
    when (val state = dataState) {
        is DataState.Loading -> {
            FullScreenLoading(modifier = Modifier.fillMaxSize())
        }

        is DataState.Error -> {
            // Only a settings failure gets the full-screen error view. Its retry action calls
            // vm.refresh, which is expected to move settings back through Loading.
            WelnovikErrorView(vm::refresh)
        }

        is DataState.Success -> {
            // A Success with null data draws nothing. Likewise, while registration is still
            // Loading, the branch below draws nothing, not a spinner. So the page can be blank
            // even though the settings have loaded.
            state.data?.let { data ->
                when (val state = isRegistered) {
                    is DataState.Loading -> {

                    }

                    is DataState.Error -> {
                        // A registration error only shows a snackbar, once for each new Error
                        // state, and draws no content.
                        LaunchedEffect(state) {
                            displayMessage(SnackbarMessage(state.errorMessage))
                        }
                    }

                    is DataState.Success -> {
                        // A registration Success with a null flag also draws nothing. The screen
                        // appears only once both flows hold non-null values.
                        state.data?.let { registered ->
                            BnplAnnouncementScreen(
                                modifier = modifier,
                                onNotifyUserButtonClicked = vm::submitUser,
                                onNavigateToRoute = onNavigateToRoute,
                                announcementSetting = data,
                                isRegistered = registered,
                                onNavigateToWebView = onNavigateToWebView
                            )
                        }
                    }
                }
            }
        }
    }

}

@Composable
fun BnplAnnouncementScreen(
    modifier: Modifier = Modifier,
    announcementSetting: BnplAnnouncementSetting,
    isRegistered: Boolean,
    onNotifyUserButtonClicked: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (title: String, url: String?) -> Unit
) {

    // The Column fills the screen, and its top and start alignment keep the list anchored at the
    // top edge.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list only the height left after the bottom button is measured. This
        // keeps the button pinned at the bottom however long the list grows.
        LazyColumn(
            modifier = Modifier.weight(1f),
        ) {
            // Items have no keys, so the list tracks them by position. Each item gets both
            // navigation callbacks and can route or open a web view.
            items(announcementSetting.items) { item ->
                BnplAnnouncementListItem(
                    item = item,
                    onNavigateToRoute = onNavigateToRoute,
                    onNavigateToWebView = onNavigateToWebView
                )
            }
        }
        // The button sits outside the LazyColumn with 20dp padding on every side. It receives the
        // registration flag, and each click goes straight to vm.submitUser.
        BnplAnnouncementBottomButton(
            modifier = Modifier.padding(20.dp),
            onButtonClicked = onNotifyUserButtonClicked,
            isRegistered = isRegistered

        )
    }
}

@Preview
@Composable
private fun Preview_BnplAnnouncementScreen() {
    PreviewWrapper {
        // The sample data mixes Title and Text entries, and one Text carries a link. isRegistered
        // is false, so the preview shows the unregistered button state.
        BnplAnnouncementScreen(
            onNotifyUserButtonClicked = {},
            onNavigateToRoute = {},
            announcementSetting = BnplAnnouncementSetting(
                items = listOf(
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی"),
                    AnnouncementListItem.Title("لورم ایپسوم"),
                    AnnouncementListItem.Text("لَوروَم ایپسوم"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Text("لَوروَم اِیپسوم", link = "fImtiaz"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Text("لَوروَم اِیپسوم"),

                    AnnouncementListItem.Text("لَوروَم اِیپسوم"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Title("لورم ایپسوم متن ساختگی با تولید"),
                    AnnouncementListItem.Text("لَوروَم اِیپسوم"),

                    )
            ),
            onNavigateToWebView = { _, _ -> },
            isRegistered = false,
        )
    }
}
