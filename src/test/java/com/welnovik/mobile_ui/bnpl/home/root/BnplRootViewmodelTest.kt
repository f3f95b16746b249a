/*
 * Checks the view model's whitelist state for a whitelisted user whose card list is empty. Home
 * settings and cards come from a fake home repository, whose refresh emits an empty success into a
 * shared flow, and the whitelist answer comes from a fake BNPL repository. Every other member of
 * both fakes is delegated to unused().
 */
package com.welnovik.mobile_ui.bnpl.home.root

import com.welnovik.domain.repository.bnpl.common.BnplRepository
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplSetting
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import com.welnovik.domain.usecase.bnpl.home.FetchCardsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase
import com.welnovik.domain.usecase.bnpl.home.IsUserWhitelistedUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class BnplRootViewmodelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aWhitelistedUserWithoutCardsGetsTheAnnouncement() = runTest {
        val home = object : BnplHomeRepository by unused() {
            // With replay 1 the emitted list is kept, so a collector that subscribes after
            // refreshBnplCards still receives it.
            override val bnplCardsFlow = MutableSharedFlow<Result<List<BnplCard>>>(replay = 1)
            override suspend fun fetchHomeSetting(skipCache: Boolean) = Result.success(emptyList<BnplSetting>())
            override suspend fun refreshBnplCards() {
                bnplCardsFlow.emit(Result.success(emptyList()))
            }
        }
        val bnpl = object : BnplRepository by unused() {
            override suspend fun isUserWhitelisted() = Result.success(true)
        }
        val vm = BnplRootViewmodel(FetchHomeSettingsUseCase(home), FetchCardsUseCase(home), IsUserWhitelistedUseCase(bnpl))

        // A collector stays on the returned flow while the scheduler runs and is cancelled along
        // with backgroundScope.
        backgroundScope.launch { vm.isUserWhitelisted().collect {} }
        runCurrent()

        // A true whitelist answer combined with no cards is expected to give Success(false).
        assertEquals(DataState.Success(false), vm.isUserWhitelisted().value)
    }
}
