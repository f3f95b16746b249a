/*
 * Orders home banner items by ascending priority using compareValues. Passing an item that is not
 * a HomeBanners throws a ClassCastException.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.repository.home.model.HomeV2Item

class HomeV2ViewModelHomeSettingsBannersComparator<T> : Comparator<Any> {
    override fun compare(
        firstItem: Any, secondItem: Any
    ): Int = compareValues(
        (firstItem as HomeV2Item.HomeBanners).priority,
        (secondItem as HomeV2Item.HomeBanners).priority
    )
}
