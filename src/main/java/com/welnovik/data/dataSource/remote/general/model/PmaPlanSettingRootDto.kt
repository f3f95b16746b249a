/*
 * Base type that makes each plan-setting section carry an integer priority.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto

abstract class PmaPlanSettingRootDto: Dto {
    abstract val priority: Int
}
