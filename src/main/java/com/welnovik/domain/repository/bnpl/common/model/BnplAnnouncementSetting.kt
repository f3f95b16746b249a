/*
 * Wraps announcement sections as a BnplSetting; constructing it without arguments yields no
 * sections.
 */
package com.welnovik.domain.repository.bnpl.common.model

data class BnplAnnouncementSetting(
    val items: List<BnplAnnouncementItem> = emptyList(),
) : BnplSetting
