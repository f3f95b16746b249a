/*
 * Shared base for list-setting sections, each of which must supply an integer priority.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto

abstract class PmaListSettingRootDto : Dto {
    abstract val priority: Int
}
