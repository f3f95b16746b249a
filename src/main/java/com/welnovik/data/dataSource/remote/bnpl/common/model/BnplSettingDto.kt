/*
 * Contract for settings sections: nullable priority plus conversion to a domain setting.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSetting

interface BnplSettingDto {

    fun toDomainModel(): BnplSetting
    val priority: Int?

}
