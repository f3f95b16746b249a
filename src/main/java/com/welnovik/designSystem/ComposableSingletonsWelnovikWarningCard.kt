package com.welnovik.designSystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designsystem.R
import kotlinx.collections.immutable.toImmutableList

/**
 * لمبدای کامپوزبلِ ثابتِ مربوط به `WelnovikWarningCard`.
 */
internal object ComposableSingletonsWelnovikWarningCard {

    /** کارت هشدارِ نمونه با یک دکمه. */
    val warningCardLambda: @Composable () -> Unit = {
        val title = stringResource(R.string.assert_chart)
        val paragraph = listOf(
            MultiStyleTextItem(
                text = "در صورت تایید، کارت شما باطل خواهد شد و امکان استفاده از آن وجود ندارد.",
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal)
            )
        ).toImmutableList()
        val button = TitleButton(
            stringResource(R.string.welnovik_signature_welnovik_application_description),
            null,
            color = gray4,
            bgColor = Color.White,
            onClick = { }
        )
        WelnovikWarningCard(
            modifier = Modifier,
            title = title,
            message = paragraph,
            button = button
        )
    }
}
