package com.vk.superapp.api.internal.requests.app

/**
 * Whether the server confirmed a subscription order (AppApi.confirmSubscription), as ConfirmResult
 * does for a one-off order.
 */
enum class SubscriptionConfirmResult {
    OK,
    FAILURE
}
