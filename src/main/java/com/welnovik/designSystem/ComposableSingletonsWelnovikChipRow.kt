/*
 * Fixed composable lambdas that draw sample filter chips and an interactive chip row. Each surface
 * lambda places a chip or demo lambda inside a Material3 Surface, which supplies background and
 * content colors. The RTL lambda provides right-to-left layout direction and then calls
 * rtlSurfaceLambda, which calls chipRowDemoLambda. In that demo, the remembered selectedItem
 * starts as "همه", the first item. Each click replaces it, so one chip is selected at a time.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * لمبداهای کامپوزبلِ ثابتِ مربوط به `WelnovikChipRow`.
 */
internal object ComposableSingletonsWelnovikChipRow {

    /** چیپِ انتخاب‌شده با عنوان «همه». */
    val allChipLambda: @Composable () -> Unit = {
        WelnovikFilterChip(
            modifier = Modifier.padding(20.dp),
            selected = true,
            onClick = { },
            label = "همه"
        )
    }

    /** سطح محتویِ چیپ انتخاب‌شده. */
    val allChipSurfaceLambda: @Composable () -> Unit = {
        Surface {
            // The lambda is read when this body runs, not when the object is created. The
            // declaration order of the vals therefore has no effect here.
            allChipLambda()
        }
    }

    /** چیپِ انتخاب‌نشده با عنوان «کالای دیجیتال». */
    val digitalChipLambda: @Composable () -> Unit = {
        WelnovikFilterChip(
            modifier = Modifier.padding(20.dp),
            selected = false,
            onClick = { },
            label = "کالای دیجیتال"
        )
    }

    /** سطح محتویِ چیپ انتخاب‌نشده. */
    val digitalChipSurfaceLambda: @Composable () -> Unit = {
        Surface {
            // Reuses the unselected chip so it is drawn with the Surface's colors instead of
            // whatever the caller provides.
            digitalChipLambda()
        }
    }

    /** دموی تعاملیِ ردیف چیپ. */
    val chipRowDemoLambda: @Composable () -> Unit = {
        val items = listOf(
            "همه",
            "کالای دیجیتال",
            "سوپر مارکتی",
            "خانه و آشپزخانه",
            "مد و پوشاک",
            "آرایشی و بهداشتی"
        )
        var selectedItem by remember { mutableStateOf(items.first()) }
        WelnovikChipRow(
            modifier = Modifier.padding(20.dp),
            items = items,
            selected = { item -> item == selectedItem },
            label = { item -> item },
            onClick = { item -> selectedItem = item }
        )
    }

    /** سطح محتویِ دموی ردیف چیپ در چینشِ راست‌به‌چپ. */
    val rtlSurfaceLambda: @Composable () -> Unit = {
        Surface {
            // The demo's remembered selection lives inside this call. Each place that invokes the
            // demo keeps its own selection.
            chipRowDemoLambda()
        }
    }

    /** دموی ردیف چیپ در چینشِ راست‌به‌چپ. */
    val rtlChipRowLambda: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            // Everything composed here reads Rtl from LocalLayoutDirection. The chip row therefore
            // starts from the right edge.
            rtlSurfaceLambda()
        }
    }
}
