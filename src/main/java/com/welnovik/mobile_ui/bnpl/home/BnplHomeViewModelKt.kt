/*
 * Declares a string constant that is private to this file.
 */
@file:JvmName("BnplHomeViewModelKt")

package com.welnovik.mobile_ui.bnpl.home

private const val TAG = "BnplHomeViewModel"
