/*
 * Groups ProfileItem rows under one title in a read-only ImmutableList.
 */
package com.welnovik.mobile_ui.profile.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileSection(
    val title: Int,
    val items: ImmutableList<ProfileItem>,
)
