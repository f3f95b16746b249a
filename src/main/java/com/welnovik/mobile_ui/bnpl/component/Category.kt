/*
 * Draws a header and a row of tappable category icons, with an optional "view all" action, plus
 * preview samples. CategoryRow builds the header, then lays out each BnplCategory as an
 * equal-width CategoryItem and reports the category's id through onClick when it is tapped. The
 * header's end part is wired to showAllCategories. CategoryItem shows a circular network image
 * above a centered label. The preview functions pass sample categories with empty logo URLs
 * through these composables.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import androidx.compose.material3.Surface
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun CategoryRow(
    titleHeader: String?,
    categoryList: List<BnplCategory>,
    onClick: (Int) -> Unit,
    showAllCategories: () -> Unit,
    modifier: Modifier = Modifier,
    hasShowAllOption: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // endText and endIconRes both depend on hasShowAllOption. When it is false, each becomes
        // null, so only startText is given to the header.
        ItemHeader(
            modifier = Modifier.padding(bottom = 20.dp),
            startText = titleHeader,
            endText = if (hasShowAllOption) {
                stringResource(id = R.string.bnpl_category_header_view_all)
            } else {
                null
            },
            endIconRes = R.drawable.ic_mini_arrow_left
                .takeIf { hasShowAllOption },
            onEndPartClick = showAllCategories
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each item gets weight(1f), so the Row's width minus the 16dp gaps is split equally
            // and nothing scrolls; more categories means narrower items. For example, a 360dp row
            // with three items leaves 360 - 2*16 = 328dp, about 109dp each. Six items leave 280dp,
            // about 47dp each.
            categoryList.forEach { category ->
                CategoryItem(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onClick(category.id) },
                    url = category.logoUrl,
                    name = category.name
                )
            }
        }
    }
}

@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    url: String,
    name: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order shapes the result. size, clip and background draw a 56dp gray circle
        // first. The padding applied last insets the image by 8dp on each side, leaving a 40dp
        // image inside the circle.
        NetworkImage(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(gray_9)
                .padding(8.dp),
            url = url
        )

        // copy keeps the rest of labelMedium and changes only the weight and the 22sp line height.
        Text(
            text = name,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * Shows a six-item row and a three-item row together, in light and dark themes and at several font
 * scales. This makes it possible to compare how the equal-weight widths squeeze the labels.
 */
@Composable
@PreviewLightDark
@PreviewFontScale
private fun Preview_CategoryItem() {
    WelnovikTheme {
        Column(modifier = Modifier) {
            CategoryRow(
                categoryList =  listOf(
                    BnplCategory(1, "درمانی", ""),
                    BnplCategory(2, "پوشاک", ""),
                    BnplCategory(3, "گجت", ""),
                    BnplCategory(4, "درمانی", ""),
                    BnplCategory(5, "پوشاک", ""),
                    BnplCategory(6, "گجت", "")
                ),
                onClick = {},
                showAllCategories = {},
                titleHeader = "دستهبندیها"
            )

            CategoryRow(
                categoryList =  listOf(
                    BnplCategory(1, "درمانی", ""),
                    BnplCategory(2, "پوشاک", ""),
                    BnplCategory(3, "گجت", ""),
                ),
                onClick = {},
                showAllCategories = {},
                titleHeader = "دستهبندیها"
            )
        }
    }
}

@Preview
@Composable
fun CategoryRTL() {
    categoryContent()
}

/**
 * CategoryRTL calls this lambda, which hosts one CategoryItem from categoryItemContent inside a
 * Surface.
 */
private val categoryContent: @Composable () -> Unit = {
    Surface(content = categoryItemContent)
}

private val categoryItemContent: @Composable () -> Unit = {
    CategoryItem(
        modifier = Modifier.padding(20.dp),
        url = "https://cdn.shopvendor.example/public/pma-icon-banki.png",
        name = "کلای دیجیتال"
    )
}
