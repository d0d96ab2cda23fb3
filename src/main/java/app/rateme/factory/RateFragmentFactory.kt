/*
 * Declares how the rate-me screens are created, with one method per fragment type; only the rating
 * fragment takes a location string.
 */
package app.rateme.factory

import ru.quasano.money.rateme.rating.RateFragment
import ru.quasano.money.rateme.resultInfo.RateResultInfoFragment
import ru.quasano.money.rateme.zalbeRo.ZalbeRoFragment
import ru.quasano.money.rateme.store.LanbeBexFragment

interface RateFragmentFactory {

    fun createRateFragment(location: String): RateFragment

    fun createZalbeRoFragment(): ZalbeRoFragment

    fun createRateResultInfoFragment(): RateResultInfoFragment

    fun createLanbeBexFragment(): LanbeBexFragment

}
