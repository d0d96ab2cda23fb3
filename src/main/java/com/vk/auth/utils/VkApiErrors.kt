/*
 * Predicates that classify VKApiExecutionException by code and by the value of p(). Codes 103,
 * 1112 and 9 count as recoverable. Code 5 with p() 1192, and any code with p() 1105 or 1106, are
 * matched separately.
 */
package com.vk.auth.utils

import com.vk.api.sdk.exceptions.VKApiExecutionException

val VKApiExecutionException.isRecoverableApiError: Boolean
    get() = this.code == 103 ||
            this.code == 1112 ||
            this.code == 9

/**
 * A Throwable that is not a VKApiExecutionException is never recoverable.
 */
fun Throwable.isRecoverableApiThrowable() = this is VKApiExecutionException && this.isRecoverableApiError

val VKApiExecutionException.isSubcode1192Error: Boolean
    get() = code == 5 && p() == 1192

val Throwable.isSubcode1105Error: Boolean
    get() {
        return this is VKApiExecutionException &&  this.p() == 1105
    }

val Throwable.isSubcode1106Error: Boolean
    get() = this is VKApiExecutionException && this.p() == 1106
