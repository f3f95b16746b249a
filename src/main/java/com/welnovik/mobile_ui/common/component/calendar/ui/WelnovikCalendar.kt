/*
 * Renders a month view of a Jalali calendar whose content comes from CalendarViewModel state.
 * WelnovikCalendar reads that state through use(viewModel) and forwards an optional starting date
 * to the view model as an UpdateInitialDate event. It then lays out a header, with the month name
 * and year between two arrow buttons, above a white card that holds the weekday titles and the day
 * cells. The grid adds no offset of its own, so any shift for the first weekday has to be present
 * in state.days itself. The private composables keep no state and get everything through their
 * parameters.
 */
package com.welnovik.mobile_ui.common.component.calendar.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.designSystem.helper.noRippleClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.danaFont
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import com.welnovik.mobile_ui.common.component.calendar.model.Day
import com.welnovik.mobile_ui.common.component.calendar.viewModel.CalendarContract
import com.welnovik.mobile_ui.common.component.calendar.viewModel.CalendarViewModel
import com.welnovik.mobile_ui.common.util.use
import ir.huri.jcal.JalaliCalendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * initialDate is optional; when it is null, the header and days come from whatever date the view
 * model's state already holds.
 */
@Composable
fun WelnovikCalendar(
    modifier: Modifier = Modifier,
    viewModel: CalendarViewModel = hiltViewModel(),
    initialDate: JalaliCalendar? = null,
) {
    // Only the state and the event handler are used; the middle element returned by use is
    // discarded.
    val (state, _, handleEvent) = use(viewModel)

    // Keyed on initialDate, so the event is sent on first composition and again only when a value
    // unequal to the previous one is passed; recomposing with the same date does not resend it.
    LaunchedEffect(key1 =  initialDate ){
        // A null date sends nothing, which leaves the view model's own date in place.
        initialDate?.let {
            handleEvent(CalendarContract.Event.UpdateInitialDate(it))
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Gray_12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Month and year text are read from state.initialDate, so the header follows whatever date
        // the view model last stored; remember keeps the same lambda instances across
        // recompositions so these parameters stay equal between passes.
        HeaderSection(
            monthText = state.initialDate.monthString,
            yearText = state.initialDate.year.toString(),
            onBackward = remember {{}},
            onForward = remember {{}},
            onSelectMonthClick = remember {{}},
            onSelectYearClick = remember {{}},
        )
        // Weekday initials, starting from Saturday
        val list = persistentListOf("\u0634", "\u06cc", "\u062f", "\u0633", "\u0686", "\u067e", "\u062c")
        val days = state.days
        // The seven titles match BodySection's seven fixed columns; the first entry of days must
        // fall on the same weekday as the first title for the columns to agree.
        BodySection(
            dayTitles = list,
            days = days,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

@Preview(
    device = Devices.PIXEL_7,
    showSystemUi = false,
    showBackground = false,
    backgroundColor = 0xFFEEF2FA
)
@Composable
private fun WelnovikCalendarPrev(){
    PreviewWrapper {
        WelnovikCalendar()
    }
}

/**
 * SpaceBetween pushes the two arrow buttons to the row's edges with the month, separator and year
 * grouped between them; the right-pointing icon is wired to onBackward and the left-pointing one
 * to onForward.
 */
@Composable
private fun HeaderSection(
    monthText: String,
    yearText: String,
    onBackward: () -> Unit,
    onForward: () -> Unit,
    onSelectMonthClick: () -> Unit,
    onSelectYearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            iconId = R.drawable.ic_arrow_right_mini,
            modifier = Modifier.size(20.dp),
            containerModifier = Modifier.size(40.dp),
            onClick = onBackward,
        )
        Row(
            horizontalArrangement = Arrangement.Start ,
            verticalAlignment = Alignment.Top
        ){
            // Month and year each get their own handler through noRippleClickable, so tapping them
            // shows no ripple; the separator between them is not clickable.
            Text(
                text = monthText,
                modifier = Modifier.noRippleClickable {
                    onSelectMonthClick()
                },
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = danaFont,
                )
            )
            Text(
                text = " , ",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = danaFont,
                )
            )
            Text(
                text = yearText,
                modifier = Modifier.noRippleClickable {
                    onSelectYearClick()
                },
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = danaFont,
                )
            )
        }
        IconButton(
            iconId = R.drawable.ic_arrow_left_mini,
            modifier = Modifier.size(20.dp),
            containerModifier = Modifier.size(40.dp),
            onClick = onForward,
        )
    }
}

/**
 * Two separate grids share the fixed seven-column layout and zero padding, so each title sits over
 * the day cells in its column; both grids live inside one rounded card whose color and elevation
 * default to white and 0.dp.
 */
@Composable
private fun BodySection(
    dayTitles: ImmutableList<String>,
    days: ImmutableList<Day>,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    elevation: Dp = 0.dp,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        val contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            contentPadding = contentPadding
        ) {
            // The index picks the title, so titles appear in list order starting from the row's
            // start side.
            items(dayTitles.size) { item ->
                DayTitle(dayTitles[item])
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            contentPadding = contentPadding
        ) {
            // Cells fill seven per row in list order, so 31 entries make five rows of 48.dp, with
            // three cells in the last row.
            items(days.size) { item ->
                val itemText = days[item]
                DayItem(itemText)
            }
        }
    }
}

/**
 * Day cells and title cells share the 48.dp height, so both grids have equal row heights; days use
 * numberFont at medium weight while titles use danaFont at semibold.
 */
@Composable
private fun DayItem(item: Day) {
    Box(modifier = Modifier.height(48.dp), contentAlignment = Alignment.Center) {
        Text(
            text = item.text,
            style = MaterialTheme
                .typography
                .bodyLarge
                .copy(
                    color = Gray,
                    fontWeight = FontWeight.Medium,
                    fontFamily = numberFont
                )
        )
    }
}

@Composable
private fun DayTitle(text: String) {
    Box(modifier = Modifier.height(48.dp), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            style = MaterialTheme
                .typography
                .bodyLarge
                .copy(
                    color = Gray,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = danaFont
                )
        )
    }
}

/**
 * modifier sizes the icon image and containerModifier sizes the box around it, while the card
 * itself carries only the click handler; the header passes 20.dp and 40.dp, which centers the icon
 * with 10.dp on every side.
 */
@Composable
private fun IconButton(
    @DrawableRes
    iconId: Int,
    modifier: Modifier,
    containerModifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 2.dp,
    containerColor: Color = Color.White,
    onClick: () -> Unit,
) {
    // Because the click modifier is on the card, the whole 40.dp surface triggers onClick, not
    // just the icon, and without a ripple.
    Card(
        modifier = Modifier.noRippleClickable { onClick() },
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        Box(
            modifier = containerModifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}
