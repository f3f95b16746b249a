/*
 * Renders a vertical stack of helper messages beneath a text field, each as an optional tinted
 * icon followed by styled text. TextFieldMessageList lays out the column with top padding and
 * passes every item to TextFieldMessageItem, which picks one color from the item's type and
 * applies it to both the icon and the text.
 */
package com.welnovik.designSystem.textField

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_1
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success

@Composable
fun TextFieldMessageList(messages: List<WelnovikTextFieldMessageItem>) {
    Column(modifier = Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each item emits one row, in list order; an empty list leaves only the padded, empty
        // column.
        messages.map {
            TextFieldMessageItem(it)
        }
    }
}

@Composable
fun TextFieldMessageItem(item: WelnovikTextFieldMessageItem, modifier: Modifier = Modifier) {
    // This `when` is exhaustive over the three enum values, so a new message type needs its own
    // branch here.
    val color = when (item.type) {
        TextFieldMessageType.MESSAGE -> gray_1
        TextFieldMessageType.ERROR -> error
        TextFieldMessageType.SUCCESS -> success
    }

    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        // The icon and its 4 dp gap appear only when iconId is non-null; otherwise the text starts
        // flush left.
        item.iconId?.let {
            Image(
                painterResource(it),
                null,
                Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(color)
            )
            Spacer(Modifier.size(4.dp))
        }
        Text(text = item.text, style = MaterialTheme.typography.labelMedium.copy(color = color, fontWeight = FontWeight.Medium, fontFamily = numberFont))
    }
}
