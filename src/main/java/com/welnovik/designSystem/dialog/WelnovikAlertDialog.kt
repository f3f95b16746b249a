/*
 * Renders a design-system alert dialog as a white rounded card with a title header, a divider, and
 * a body holding a message and one action button. WelnovikAlertDialog hosts the card in a Compose
 * Dialog. AlertDialogContent stacks AlertDialogHeader and AlertDialogBody, passing callbacks
 * straight through. The dialog keeps no state: whether it shows is up to the caller composing it.
 */
package com.welnovik.designSystem.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designsystem.R

/**
 * The same onDismiss is used for the window's dismiss request and the header close icon. Because
 * setCancelable is not passed, the default true applies, so the close icon always appears through
 * this entry point. Pressing the button does not call onDismiss, so the caller must stop composing
 * the dialog in onButtonClick if it should close.
 */
@Composable
fun WelnovikAlertDialog(title: String, message: String, buttonText: String, onButtonClick: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        AlertDialogContent(
            title = title,
            message = message,
            buttonText = buttonText,
            onButtonClick = onButtonClick,
            onDismiss = onDismiss
        )
    }
}

/**
 * Preview with placeholder texts and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun AlertDialogPrev() {
    PreviewWrapper {
        WelnovikAlertDialog(title = "", message = "Message", buttonText = "Save", {}, {})
    }
}

@Composable
fun AlertDialogContent(title: String, message: String, buttonText: String, onButtonClick: () -> Unit, onDismiss: () -> Unit, setCancelable: Boolean = true) {
    // Padding comes before background, so the white rounded card sits 32dp in from each side
    // rather than filling the dialog window.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
    ) {
        // setCancelable only controls whether the close icon is drawn.
        AlertDialogHeader(title = title, onDismiss = onDismiss, setCancelable = setCancelable)
        HorizontalDivider(color = gray_7)
        AlertDialogBody(message = message, buttonText = buttonText, onButtonClick = onButtonClick)
    }
}

@Composable
fun AlertDialogHeader(title: String, onDismiss: () -> Unit, setCancelable: Boolean = true) {
    // SpaceBetween pushes the title to the start and the close icon to the end.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray)
        )
        // Close Button (optional)
        if (setCancelable) {
            // Tapping the icon calls onDismiss.
            WelnovikIcon(
                icon = R.drawable.ic_close,
                iconModifier = Modifier.size(18.dp),
                modifier = Modifier.debounceClickable { onDismiss() }
            )
        }
    }
}

@Composable
fun AlertDialogBody(message: String, buttonText: String, onButtonClick: () -> Unit) {
    // CenterHorizontally centers both the message and the button within the full-width column.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        // Message Text
        Text(
            text = message,
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(color = gray)
        )
        // The button only calls onButtonClick.
        WelnovikButton(onClick = onButtonClick, text = buttonText)
    }
}
