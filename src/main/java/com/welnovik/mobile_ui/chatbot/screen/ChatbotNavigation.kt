/*
 * Registers the chatbot destination in a navigation graph, which callers can open by route or by
 * deep link; the screen's callbacks pass straight through.
 */
package com.welnovik.mobile_ui.chatbot.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage

const val CHATBOT_ROUTE = "chatbot"

/**
 * Navigates by the same route string that the destination registers, so both must share
 * CHATBOT_ROUTE.
 */
fun NavController.navigateToChatbot() = navigate(CHATBOT_ROUTE)

fun NavGraphBuilder.chatbotScreen(
    navigateBack: () -> Unit,
    navigateToLogin: () -> Unit,
    displayMessage: (SnackbarMessage) -> Unit
) {
    composable(
        route = CHATBOT_ROUTE,
        deepLinks = listOf(navDeepLink {
            uriPattern = "https://app.example/${CHATBOT_ROUTE}/"
        })
    ) {
        ChatbotScreen(
            navigateBack = navigateBack,
            navigateToLogin = navigateToLogin,
            displayMessage = displayMessage
        )
    }
}
