/*
 * Provides two composable lambdas for a slider-type survey question. The first renders
 * SliderQuestion with a fixed question holding three text answers, an empty answer and a callback
 * that does nothing. The second is a thumb drawer with the (SliderState) -> Unit shape. It takes a
 * SliderState but never reads it, so the thumb it draws is the same at every slider position.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.recommendation.model.AnswerUiModel
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlin.collections.emptyList

import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$SliderQuestionKt` {

    internal val `lambda$974317910`: @Composable () -> Unit =
        @Composable {
            // The answers are listed with order 2, 3, then 1, so their list position and their
            // order field disagree. All three have a zero float value and an empty nested list,
            // and components is null.
            SliderQuestion(
                question = QuestionUiModel(
                    id = "0L",
                    text = "من قبلا در یک سرمایه گذاری پر ریسک،  تجربه ... داشته ام.",
                    type = "SLIDER",
                    order = 1,
                    null,
                    answers = persistentListOf(
                        AnswerUiModel(
                            id = "2f",
                            text = "هیچ کدام",
                            order = 2,
                            type = "text",
                            0f,
                            emptyList()
                        ),
                        AnswerUiModel(
                            id = "3f",
                            text = "ضرر",
                            order = 3,
                            type = "text",
                            0f,
                            emptyList()
                        ),
                        AnswerUiModel(
                            id = "1f",
                            text = "سود",
                            order = 1,
                            type = "text",
                            0f,
                            emptyList()
                        ),
                    ),
                    0,
                    0,
                    components = null
                ),
                answer = "",
                onAnswerSelected = {}
            )
        }

    /**
     * On the 20 dp canvas, minDimension / 2 gives a radius of 10 dp, and the stroke width is 8 dp,
     * so the white fill gets radius 10 − 4 = 6 dp. The second drawCircle has no radius, so it uses
     * half the minimum dimension, 10 dp, and its 8 dp stroke is centred on that radius; its inner
     * edge therefore sits at 6 dp, where the fill ends. The fill is drawn first and the ring over
     * it.
     */
    internal val `lambda$2032059073`: @Composable (SliderState) -> Unit =
        @Composable { sliderState: SliderState ->
            Canvas(
                modifier = Modifier
                    .size(size = 20.dp),
                onDraw = {
                    // Slider thumb: white fill inside a gray ring
                    val remoteStrokeWidth = 8.dp.value.dp.toPx()
                    val radius = size.minDimension / 2f
                    drawCircle(
                        color = Color.White,
                        radius = radius - remoteStrokeWidth / 2f
                    )
                    drawCircle(
                        color = gray4,
                        style = Stroke(width = remoteStrokeWidth)
                    )
                }
            )
        }

}
