/*
 * Shows one activation step as a title followed by a numeric national-code field. The field's
 * value lives with the caller: edits go out through onNationalCodeChanged and return as
 * nationalCode. The step's infoStatus decides whether the field can be edited, and the first
 * field's message is shown as an error.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.StageUiModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun NationalCodeStep(
    step: StageUiModel,
    nationalCode: String,
    onNationalCodeChanged: (String) -> Unit
) {

    // Read during composition so the keyboard's Done action can clear focus, which ends editing.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Step title
        ActivationStepTitle(step.description)

        // Only the first field is used; if step.fields is empty, only the title is drawn.
        val data = step.fields.firstOrNull()

        data?.let {
            // When infoStatus equals exactly "OPEN", the field is both read-only and disabled; any
            // other value, including "open", leaves it editable. A null message gives an empty
            // list, so no error row appears; otherwise the list holds one ERROR item with the
            // close-circle icon.
            WelnovikTextField(
                value = nationalCode,
                onValueChange = onNationalCodeChanged,
                readOnly = step.infoStatus == "OPEN",
                placeholder = stringResource(R.string.national_code_hint),
                enabled = step.infoStatus != "OPEN",
                textStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                messages = data.message?.let { message ->
                    persistentListOf(
                        WelnovikTextFieldMessageItem(
                            text = message,
                            iconId = R.drawable.ic_close_circle,
                            type = TextFieldMessageType.ERROR
                        )
                    )
                } ?: persistentListOf()
            )
        }
    }
}
