package com.welnovik.designSystem.timeline

import androidx.compose.runtime.Composable
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_3
import kotlinx.collections.immutable.persistentListOf

// Sample timeline used for previewing WelnovikTimeLine.
internal val timeLinePreview: @Composable () -> Unit = {
    WelnovikTimeLine(
        persistentListOf(
            TimeLineStep(
                title = "\u06a9\u062f \u0645\u0644\u06cc",
                status = TimeLineStepStatus.PASSED,
                leftEdgeColor = gray4,
            ),
            TimeLineStep(
                title = "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0633\u062c\u0627\u0645",
                status = TimeLineStepStatus.CURRENT,
                leftEdgeColor = gray_3,
                rightEdgeColor = gray4,
            ),
            TimeLineStep(
                title = "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631",
                status = TimeLineStepStatus.NOT_REACHED,
                rightEdgeColor = gray_3,
            ),
        ),
    )
}
