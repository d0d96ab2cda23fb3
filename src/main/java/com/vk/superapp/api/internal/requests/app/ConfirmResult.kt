package com.vk.superapp.api.internal.requests.app

/**
 * Whether the server confirmed an operation (an order, a skipped phone check).
 */
enum class ConfirmResult {
    OK,
    FAILURE
}
