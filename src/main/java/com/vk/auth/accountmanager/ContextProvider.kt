/*
 * Wraps one context as a function that returns that same instance on every call.
 */
package com.vk.auth.accountmanager

import android.content.Context

/**
 * Предоставляем контекст для репозитория
 */
internal class ContextProvider(private val context: Context) : () -> Context {
    override fun invoke(): Context = context
}
