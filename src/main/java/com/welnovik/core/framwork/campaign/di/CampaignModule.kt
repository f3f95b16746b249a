/*
 * Provides one WebengageCampaign per Singleton component, created with its no-argument
 * constructor.
 */
package com.welnovik.core.framwork.campaign.di

import com.welnovik.core.framwork.campaign.webengage.WebengageCampaign
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object CampaignModule {

    @Provides
    @Singleton
    fun provideWebengageCampaign(): WebengageCampaign = WebengageCampaign()

}
