/*
 * Shows the collateral mandate notice with fixed Persian text, wrapped in a Material Surface and
 * forced into right-to-left layout.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.notice

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Takes no parameters, so callers cannot change the text, padding or visibility.
 */
@Composable
fun CollateralMandateNoticeScreenContent() {

    Surface {
        // Overrides the layout direction for everything inside, so the notice lays out right to
        // left even on a left-to-right device locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {


            // Fixed values; visible is true, so the notice is shown.
            CollateralMandateNoticeScreen(
                modifier = Modifier
                    .padding(vertical = 20.dp, horizontal = 0.dp),
                visible = true,
                title = "ضمانت از دارایی نگین کارت",
                desc = "برای کاربران نگین کارت معادل اعتبار درخواستی از موجودی کارت کسر شده و وثیفه میگردد",
            )
        }

    }
}
