package com.vk.auth.entername

/**
 * A date of birth refused by the server, with the message the server gave.
 */
data class ExecutionError(val message: String) : BirthdayError
