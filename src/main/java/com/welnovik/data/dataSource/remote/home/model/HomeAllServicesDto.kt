/*
 * Turns the services response into the list of HomeService sections for the home screen, each
 * section holding its tile items. Every missing level of the nested DTO chain collapses to an
 * empty persistent list, so callers never receive null.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.domain.repository.common.model.getActionDetails2
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeService
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class HomeAllServicesDto(
    @Json(name= "services")
        val services: AllServicesDto?
){
    /**
     * Sections and tiles keep the order they have in the JSON, and nothing is sorted by priority.
     * Example: null services or null servicesSections gives an empty list. A section whose
     * serviceItems is null keeps its priority and title and gets an empty tile list.
     */
    fun toDomainModel(): List<HomeService> {
        return services?.servicesSections?.map {dto->
            HomeService(
                priority = dto.priority,
                title = dto.title,
                serviceItems =
                    dto.serviceItems?.map {
                        // A null title becomes "" and a null isNewFeature becomes false.
                        // actionDetails is built only when action is non-null, with actionType and
                        // link passed through as given.
                        HomeCardTilesItem(
                            icon = it.icon,
                            priority = it.priority,
                            title = it.title?:"",
                            type = it.type,
                            isNewFeature = it.isNewFeature ?:false,
                            actionDetails = it.action?.getActionDetails2(it.actionType,it.link),

                            )
                    }?.toPersistentList()?: persistentListOf()
            )
        }?: persistentListOf()

    }
}
