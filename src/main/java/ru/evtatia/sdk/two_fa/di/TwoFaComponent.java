/*
 * Builds the dependency graph for the interactors, using a builder that must receive a Context and
 * a Config before build. The component caches nothing, so every interactor accessor builds a fresh
 * chain: a TwoFaInterceptor from the config, then an OkHttpClient around it, then a Class2faApi,
 * then an AuthRepository, and finally the interactor. Two calls therefore share no client, API or
 * repository. Only the module, context and config are shared across calls.
 */
package ru.evtatia.sdk.two_fa.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.net.interceptor.TwoFaInterceptor;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.repository.AuthRepository;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;

public final class TwoFaComponent {
  public static TwoFaComponent2.Builder newComponentBuilder() {
    return new TwoFaComponentBuilderImpl();
  }

  /**
   * Holds the context and config until build runs. The setters may be called in any order, and a
   * later call replaces the earlier value.
   */
  private static final class TwoFaComponentBuilderImpl implements TwoFaComponent2.Builder {
    private Context context;

    private Config config;

    @Override
    public TwoFaComponentBuilderImpl config(Config config) {
      // A null config throws NullPointerException here, when it is passed in, rather than later in
      // build.
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public TwoFaComponent2 build() {
      // If either value was never set, checkBuilderRequirement throws IllegalStateException naming
      // the missing type, so a half-configured component is never created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(config, Config.class);
      // Each build makes its own TwoFaModule, so two components built from separate builders do
      // not share a module instance.
      return new TwoFaComponentImpl(new TwoFaModule(), context, config);
    }

    @Override
    public TwoFaComponentBuilderImpl context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }

  private static final class TwoFaComponentImpl implements TwoFaComponent2 {
    private final TwoFaModule module;

    private final TwoFaComponentImpl self = this;

    private final Context context;

    private final Config config;

    /**
     * The constructor is private, so instances come only from the builder's build method, which
     * has already checked both values.
     */
    private TwoFaComponentImpl(TwoFaModule module, Context context, Config config) {
      this.module = module;
      this.config = config;
      this.context = context;
    }

    @Override
    public PhoneCallInteractor phoneCallInteractor() {
      // The repository is built anew on each call; for example, calling this twice yields two
      // repositories, two APIs and two OkHttpClients.
      return PhoneCallPresenterFactory.providePhoneCallInteractor(module, createRepository());
    }

    @Override
    public SmsConfirmInteractor smsConfirmInteractor() {
      return SmsConfirmPresenterFactory.provideSmsConfirmInteractor(module, createRepository());
    }

    @Override
    public EmailConfirmInteractor emailConfirmInteractor() {
      return EmailConfirmPresenterFactory.provideEmailConfirmInteractor(module, createRepository());
    }

    @Override
    public EntryPointInteractor entryPointInteractor() {
      return EntryPointPresenterFactory.provideEntryPointInteractor(module, createRepository());
    }

    /**
     * Each call creates a new OkHttpClient, so no connection pool is shared between APIs.
     */
    private Class2faApi createApi() {
      return Class2faApiFactory.provideApi(module, config, createHttpClient());
    }

    private OkHttpClient createHttpClient() {
      return HttpClientFactory.provideHttpClient(module, context, createInterceptor());
    }

    /**
     * Each call starts the full chain, from interceptor through client and API, so this is the one
     * entry point that every accessor uses to get a repository.
     */
    private AuthRepository createRepository() {
      return TwoFaRepositoryFactory.provideRepository(module, createApi());
    }

    /**
     * Only this step skips a null check, because it calls the module directly instead of going
     * through a factory class.
     */
    private TwoFaInterceptor createInterceptor() {
      return module.provideAuthInterceptor(config);
    }
  }
}
