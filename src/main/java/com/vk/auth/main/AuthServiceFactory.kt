/*
 * Declares one method that builds an AuthService from a Context and a service string.
 */
package com.vk.auth.main

import android.content.Context

interface AuthServiceFactory {
    fun createAuthService(context: Context, service: String): AuthService
}
