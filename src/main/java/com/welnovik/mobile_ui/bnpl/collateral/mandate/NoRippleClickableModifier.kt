/*
 * Attaches a click handler with no visual indication to a given modifier. Each click first calls
 * setAgreementVisibility with true, then calls toggleBottomSheet.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Click without ripple that shows the agreement and toggles the bottom sheet.
class NoRippleClickableModifier(
    private val setAgreementVisibility: (Boolean) -> Unit,
    private val toggleBottomSheet: () -> Unit
) {
    /**
     * This must be called from a composable context because it uses remember.
     */
    @Composable
    fun build(modifier: Modifier): Modifier {
        // remember keeps the same interaction source across recompositions of the calling
        // composable.
        val interactionSource = remember { MutableInteractionSource() }

        // then keeps the caller's modifier chain and appends the clickable after it.
        return modifier.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    setAgreementVisibility(
                        true
                    )
                    toggleBottomSheet()
                }
            )
        )
    }
}
