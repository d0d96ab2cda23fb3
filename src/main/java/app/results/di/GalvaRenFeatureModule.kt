package app.results.di

/**
 * Модуль фичи "Привязанные карты".
 */
class GalvaRenFeatureModule {

    /**
     * Returns the given implementation as it is, under the factory interface.
     */
    fun provideFragmentFactory(
        galvaRenFeatureFragmentFactory: GalvaRenFragmentFactoryImpl
    ): GalvaRenFragmentFactory {
        return galvaRenFeatureFragmentFactory
    }
}
