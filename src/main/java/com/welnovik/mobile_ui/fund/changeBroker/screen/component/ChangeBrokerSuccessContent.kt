/*
 * Renders a static confirmation screen for a completed broker change: an illustration, a title and
 * a description, stacked and centred horizontally. ChangeBrokerSuccessContent holds the layout.
 * changeBrokerSuccessBox places it on a white background, and ChangeBrokerSuccessContentPrev
 * renders it inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.fund.changeBroker.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.turquoise

/**
 * Stored as a composable lambda value rather than a function; the box aligns the content to its
 * top start.
 */
val changeBrokerSuccessBox = @Composable {
    Box(modifier = Modifier.background(color = Color.White), contentAlignment = Alignment.TopStart) {
        ChangeBrokerSuccessContent()
    }

}

@Composable
fun ChangeBrokerSuccessContent() {
    // The padding calls stack, giving 64dp above and 20dp on each side. Vertical centring only
    // takes effect if the column is given more height than its children.
    Column(
        modifier = Modifier
            .padding(top = 64.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the 144dp illustration as decorative to accessibility
        // services.
        Image(
            painter = painterResource(R.drawable.img_change_broker_success),
            contentDescription = null,
            modifier = Modifier.size(144.dp)
        )
        // The title is turquoise with medium weight and keeps an 8dp gap above the description.
        Text(
            text = stringResource(R.string.change_broker_success_title),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = turquoise,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // TextAlign.Center centres each wrapped line; the column's alignment only centres the text
        // block as a whole.
        Text(
            text = stringResource(R.string.change_broker_success_desc),
            style = MaterialTheme.typography.bodyMedium.copy(color = gray),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ChangeBrokerSuccessContentPrev() {
    PreviewWrapper {
        ChangeBrokerSuccessContent()
    }
}
