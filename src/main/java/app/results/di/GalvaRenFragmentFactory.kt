package app.results.di

import ru.quasano.money.galvaRen.presentation.GalvaRenFragment

/**
 * Фабрика для создания [GalvaRenFragment].
 */
interface GalvaRenFragmentFactory {

    /**
     * Returns a new fragment instance on each call.
     */
    fun createFragment(): GalvaRenFragment
}
