/*
 * Shows a Jalali calendar date-picker dialog in the design system's gray and green colors. It
 * forces left-to-right layout, so the calendar keeps the same order in right-to-left screens.
 * Visibility lives in a MutableState that the caller owns and shares with the dialog, so the
 * caller opens it by setting the state to true. The chosen date reaches the caller only through
 * onConfirmButtonClick. A preview renders the dialog open in light and dark themes.
 */
package com.welnovik.designSystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_4
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.growGreen_4
import com.gmail.hamedvakhide.compose_jalali_datepicker.JalaliDatePickerDialog
import ir.huri.jcal.JalaliCalendar

@Composable
internal fun WelnovikDatePicker(
    show: MutableState<Boolean>,
    onConfirmButtonClick: (JalaliCalendar) -> Unit,
) {
    // The picker is always laid out left-to-right, whatever the surrounding direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Day taps do nothing, because onSelectDay is an empty lambda. The lambda is remembered,
        // so recomposition does not pass a new instance.
        JalaliDatePickerDialog(
            show = show,
            onSelectDay = remember { {} },
            onConfirmButtonClick = onConfirmButtonClick,
            calendarBackgroundColorParam = Color.White,
            headerBackgroundColorParam = gray,
            headerContentColorParam = gray_4,
            unselectedDateBackgroundColorParam = gray4,
            unselectedDateContentColorParam = gray_4,
            selectedDateBackgroundColorParam = growGreen_4,
            selectedDateContentColorParam = growGreen,
            confirmButtonColorParam = growGreen,
            dismissButtonColorParam = growGreen,
            deselectedDateBackgroundColorParam = gray,
        )
    }
}


/**
 * Renders the picker once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
fun WelnovikDatePickerPrev() {
    // Starts as true so that the dialog is visible in the preview.
    val show = remember { mutableStateOf(true) }
    PreviewWrapper {
        WelnovikDatePicker(
            show = show,
            onConfirmButtonClick = remember { {} },
        )
    }
}
