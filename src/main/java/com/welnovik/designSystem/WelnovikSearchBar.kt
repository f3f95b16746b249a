/*
 * Builds a single-line search field on WelnovikTextField. The caller owns the query text and
 * receives each edit through onSearchQueryChanged. Pressing the keyboard's search key calls
 * onKeyboardActionSearch.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R

@Composable
fun WelnovikSearchBar(
    query: String,
    onSearchQueryChanged: (String) -> Unit,
    onKeyboardActionSearch: () -> Unit,
    modifier: Modifier
) {
    // The field shows only the query passed in, so the caller must store each new value or the
    // typed text will not appear.
    WelnovikTextField(
        modifier = modifier,
        value = query,
        singleLine = true,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray4,
            fontWeight = FontWeight.Medium,
            fontFamily = numberFont
        ),
        onValueChange = onSearchQueryChanged,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onKeyboardActionSearch() }),
        leadingIconId = R.drawable.ic_search,
        inputBackgroundColor = gray_7
    )
}
