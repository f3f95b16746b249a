/*
 * A two-argument function object tied to a BnplHomeViewModel. Invoking it sends an AppEvent and a
 * list of string pairs to sendUserInteractionEvent.
 */
package com.welnovik.mobile_ui.bnpl.home

import com.welnovik.core.framwork.eventmanager.AppEvent

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string describes an AppEvent and a java.util.List parameter with a void return.
 */
private class BnplHomeUserInteractionRef(receiver: Any) : FunctionReferenceImpl(
    /* arity = */ 2,
    /* receiver = */ receiver,
    /* owner = */ BnplHomeViewModel::class.java,
    /* name = */ BnplHomeViewModel::sendUserInteractionEvent.name,
    /* signature = */ "sendUserInteractionEvent(Lcom/welnovik/core/framwork/eventmanager/AppEvent;Ljava/util/List;)V",
    /* flags = */ 0,
), Function2<AppEvent, List<Pair<String, String>>, Unit> {

    /**
     * The receiver cast throws ClassCastException for any other type, and both arguments are
     * passed on unchanged.
     */
    override fun invoke(event: AppEvent, attributes: List<Pair<String, String>>) {
        (receiver as BnplHomeViewModel).sendUserInteractionEvent(event, attributes)
    }
}
