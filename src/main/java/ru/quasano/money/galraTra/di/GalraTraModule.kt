/*
 * Dagger module for the survey feature's repository, fragment factory, storage, poll APIs and
 * interactor. Both poll APIs use the same OkHttpClient and the HostConfig moneyApi host with "/"
 * appended, and the repository takes both. Survey storage is built from the app preferences and
 * RateMeConfig.
 */
package ru.quasano.money.galraTra.di

import android.content.Context
import dagger.Module
import dagger.Provides
import app.hosts.HostConfig
import galratra.GalraTraRepository
import okhttp3.OkHttpClient
import polling.createPollApi
import polling.createPollV1Api
import surveynetwork.GalraTraNetwork
import account.prefs.AppPreferences
import rateme.config.RateMeConfig
import ru.quasano.money.galraTra.impl.SurveyInteractorImpl
import ru.quasano.money.galraTra.repository.ApiRepositoryImpl
import ru.evtatia.sdk.feedback_api.api.PollApi
import app.survey.storage.SharedPreferencesSurveyStorage
import app.survey.storage.SurveyStorage
import survey.SurveyInteractor
import app.di2.SurveyFragmentFactory
import app.di2.SurveyFragmentFactoryImpl

@Module(subcomponents = [])
class GalraTraModule {

    @Provides
    fun provideRepository(
        pollV1Api: GalraTraNetwork,
        pollV2Api: PollApi
    ): GalraTraRepository {
        // Dagger resolves pollV1Api through providePollV1Api and pollV2Api through
        // providePollV2Api, both in this module.
        return ApiRepositoryImpl(
            pollV1Api = pollV1Api,
            pollV2Api = pollV2Api
        )
    }

    @Provides
    fun provideFeatureFragmentFactory(
        galraTraFeatureFragmentFactory: SurveyFragmentFactoryImpl
    ): SurveyFragmentFactory {
        // Binds the SurveyFragmentFactory interface to the injected implementation, returned
        // unchanged.
        return galraTraFeatureFragmentFactory
    }

    @Provides
    fun provideSurveyStorage(
        prefs: AppPreferences,
        integration: RateMeConfig
    ): SurveyStorage {
        return SharedPreferencesSurveyStorage.create(prefs.preferences, integration)
    }

    @Provides
    fun providePollV1Api(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): GalraTraNetwork {
        // moneyApi is read inside a lambda, so its value is taken each time the lambda is invoked,
        // not when this method runs.
        return createPollV1Api(
            hostProvider = { defaultApiV2HostsProvider.moneyApi + "/" },
            httpClient = httpClient
        )
    }

    @Provides
    fun providePollV2Api(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): PollApi {
        return createPollApi(
            hostProvider = { defaultApiV2HostsProvider.moneyApi + "/" },
            httpClient = httpClient
        )
    }

    @Provides
    fun provideSurveyInteractor(
        context: Context,
        prefs: AppPreferences,
        integration: RateMeConfig
    ): SurveyInteractor {
        // The interactor gets its own storage from SharedPreferencesSurveyStorage.create rather
        // than the SurveyStorage from provideSurveyStorage. Both are built from the same
        // preferences and config.
        return SurveyInteractorImpl(
            context,
            galraTraPrefs = SharedPreferencesSurveyStorage.create(prefs.preferences, integration)
        )
    }
}
