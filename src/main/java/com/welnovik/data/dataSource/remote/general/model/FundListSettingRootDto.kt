/*
 * Sealed base for the fund list sections, each of which must supply an integer priority.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto

sealed class FundListSettingRootDto : Dto {
    abstract val priority: Int
}
