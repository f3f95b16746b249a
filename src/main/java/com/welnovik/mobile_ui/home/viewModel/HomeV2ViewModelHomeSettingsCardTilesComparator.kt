/*
 * Orders card tile items by ascending priority using compareValues. Passing an item that is not a
 * HomeCardTilesItem throws a ClassCastException.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.repository.home.model.HomeCardTilesItem

class HomeV2ViewModelHomeSettingsCardTilesComparator<T> : Comparator<Any> {
    override fun compare(
        firstItem: Any, secondItem: Any
    ): Int = compareValues(
        (firstItem as HomeCardTilesItem).priority,
        (secondItem as HomeCardTilesItem).priority
    )
}
