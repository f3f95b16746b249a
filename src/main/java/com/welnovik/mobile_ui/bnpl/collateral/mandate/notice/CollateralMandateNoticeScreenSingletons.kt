package com.welnovik.mobile_ui.bnpl.collateral.mandate.notice

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun CollateralMandateNoticeScreenContent() {

    Surface {
        // Forces right-to-left layout for everything inside, whatever the device locale's
        // direction, so the screen is laid out right-to-left.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {


            // Fixed values; onAgree is a no-op, so tapping agree here changes nothing.
            CollateralMandateNoticeScreen(
                modifier = Modifier
                    .padding(vertical = 20.dp, horizontal = 0.dp),
                isSecured = true,
                logoUrl = "https://auth-sit.example/resources/yqibx/login/brand-my-new/img/BrandLogo.jpg",
                title = "ضمانت از دارایی نگین کارت",
                description = "برای کاربران نگین کارت معادل اعتبار درخواستی از موجودی کارت کسر شده و وثیفه میگردد",
                onAgree = {}
            )
        }

    }
}
