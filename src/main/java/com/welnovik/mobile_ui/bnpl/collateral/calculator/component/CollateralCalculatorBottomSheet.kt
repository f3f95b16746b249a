/*
 * Renders a modal sheet with one of two bodies, chosen by isCollateralDescVisible: a block of
 * explanatory text with a close button, or a list of collateral asset cards with radio buttons.
 * The caller holds all state and passes in the flag, the selected index and the callbacks. The
 * sheet reports taps back only through setSelectedAsset and toggleBottomSheet. Picking an asset
 * calls setSelectedAsset with the card's list index and then toggleBottomSheet, so the choice and
 * the close arrive together, in that order. The shared text styles are composable getters that
 * read the current MaterialTheme typography.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.noRippleClickable
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem

/**
 * Stateless: it reads selectedAssetIndex and the flag but never changes them, so the caller must
 * update them in response to the callbacks for a tap to show. Dismissing the sheet, pressing the
 * description button and choosing an asset all end in toggleBottomSheet.
 */
@Composable
fun CollateralCalculatorBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    isCollateralDescVisible: Boolean,
    collateralDescTitle: String,
    collateralDescDescription: List<String>,
    collateralDescButtonText: String,
    assetList: List<CollateralCalculatorItem>,
    selectedAssetIndex: Int,
    setSelectedAsset: (index: Int) -> Unit,
    toggleBottomSheet: () -> Unit,
) {
    // The title follows the same flag as the body, so collateralDescTitle shows only in
    // description mode and a fixed literal shows otherwise.
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = if (isCollateralDescVisible) collateralDescTitle else "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u062b\u06cc\u0642\u0647",
        onDismiss = toggleBottomSheet,
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Only one body is composed at a time, so the asset list ignores the description arguments
        // and the description ignores the asset arguments.
        if (isCollateralDescVisible) {
            AvailableForCollateralDesc(
                descriptionList = collateralDescDescription,
                buttonText = collateralDescButtonText,
                toggleBottomSheet = toggleBottomSheet
            )
        } else {
            // The list gets 20dp side padding here, while the description body pads only its text
            // and button, which leaves its divider at full width.
            SelectableFundList(
                modifier = Modifier.padding(horizontal = 20.dp),
                assetList = assetList,
                selectedIndex = selectedAssetIndex,
                setSelected = setSelectedAsset,
                onDismiss = toggleBottomSheet,
            )
        }

    }
}

/**
 * Lays out the description lines, then a divider with 100dp of space above it, then an outline
 * button whose click calls toggleBottomSheet, the same callback the sheet's dismiss uses.
 */
@Composable
private fun AvailableForCollateralDesc(
    descriptionList: List<String>,
    buttonText: String,
    toggleBottomSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            buildAnnotatedString {
                // Each entry is followed by a newline, so ["a", "b"] becomes "a\nb\n" and ends
                // with an empty line; an empty list gives empty text.
                descriptionList.forEach {
                    append(it)
                    append('\n')
                }
            },
            modifier = Modifier
                .padding(horizontal = 20.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                letterSpacing = 0.1.em,
                lineHeight = 14.sp
            )
        )

        HorizontalDivider(
            color = gray_7,
            modifier = Modifier.padding(top = 100.dp, bottom = 20.dp)
        )

        WelnovikButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
            type = WelnovikButtonType.OUTLINE,
            color = gray4,
            textColor = gray4,
            onClick = toggleBottomSheet,
            text = buttonText
        )
    }
}

/**
 * Shows one card per entry of assetList, in list order and 12dp apart, followed by a 32dp bottom
 * spacer.
 */
@Composable
private fun SelectableFundList(
    modifier: Modifier = Modifier,
    assetList: List<CollateralCalculatorItem>,
    selectedIndex: Int,
    setSelected: (index: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first entry of each item's collateralAssetList is shown, and an item with an
        // empty collateralAssetList makes that [0] lookup throw. The card index is the position in
        // assetList, so selectedIndex == index marks at most one card. A selectedIndex outside 0
        // until assetList.size, such as -1, leaves every radio unselected.
        assetList.forEachIndexed { index, funds ->
            val selectedFund = funds.collateralAssetList[0]
            // The remembered lambda is keyed on setSelected, index and onDismiss, so the card
            // receives the same instance across recompositions until one of those keys changes.
            SelectableFundItem(
                name = selectedFund.name,
                logoUrl = selectedFund.logoUrl,
                totalAmount = selectedFund.totalAmount(),
                availableCredit = selectedFund.maxAvailableCredit(),
                ratioPercentage = selectedFund.ratioPercentage,
                selected = selectedIndex == index,
                setSelected = remember(setSelected, index, onDismiss) {
                    {
                        // The selection is reported before onDismiss, so the caller records the
                        // new index before the sheet toggles.
                        setSelected(index)
                        onDismiss()
                    }
                },
            )
        }
        Spacer(
            modifier = Modifier
                .height(32.dp)
        )
    }
}

