/*
 * Renders a small trend tag: a value shown in green with an up arrow when isGrowing is true, or in
 * red with a down arrow when false, over a caller-chosen background. A preview shows a growing
 * sample.
 */
package com.welnovik.designSystem.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.dropRed
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R

@Composable
fun GrowDropTag(text: String, isGrowing: Boolean, backgroundColor: Color,textStyle:TextStyle= MaterialTheme.typography.bodyMedium){
    Row(modifier = Modifier.background(backgroundColor), verticalAlignment = Alignment.CenterVertically){
        // The caller's style is copied with the number font and forced left-to-right direction, so
        // a value like "% 22.2" keeps its order in right-to-left layouts; long values are cut to
        // one ellipsized line.
        Text(text = text, color = if (isGrowing) growGreen else dropRed,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(fontFamily = numberFont, textDirection = TextDirection.Ltr)
        )
        Spacer(Modifier.size(4.dp))
        // The arrow reuses the text as its content description, so accessibility services read the
        // value itself.
        Image(painterResource(if (isGrowing) R.drawable.ic_chart_arrow_top else R.drawable.ic_chart_arrow_down), contentDescription = text,Modifier.size(16.dp) )
    }
}



@Preview
@Composable
fun GrowDropTagPrev(){
    PreviewWrapper {
        // Shows the growing branch: green text and an up arrow on red.
        GrowDropTag("% 22.2",true, Color.Red)
    }
}
