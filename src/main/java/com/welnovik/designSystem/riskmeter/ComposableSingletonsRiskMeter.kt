package com.welnovik.designSystem.riskmeter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Full-width risk meter at level 20
val riskMeterFullWidth: @Composable () -> Unit = { RiskMeter(score = 20, modifier = Modifier.fillMaxWidth()) }
