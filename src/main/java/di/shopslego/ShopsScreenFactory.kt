/*
 * Exposes the ShopsFragmentProvider that supplies the shops screen fragment.
 */
package di.shopslego

interface ShopsScreenFactory {
    val fragmentProvider: ShopsFragmentProvider
}
