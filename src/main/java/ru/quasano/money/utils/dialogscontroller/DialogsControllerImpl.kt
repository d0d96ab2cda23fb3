/*
 * Queues dialogs in a one-slot channel and reports each dialog's lifecycle through its events
 * flow. A mutex guards the receiving flag and the channel when posting, stopping and starting.
 * postDialog and stopReceiving emit Dismissed for dialogs that cannot be shown, and receive emits
 * Shown. receiving starts as true, so posting works before startReceiving is called.
 */
package ru.quasano.money.utils.dialogscontroller

import kotlinx.coroutines.channels.Channel
import ru.quasano.money.utils.dialogscontroller.DialogsController.Dialog2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DialogsControllerImpl : DialogsController {

    /**
     * флаг того, что диспетчеризатор начал работу
     *
     */
    private var receiving = true

    /**
     * Защита состояния
     *
     */
    private val mutex = Mutex()

    /**
     * Очередь диалоговых окон
     *
     */
    private val pendingDialogs = Channel<Dialog2>(1)

    override suspend fun postDialog(dialog: Dialog2) {
        // The flag check and the send both happen under the lock.
        val channelResult = mutex.withLock {
            if (receiving.not()) {
                dialog.events.emit(DialogsController.DialogEvent.Dismissed)
                return
            }
            // trySend does not suspend, so with one dialog already waiting a second post fails and
            // is dismissed at once.
            pendingDialogs.trySend(dialog)
        }
        // The Dismissed emit runs after the lock is released.
        if (channelResult.isFailure || channelResult.isClosed) {
            dialog.events.emit(DialogsController.DialogEvent.Dismissed)
        }
    }

    override suspend fun receive(): Dialog2 {
        // Shown is emitted after the dialog leaves the queue, and replay = 1 lets a later
        // collector still see it.
        return pendingDialogs.receive().apply {
            events.emit(DialogsController.DialogEvent.Shown)
        }
    }

    override suspend fun stopReceiving() {
        mutex.withLock {
            receiving = false
            // The queue is drained under the same lock that clears the flag, so no post can slip
            // into the queue after the drain.
            while (pendingDialogs.isEmpty.not()) {
                val result = pendingDialogs.tryReceive()
                if (result.isSuccess) {
                    result.getOrNull()?.events?.emit(DialogsController.DialogEvent.Dismissed)
                }
            }
        }
    }

    override suspend fun startReceiving() {
        mutex.withLock {
            receiving = true
        }
    }
}
