/*
 * Abstracts where a ShopsLegoFragment comes from, so callers need not construct it.
 */
package di.shopslego

import ru.quasano.money.shopslego.mainScreenShops.presentation.ShopsLegoFragment

interface ShopsFragmentProvider {
    /**
     * Entity generating the ShopsLegoFragment
     */
    val fragment: ShopsLegoFragment
}
