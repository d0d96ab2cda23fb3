/*
 * Device-id source that takes a Context and an Executor in init. Its id and source getters may
 * both return null.
 */
package com.vk.superapp.core.vendor

import android.content.Context
import java.util.concurrent.Executor

interface DeviceIdProvider {
    fun init(context: Context, executor: Executor)
    fun getDeviceId(): String?
    fun getDeviceIdSource(): String?
}
