package app.results.di

import ru.quasano.money.galvaRen.presentation.GalvaRenFragment

/**
 * Реализация фабрики фрагментов модуля "Привязанные карты".
 */
class GalvaRenFragmentFactoryImpl : GalvaRenFragmentFactory {

    override fun createFragment(): GalvaRenFragment {
        // Builds the fragment through its newInstance method, not through a constructor.
        return GalvaRenFragment.newInstance()
    }
}
