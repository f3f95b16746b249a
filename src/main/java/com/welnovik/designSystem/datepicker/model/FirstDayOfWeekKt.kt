/*
 * Maps each first day of week to its offset from Sunday, which is 0.
 */
@file:JvmName("FirstDayOfWeekKt")

package com.welnovik.designSystem.datepicker.model

fun FirstDayOfWeek.toFirstDayIndex() =
    when (this) {
        FirstDayOfWeek.SUNDAY -> 0
        FirstDayOfWeek.MONDAY -> 1
        FirstDayOfWeek.SATURDAY -> 6
    }
