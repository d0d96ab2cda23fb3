package com.vk.superapp.api.internal.oauthrequests

/**
 * An answer that lacks the data the command needs to build its result.
 */
internal class EmptyDataException(message: String) : Exception(message)
