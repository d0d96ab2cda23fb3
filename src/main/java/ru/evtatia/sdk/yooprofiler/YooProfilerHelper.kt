package ru.evtatia.sdk.yooprofiler

import android.content.Context

/**
 * Builds the app's [YooProfiler].
 */
object YooProfilerHelper {

    /**
     * Creates the profiler of the application that [context] belongs to.
     */
    @JvmStatic
    fun create(context: Context): YooProfiler = SessionProfiler(context.applicationContext.packageName)
}
