/*
 * Shows a tappable, elevated white card holding a full-width network image, with fixed outer
 * padding, and draws nothing when the link is empty.
 */
package com.welnovik.mobile_ui.profile.screen.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.NetworkImage

@Composable
fun ProfileHeaderBanner(
    link: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // With an empty link nothing is emitted, so no padded blank card takes up space.
    if (link.isEmpty()) return
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 16.dp)
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        // The caller's modifier styles the image inside the card, not the card; FillWidth keeps
        // the image's aspect ratio.
        NetworkImage(
            modifier.fillMaxWidth(),
            url = link,
            contentScale = ContentScale.FillWidth,
        )
    }
}
