/*
 * Exposes an optional CommonApiErrorDelegate that shows errors on screen.
 */
package com.vk.auth.commonerror

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate

interface ErrorViewDelegateProvider {
    val viewDelegate: CommonApiErrorDelegate?
}
