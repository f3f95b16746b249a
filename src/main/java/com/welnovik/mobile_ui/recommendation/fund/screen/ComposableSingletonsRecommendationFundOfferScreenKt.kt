/*
 * Holds one fixed composable lambda that draws RecommendedOfferContent with hard-coded sample
 * data. The data is a RecommendationOrderOfferUiModel holding two RecommendationOfferUiModel
 * entries: the first lists four OrderItemUiModel items, and the second has none. The lambda takes
 * no input and reads no outside state, so every call renders the same values, with both DataState
 * arguments set to Loading and every callback doing nothing. Because the lambda lives in an object
 * field, all callers share one lambda instance.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.domain.repository.recommendation.model.ExtraInfoUiModel
import com.welnovik.domain.repository.recommendation.model.OrderItemUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

@Suppress("FunctionName", "FunctionNaming")
internal object ComposableSingletonsRecommendationFundOfferScreenKt {
    // Sample offer content shown while both data states are loading
    val lambda_808091024: @Composable () -> Unit =
        @Composable {
            // All arguments are positional, so their order must follow RecommendedOfferContent's
            // parameter list exactly. In the first offer, the four items' Double values sum to
            // 100.0 (12 + 21 + 60 + 7). Their trailing Long values total 250000000, which is half
            // of the 500000000L given earlier in that offer. The second offer has an empty item
            // list, -50.0 and 10000000L where the first has 0.0 and 0L. The String after the two
            // DataState.Loading values equals the id repeated in the first offer. Each no-op
            // callback is wrapped in remember, so recomposition reuses the same instance instead
            // of allocating a new lambda.
            RecommendedOfferContent(
                Modifier.padding(16.dp),
                RecommendationOrderOfferUiModel(
                    persistentListOf<ExtraInfoUiModel>(),
                    0L,
                    "",
                    "",
                    "",
                    persistentListOf(
                        RecommendationOfferUiModel(
                            null,
                            null,
                            0.0,
                            0L,
                            "2025-07-29T14:49:02.246117",
                            500000000L,
                            "\u0633\u0631\u0645\u0627\u06cc\u0647 \u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0627\u06cc \u0641\u0631\u0632\u0646\u062f",
                            "\u0645\u06cc\u0627\u0646 \u0645\u062f\u062a (\u062a\u0627 \u06f6 \u0645\u0627\u0647)",
                            persistentListOf(
                                OrderItemUiModel(
                                    "#3ec1cf", "12190-1", null, null, "\u0637\u0644\u0627", null, 12.0,
                                    "INITIALIZED", null, null, 60000000L
                                ),
                                OrderItemUiModel(
                                    "#2eb62c", "12196", null, null, "\u062f\u0631\u06cc\u0627", null, 21.0,
                                    "INITIALIZED", null, null, 105000000L
                                ),
                                OrderItemUiModel(
                                    "#00a693", "96-1", null, null, "\u0646\u0645\u0648\u0646\u0647", null, 60.0,
                                    "INITIALIZED", null, null, 60000000L
                                ),
                                OrderItemUiModel(
                                    "#f79009", "1196-1", null, null, "\u0645\u0648\u062c \u0645\u0645\u062a\u0627\u0632",
                                    null, 7.0, "INITIALIZED", null, null, 25000000L
                                ),
                            ),
                            "2b940d1e-dc05-4b98-b2c9-65fb965ac147",
                            "2b940d1e-dc05-4b98-b2c9-65fb965ac147",
                            null,
                            0.0,
                            null,
                            "INITIALIZED",
                            "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u067e\u0627\u06cc\u0647",
                            null,
                            "FREE",
                            "08cfc47f-5420-40aa-9749-8acbe3b62f01",
                            null,
                        ),
                        RecommendationOfferUiModel(
                            null,
                            null,
                            -50.0,
                            10000000L,
                            "2025-07-29T14:49:02.246117",
                            500000000L,
                            "\u0633\u0631\u0645\u0627\u06cc\u0647 \u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0627\u06cc \u0641\u0631\u0632\u0646\u062f",
                            "\u0645\u06cc\u0627\u0646 \u0645\u062f\u062a (\u062a\u0627 \u06f6 \u0645\u0627\u0647)",
                            persistentListOf(),
                            "3b940d1e-dc05-4b98-b2c9-65fb965ac147",
                            "3b940d1e-dc05-4b98-b2c9-65fb965ac147",
                            null,
                            2.5,
                            null,
                            "INITIALIZED",
                            "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0627\u062e\u062a\u0635\u0627\u0635\u06cc",
                            null,
                            "VIP",
                            "08cfc47f-5420-40aa-9749-8acbe3b62f01",
                            null,
                        ),
                    ),
                    "",
                ),
                DataState.Loading,
                DataState.Loading,
                "2b940d1e-dc05-4b98-b2c9-65fb965ac147",
                null,
                remember { { _: String -> } },
                remember { {} },
                remember { {} },
                remember { { _: String -> } },
            )
        }
}
