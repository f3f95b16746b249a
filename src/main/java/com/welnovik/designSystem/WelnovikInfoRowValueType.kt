/*
 * Selects between plain and multi-style rendering of an info row's value.
 */
package com.welnovik.designSystem

/**
 * How WelnovikInfoRow draws its value: as plain text or as multi-style text.
 */
enum class WelnovikInfoRowValueType {
    Text,
    MultiStyleText,
}
