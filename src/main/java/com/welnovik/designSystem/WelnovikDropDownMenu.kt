/*
 * Draws a labelled dropdown field and its pop-up list of choices. The one piece of local state,
 * `expanded`, is set by the field's click handler and the box's expand callback, and cleared when
 * an item is picked or the menu is dismissed. The field shows either a spinner or the current text
 * with an icon, and its border and fill follow `hasError` and `enabled`. The field never stores
 * the picked item, so the caller passes it back in through `text`.
 */
package com.welnovik.designSystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.textField.TextFieldHeader
import com.welnovik.designSystem.textField.TextFieldMessageList
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.gray_9

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WelnovikDropDownMenu(
    title: String,
    isInputMandatory: Boolean = false,
    text: String,
    placeHolderText: String,
    @DrawableRes iconId: Int? = null,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier,
    selectorModifier: Modifier,
    hasError: Boolean,
    messages: ImmutableList<WelnovikTextFieldMessageItem> = persistentListOf(),
    dropDownList: ImmutableList<DropDownItemModel>,
    onDropDownItemClick: (DropDownItemModel) -> Unit,
    fieldBackgroundColor: Color = Color.White,
) {
    // Kept with `remember`, so it lasts across recompositions of this call but starts closed
    // whenever the composable first enters composition.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
    ) {
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = {
                expanded.value = it
            },
        ) {
            // Clicking sets `expanded` to `enabled` rather than toggling it, so a disabled field
            // never opens and a click while open leaves it open. `menuAnchor` ties the pop-up's
            // position to this column, which includes the header and messages.
            Column(
                modifier = Modifier
                    .debounceClickable { expanded.value = enabled }
                    .menuAnchor()
                    .focusable()
            ) {
                TextFieldHeader(
                    title,
                    isInputMandatory,
                    modifier = Modifier.padding(bottom = 8.dp),
                )
                // An error overrides everything else: with `hasError` false and `enabled` false
                // the border is `gray_7`, while with `hasError` true it is `error` whether enabled
                // or not.
                val border = if (!hasError) if (enabled) gray_2 else gray_7 else error
                val background = if (enabled) fieldBackgroundColor else gray_9
                Row(
                    modifier = Modifier
                        .border(1.dp, border, RoundedCornerShape(8.dp))
                        .background(background, RoundedCornerShape(8.dp))
                        .then(selectorModifier),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = if (isLoading) Arrangement.Center else Arrangement.SpaceBetween,
                ) {
                    // While loading, the spinner replaces both the text and the icon, and the row
                    // centres it instead of spreading its children apart.
                    if (isLoading)
                        WelnovikLoading()
                    else {
                        // A blank `text`, including whitespace only, falls back to the
                        // placeholder, drawn in `gray_2` or `gray_7`. Real text is drawn in
                        // `gray4`. The weight lets the text take the width the icon leaves and cut
                        // itself to one line with an ellipsis, so the icon is not pushed out of
                        // the row.
                        Text(
                            text = text.ifBlank { placeHolderText },
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = if (text.isBlank()) {
                                    if (enabled) gray_2 else gray_7
                                } else gray4,
                                fontWeight = FontWeight.Medium,
                            ),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            modifier = Modifier.weight(1f),
                        )

                        Spacer(Modifier.requiredSize(4.dp))
                        WelnovikIcon(
                            icon = iconId,
                            modifier = Modifier.requiredSize(20.dp),
                            tint = if (enabled) gray4 else gray_2,
                        )
                    }
                }
                // Messages sit below the bordered row, inside the anchor column.
                TextFieldMessageList(messages = messages)
            }
            // `IntrinsicSize.Max` makes the menu as wide as its widest item. An empty
            // `dropDownList` opens an empty menu.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .background(Color.White)
                    .width(IntrinsicSize.Max),
            ) {
                // The callback runs before the menu closes. Picking an item does not change the
                // shown text until the caller passes a new `text`.
                dropDownList.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item.text,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = gray,
                                    fontWeight = FontWeight.Medium,
                                )
                            )
                        },
                        onClick = {
                            onDropDownItemClick.invoke(item)
                            expanded.value = false
                        },
                    )
                    // Spacers go only between items. With three items, indices 0 and 1 add one
                    // each, so there are two and none after the last.
                    if (index < dropDownList.lastIndex)
                        Spacer(Modifier.size(8.dp))
                }
            }
        }
    }
}
