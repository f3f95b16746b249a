/*
 * The time ranges a chart tab can cover: ALL plus four period lengths.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component

enum class TabRange { ALL, MONTHLY, QUARTERLY, SEMI_ANNUAL, YEARLY }
