/*
 * Builds two scaffold layouts whose only visible content is BnplAnnouncementBottomButton in the
 * bottom bar, padded by 20 dp and with a no-op click handler: lambda_986552537 shows the button
 * disabled and lambda1326669474 shows it enabled. Each scaffold lambda pulls its bottom bar and
 * body from other properties of the same object.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBnplAnnouncementBottomButtonKt {
    // Empty scaffold body; only the bottom bar is shown
    internal val lambda_860197384: @Composable (PaddingValues) -> Unit = { }

    /**
     * Reads lambda1497262722 and lambda_860197384 only when invoked, so declaring them further
     * down does not leave them unset at call time.
     */
    internal val lambda_986552537: @Composable () -> Unit = {
        Scaffold(bottomBar = lambda1497262722, content = lambda_860197384)
    }

    internal val lambda1326669474: @Composable () -> Unit = {
        Scaffold(bottomBar = lambda225344701, content = lambda1407247795)
    }

    // Empty scaffold body; only the bottom bar is shown
    internal val lambda1407247795: @Composable (PaddingValues) -> Unit = { }

    /**
     * Enabled button; lambda1497262722 differs only in passing isEnabled as false.
     */
    internal val lambda225344701: @Composable () -> Unit = {
        BnplAnnouncementBottomButton(
            modifier = Modifier.padding(20.dp),
            isEnabled = true,
            onSubmitClick = {}
        )
    }

    internal val lambda1497262722: @Composable () -> Unit = {
        BnplAnnouncementBottomButton(
            modifier = Modifier.padding(20.dp),
            isEnabled = false,
            onSubmitClick = {}
        )
    }
}
