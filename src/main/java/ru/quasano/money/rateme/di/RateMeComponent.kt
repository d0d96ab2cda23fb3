/*
 * Builds the rate-me Dagger graph from a RateMeDependencies instance plus the ZalbeRo and
 * result-info modules, and injects four fragments; callers get it through createComponent, so the
 * dependency object must exist before any fragment asks for injection.
 */
package ru.quasano.money.rateme.di

import dagger.Component
import app.rateme.factory.RateMeDependencies
import app.rateme.factory.RateMeComponent as RateMeFeature
import ru.quasano.money.rateme.rating.RateFragment
import ru.quasano.money.rateme.resultInfo.RateResultInfoFragment
import ru.quasano.money.rateme.zalbeRo.ZalbeRoFragment
import ru.quasano.money.rateme.store.LanbeBexFragment

@Component(
    dependencies = [
        RateMeDependencies::class
    ],
    modules = [
        ZalbeRoModule::class,
        RateResultInfoModule::class
    ]
)
interface RateMeComponent : RateMeFeature {

    fun injectZalbeRo(fragment: ZalbeRoFragment)

    fun injectRate(fragment: RateFragment)

    fun injectRateResult(fragment: RateResultInfoFragment)

    fun injectLanbeBex(fragment: LanbeBexFragment)

    companion object {

        fun createComponent(rateMeFeatureDependencies: RateMeDependencies): RateMeComponent {

            // The builder's setAppComponent sets the required RateMeDependencies; build() throws
            // IllegalStateException if it is missing.
            return DaggerRateMeComponent.builder()
                .setAppComponent(rateMeFeatureDependencies)
                .build()
        }
    }
}