/**
 * The whole top row and the radio both call setSelected, so a tap anywhere on the title line
 * selects the card. The two lower rows show the collateral amount and the requestable credit.
 */
@Composable
private fun SelectableFundItem(
    name: String,
    logoUrl: String?,
    totalAmount: Float,
    availableCredit: Long,
    ratioPercentage: Float,
    selected: Boolean,
    setSelected: () -> Unit,
) {
    WelnovikCard(
        cornerRadius = 12.dp,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 16.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(setSelected),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Selected and unselected colors are both gray4, so the two states differ only by
                // the radio's filled dot.
                RadioButton(
                    selected = selected,
                    onClick = setSelected,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = gray4,
                        unselectedColor = gray4
                    ),
                )
                // ratioPercentage is a Float written with Kotlin's default formatting, so 70f
                // appears as "70.0" inside the bracketed suffix after the name.
                val primaryTitle = buildAnnotatedString {
                    withStyle(selectableFundPrimaryTextStyle) {
                        append(name)
                    }
                    withStyle(selectableFundSecondaryTextStyle.toSpanStyle()) {
                        append(" (\u0646\u0633\u0628\u062a \u066a$ratioPercentage \u0648\u062b\u06cc\u0642\u0647)")
                    }
                }
                Text(text = primaryTitle)

                // A null or empty logoUrl drops both the spacer and the image. Otherwise the
                // weighted spacer takes the leftover width and pushes the 32dp image to the row's
                // far end.
                if (!logoUrl.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.weight(1f))
                    NetworkImage(
                        modifier = Modifier.size(32.dp),
                        url = logoUrl
                    )
                }
            }

            HorizontalDivider(
                color = gray_7,
                modifier = Modifier.padding(vertical = 4.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("\u062f\u0627\u0631\u0627\u06cc\u06cc \u0642\u0627\u0628\u0644 \u062a\u0648\u062b\u06cc\u0642", style = selectableFundSecondaryTextStyle)

                // Float.toBigDecimal builds the decimal from the Float's text, and toPlainString
                // removes exponent form. A large value such as 1.5E7f therefore reaches
                // formatNumber as "15000000" rather than "1.5E7".
                val assetAmount = buildAnnotatedString {
                    withStyle(secondaryPriceStyle) {
                        // totalAmount is a Float, so formatNumber may receive plain text with a
                        // decimal part, such as 1500.0. availableCredit below is a Long and has no
                        // decimal part.
                        append(totalAmount.toBigDecimal().toPlainString().formatNumber())
                    }
                    withStyle(secondaryPriceStyle.copy(color = gray)) {
                        append(" \u0631\u06cc\u0627\u0644")
                    }
                }
                Text(text = assetAmount)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = turquoise_7,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("\u0627\u0639\u062a\u0628\u0627\u0631 \u0642\u0627\u0628\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a", style = selectableFundSecondaryTextStyle)

                val assetAmount = buildAnnotatedString {
                    withStyle(primaryPriceStyle) {
                        // A Long prints as plain digits, with a leading minus sign when negative,
                        // before formatNumber groups them.
                        append(availableCredit.toString().formatNumber())
                    }
                    withStyle(primaryRialStyle) {
                        append(" \u0631\u06cc\u0627\u0644")
                    }
                }
                Text(text = assetAmount)
            }

        }
    }
}

/**
 * Each style getter is composable because it reads MaterialTheme.typography, so it works only
 * inside composition and is rebuilt on every read.
 */
private val selectableFundPrimaryTextStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium.copy(
        color = gray4,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.1.em,
        lineHeight = 24.sp
    ).toSpanStyle()

/**
 * Unlike the other getters, this one returns a TextStyle, so it can be passed straight to Text. It
 * is converted with toSpanStyle where it styles a span inside an annotated string.
 */
private val selectableFundSecondaryTextStyle
    @Composable
    get() = MaterialTheme.typography.labelMedium.copy(
        color = gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = numberFont,
        lineHeight = 22.sp
    )

/**
 * Styles the collateral amount; the rial suffix beside it reuses this style with the color changed
 * to gray.
 */
private val secondaryPriceStyle
    @Composable
    get() = MaterialTheme.typography.labelMedium.copy(
        color = gray4,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 22.sp
    ).toSpanStyle()

/**
 * Pairs with primaryRialStyle in the highlighted credit row: the number is larger at 16sp, and the
 * suffix stays 12sp in gray.
 */
private val primaryPriceStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium.copy(
        color = gray4,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.1.em,
        lineHeight = 28.sp
    ).toSpanStyle()

private val primaryRialStyle
    @Composable
    get() = MaterialTheme.typography.labelMedium.copy(
        color = gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 22.sp
    ).toSpanStyle()

@Composable
private fun Preview_BottomSheet_Assets() {
    WelnovikTheme {
    }
}
