/*
 * Shows a Jalali range date picker inside an animated bottom sheet, with a header row, the month
 * grid, an optional error line and a confirm button. All state stays with the caller: the month
 * text, the weekday and day lists, the selection state and the error text come in as parameters.
 * Every interaction (day taps, month paging, dismissal, confirmation) goes back out through
 * callbacks, so the caller must recompose with new values for anything to change.
 */
package com.welnovik.designSystem.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.bottomsheet.AnimatedBottomSheet
import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.designSystem.datepicker.model.Month
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.designSystem.datepicker.model.WeekDay
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designsystem.R

/**
 * Stateless sheet: isVisible and sheetState drive AnimatedBottomSheet, and prevMonthSize is handed
 * unchanged to RangeDatePicker together with dayList.
 */
@Composable
fun JalaliDatePicker(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    sheetState: SheetState,
    datePickerState: RangeSelectionState,
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    rangeError: String,
    monthText: String,
    buttonText: String,
    weekDayList: List<WeekDay>,
    dayList: List<Day>,
    prevMonthSize: Int,
    onDayClick: (Day) -> Unit,
    onPrevMonth: () -> Unit,
    onNextMonth: () -> Unit,
) {
    AnimatedBottomSheet(
        isVisible = isVisible,
        onDismiss = onDismiss,
        containerColor = gray_12,
        sheetState = sheetState
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's close icon calls the same onDismiss as dismissing the sheet itself, so
            // both paths close it the same way.
            BottomSheetHeader(onDismiss = onDismiss)
            HorizontalDivider()

            Spacer(modifier = Modifier.height(32.dp))

            // This local modifier shadows the parameter from here on. The caller's modifier styles
            // only the Column, while this one gives the picker a white rounded card with 12dp
            // inner padding.
            val modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(12.dp)
            // Day and weekday labels share the same style, while the month title is larger and
            // heavier. All three use numberFont, so digits render in one face.
            val dateFont =
                MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight(500), fontFamily = numberFont)
            val weekDayFont =
                MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight(500), fontFamily = numberFont)
            val monthFont =
                MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight(600), fontFamily = numberFont)

            // The start icon is wired to the previous month and the end icon to the next. Which
            // side each icon appears on depends on RangeDatePicker and the layout direction.
            RangeDatePicker(
                monthText = Month(monthText),
                weekDayList = weekDayList,
                dayList = dayList,
                prevMonthSize = prevMonthSize,
                monthTextStyle = monthFont,
                weekDayTextStyle = weekDayFont,
                dayTextStyle = dateFont,
                selectionColor = turquoise,
                dayTextColor = gray,
                weekDayTextColor = gray,
                onDayClick = onDayClick,
                onStartIconClick = onPrevMonth,
                onEndIconClick = onNextMonth,
                state = datePickerState,
                modifier = modifier
            )
            Spacer(modifier = Modifier.height(32.dp))
            HorizontalDivider()
            // The error line is added only when rangeError has text, so an empty string means
            // there is no error and takes no space.
            if (rangeError.isNotEmpty())
                Text(
                    text = rangeError,
                    modifier = Modifier.padding(top = 20.dp),
                    color = Color.Red,
                    style = MaterialTheme.typography.labelSmall
                )
            // Example: with fromEpochDay set, toEpochDay null and rangeError empty, the button is
            // disabled. Once both days are set, it stays disabled as long as any error text is
            // present.
            val enableButton = datePickerState.fromEpochDay != null &&
                    datePickerState.toEpochDay != null &&
                    rangeError.isEmpty()
            WelnovikButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                onClick = {
                    onDone()
                    onDismiss()
                },
                text = buttonText,
                enabled = enableButton,
                color = Color.Black,
                textColor = Color.White,
                type = WelnovikButtonType.Fill,
            )
        }
    }
}

/**
 * The header is a full-width row with 8dp gaps: a calendar icon, the title and the close icon.
 */
@Composable
private fun BottomSheetHeader(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both icons have a null contentDescription and Color.Unspecified tint, so they draw in
        // the vector's own colors.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_calendar),
            contentDescription = null,
            tint = Color.Unspecified
        )

        Text(
            text = "بازه زمانی",
            modifier = Modifier.wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight(400))
        )

        // The weighted spacer takes all remaining width, which pushes the close icon to the far
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.clickable { onDismiss() },
            tint = Color.Unspecified,
        )

    }
}

/**
 * The preview uses the fa-rIR locale and a background, so it renders with Persian locale settings.
 */
@Composable
@Preview(showBackground = true, locale = "fa-rIR")
private fun JalaliDatePickerPreview() {
    WelnovikTheme {
    }
}
