/*
 * Supplies identification data sources built on static content: a CitizenshipRepository and a
 * DictionaryRepository, each given the same ContentApi passed in, plus a WelradexMethodsProvider
 * that needs no input. Every call builds a new instance, with no caching between calls.
 */
package app.identification.di2

import content.ContentApi
import identification.data.CitizenshipRepository
import identification.data.DictionaryRepository
import identification.welradex.DefaultWelradexMethodsProvider
import identification.welradex.WelradexMethodsProvider
import ru.quasano.money.identification.repository.IdentificationInfoRepositoryImpl
import ru.quasano.money.identification.repository.IdentificationMethodsRepositoryImpl

class IdentificationModule {
    fun provideInfoRepository(staticContentApi: ContentApi): CitizenshipRepository =
            IdentificationInfoRepositoryImpl(staticContentApi)

    fun provideMethodsRepository(staticContentApi: ContentApi): DictionaryRepository =
            IdentificationMethodsRepositoryImpl(staticContentApi)

    fun provideMethodsMapper(): WelradexMethodsProvider =
            DefaultWelradexMethodsProvider()

}
