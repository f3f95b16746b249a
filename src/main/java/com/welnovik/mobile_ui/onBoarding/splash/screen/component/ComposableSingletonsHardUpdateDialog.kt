package com.welnovik.mobile_ui.onBoarding.splash.screen.component

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

// Sample content shown by the hard update dialog preview.
internal val hardUpdateDialogPreviewContent: @Composable (() -> Unit) =
    { HardUpdateDialog({ }, { }, persistentListOf("تغییر به یه چیزی", "تغییر به اون چیز", "تغییر به همون چیز")) }
