/*
 * Renders the mandate screen with mock data and fixed texts, without a view model. The three
 * lambdas nest outward: `lambda$662750789` wraps `lambda$-96932768` in a Surface, which forces
 * right-to-left layout around `lambda$-2126639200`, which draws MandateContent. The innermost
 * lambda keeps sheet visibility and agreement state in remembered variables that its callbacks
 * write back.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.welnovik.mobile_ui.bank.common.helper.toggle
import com.welnovik.mock.bnpl.collateral.MandateMock
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because rememberModalBottomSheetState is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$CollateralMandateScreenKt` {
    // Mandate content filled with mock banks and sample texts
    internal val `lambda$-2126639200`: @Composable () -> Unit = {
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        var bottomSheetVisible by remember {
            // The sheet starts visible on first composition, and only the dismiss callback sets
            // this to false.
            mutableStateOf(true)
        }
        var showAgreement by remember {
            // Starts unchecked, and onCheckChanged copies each checkbox value straight into it.
            mutableStateOf(false)
        }
        MandateContent(
            list = MandateMock.list,
            selectedBankIndex = null,
            bankSelectHint = "انتخاب بانک",
            tcHint = "شرایط و قوانین",
            tcItems = listOf("کاربر موظف است اقساط را تا پنجم هر ماه پرداخت کند؛ در غیر این صورت، با امضای این قرار\u200cداد آرونا مجاز است مبلغ قسط را به\u200cصورت خودکار از حساب بانکی کاربر برداشت کند."),
            acceptTerms = "متوجه شدم",
            applyButtonName = "جزییات مجوز",
            description = "هم اکنون برای احراز اطلاعات بانکی و هویتی به درگاه منتقل می\u200cشوید و دوباره به آرونا برمی\u200cگردید.",
            isSheetVisible = bottomSheetVisible,
            sheetState = sheetState,
            onDismissRequest = remember(scope, sheetState) {
                {
                    // The remember keys rebuild this callback only when scope or sheetState
                    // changes. Inside the coroutine, the visibility flag is cleared only after
                    // toggle returns.
                    scope.launch {
                        sheetState.toggle()
                        bottomSheetVisible = false
                    }
                    // Makes the callback return Unit instead of the Job from launch.
                    Unit
                }
            },
            showAgreement = showAgreement,
            onCheckChanged = remember {
                { it: Boolean ->
                    showAgreement = it
                }
            },
            onRegisterDirectDebit = remember {
                { it: String ->
                }
            },
        )
    }

    // Forces right-to-left layout for the mandate content
    internal val `lambda$-96932768`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection.provides(LayoutDirection.Rtl),
            content = `lambda$-2126639200`,
        )
    }

    /**
     * This is the outermost entry, and Surface supplies the Material surface behind the content.
     */
    internal val `lambda$662750789`: @Composable () -> Unit = {
        Surface(content = `lambda$-96932768`)
    }
}
