/*
 * Shows a list of items as a horizontally swipeable banner carousel, each page loading the image
 * string that imageUlr returns for its item and passing that item to onClick when tapped.
 * BannerView stacks the pager above a row of indicator dots, while OverlappingBannerView draws the
 * dots on top of the pager. In both, one pager state drives the pager and feeds its currentPage to
 * Ellipses, so the selected dot follows swipes. The page count is taken from bannerList.size.
 */
package com.welnovik.mobile_ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.Ellipses
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.mobile_ui.common.component.banner.BannerSize
import com.welnovik.mobile_ui.onBoarding.voucher.screen.component.banner.Banner

/**
 * Generic over the item type, so callers keep their own model and only supply how to get an image
 * string and what to do on a tap.
 */
@Composable
fun <T> BannerView(
    bannerList: List<T>,
    imageUlr: (T) -> String,
    onClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    midDistance: Dp = 8.dp,
    contentScale: ContentScale = ContentScale.FillWidth,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(midDistance),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty bannerList gives zero pages, so no Banner is composed.
        val state = rememberPagerState(pageCount = { bannerList.size })
        HorizontalPager(
            state = state,
            contentPadding = contentPadding,
            pageSpacing = pageSpacing
        ) { page ->
            Banner(
                imageUlr(bannerList[page]),
                modifier = Modifier.debounceClickable { onClick(bannerList[page]) },
                contentScale = contentScale
            )
        }
        // The dots appear only when there is something to page through; with one banner no
        // indicator is drawn.
        if (bannerList.size > 1)
            Ellipses(
                count = bannerList.size,
                selectedIndex = state.currentPage,
            )
    }
}

/**
 * unselectedDotColor defaults to selectedDotColor at 60% alpha, so the default white dots show as
 * white versus white at 0.6 alpha.
 */
@Composable
fun <T>OverlappingBannerView(
    bannerList: List<T>,
    imageUlr: (T) -> String,
    onClick: (T) -> Unit,
    bannerSize: BannerSize,
    ellipsesPadding: PaddingValues = PaddingValues(0.dp),
    modifier: Modifier = Modifier,
    showEllipses : Boolean = true,
    contentScale: ContentScale = ContentScale.FillWidth,
    selectedDotColor: Color = Color.White,
    unselectedDotColor: Color = selectedDotColor.copy(alpha = 0.6f),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
) {
    // The pager and the dots share one Box, so later children draw over earlier ones and the dots
    // overlay the banner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val state = rememberPagerState(pageCount = { bannerList.size })
        HorizontalPager(
            state = state,
            contentPadding = contentPadding,
            pageSpacing = pageSpacing
        ) { page ->
            Banner(
                imageUlr(bannerList[page]),
                modifier = Modifier.debounceClickable { onClick(bannerList[page]) },
                contentScale = contentScale,
            )
        }
        // Both conditions must hold: showEllipses true with three banners draws three dots, while
        // showEllipses false or a single banner draws none.
        if (showEllipses)
            if (bannerList.size > 1)
                // BannerSize.Large centres the dots along the bottom edge, and any other size puts
                // them at the bottom start corner; ellipsesPadding then moves them in from that
                // spot.
                Ellipses(
                    modifier=  Modifier
                        .align(
                            if (bannerSize == BannerSize.Large) Alignment.BottomCenter else Alignment.BottomStart
                        )
                        .padding(ellipsesPadding),
                    count = bannerList.size,
                    selectedIndex = state.currentPage,
                    selectedColor = selectedDotColor,
                    unselectedColor = unselectedDotColor,
                )
    }
}
