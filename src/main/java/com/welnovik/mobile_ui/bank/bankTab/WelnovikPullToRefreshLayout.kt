/*
 * Wraps caller content in a pull-to-refresh container whose indicator sits at the top center in
 * turquoise colors. The caller owns the refreshing flag and the refresh callback. One state object
 * drives both the container and its indicator, so the indicator's pull progress follows the
 * gesture.
 */
package com.welnovik.mobile_ui.bank.bankTab

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welnovik.designSystem.ui.theme.Turquoise
import com.welnovik.designSystem.ui.theme.Turquoise_7

/**
 * The default state is remembered at this call site; pass one in to read or reset it from outside.
 */
@Composable
fun WelnovikPullToRefreshLayout(
    pullToRefreshState: PullToRefreshState = rememberPullToRefreshState(),
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier) {
        // The same isRefreshing goes to the indicator, so it keeps spinning until the caller sets
        // the flag back to false.
        PullToRefreshBox(
            modifier = Modifier.align(Alignment.TopCenter),
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = Turquoise_7,
                    color = Turquoise
                )
            },
            content = { content() }

        )
    }
}
