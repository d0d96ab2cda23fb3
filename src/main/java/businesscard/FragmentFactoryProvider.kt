/*
 * Exposes a TransferAmountFragmentFactory so callers can obtain fragments without constructing the
 * factory.
 */
package businesscard

interface FragmentFactoryProvider {
    val fragmentFactory: TransferAmountFragmentFactory
}
