package com.welnovik.domain.repository.bnpl.common.model

/**
 * valueOf is case-sensitive and throws on any name not listed.
 */
enum class ShoppingTypes {
    ONLINE,  // آنلاین
    OFFLINE, // حضوری
    ALL      // ترکیبی از آنلاین و حضوری
}
