/*
 * Exposes the factory used to build the identification fragment.
 */
package zaltafen.navigation

interface ZaltaFenFragmentFactoryProvider {

    val fragmentFactory: ZaltaFenIdentificationFragmentFactory
}
