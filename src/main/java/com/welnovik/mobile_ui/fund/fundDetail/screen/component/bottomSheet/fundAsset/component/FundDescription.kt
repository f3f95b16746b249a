/*
 * Shows a fund's header, tag row and description text stacked top to bottom, left-aligned, in one
 * Compose column. The header is the fund's icon and name only when both are supplied; otherwise it
 * is a fixed localized heading. The isGold flag only picks the tag row's colours. Nothing is kept
 * as state, so the output depends only on the parameters.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.gold
import com.welnovik.designSystem.ui.theme.gold_7
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4

import kotlinx.collections.immutable.ImmutableList

@Composable
fun FundDescription(
    modifier: Modifier = Modifier,
    name:String?=null,
    iconUrl:String?=null,
    tags: ImmutableList<String>,
    description: String,
    isGold: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start ) {
        // Both values must be non-null to show the title, so a name given without an icon falls
        // back to the generic heading.
        if (name!=null && iconUrl!=null){
            FundTitle(name,iconUrl)
        }else{
            // The fallback heading has 8dp of bottom padding that FundTitle lacks, so the gap
            // before the tags is larger in this branch.
            Text(
                text = stringResource(R.string.pros_of_fund).collen(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }


        // This spacer applies in both branches, adding to the fallback heading's padding.
        Spacer(Modifier.size(8.dp))

        // Text and background colours come from the same palette, gold_7 with gold and blue_7 with
        // blue, so the pair always matches.
        WelnovikTagRow(
            tags = tags,
            modifier = Modifier.padding(bottom = 8.dp),
            textColor = if (isGold) gold else blue,
            backgroundColor = if (isGold) gold_7 else blue_7
        )

        Text(
            text = description,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray),
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
}

@Composable
fun FundTitle(name:String,iconUrl:String){
    // The icon and name are centred vertically on each other, with a fixed 12dp gap between them.
    Row (verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
        WelnovikIcon(
            icon = iconUrl,
            modifier = Modifier.size(32.dp),
            iconModifier = Modifier.size(40.dp),
        )
        Spacer(Modifier.size(12.dp))
        Text(
            text = name,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold), color = gray4
        )
    }
}
