package app.di2;

import surveynetwork.GalraTraNetwork;

import galratra.GalraTraRepository;

import ru.quasano.money.galraTra.di.GalraTraModule;

import ru.evtatia.sdk.feedback_api.api.PollApi;

/**
 * Static helper only: combines the first and second poll APIs into one repository.
 */
public final class GalraTraRepositoryFactory implements dagger.internal.Factory<GalraTraRepository> {

    /**
     * The first argument is the first poll API and the second is the second.
     */
    public static GalraTraRepository provideRepository(
            GalraTraModule module, GalraTraNetwork pollApiV1, PollApi pollApiV2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(pollApiV1, pollApiV2));
    }
}
