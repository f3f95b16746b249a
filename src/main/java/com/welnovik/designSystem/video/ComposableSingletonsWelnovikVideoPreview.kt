package com.welnovik.designSystem.video

import androidx.compose.runtime.Composable

// Preview content for WelnovikVideoPreview with sample data and a no-op callback
internal val videoPreviewContent: @Composable () -> Unit = {
    WelnovikVideoPreview(
        title = "نمونه کارت چیست؟",
        coverUrl = "https://cdn.example/public/bank-cover-video.png",
        videoUrl = "https://cdn.example/public/app-promotion.mp4",
        duration = 1000,
        onPlay = {}
    )
}
