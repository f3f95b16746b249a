/*
 * Hilt module that builds a PeriodicTaskManager tied to the current activity.
 */
package com.welnovik.mobile_ui.common.taskmanager.di

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.welnovik.mobile_ui.common.taskmanager.PeriodicTaskManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module
object TaskModule {
    @Provides
    fun providePeriodicTaskManager(@ActivityContext context: Context): PeriodicTaskManager {
        // The cast throws ClassCastException unless the activity context is a ComponentActivity;
        // lifecycleScope is cancelled when that activity is destroyed.
        return PeriodicTaskManager((context as ComponentActivity).lifecycleScope)
    }
}
