/*
 * Pins down, with plain JUnit and no Android, which fold callback each DataState case reaches and
 * which cases expose a value.
 */
package com.welnovik.mobile_ui.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataStateTest {

    @Test
    fun foldSendsAnEmptyListToOnEmptyAndAFullOneToOnSuccess() {
        val calls = mutableListOf<String>()
        val record: (DataState<List<Int>>) -> Unit = { state ->
            state.fold(
                onEmpty = { calls += "empty" },
                onLoading = { calls += "loading" },
                onSuccess = { calls += "success $it" },
                onError = { calls += "error $it" },
            )
        }
        // Each call appends one entry in order. Loading never appears because no loading state is
        // passed, and an empty list from DataState.empty() is expected to reach onEmpty, not
        // onSuccess.
        record(DataState.empty())
        record(DataState.Success(listOf(1)))
        record(DataState.Error("boom"))
        assertEquals(listOf("empty", "success [1]", "error boom"), calls)
    }

    @Test
    fun onlySuccessHasAValue() {
        assertEquals(5, DataState.Success(5).valueOrNull)
        assertNull(DataState.Error("boom").valueOrNull)
        // DataStateEmpty.Empty answers through getValueOrNull rather than the valueOrNull property
        // the other two cases use.
        assertNull(DataStateEmpty.Empty.getValueOrNull())
    }
}
