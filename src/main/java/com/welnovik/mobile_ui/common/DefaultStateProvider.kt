/*
 * A provider is called like a function, as provider(), and out T lets a provider of a subtype
 * stand in for a supertype.
 */
package com.welnovik.mobile_ui.common

/**
 * Gives the state a screen or view model starts with, before anything is fetched.
 */
interface DefaultStateProvider<out T> {
    operator fun invoke(): T
}
