/*
 * Password-check error handler that adds nothing beyond CommonApiErrorHandler.
 */
package com.vk.auth.ui.checkaccess

import com.vk.auth.commonerror.CommonApiErrorHandler

interface PasswordCheckErrorHandler : CommonApiErrorHandler
