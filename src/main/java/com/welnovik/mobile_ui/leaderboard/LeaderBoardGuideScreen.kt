/*
 * Renders a leaderboard guide page from the view model's leaderboard settings. The route collects
 * those settings with lifecycle awareness and passes them, with a markdown-parsing callback, to a
 * stateless screen. The screen takes the first guide box from the loaded settings and lays out its
 * items in a column: banner items become a clickable BannerView, and list items become a bordered,
 * scrollable card. Each card shows an optional title with a gradient rule, then markdown bullet
 * points and key/value tables. Until the settings yield a guide box, only the top bar is drawn.
 */
package com.welnovik.mobile_ui.leaderboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.theme.blue7_5
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise2
import com.welnovik.designSystem.ui.theme.turquoise_1
import com.welnovik.designSystem.ui.theme.turquoise_1_1
import com.welnovik.designSystem.ui.theme.turquoise_3
import com.welnovik.domain.repository.leaderboard.model.LeaderboardGuideListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardGuideSettingItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.leaderboard.component.LeaderboardTopbar
import com.halilibo.richtext.markdown.BasicMarkdown
import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.RichTextThemeProvider

/**
 * State flows one way, from leaderBoardSettings into LeaderBoardGuideScreen, while navigation and
 * back events flow out through the lambdas.
 */
@Composable
fun LeaderBoardGuideRoute(
    modifier: Modifier = Modifier,
    viewModel: LeaderboardViewModel,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String,String?) -> Unit,
    onBack: () -> Unit,


    ) {
    // Routes the system back gesture to the same onBack that the top bar's right icon calls, so
    // both exits behave the same.
    BackHandler(onBack = onBack)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so updates stop reaching the screen while it is not visible.
    val settingItems by viewModel.leaderBoardSettings.collectAsStateWithLifecycle()
    // Remembering the bound reference, keyed on viewModel, keeps one lambda instance across
    // recompositions, so the screen gets a stable parameter; a different view model produces a new
    // reference.
    val parseStringCallback = remember(viewModel) { viewModel::getParsedString }


    LeaderBoardGuideScreen(
        modifier = modifier,
        items =settingItems,
        onBack = onBack,
        onNavigateToRoute = onNavigateToRoute,
        onNavigateToWebView = onNavigateToWebView,
        parseString = parseStringCallback
    )


}

/**
 * Draws only from its parameters and holds no state of its own, so a DataState can be fed in
 * directly without a view model.
 */
