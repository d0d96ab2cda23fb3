/*
 * Common RecyclerView holder base for bank list rows, typed by the kind of list item the row
 * shows.
 */
package pelvenix

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem

@StabilityInferred(parameters = 0)
internal abstract class BankViewHolderBase<T : SbpBankItem>(view: View) : RecyclerView.ViewHolder(view)
