/*
 * A zero-argument function object tied to one BnplHomeViewModel; invoking it calls that model's
 * refresh.
 */
package com.welnovik.mobile_ui.bnpl.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class BnplHomeRefreshRef1(receiver: Any) : FunctionReferenceImpl(
    /* arity = */ 0,
    /* receiver = */ receiver,
    /* owner = */ BnplHomeViewModel::class.java,
    /* name = */ BnplHomeViewModel::refresh.name,
    /* signature = */ "refresh()V",
    /* flags = */ 0,
), Function0<Unit> {

    /**
     * The receiver is cast on each call and throws ClassCastException unless it is a
     * BnplHomeViewModel.
     */
    override fun invoke() {
        (receiver as BnplHomeViewModel).refresh()
    }
}
