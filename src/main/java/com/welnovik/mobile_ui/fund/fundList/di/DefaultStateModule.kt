/*
 * Dagger module that binds FundListDefaultStateProvider as the DefaultStateProvider for
 * FundListContract.State, so any code injecting that generic provider receives the fund list
 * screen's starting state.
 */
package com.welnovik.mobile_ui.fund.fundList.di

import com.welnovik.mobile_ui.common.DefaultStateProvider
import com.welnovik.mobile_ui.fund.fundList.viewModel.FundListContract
import com.welnovik.mobile_ui.fund.fundList.viewModel.FundListDefaultStateProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class DefaultStateModule {
    @Binds
    abstract fun bindFundListDefaultStateProvider(
        impl: FundListDefaultStateProvider
    ): DefaultStateProvider<FundListContract.State>
}
