/*
 * Two prize card kinds, matched by name against item keys.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.component

enum class PrizeCardType { INVITED_COUNT, REWARDS }
