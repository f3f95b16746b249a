/*
 * Shows one horizontal row: a tinted warning icon, a text label and a small gray button. The
 * button holds a one-line title and a small forward arrow. A click only calls the caller's
 * onButtonClick lambda, and the row keeps no state of its own.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_9

@Composable
fun WelnovikKnowledgeRow(
        modifier: Modifier = Modifier,
        onButtonClick: () -> Unit,
) {
    // The caller's modifier applies only to the outer Row, and the children build fresh Modifier
    // values, so the caller's sizing or padding does not reach the icons.
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
                painterResource(R.drawable.ic_warning_filled),
                modifier = Modifier.padding(horizontal = 4.dp),
                contentDescription = "Attention!",
                colorFilter = ColorFilter.tint(gray)
        )

        Text(stringResource(R.string.recommendation_based_on))

        // Colors start from the theme's default button colors and override only the container and
        // content colors. Padding on the horizontal sides only keeps the button close around its
        // title.
        Button(
                onClick = onButtonClick,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors().copy(
                        containerColor = gray_9,
                        contentColor = gray4
                ),
                contentPadding = PaddingValues(horizontal = 8.dp)
        ) {


            // maxLines = 1 keeps the title on one line, so a long string is cut off instead of
            // wrapping and making the button taller.
            Text(
                    text = stringResource(R.string.recommendation_welnovik_knowledge_title),
                    maxLines = 1
            )

            // The arrow takes ButtonDefaults.IconSize, the standard Material button icon size. The
            // tint repeats gray4 because Image does not take on the button's content color.
            Image(
                    painter = painterResource(R.drawable.ic_arrow_forward_thin),
                    contentDescription = "navigate to Example Knowledge",
                    colorFilter = ColorFilter.tint(gray4),
                    modifier = Modifier.size(ButtonDefaults.IconSize)
            )

        }
    }
}

@Preview
@Composable
private fun WelnovikKnowledgeRowPreview() {
    PreviewWrapper {
        WelnovikKnowledgeRow(modifier = Modifier) { }
    }
}
