/*
 * Default provider; its getter calls ShopsLegoFragment.newInstance() on every read, caching
 * nothing.
 */
package di.shopslego

import ru.quasano.money.shopslego.mainScreenShops.presentation.ShopsLegoFragment

class ShopsLegoFragmentProvider : ShopsFragmentProvider {
    override val fragment: ShopsLegoFragment
        get() = ShopsLegoFragment.newInstance()
}
