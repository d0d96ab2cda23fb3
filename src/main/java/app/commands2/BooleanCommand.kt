/*
 * Command that hands a Boolean to its transform to build an action.
 */
package app.commands2

import ru.evtatia.sdk.march.Command

class BooleanCommand<ACTION : Any>(override val transform: (Boolean) -> ACTION) :
    Command<Boolean, ACTION>
