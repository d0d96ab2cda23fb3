package com.vk.core.util

/**
 * A lazy value for use on one thread: [initializer] runs on first access, without locking.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
