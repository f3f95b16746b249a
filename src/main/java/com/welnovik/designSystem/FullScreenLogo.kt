/*
 * Draws a full-screen splash backdrop: a turquoise gradient, a texture image stretched over it,
 * then the logo on top. FullScreenLogo stacks these layers in one Box, and the private SplashLogo
 * fills that same space so the logo sits centered above a fixed bottom gap.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise2
import com.welnovik.designsystem.R

@Composable
fun FullScreenLogo() {
    // Brush.linearGradient with default offsets runs diagonally from the top-left to the
    // bottom-right corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(turquoise, turquoise2)
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the texture as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.img_login_texture),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        // Box draws children in order, so the logo layer paints over the texture.
        SplashLogo()
    }
}

@Composable
private fun SplashLogo() {
    Column(
        modifier = Modifier.fillMaxSize(), // Take up all available space in the Box
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight gives this box all height left after the 200dp spacer; on an 800dp screen that is
        // 600dp, centering the logo 300dp from the top.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.img_welnovik_logo_with_text),
                contentDescription = null,
                modifier = Modifier
                    .zIndex(2f)
                    .height(175.dp)
                    .width(150.dp)
                    .align(Alignment.Center)
            )

        }

        // Unlike height, requiredHeight keeps 200dp even when the incoming constraints are
        // smaller.
        Spacer(modifier = Modifier
            .requiredHeight(200.dp)
            .fillMaxWidth())
    }
}
