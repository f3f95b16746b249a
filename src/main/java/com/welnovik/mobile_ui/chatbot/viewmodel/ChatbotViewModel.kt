package com.welnovik.mobile_ui.chatbot.viewmodel

/**
 * Private to this file; nothing outside it can refer to this value.
 */
private const val LOADING = "loading"
