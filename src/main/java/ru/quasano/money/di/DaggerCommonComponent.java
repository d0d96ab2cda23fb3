/*
 * The Builder takes exactly one ComponentDependencies, and build refuses to run until it is set.
 * The component keeps that object and forwards each provision method to one of its getters. Each
 * result is passed through checkNotNullFromComponent, so a null from the dependencies throws
 * instead of being returned. Nothing is cached: every call reads the getter again, so whether the
 * same instance comes back is up to the dependencies object.
 */
package ru.quasano.money.di;

import account.AccountProvider;
import account.prefs.di.AccountPrefsProvider;
import analytics4.AnalyticsListener;
import android.content.Context;
import app.di4.ComponentDependencies;
import app.events.IntentHandler;
import app.hosts.HostConfig;
import app.hosts.HostsConfigManager;
import app.session.SessionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import deviceid.DeviceIdSupplier;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;
import ru.evtatia.sdk.yooprofiler.YooProfiler;
import ui.theme.ThemeRepository;

/**
 * {@link CommonComponent} in the form Dagger generates for a component with one component
 * dependency and no modules: each provision method returns what the {@link ComponentDependencies}
 * given to the builder hands out, read anew on every call.
 *
 * <p>The four HTTP clients follow the app module: the auth client is the authorized client, the
 * logging client the auth center client, the base client the plain client and the profiler
 * client the image client.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCommonComponent {
  // Private, so the only way in is builder().
  private DaggerCommonComponent() {
  }

  // Each call gives a fresh Builder with nothing set.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ComponentDependencies componentDependencies;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on null; a second call replaces the value set earlier.
     */
    public Builder componentDependencies(ComponentDependencies componentDependencies) {
      this.componentDependencies = Preconditions.checkNotNull(componentDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException when componentDependencies was never given. Each call returns a
     * new component around the same dependencies object.
     */
    public CommonComponent build() {
      Preconditions.checkBuilderRequirement(componentDependencies, ComponentDependencies.class);
      return new CommonComponentImpl(componentDependencies);
    }
  }

  private static final class CommonComponentImpl implements CommonComponent {
    private final ComponentDependencies componentDependencies;

    private final CommonComponentImpl commonComponentImpl = this;

    private CommonComponentImpl(ComponentDependencies componentDependenciesParam) {
      this.componentDependencies = componentDependenciesParam;
    }

    @Override
    public OkHttpClient provideAuthHttpClient() {
      // checkNotNullFromComponent throws NullPointerException when the getter returns null, so
      // none of these provision methods returns null.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getAuthorizedHttpClient());
    }

    @Override
    public OkHttpClient provideBaseHttpClient() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getHttpClient());
    }

    @Override
    public OkHttpClient provideLoggingHttpClient() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getAuthCenterHttpClient());
    }

    @Override
    public OkHttpClient provideProfilerHttpClient() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getImageHttpClient());
    }

    @Override
    public IntentHandler provideDeeplinkRouter() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getDeeplinkRouter());
    }

    @Override
    public AccountProvider provideConfigRepository() {
      // Returns the dependencies' account provider.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getAccountProvider());
    }

    @Override
    public DeviceIdSupplier provideSupportRepository() {
      // Returns the dependencies' device id provider, typed as DeviceIdSupplier.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getDeviceIdProvider());
    }

    @Override
    public ThemeRepository provideMoneyFeatures() {
      // Returns the dependencies' theme resolver, typed as ThemeRepository.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getThemeResolver());
    }

    @Override
    public YooProfiler provideProfiler() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getProfiler());
    }

    @Override
    public AnalyticsListener provideAnalyticsClient() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getAnalyticsSender());
    }

    @Override
    public AccountPrefsProvider provideStorageService() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getAccountPrefsProvider());
    }

    @Override
    public HostConfig provideHostsProvider() {
      // Returns the dependencies' hosts provider integration, typed as HostConfig.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getHostsProviderIntegration());
    }

    @Override
    public HostsConfigManager provideHostsConfig() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getHostsConfigManager());
    }

    @Override
    public Context provideAppContext() {
      // Returns whatever Context the dependencies give, with no conversion here.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getContext());
    }

    @Override
    public CoroutineDispatcher provideDefaultDispatcher() {
      // Both dispatchers share the CoroutineDispatcher type, so callers tell them apart only by
      // which method they call: default here, IO below.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getDefaultDispatcher());
    }

    @Override
    public CoroutineDispatcher provideIoDispatcher() {
      return Preconditions.checkNotNullFromComponent(componentDependencies.getIoDispatcher());
    }

    @Override
    public SessionProvider provideCacheRepository() {
      // Returns the dependencies' core account prefs provider, typed as SessionProvider.
      return Preconditions.checkNotNullFromComponent(componentDependencies.getCoreAccountPrefsProvider());
    }
  }
}
