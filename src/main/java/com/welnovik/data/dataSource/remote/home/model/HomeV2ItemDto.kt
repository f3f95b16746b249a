package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.data.dataSource.remote.util.orLowestPriority
import com.welnovik.domain.repository.common.model.getActionDetails
import com.welnovik.domain.repository.home.model.CardInfoItem
import com.welnovik.domain.repository.home.model.HomeAssetItem
import com.welnovik.domain.repository.home.model.HomeAssetItemType
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class HomeV2ItemDto(
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "info")
    val info: List<HomeInfoDto>?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "media")
    val media: String?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "video_id")
    val videoId: Long?
){
    // Unknown or missing types map to null.
    fun toDomainModel(): HomeV2Item? = when(type){
        // Each element of info becomes one banner. A null info list gives null banners, not an
        // empty list, while an empty info list gives an empty persistent list.
        HomeV2ItemTypeDto.BANNER_LIST -> HomeV2Item.HomeBanners(
            priority = priority.orLowestPriority(),
            banners = info?.map {
                // The shown title falls back from title to link to actionType: with title null and
                // link "promo", the title becomes "promo". The banner's priority is passed raw,
                // without orLowestPriority, unlike the outer priority.
                CardInfoItem(
                    media = it.media,
                    title = it.title ?: it.link ?: it.actionType,
                    priority = it.priority,
                    actionDetails = it.action?.let { itAction ->
                        getActionDetails(
                            action = itAction,
                            actionType = it.actionType,
                            link = it.link
                        )
                    }
                )
            }?.toPersistentList()
        )

        // The top-level fields build a single banner, wrapped in a one-element list, so BANNER and
        // BANNER_LIST both come out as HomeBanners.
        HomeV2ItemTypeDto.BANNER -> HomeV2Item.HomeBanners(
            priority = priority.orLowestPriority(),
            banners = persistentListOf(
                CardInfoItem(
                    media = media,
                    title = title ?: link ?: actionType,
                    priority = priority,
                    actionDetails = action?.let {
                        // getActionDetails runs only when action is non-null. actionType and link
                        // may still be null when passed here.
                        getActionDetails(
                            action = it,
                            actionType = actionType,
                            link = link
                        )
                    }
                )
            )
        )

        // A missing video_id becomes 0L, so a VIDEO entry always yields a HomeVideo, even without
        // an id.
        HomeV2ItemTypeDto.VIDEO -> HomeV2Item.HomeVideo(
            priority = priority.orLowestPriority(),
            videoId = videoId ?: 0L
        )

        // The card's own action and its info tiles are mapped separately. A null top-level action
        // leaves the card's actionDetails null, and each tile still gets its own.
        HomeV2ItemTypeDto.MISSION_CARD -> HomeV2Item.HomeMissionCard(
            priority = priority.orLowestPriority(),
            description = description,
            title = title,
            actionDetails = action?.let {
                getActionDetails(
                    action = it,
                    actionType = actionType,
                    link = link
                )
            },
            info = info?.map {
                // Tiles are built the same way as in CARD_TILES. Each tile's priority goes through
                // orLowestPriority, while its title and icon are copied as they are.
                HomeCardTilesItem(
                    actionDetails = it.action?.let { itAction ->
                        getActionDetails(
                            action = itAction,
                            actionType = it.actionType,
                            link = it.link
                        )
                    },
                    icon = it.icon,
                    isNewFeature = it.isNewFeature,
                    priority = it.priority.orLowestPriority(),
                    title = it.title,
                    type = it.type,
                )
            }?.toPersistentList()
        )

        // Each info entry carries a hasAsset and a hasNotAsset variant.
        HomeV2ItemTypeDto.ASSET -> HomeV2Item.HomeAsset(
            priority = priority.orLowestPriority(),
            info = info?.map {
                // type is converted with HomeAssetItemType.valueOf only when present, so a missing
                // type stays null. Both CardInfoItems are always built, and their fields are null
                // when the nested object is absent.
                HomeAssetItem(
                    priority = it.priority.orLowestPriority(),
                    type = it.type?.let { HomeAssetItemType.valueOf(it) },
                    isVisible = it.isVisible,
                    hasAsset = CardInfoItem(
                        buttonTitle = it.hasAsset?.buttonTitle,
                        description = it.hasAsset?.description,
                        media = it.hasAsset?.media,
                        title = it.hasAsset?.title,
                        priority = priority,
                        actionDetails = it.hasAsset?.action?.let { assetAction ->
                            getActionDetails(
                                action = assetAction,
                                actionType = it.hasAsset?.actionType,
                                link = it.hasAsset?.link
                            )
                        }
                    ),
                    hasNotAsset = CardInfoItem(
                        buttonTitle = it.hasNotAsset?.buttonTitle,
                        description = it.hasNotAsset?.description,
                        media = it.hasNotAsset?.media,
                        title = it.hasNotAsset?.title,
                        priority = priority,
                        actionDetails = it.hasNotAsset?.action?.let { assetAction ->
                            getActionDetails(
                                action = assetAction,
                                actionType = it.hasNotAsset?.actionType,
                                link = it.hasNotAsset?.link
                            )
                        }
                    )
                )
            }?.toPersistentList()
        )

        // Only title and the top-level action are read for this type. description, media, info and
        // videoId are ignored.
        HomeV2ItemTypeDto.INQUIRY_FUND_ORDERS -> HomeV2Item.HomeInquiryFundOrders(
            priority = priority.orLowestPriority(),
            title = title,
            actionDetails = action?.let {
                getActionDetails(
                    action = it,
                    actionType = actionType,
                    link = link
                )
            }
        )

        // Builds two levels: each info entry becomes a HomeBanners group, and that entry's items
        // become the banners inside the group.
        HomeV2ItemTypeDto.CARD_LIST_GROUP -> HomeV2Item.HomeCardListGroup(
            priority = priority.orLowestPriority(),
            infos = info?.map {
                // The group priority goes through orLowestPriority. A group whose items list is
                // null gets null banners.
                HomeV2Item.HomeBanners(
                    priority = it.priority.orLowestPriority(),
                    banners = it.items?.map {
                        CardInfoItem(
                            media = it.media,
                            title = title ?: it.link ?: it.actionType,
                            priority = it.priority,
                            actionDetails = it.action?.let { itAction ->
                                getActionDetails(
                                    action = itAction,
                                    actionType = it.actionType,
                                    link = it.link
                                )
                            }
                        )
                    }?.toPersistentList()
                )
            }?.toPersistentList()
        )

        // Each info entry becomes one tile. A null info list gives null tiles rather than an empty
        // list.
        HomeV2ItemTypeDto.CARD_TILES -> HomeV2Item.HomeCardTiles(
            priority = priority.orLowestPriority(),
            info = info?.map {
                HomeCardTilesItem(
                    actionDetails = it.action?.let { itAction ->
                        getActionDetails(
                            action = itAction,
                            actionType = it.actionType,
                            link = it.link
                        )
                    },
                    icon = it.icon,
                    isNewFeature = it.isNewFeature,
                    priority = it.priority.orLowestPriority(),
                    title = it.title,
                    type = it.type,
                )
            }?.toPersistentList()
        )

        else -> null
    }

    companion object{
        private object HomeV2ItemTypeDto{
            const val BANNER_LIST = "BANNER_LIST"
            const val BANNER = "BANNER"
            const val VIDEO = "VIDEO"
            const val MISSION_CARD = "MISSION_CARD"
            const val ASSET = "ASSET"
            const val INQUIRY_FUND_ORDERS = "INQUIRY_FUND_ORDERS"
            const val CARD_LIST_GROUP = "CARD_LIST_GROUP"
            const val CARD_TILES = "CARD_TILES"
        }
    }
}
