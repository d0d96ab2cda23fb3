/*
 * Command carrying an amount whose formatted text the transform turns into an action.
 */
package app.actions

import java.math.BigDecimal

import ru.evtatia.sdk.march.Command

class AmountCommand<ACTION>(
    val amount: BigDecimal,
    override val transform: (String) -> ACTION
) : Command<String, ACTION>
