package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel

import androidx.compose.ui.graphics.Color
import com.welnovik.designSystem.ui.theme.pieChartColor_1
import com.welnovik.designSystem.ui.theme.pieChartColor_2
import com.welnovik.designSystem.ui.theme.pieChartColor_3
import com.welnovik.designSystem.ui.theme.pieChartColor_4
import com.welnovik.designSystem.ui.theme.pieChartColor_5
import com.welnovik.designSystem.ui.theme.pieChartColor_6
import com.welnovik.designSystem.ui.theme.pieChartColor_7
import com.welnovik.designSystem.ui.theme.pieChartColor_8
import com.welnovik.designSystem.ui.theme.pieChartColor_9
import com.welnovik.designSystem.ui.theme.pieChartColor_10
import com.welnovik.designSystem.ui.theme.pieChartColor_11
import com.welnovik.designSystem.ui.theme.pieChartColor_12
import com.welnovik.designSystem.ui.theme.pieChartColor_13
import com.welnovik.designSystem.ui.theme.pieChartColor_14
import com.welnovik.designSystem.ui.theme.pieChartColor_15
import com.welnovik.designSystem.ui.theme.pieChartColor_16
import com.welnovik.designSystem.ui.theme.pieChartColor_17
import com.welnovik.designSystem.ui.theme.pieChartColor_18
import com.welnovik.designSystem.ui.theme.pieChartColor_19
import com.welnovik.designSystem.ui.theme.pieChartColor_20

/**
 * Exactly twenty colours, in this order. Reordering the list changes which colour each index gets,
 * and any index past nineteen throws.
 */
val chartColorPool: List<Color> = listOf(
    pieChartColor_1, pieChartColor_2, pieChartColor_3, pieChartColor_4,
    pieChartColor_5, pieChartColor_6, pieChartColor_7, pieChartColor_8,
    pieChartColor_9, pieChartColor_10, pieChartColor_11, pieChartColor_12,
    pieChartColor_13, pieChartColor_14, pieChartColor_15, pieChartColor_16,
    pieChartColor_17, pieChartColor_18, pieChartColor_19, pieChartColor_20
)
