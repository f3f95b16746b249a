/*
 * Builds a NewEventUserCase for view model tests from real EventManager, MetrixService and
 * WebEngageService wiring. The profile and general repositories are anonymous objects that fail
 * every request they override with an "offline" IllegalStateException, and every member they do
 * not override is delegated to unused(). The Metrix attribute use case reads a DataStoreManager on
 * the Robolectric application context, so callers need an Android test runner.
 */
package com.welnovik.mobile_ui.bnpl

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.EventWhitelistUiModel
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused

/**
 * The event use case of the BNPL view models, offline: no whitelist and no profile, so a click
 * event waits for the user's number and sends nothing.
 */
internal fun offlineEvents(): NewEventUserCase = NewEventUserCase(
    FetchUserPhoneNumberUseCase(
        FetchProfileUseCase(object : ProfileRepository by unused() {
            // Failing the remote-only profile fetch leaves the phone-number use case, and so the
            // event use case, without a user number.
            override suspend fun fetchProfileFromRemoteOnly() =
                Result.failure<ProfileUiModel>(IllegalStateException("offline"))
        })
    ),
    EventManager(
        MetrixService(
            MetrixCampaignAttributesUseCase(
                DataStoreManager(ApplicationProvider.getApplicationContext()),
                Moshi.Builder().build(),
            )
        ),
        WebEngageService(),
    ),
    object : GeneralRepository by unused() {
        // Returned as a failure so that a whitelist fetch gets an answer here instead of reaching
        // unused().
        override suspend fun fetchEventsWhitelist() =
            Result.failure<EventWhitelistUiModel>(IllegalStateException("offline"))
    },
)
