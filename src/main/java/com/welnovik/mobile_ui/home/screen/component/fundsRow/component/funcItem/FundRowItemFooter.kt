/*
 * Draws the footer of a fund row item, with the revenue title and a gain or drop tag grouped at
 * the start and a details button at the end. The caller supplies an AssetRevenueInfo, which
 * provides the title, the displayed value and the sign, and a click handler that is passed
 * straight to the button.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.badge.GrowDropTag
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.home.model.AssetRevenueInfo

@Composable
fun FundRowItemFooter(fundReturnInfo: AssetRevenueInfo, onClick: () -> Unit) {
    // SpaceBetween across the full width pins the title group to the start edge and the button to
    // the end edge, however wide the text is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // heightIn(24.dp) sets only a minimum, so the group is at least 24dp tall but can grow
        // with larger text.
        Row(
            modifier = Modifier.heightIn(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                fundReturnInfo.title,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
            )
            Spacer(Modifier.size(8.dp))
            // The tag shows value as given, but its direction comes from returnValue: 0 and 3.5
            // both pass true (growth), while -0.1 passes false.
            GrowDropTag(
                fundReturnInfo.value,
                fundReturnInfo.returnValue >= 0,
                Color.White,
                MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = numberFont,
                    lineHeight = 20.sp
                )
            )
        }
        // The label is read from R.string.details, so it follows the device locale; a tap calls
        // onClick with no arguments.
        LabelButton(
            buttonText = stringResource(R.string.details),
            textColor = Color.White,
            backgroundColor = gray4,
            iconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left,
            iconTintColor = gray4,
            onClick = onClick
        )
    }
}

/**
 * The suppression keeps the unused-private-member check from flagging this preview function, which
 * nothing in the file calls.
 */
@Suppress("UnusedPrivateMember")
@Composable
private fun FundMoreInfoRowPrev() {
    PreviewWrapper {
    }
}
