package com.welnovik.mobile_ui.common.model

/**
 *  An abstraction for marking event
 */
interface OneTimeEvent