@Composable
fun LeaderBoardGuideScreen(
    modifier: Modifier = Modifier,
    items: DataState<List<LeaderboardSettingItem>?>,
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit,
    parseString: (String) -> AstNode,

    ) {
    // The Box stacks the top bar over the content column; zIndex 2f keeps the bar on top, and the
    // column's 82.dp vertical padding keeps content below it.
    Box(
        modifier = modifier.background(blue7_5),
        contentAlignment = Alignment.TopStart
    ) {
        // The transparent background lets the blue7_5 backdrop show through behind the title; back
        // is wired to the right icon click.
        LeaderboardTopbar(
            modifier = Modifier.zIndex(2f),
            title = "جدول جوایز",
            contentColor = gray_12,
            leftTextButtonColor = turquoise_1_1,
            backgroundColor = Color.Transparent,
            onRightIconClick = onBack,
        )
        // When this is null, the safe calls on the next lines also yield null, so no content
        // column is composed.
        val settingItems = items.getValueOrNull()
        // Only the first LeaderboardGuideBox among the settings is used and any later ones are
        // ignored; getOrNull(0) returns null instead of throwing when there is none.
        val box = settingItems?.filterIsInstance<LeaderboardSettingItem.LeaderboardGuideBox>()?.getOrNull(0)

        val guideItems = box?.items

        // The content column is only shown once the guide box has been loaded
        guideItems?.let { list ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 82.dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Items render in list order; the index is ignored.
                list.forEachIndexed { _, item ->
                    when (item) {
                        is LeaderboardGuideSettingItem.LeaderboardGuideBanners -> {
                            // A banner with a null icon gets an empty image URL. A click on a
                            // banner without actionDetails does nothing; otherwise the action
                            // navigates through the route or web view callback.
                            BannerView(
                                bannerList = item.banners,
                                imageUlr = { banner -> banner.icon.orEmpty() },
                                onClick = { banner ->
                                    banner.actionDetails?.let { action ->
                                        action.navigate(
                                            onNavigateToRoute,
                                            onNavigateToWebView
                                        )
                                    }
                                }

                            )
                        }

                        is LeaderboardGuideSettingItem.LeaderboardGuideList -> {
                            // weight(1f) gives this box the column height left after banners and
                            // spacing, which bounds the card's verticalScroll; several list items
                            // would split that height equally.
                            Box(
                                modifier = Modifier.weight(1f)
                            ){
                            LeaderboardGuideListComponent(
                                guide = item, parseString = parseString
                            )
                                // The optional image is aligned to the box's bottom-end corner,
                                // then offset 8.dp right and 50.dp down, so it hangs past the
                                // card's edge into the column's bottom padding.
                                item.bottomImageUrl?.let {
                                    NetworkImage(
                                        url = it,
                                        modifier = Modifier.width(77.dp)
                                            .wrapContentHeight()
                                            .align(Alignment.BottomEnd)
                                            .offset(x = 8.dp, 50.dp)
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
    }

}

/**
 * Draws one guide list as a card: an optional title, then each item in order, either as a bulleted
 * markdown paragraph or as a bordered two-column table.
 */
@Composable
fun LeaderboardGuideListComponent(
    modifier: Modifier = Modifier,
    guide: LeaderboardGuideSettingItem.LeaderboardGuideList,
    parseString: (String) -> AstNode,
) {
    // Modifier order matters here. Clip comes before background so the fill takes the medium
    // shape. Padding comes before verticalScroll, so the inset stays fixed while the content
    // scrolls. The scroll needs a bounded height, which the caller's weight provides.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, turquoise_3, MaterialTheme.shapes.medium)
            .background(turquoise2.copy(0.5f))
            .padding(horizontal = 17.dp, vertical = 12.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title text and its gradient rule are drawn only when title is non-null.
        guide.title?.let {
            Text(
                text = it,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = numberFont
            )
            // The outer vertical padding adds 16.dp above and below a 1.dp line, and the inner
            // 100.dp horizontal padding narrows the gradient. For example, on a card 300.dp wide,
            // the fade spans the middle 100.dp, going transparent to white to transparent.
            Box(
                Modifier.fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .height(1.dp)
                    .padding(horizontal = 100.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color.Transparent,
                                Color.White,
                                Color.Transparent
                            )
                        )
                    )
            )
        }
        // Each item is matched by type, and its index is unused.
        guide.items.forEachIndexed { _, item ->
            when (item) {
                is LeaderboardGuideListItem.LeaderboardGuideListPlainTextItem -> {
                    // A plain-text item with null text draws nothing, not even its bullet.
                    item.text?.let { text ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {

                            // Because the row aligns children to Top, the 6.dp top padding moves
                            // the 10.dp bullet down toward the first line of text.
                            WelnovikIcon(
                                icon = R.drawable.ic_bullet,
                                iconModifier = Modifier.size(10.dp),
                                modifier = Modifier.padding(top = 6.dp)

                            )
                            // Gives the rich text below white 12.sp medium text in numberFont,
                            // with 0.1em letter spacing and a 24.sp line height.
                            RichTextThemeProvider(
                                textStyleProvider = {
                                    MaterialTheme.typography.bodyMedium.copy(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = numberFont,
                                        color = Color.White,
                                        letterSpacing = .1.em,
                                        lineHeight = 24.sp
                                    )
                                }
                            ) {
                                BasicRichText {
                                    // The text is parsed through the callback on every
                                    // recomposition of this item; no parse result is cached here.
                                    BasicMarkdown(parseString(text))
                                }
                            }


                        }
                    }
                }

                is LeaderboardGuideListItem.LeaderboardGuideListTableItem -> {
                    // Draws a bordered box with 12.dp padding whose rows are spaced 8.dp apart.
                    Column(
                        modifier = Modifier
                            .border(
                                1.dp,
                                turquoise_1,
                                MaterialTheme.shapes.small
                            )
                            .padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        // Each pair becomes one row, with pair.first on the start side and
                        // pair.second on the end side.
                        item.pairs.forEachIndexed { index, pair ->
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Weights 1f and 3f split the row width, less the 1.dp divider, in
                                // a 1:3 ratio; for a 281.dp row that gives 70.dp for the key and
                                // 210.dp for the value.
                                Text(
                                    text = pair.first,
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontFamily = numberFont,
                                        color = Color.White,
                                        textAlign = TextAlign.Start
                                    )
                                )
                                // The divider is a fixed 16.dp tall, whatever the height of the
                                // text beside it.
                                VerticalDivider(
                                    modifier = Modifier.height(16.dp),
                                    thickness = 1.dp,
                                    color = turquoise_1
                                )
                                Text(
                                    text = pair.second,
                                    modifier = Modifier.weight(3f),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontFamily = numberFont,
                                        color = Color.White,
                                        textAlign = TextAlign.End
                                    )
                                )
                            }

                            // Divider between rows (not after last)
                            if (index < item.pairs.size - 1) {
                                // For a three-row table, rows 0 and 1 get a divider below them and
                                // row 2 does not.
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = turquoise_1
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}
