package com.welnovik.mobile_ui.bnpl.home.annoncement.component

/**
 * Click action wrapper for credit type selection; reports the clicked item's index to [onClick].
 */
class BnplAnnouncementItemCreditTypeClick(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {

    /**
     * Usable as a plain () -> Unit callback, always reporting the construction-time index.
     */
    override operator fun invoke() {
        onClick(index)
    }
}
