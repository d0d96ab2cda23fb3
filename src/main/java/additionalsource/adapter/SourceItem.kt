/*
 * Row data for one additional source: its type and whether it is selected.
 */
package additionalsource.adapter

import ru.quasano.money.payments.additionalSource.AdditionalSourceType

data class SourceItem(val type: AdditionalSourceType, val isSelected: Boolean) : AdditionalSourceItem()
