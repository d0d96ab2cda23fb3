package ru.quasano.money.utils.dialogscontroller

import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Диспетчеризатор диалоговых окон.
 * Вычитывает заказы на диалги и вычитывает результаты показанных диалогов
 *
 */
interface DialogsController {

    sealed class DialogEvent {

        class DialogResult(
            val bundle: Bundle
        ) : DialogEvent()

        object Dismissed : DialogEvent()

        object Shown : DialogEvent()
    }

    abstract class Dialog2 {
        /**
         * replay = 1 lets a collector that subscribes late still get the last event, such as
         * Dismissed.
         */
        val events = MutableSharedFlow<DialogEvent>(
            replay = 1,
        )
    }

    /**
     * Старт диспетчеризатора
     *
     */
    suspend fun startReceiving()

    /**
     * Останов диспетчеризатора. Ожидающие в очереди диалоги закрываются
     *
     */
    suspend fun stopReceiving()

    /**
     * Постановка диалогового окна в очередь на показ
     *
     */
    suspend fun postDialog(dialog: Dialog2)

    /**
     * По запросу вычитываем следующий диалог
     *
     */
    suspend fun receive(): Dialog2
}
