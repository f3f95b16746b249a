/*
 * Supplies a fixed bottom-tab configuration, wrapped as a successful data state, for use wherever
 * a tab list is needed before any other source provides one. It builds three tab models in memory
 * with internal actions and no external link.
 */
package com.welnovik.mobile_ui.tabs

import com.welnovik.domain.repository.common.model.getActionDetails
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel
import com.welnovik.mobile_ui.common.DefaultStateProvider
import com.welnovik.mobile_ui.common.util.DataState
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Has no dependencies, so the injector can construct it with no bindings, and each call returns a
 * newly built list.
 */
class BottomTabsDefaultStateProvider @Inject constructor() :
    DefaultStateProvider<DataState<ImmutableList<HomeNavigationItemUiModel>>> {
    /**
     * The override declares the narrower Success and PersistentList types, so callers holding this
     * class directly get a Success result without casting.
     */
    override fun invoke(): DataState.Success<PersistentList<HomeNavigationItemUiModel>> {
        // Priorities run 1 to 3, and the first tab is the only one marked as default and as new.
        // Each tab's type repeats its actionType, and BottomNavigationBar selects a tab by
        // comparing the current route to type, so these two values should stay equal.
        return DataState.Success(
            persistentListOf(
                HomeNavigationItemUiModel(
                    priority = 1,
                    isDefault = true,
                    name = "خانه",
                    notActiveIcon = "https://cdn.app.example/public/home.svg",
                    activeIcon = "https://cdn.app.example/public/home-selected.svg",
                    isNewFeature = true,
                    actionDetails = getActionDetails(
                        action = "INTERNAL",
                        actionType = "HOME",
                        link = null
                    ),
                    type = "HOME"
                ),
                HomeNavigationItemUiModel(
                    priority = 2,
                    isDefault = false,
                    name = "سرمایه‌گذاری",
                    notActiveIcon = "https://cdn.app.example/public/invest.svg",
                    activeIcon = "https://cdn.app.example/public/invest-selected.svg",
                    isNewFeature = false,
                    actionDetails = getActionDetails(
                        action = "INTERNAL",
                        actionType = "INVESTMENT",
                        link = null
                    ),
                    type = "INVESTMENT"
                ),
                HomeNavigationItemUiModel(
                    priority = 3,
                    isDefault = false,
                    name = "دارایی",
                    notActiveIcon = "https://cdn.app.example/public/asset.svg",
                    activeIcon = "https://cdn.app.example/public/asset-selected.svg",
                    isNewFeature = false,
                    actionDetails = getActionDetails(
                        action = "INTERNAL",
                        actionType = "ASSETS",
                        link = null
                    ),
                    type = "ASSETS"
                ),

                )
        )
    }
}
