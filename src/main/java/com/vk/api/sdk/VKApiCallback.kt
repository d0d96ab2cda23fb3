package com.vk.api.sdk

/**
 * The receiver of the result of an API call of type [T]; the dev tools hang their default
 * success and error handlers on it.
 */
interface VKApiCallback<T>
