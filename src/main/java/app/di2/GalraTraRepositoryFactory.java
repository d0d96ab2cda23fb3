/*
 * Builds a GalraTraRepository through GalraTraModule.provideRepository from a GalraTraNetwork and
 * a PollApi. Those are the types that GalraTraNetworkFactory and PollApiFactory supply from an
 * OkHttpClient and a HostConfig. Each get() resolves both providers, then calls the module once
 * and rejects a null result.
 */
package app.di2;

import surveynetwork.GalraTraNetwork;

import galratra.GalraTraRepository;

import ru.quasano.money.galraTra.di.GalraTraModule;

import ru.evtatia.sdk.feedback_api.api.PollApi;

/**
 * Combines the first and second poll APIs into one repository.
 */
public final class GalraTraRepositoryFactory implements dagger.internal.Factory<GalraTraRepository> {
    private final GalraTraModule module;
    /**
     * Holds the GalraTraNetwork passed to the module as its first argument.
     */
    private final javax.inject.Provider<GalraTraNetwork> pollApiV1Provider;
    /**
     * Holds the PollApi passed to the module as its second argument.
     */
    private final javax.inject.Provider<PollApi> pollApiV2Provider;

    public GalraTraRepositoryFactory(GalraTraModule module, javax.inject.Provider<GalraTraNetwork> pollApiV1Provider, javax.inject.Provider<PollApi> pollApiV2Provider) {
        this.module = module;
        this.pollApiV1Provider = pollApiV1Provider;
        this.pollApiV2Provider = pollApiV2Provider;
    }

    public static GalraTraRepositoryFactory create(GalraTraModule module, javax.inject.Provider<GalraTraNetwork> pollApiV1Provider, javax.inject.Provider<PollApi> pollApiV2Provider) {
        return new GalraTraRepositoryFactory(module, pollApiV1Provider, pollApiV2Provider);
    }

    public static GalraTraRepository provideRepository(
            GalraTraModule module, GalraTraNetwork pollApiV1, PollApi pollApiV2) {
        // NullPointerException is thrown here if the module yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(pollApiV1, pollApiV2));
    }

    @Override
    public GalraTraRepository get() {
        return provideRepository(module, pollApiV1Provider.get(), pollApiV2Provider.get());
    }
}
