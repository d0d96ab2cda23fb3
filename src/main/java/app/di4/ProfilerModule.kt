/*
 * Creates one YooProfiler per component, on first request, from the application context through
 * YooProfilerHelper.create.
 */
package app.di4

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ru.evtatia.sdk.yooprofiler.YooProfilerHelper

@Module
internal class ProfilerModule {

    @Provides
    @Singleton
    fun provideYooProfiler(application: Application): YooProfiler {
        return YooProfilerHelper.create(application.applicationContext)
    }
}
