/*
 * Supplies YooProfiler by passing the Application from applicationProvider to
 * ProfilerModule.provideYooProfiler. get() resolves the Application first and then calls the
 * static provideYooProfiler, which throws NullPointerException if the module returns null.
 */
package app.di4;

import android.app.Application;

import ru.evtatia.sdk.yooprofiler.YooProfiler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YooProfilerFactory implements Factory<YooProfiler> {
    private final ProfilerModule module;
    private final Provider<Application> applicationProvider;

    public YooProfilerFactory(ProfilerModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static YooProfilerFactory create(ProfilerModule module, Provider<Application> applicationProvider) {
        return new YooProfilerFactory(module, applicationProvider);
    }

    public static YooProfiler provideYooProfiler(ProfilerModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideYooProfiler(application));
    }

    @Override
    public YooProfiler get() {
        // The Application is fetched on every call, and no YooProfiler is kept in this factory.
        return provideYooProfiler(module, applicationProvider.get());
    }
}
