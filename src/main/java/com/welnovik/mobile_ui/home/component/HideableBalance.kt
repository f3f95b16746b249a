/*
 * Shows a credit amount under an eye icon, and tapping the icon switches between the amount and a
 * hidden placeholder. The show/hide flag is held in saveable state and flipped by the icon's click
 * handler. The flag goes to HideableText together with the amount, which creditText formats using
 * two styles derived from the theme. HideableText then picks which of the two texts to draw.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.mobile_ui.common.creditText

@Composable
fun HideableBalance(
    modifier: Modifier = Modifier,
    initialShowBalanceValue: Boolean = true,
    credit: Long,
    color: Color = Color.Unspecified
) {
    // rememberSaveable keeps the flag across recompositions and restored saved state, so
    // initialShowBalanceValue only seeds the first composition; passing a different value later
    // does not reset it.
    var showBalance by rememberSaveable { mutableStateOf(initialShowBalanceValue) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The open eye means the balance is currently shown and the slashed eye means it is
        // hidden.
        Icon(
            imageVector = ImageVector.vectorResource(if (showBalance) R.drawable.ic_eye_outlined else R.drawable.ic_eye_slash_outlined),
            contentDescription = null,
            modifier = Modifier
                .clickable { showBalance = !showBalance }
                .padding(bottom = 4.dp),
            tint = color
        )

        // Amount style: bodyMedium with its color, size, weight and line height overridden to bold
        // 16sp on a 28sp line.
        val defaultTextStyle = MaterialTheme.typography.bodyMedium
            .copy(
                color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp
        )
        // Currency label style keeps bodySmall's font size and only sets color, normal weight and
        // a 20sp line height.
        val defaultTextCurrencyStyle = MaterialTheme.typography.bodySmall
            .copy(
                color = color,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp)

        // The formatted text is rebuilt on each recomposition, and only showBalance decides
        // whether it or the placeholder is drawn.
        HideableText(
            text = credit.creditText(
                tomanStyle = defaultTextStyle,
                styleLabelToman = defaultTextCurrencyStyle
            ),
            visible = showBalance
        )
    }
}
