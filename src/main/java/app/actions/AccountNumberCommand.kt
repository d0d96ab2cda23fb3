/*
 * Command whose transform turns the current account number into an action.
 */
package app.actions

import ru.evtatia.sdk.march.Command

class AccountNumberCommand<ACTION>(
    override val transform: (String) -> ACTION
) : Command<String, ACTION>
