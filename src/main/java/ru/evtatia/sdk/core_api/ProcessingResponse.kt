package ru.evtatia.sdk.core_api

/**
 * The server accepted the call but hasn't finished it: the same call is to be made again after [retryAfter]
 * milliseconds, when the server gives it.
 */
data class ProcessingResponse(val retryAfter: Int?)
