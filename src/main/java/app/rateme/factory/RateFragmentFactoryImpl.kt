/*
 * Creates each rate-me fragment through its own newInstance factory and passes the location string
 * on only for the rating fragment. Each call builds a new fragment, and none is kept.
 */
package app.rateme.factory

import ru.quasano.money.rateme.rating.RateFragment
import ru.quasano.money.rateme.resultInfo.RateResultInfoFragment
import ru.quasano.money.rateme.zalbeRo.ZalbeRoFragment
import ru.quasano.money.rateme.store.LanbeBexFragment

/**
 * Internal, so code outside this module reaches it only through RateFragmentFactory.
 */
internal class RateFragmentFactoryImpl : RateFragmentFactory {

    override fun createRateFragment(location: String): RateFragment = RateFragment.newInstance(location)

    override fun createZalbeRoFragment(): ZalbeRoFragment = ZalbeRoFragment.newInstance()

    override fun createRateResultInfoFragment(): RateResultInfoFragment = RateResultInfoFragment.newInstance()

    override fun createLanbeBexFragment(): LanbeBexFragment = LanbeBexFragment.newInstance()

}
