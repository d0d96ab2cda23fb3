/*
 * A property reference to SubscriptionState's createSubscriptionResult. Its get casts the receiver
 * to SubscriptionState, so any other receiver throws ClassCastException.
 */
package com.vk.superapp.browser.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreateSubscriptionResultProperty : PropertyReference1Impl(
    SubscriptionState::class.java,
    "createSubscriptionResult",
    "getCreateSubscriptionResult()Lcom/vk/superapp/api/internal/requests/app/CreateSubscriptionResult;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SubscriptionState).createSubscriptionResult
    }
}
