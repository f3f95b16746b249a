/*
 * Renders a consent footer: a divider, an optional checkbox row with its description, and a
 * full-width button that calls onButtonClick. The checkbox and the description text both flip one
 * saved boolean, and that boolean decides whether the button is enabled.
 */
package com.welnovik.mobile_ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.helper.noRippleClickable

/**
 * onButtonClick has no default, so callers must supply it; passing desc as null hides the consent
 * row entirely.
 */
@Composable
fun UserAgreementBottomBox(
    modifier: Modifier = Modifier,
    desc: String? = "متن را مطالعه کرده و می‌پذیرم.",
    buttonText: String = "ادامه",
    onButtonClick: () -> Unit,
) {

    // rememberSaveable keeps the choice across configuration changes such as rotation. It starts
    // false, so when desc is given the button stays disabled until the user ticks the box.
    var hasUserConsented by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        HorizontalDivider(
            modifier = Modifier.padding(bottom = 20.dp)
        )


        // The row is built for any non-null desc, so an empty string still shows the checkbox and
        // still requires consent before the button is enabled.
        desc?.let { desc ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 0.dp, end = 20.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Checkbox(
                    checked = hasUserConsented,
                    onCheckedChange = { hasUserConsented = !hasUserConsented })

                Text(
                    text = desc,
                    modifier = Modifier.noRippleClickable {
                        // Tapping the description toggles the same state as the checkbox, without
                        // ripple feedback, so the text acts as part of the control.
                        hasUserConsented = !hasUserConsented
                    },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        letterSpacing = .01.em,
                        lineHeight = 1.em
                    )
                )
            }
        }

        // The button is enabled only after consent. When desc is null no checkbox is shown and
        // no consent is asked for, so the button is enabled.
        WelnovikButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
            onClick = onButtonClick,
            text = buttonText,
            enabled = desc == null || hasUserConsented,
            type = WelnovikButtonType.Fill,
            size = WelnovikButtonSize.XLARGE
        )
    }


}
