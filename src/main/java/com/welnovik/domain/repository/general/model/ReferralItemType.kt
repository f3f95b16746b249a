/*
 * Enumerates five kinds of referral item, from banner lists to rules.
 */
package com.welnovik.domain.repository.general.model

enum class ReferralItemType {
    BANNER_LIST, INVITED_PRIZE_CARD, INVITATION_CARD, INVITATION_STEP, RULES
}
