/*
 * Renders one merchant branch as a bordered Compose card that shows only the non-null fields of
 * MerchantBranchData: a header row with the name and a navigate button, then rows for address,
 * working hours and phone number. Taps hand off to other apps through intents. The navigate button
 * turns the location pair into a map query, trying the Google Maps app first and a web maps search
 * after that. The phone row opens the dialer only for numbers that pass a phone-number format
 * check. Click lambdas are remembered per context and value, so recomposition reuses the same
 * instances.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import android.content.Context
import android.content.Intent
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Blue
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_6
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantBranchData

@Composable
fun MerchantBranchItem(
    modifier: Modifier = Modifier,
    info: MerchantBranchData
) {
    // The context is read during composition because LocalContext is a composition local, and the
    // click handlers below need it later to start activities.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .border(
                1.dp,
                Gray_6,
                MaterialTheme.shapes.small
            )
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the name at the start and the button at the end. If only one of them
        // is present, it sits at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            info.name?.let {


                Text(
                    text = it,
                    style = MaterialTheme.typography.titleMedium,
                )
            }


            // The navigate button appears only when a location exists. Its pair is passed
            // unchanged, and the pair's first and second values are written in that order into the
            // map query.
            info.location?.let { location ->
                val navigateButtonTitle =
                    stringResource(R.string.bnpl_merchant_branch_item_navigation_title)

                WelnovikButton(
                    text = navigateButtonTitle,
                    leftIconId = R.drawable.ic_arrow_left_2,
                    type = WelnovikButtonType.TEXT,
                    bgColor = Color.Transparent,
                    textColor = Blue,
                    onClick = remember(context, location) {
                        {
                            openLocationInGMaps(
                                context,
                                location
                            )
                        }
                    }
                )
            }


        }
        info.address?.let {
            // Top alignment plus the icon's 4dp vertical padding keep the icon beside the first
            // line when a long address wraps.
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_location),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .size(16.dp),
                    tint = Gray,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }


        info.workingHours?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.outline_nest_clock_farsight_analog),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Gray
                )
                Spacer(Modifier.width(8.dp))
                // The working-hours string is passed as the format argument of the resource, so
                // the resource controls the surrounding wording.
                Text(
                    text = stringResource(
                        R.string.bnpl_merchant_branch_item_working_time_title,
                        it
                    ),
                    style = MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont)
                )
            }

        }
        // The whole row is clickable, not only the number text.
        info.telephoneNumber?.let { phone ->
            Row(
                modifier = Modifier.clickable(
                    onClick = remember(context, phone) {
                        {
                            openPhoneDialer(context, phone)
                        }
                    }
                ),

                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_call_support_2),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Gray
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = phone,
                    style = MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont)
                )
            }
        }
    }

}

/**
 * For example, the pair (35.7, 51.4) gives coordinates "35.7,51.4" and the URI
 * "geo:0,0?q=35.7,51.4". The q parameter carries the place to search for.
 */
private fun openLocationInGMaps(context: Context, location: Pair<Double, Double>) {
    val coordinates = "${location.first},${location.second}"
    val gmmIntentUri = "geo:0,0?q=$coordinates".toUri()
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        // Pinning the package means that only that maps app can take the intent. If it is not
        // installed, startActivity throws and the catch block runs.
        setPackage("com.google.android.apps.maps")
    }
    try {
        context.startActivity(mapIntent)
    } catch (e: Exception) {
        // The fallback builds a browser-style maps search URL from the same coordinate string. Any
        // app that handles ACTION_VIEW for it may open it.
        val webUri = "https://www.google.com/maps/search/?api=1&query=$coordinates".toUri()
        val webIntent = Intent(Intent.ACTION_VIEW, webUri)
        context.startActivity(webIntent)
    }
}

private fun openPhoneDialer(context: Context, phoneNumber: String) {
    // A number that fails the check, an empty string included, is ignored and nothing is started.
    // Otherwise ACTION_DIAL opens the dialer with the number filled in, without placing a call.
    if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = "tel:$phoneNumber".toUri()
        }
        context.startActivity(intent)
    }
}


/**
 * The preview uses empty strings, which are non-null, so every row and the navigate button render,
 * just with blank text. The zero coordinates and empty phone number only matter if tapped.
 */
@Composable
@Preview(showBackground = true, locale = "fa")
private fun Preview_MerchantBranchItem() {
    PreviewWrapper {
        MerchantBranchItem(
            info = MerchantBranchData(
                name = "",
                location = Pair(0.0, 0.0),
                address = "",
                telephoneNumber = "",
                workingHours = "",
            )
        )
    }

}
