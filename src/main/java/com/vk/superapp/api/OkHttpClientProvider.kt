/*
 * Holds a lambda that supplies an OkHttpClient, which may be null.
 */
package com.vk.superapp.api

import okhttp3.OkHttpClient

class OkHttpClientProvider(private val okhttpClientProvider: () -> OkHttpClient?)
