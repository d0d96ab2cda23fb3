/*
 * Sends a favorites command to the executor injected for its concrete class and suspends until
 * that executor returns the next FavoritesAction. Each of the nine executors serves one command
 * class, and the router keeps no state of its own, so it only maps types to handlers. A command of
 * any other class fails with IllegalStateException.
 */
package gardetro

import app.commands3.CommandExecutor
import app.commands3.DeleteFavoriteCommand
import app.commands3.GetFavoritesCommand
import app.commands3.GetRepeatPaymentOptionsCommand
import app.commands3.GetTransferOptionsCommand
import app.commands3.HandleRepeatPaymentOptionsCommand
import app.commands3.LoadPaymentOptionsCommand
import app.commands3.MapFavoritesCommand
import app.commands3.PrepareFavoritesIndexesCommand
import app.commands3.SaveFavoritesIndexesCommand
import ru.quasano.money.favorites.FavoritesAction
import ru.evtatia.sdk.march.Command

class FavoritesCommandRouter(
  private val getFavoritesCommandExecutor: CommandExecutor<FavoritesAction, GetFavoritesCommand<FavoritesAction>>,
  private val mapFavoritesCommandExecutor: CommandExecutor<FavoritesAction, MapFavoritesCommand<FavoritesAction>>,
  private val deleteFavoriteCommandExecutor: CommandExecutor<FavoritesAction, DeleteFavoriteCommand<FavoritesAction>>,
  private val getRepeatPaymentOptionsCommandExecutor: CommandExecutor<FavoritesAction, GetRepeatPaymentOptionsCommand<FavoritesAction>>,
  private val handleRepeatPaymentOptionsCommandExecutor: CommandExecutor<FavoritesAction, HandleRepeatPaymentOptionsCommand<FavoritesAction>>,
  private val loadPaymentOptionsCommandExecutor: CommandExecutor<FavoritesAction, LoadPaymentOptionsCommand<FavoritesAction>>,
  private val loadTransferOptionsCommandExecutor: CommandExecutor<FavoritesAction, GetTransferOptionsCommand<FavoritesAction>>,
  private val prepareFavoriteIndexesCommandExecutor: CommandExecutor<FavoritesAction, PrepareFavoritesIndexesCommand<FavoritesAction>>,
  private val saveFavoriteIndexesCommandExecutor: CommandExecutor<FavoritesAction, SaveFavoritesIndexesCommand<FavoritesAction>>,
) {

  /**
   * Branches are tested top to bottom, so if one command class extended another, the first
   * matching branch would take it; adding a command type needs both a new executor parameter and a
   * branch here.
   */
  suspend fun execute(command: Command<*, FavoritesAction>): FavoritesAction {
    return when (command) {
      is GetFavoritesCommand<FavoritesAction> -> {
        getFavoritesCommandExecutor.execute(command)
      }
      is DeleteFavoriteCommand<FavoritesAction> -> {
        deleteFavoriteCommandExecutor.execute(command)
      }
      is MapFavoritesCommand<FavoritesAction> -> {
        mapFavoritesCommandExecutor.execute(command)
      }
      is GetRepeatPaymentOptionsCommand<FavoritesAction> -> {
        getRepeatPaymentOptionsCommandExecutor.execute(command)
      }
      is HandleRepeatPaymentOptionsCommand<FavoritesAction> -> {
        handleRepeatPaymentOptionsCommandExecutor.execute(command)
      }
      is LoadPaymentOptionsCommand<FavoritesAction> -> {
        loadPaymentOptionsCommandExecutor.execute(command)
      }
      is GetTransferOptionsCommand<FavoritesAction> -> {
        // GetTransferOptionsCommand is served by the executor held as
        // loadTransferOptionsCommandExecutor; the field name and the command name differ.
        loadTransferOptionsCommandExecutor.execute(command)
      }
      is PrepareFavoritesIndexesCommand<FavoritesAction> -> {
        prepareFavoriteIndexesCommandExecutor.execute(command)
      }
      is SaveFavoritesIndexesCommand<FavoritesAction> -> {
        saveFavoriteIndexesCommandExecutor.execute(command)
      }
      else -> {
        // error() throws IllegalStateException naming the command, so an unrouted command surfaces
        // as a failure of this suspend call rather than as a missing action.
        error("can't execute command $command")
      }
    }
  }
}
