/*
 * Plays a Lottie animation from a raw resource, using a white loading animation when no other
 * resource id is given.
 */
package com.welnovik.designSystem

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnovik.designsystem.R

@Composable
internal fun WelnovikLogoLoading(
    modifier: Modifier = Modifier,
    @RawRes loadingId: Int = R.raw.loading_lottie_white
) {
    // The delegated composition is null until the resource has been parsed, so nothing is drawn
    // before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(loadingId))
    // Repeats the animation 1000 times and then stops.
    LottieAnimation(composition, modifier, iterations = 1000)
}
