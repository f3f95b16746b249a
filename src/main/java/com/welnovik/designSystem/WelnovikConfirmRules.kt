/*
 * Builds a rule-confirmation checkbox whose label is five styled text pieces, with the
 * rules-and-regulations phrase colored blue between the intro and the read-and-confirm text. It
 * holds no state: the caller owns the checked flag, and both callbacks pass straight through to
 * WelnovikCheckbox.
 */
package com.welnovik.designSystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designsystem.R
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WelnovikConfirmRules(
    isRuleConfirmed: Boolean,
    modifier: Modifier,
    onRuleClick: () -> Unit,
    onConfirmRule: (Boolean) -> Unit,
) {

    // The spaces are their own body-style items, so the blue color covers only the rules phrase
    // and not the spaces around it.
    val texts = persistentListOf(
        MultiStyleTextItem(
            text = stringResource(R.string.content),
            style = MaterialTheme.typography.bodyMedium,
        ),
        MultiStyleTextItem(
            text = " ",
            style = MaterialTheme.typography.bodyMedium,
        ),
        MultiStyleTextItem(
            text = stringResource(R.string.rule_and_regulations),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = blue,
            ),
        ),
        MultiStyleTextItem(
            text = " ",
            style = MaterialTheme.typography.bodyMedium,
        ),
        MultiStyleTextItem(
            text = stringResource(R.string.read_and_confirm),
            style = MaterialTheme.typography.bodyMedium,
        ),
    )
    // Taps on the text go to onRuleClick, and checkbox toggles report the new Boolean through
    // onConfirmRule.
    WelnovikCheckbox(
        modifier = modifier,
        checked = isRuleConfirmed,
        onCheckedChange = onConfirmRule,
        onTextClick = onRuleClick,
        texts = texts,
    )
}
