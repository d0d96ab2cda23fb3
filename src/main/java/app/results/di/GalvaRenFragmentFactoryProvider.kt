package app.results.di

/**
 * Провайдер фабрики фрагментов фичи "Привязанные карты".
 */
interface GalvaRenFragmentFactoryProvider {

    /**
     * Exposes the factory so callers can create the fragment without constructing it themselves.
     */
    val fragmentFactory: GalvaRenFragmentFactory
}
