/*
 * Creates the fragment and stores the amount as a BigDecimal argument under the key amount.
 */
package businesscard

import android.os.Bundle
import java.math.BigDecimal
import ru.quasano.money.business_card.TransferAmountFragment

class TransferAmountFragmentFactoryImpl : TransferAmountFragmentFactory {

    override fun createFragment(amount: String): TransferAmountFragment {
        val fragment = TransferAmountFragment()
        // BigDecimal(amount) throws NumberFormatException for text that is not a decimal number,
        // such as "12,5"; "150.00" keeps scale 2.
        fragment.arguments = Bundle().also { arguments ->
            arguments.putSerializable("amount", BigDecimal(amount))
        }
        return fragment
    }
}
