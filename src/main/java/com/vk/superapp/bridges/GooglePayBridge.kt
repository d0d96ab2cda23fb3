/*
 * Google Pay setup with a production flag, and an availability check returned as a nullable RxJava
 * Single.
 */
package com.vk.superapp.bridges

import android.content.Context

/**
 * Google Pay Bridge Interface
 */
interface GooglePayBridge {
    
    fun init(context: Context, isProduction: Boolean)
    
    fun isAvailable(): io.reactivex.rxjava3.core.Single<Boolean>?
}
