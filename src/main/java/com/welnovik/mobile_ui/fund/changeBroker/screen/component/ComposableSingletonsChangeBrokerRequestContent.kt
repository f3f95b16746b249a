/*
 * Holds two fixed composable lambdas: one shows the supervisor-broker description text in an
 * animated-visibility scope, the other renders SuccessContent with the sample fund detail.
 */
package com.welnovik.mobile_ui.fund.changeBroker.screen.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.fund.model.FundDetailUiModel

object `ComposableSingletons$ChangeBrokerRequestContentKt` {
    /**
     * Needs an AnimatedVisibilityScope receiver, so it can run only as an animated-visibility
     * content block; the chained paddings give 16dp at each side, 8dp above and 16dp below.
     */
    internal val `lambda$518082974`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val text = stringResource(R.string.change_broker_supervisor_broker_desc)
        val style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 22.sp, color = gray)
        Text(
            text = text,
            style = style,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 16.dp)
        )
    }

    /**
     * Passes showChangeBrokerOption as a fixed true rather than deriving it from the fund detail.
     */
    internal val `lambda$1711047073`: @Composable () -> Unit = {
        SuccessContent(
            modifier = Modifier.padding(all = 20.dp),
            fundDetailUiModel = FundDetailUiModel.PREVIEW,
            showChangeBrokerOption = true
        )
    }
}
