/*
 * Draws a horizontally centered logo loading indicator backed by a raw animation resource, and
 * gives a preview that renders it inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLogoLoading
import com.welnovik.designSystem.ui.PreviewWrapper

@Composable
fun ActivationLoading() {
    // The box fills the width so that Alignment.Center can center the indicator across the whole
    // parent.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The indicator is 60 dp wide and sits 64 dp below the top of the box.
        WelnovikLogoLoading(
            Modifier
                .padding(top = 64.dp)
                .width(60.dp),
            R.raw.loading_lottie_turquise,
        )
    }
}

@Preview
@Composable
fun ActivationLoadingPrev() {
    PreviewWrapper {
        ActivationLoading()
    }
}
