/*
 * Dispatches a loyalty command to the repository call that matches its concrete type, and lets the
 * command turn that call's result into a LoyaltyAction.
 */
package app.command.handler

import loyaltychange.LoyaltyAction
import cashback.command.ChangeLoyaltyProgramsCommand
import cashback.command.GetLoyaltyProgramWithCurrentProgramCommand
import cashback.command.LoadLoyaltyProgramsCommand
import app.cashback2.CashbackTypeRepository
import ru.evtatia.sdk.march.b_2

/**
 * Обработчик команд загрузки кешбэк программ, их обновления, а также получения программы и текущей программы.
 */
class CommandHandler(private val repository: CashbackTypeRepository) {

    suspend fun handleCommand(command: b_2<*, out LoyaltyAction>): LoyaltyAction {
        // Only the three listed command types are handled; any other b_2 instance throws
        // IllegalStateException carrying the command's toString, so a new command type needs its
        // own branch here.
        return when (command) {
            is LoadLoyaltyProgramsCommand -> command.transform(repository.getCashbackItems())
            is ChangeLoyaltyProgramsCommand -> command.transform(
                repository.updateCashbackType(command.type, command.isCashbackEnable)
            )
            is GetLoyaltyProgramWithCurrentProgramCommand -> command.transform(
                repository.getCashbackTypePair(command.type)
            )
            else -> throw IllegalStateException(command.toString())
        }
    }
}
