/*
 * Builds a TransferAmountFragment from an amount given as a string.
 */
package businesscard

import ru.quasano.money.business_card.TransferAmountFragment

interface TransferAmountFragmentFactory {

    fun createFragment(amount: String): TransferAmountFragment
}
