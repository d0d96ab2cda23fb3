/*
 * Dispatches a command by its runtime type to one of two executors, the category load executor or
 * the category change executor, and returns the event that executor produces.
 */
package cashback.categories

import cashback.command.ChangeCashbackCategoryCommand
import cashback.command.CommandExecutor
import cashback.command.GetCashbackCategoriesCommand
import cashback.state.CashbackListEvent
import ru.evtatia.sdk.march.b_2

class CategoryListCommandRouter(
        private val getCategoriesCommandExecutor: CommandExecutor<CashbackListEvent,
                GetCashbackCategoriesCommand<CashbackListEvent>>,
        private val changeCashbackCategoryCommandExecutor: CommandExecutor<CashbackListEvent,
                ChangeCashbackCategoryCommand<CashbackListEvent>>) {

    /**
     * Generic type arguments are erased at runtime, so the is-checks match only the raw class and
     * the casts to the CashbackListEvent-typed commands are unchecked; any other command type
     * throws through error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(command: b_2<*, CashbackListEvent>): CashbackListEvent {
        return when (command) {
            is GetCashbackCategoriesCommand<*> -> {
                getCategoriesCommandExecutor.execute(command as GetCashbackCategoriesCommand<CashbackListEvent>)
            }
            is ChangeCashbackCategoryCommand<*> -> {
                changeCashbackCategoryCommandExecutor
                        .execute(command as ChangeCashbackCategoryCommand<CashbackListEvent>)
            }
            else -> error(command)
        }
    }
}
