package ru.quasano.money.pfm.qualaVex.periodSpendings

import ru.evtatia.sdk.march.Command

/**
 * Business logic of the spending chart block: the next state, a command to run (or null) and an effect for the view
 * (or null).
 */
interface PeriodSpendingsLogic :
    (ViewState, MelneRioAction) -> Triple<ViewState, Command<*, MelneRioAction>?, Action?> {

    override fun invoke(state: ViewState, action: MelneRioAction): Triple<ViewState, Command<*, MelneRioAction>?, Action?>
}
