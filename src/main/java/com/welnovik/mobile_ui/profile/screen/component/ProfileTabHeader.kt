/*
 * Draws the clickable profile header card, where the avatar and trailing arrow always show and the
 * user details appear only once the data has loaded. ProfileTabHeader branches on the DataState
 * and hands a successful ProfileUiModel to ProfileTabUserInfo. That function builds the display
 * name, the mobile number and an activation badge. The previews render the header in its loading
 * state and the avatar on its own.
 */
package com.welnovik.mobile_ui.profile.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_6
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.designsystem.R
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataState

/**
 * The whole card is the click target for onProfileTabClick. The outer Row uses SpaceBetween, so
 * the avatar and user block sit at the start and the arrow at the end.
 */
@Composable
fun ProfileTabHeader(
    userData: DataState<ProfileUiModel>,
    onProfileTabClick : () -> Unit
) {
    // The two padding calls stack outside the card, giving 20dp on each side and 20dp on top but
    // no bottom margin.
    androidx.compose.material3.Card(
        onClick = onProfileTabClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                Avatar()

                // Loading and Error emit nothing, so the card shows only the avatar and arrow
                // until a Success arrives.
                when(userData){
                    is DataState.Success -> ProfileTabUserInfo(userData.data)
                    is DataState.Loading -> {}
                    is DataState.Error -> {}
                }
            }

            // With a null contentDescription, accessibility services skip this arrow icon.
            Image(painter = painterResource(R.drawable.ic_arrow_left_mini), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }

}

/**
 * This emits a Spacer and a Row with no wrapping container, so it relies on being called inside a
 * horizontal layout. There the 16dp spacer separates it from the avatar.
 */
@Composable
fun ProfileTabUserInfo(userData: ProfileUiModel) {

    // The fallback string is used only when both names are empty. For example, first name "A" with
    // an empty last name gives "A " with a trailing space.
    val profileName =
        if (userData.firstName.isNotEmpty() || userData.lastName.isNotEmpty())
            userData.firstName + " " + userData.lastName
        else stringResource(com.welnovik.app.R.string.new_user)

    Spacer(modifier = Modifier.size(16.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = profileName,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = userData.mobile,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.Medium,
                    fontFamily = numberFont
                )
            )
        }

        // The single isActive flag picks the badge text, background and text colour together, so
        // the three always agree. The padding before background adds an 8dp gap outside the badge,
        // and the padding after it gives the inner 8dp by 4dp spacing.
        Text(
            text = stringResource(
                if (userData.isActive) com.welnovik.app.R.string.user_activated
                else com.welnovik.app.R.string.user_not_activated
            ),
            modifier = Modifier
                .padding(start = 8.dp)
                .background(
                    color = if (userData.isActive) turquoise_6 else warning_7,
                    shape = RoundedCornerShape(4.dp)
                ).padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = if (userData.isActive) turquoise1 else warning,
                fontWeight = FontWeight.Bold
            )
        )

    }

}

/**
 * The 54dp size is chained after the caller's modifier rather than replacing it.
 */
@Composable
fun Avatar(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(com.welnovik.app.R.drawable.ic_profile_avatar),
        contentDescription = null,
        modifier = modifier.size(54.dp)
    )
}

/**
 * The header is previewed with DataState.Loading, so only the avatar and arrow appear. It renders
 * under the "fa" locale at several font scales.
 */
@PreviewFontScale
@Preview(showBackground = true, locale = "fa", name = "Home Tab Header")
@Composable
fun ProfileTabHeaderPrev() {
    PreviewWrapper {
        ProfileTabHeader(userData = DataState.Loading, onProfileTabClick = {})
    }
}

@Preview(showBackground = true, name = "Avatar Prev")
@Composable
fun AvatarPrev() {
    Avatar()
}
