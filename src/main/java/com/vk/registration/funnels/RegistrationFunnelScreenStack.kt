package com.vk.registration.funnels

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.vk.core.serialize.Serializer
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger

/**
 * Стек экранов, пройденных в флоу авторизации
 */
@MainThread
class RegistrationFunnelScreenStack private constructor(
    @VisibleForTesting private val screens: ArrayDeque<RegistrationFunnelScreen>,
) : Serializer.StreamParcelableAdapter() {

    constructor() : this(ArrayDeque())

    /**
     * Возвращает экран, который просматривал пользователь, если такой есть
     */
    fun getCurrentScreen(): EventScreen? {
        return screens.lastOrNull()?.screen
    }

    /**
     * Возвращает экран, на который будет выполнен возврат назад:
     * ближайший предыдущий экран, не отмеченный как пропускаемый.
     */
    fun getPreviousScreen(): EventScreen? {
        // The top entry is the current screen, so going back needs at least one entry below it.
        if (screens.size < 2) return null

        // Scans downward from the entry under the top, e.g. with [A, B(skip), C] it skips B and
        // returns A.
        var offset = screens.size - 2
        while (offset >= 0) {
            val previousScreen = screens.getOrNull(offset)
            if (previousScreen != null && !previousScreen.skipWhenReturningBack) {
                return previousScreen.screen
            }
            offset--
        }

        return null
    }

    /**
     * Отметить экран в стеке как такой, который нужно пропускать при возврате
     */
    fun markScreenSkippable(screen: EventScreen?) {
        if (screen == null) {
            VKCLogger.logError(IllegalStateException("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update a null screen $screens"))
            return
        }

        val index = screens.indexOfLast { it.screen == screen }
        // Index 0 is never marked, so the bottom screen stays a valid return target; a match there
        // is logged like a missing one.
        if (index > 0) {
            screens[index] = screens[index].copy(skipWhenReturningBack = true)
        } else {
            VKCLogger.logWarning("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update unknown screen $screen in stack $screens")
        }
    }

    /**
     * Убирает последний пройденный экран и возвращает его, если стек не пуст
     */
    fun popScreen(): EventScreen? {
        return screens.removeLastOrNull()?.screen
    }

    /**
     * Очистить стек экранов
     */
    fun clear() {
        screens.clear()
    }

    /**
     * Вернуться к экрану, если он есть в стеке, иначе заменить им последний экран.
     */
    fun resetToOrReplaceLast(screen: EventScreen) {
        val index = screens.indexOfLast { it.screen == screen }
        if (index == -1) {
            VKCLogger.logWarning("[RegistrationFunnelScreenStack] resetToOrReplaceLast: there isn't screen $screen in stack $screens")
            // On an empty stack nothing is removed and the screen simply becomes the only entry.
            screens.removeLastOrNull()
            pushScreen(screen)
        } else {
            // More than one entry above the target means several screens are dropped at once, e.g.
            // [A, B, C, D] reset to B drops C and D.
            if (screens.size - index > 2) {
                // Какой-то из экранов не звали в resetToOrReplace -> ошибка отслеживания стека или значит что
                // пользователь назад ушел на несколько экранов. Так быть не должно.
                VKCLogger.logWarning("[RegistrationFunnelScreenStack] resetToOrReplaceLast: too many intermediate screens screen = $screen stack = $screens")
            }

            // The loop count is fixed from the size at entry, so it pops exactly the entries above
            // the index even though the deque shrinks.
            for (i in index + 1 until screens.size) {
                screens.removeLastOrNull()
            }
        }
    }

    /**
     * Добавляет экран на вершину стека или возвращается к уже имеющемуся в стеке экрану
     */
    fun pushScreen(screen: EventScreen?, skipWhenReturningBack: Boolean = false) {
        if (screen == null) return
        // Re-pushing the current screen is a no-op, so repeated show events add no duplicates.
        if (getCurrentScreen() == screen) return

        // Skippable entries are ignored here, so pushing a screen that only exists as skippable
        // appends a fresh entry instead of unwinding to it.
        val index =
            screens.indexOfLast { it.screen == screen && !it.skipWhenReturningBack } // Ищем последнее вхождение экрана, не отмеченного для пропуска

        if (index == -1) {
            screens.add(RegistrationFunnelScreen(screen, skipWhenReturningBack))
        } else {
            // A known screen unwinds the stack back to it rather than appending, keeping at most
            // one active entry per return path.
            for (i in index + 1 until screens.size) {
                screens.removeLastOrNull()
            }
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeStreamParcelableList(screens)
    }

    /**
     * Описание одного экрана в стеке
     * @param screen экран, на котором находится пользователь
     * @param skipWhenReturningBack - bool-флаг, равный true, если по этому экрану не нужно возвращаться
     */
    data class RegistrationFunnelScreen(
        val screen: EventScreen,
        val skipWhenReturningBack: Boolean,
    ) : Serializer.StreamParcelableAdapter() {
        override fun serializeTo(s: Serializer) {
            // Stored by ordinal, so reordering or inserting EventScreen constants changes which
            // screen a saved stack restores to.
            s.writeInt(screen.ordinal)
            s.writeBoolean(skipWhenReturningBack)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<RegistrationFunnelScreen> {
                override fun createFromSerializer(s: Serializer): RegistrationFunnelScreen {
                    return RegistrationFunnelScreen(
                        screen = EventScreen.values()[s.readInt()],
                        skipWhenReturningBack = s.readBoolean()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<RegistrationFunnelScreen>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<RegistrationFunnelScreenStack> {
            override fun createFromSerializer(s: Serializer): RegistrationFunnelScreenStack {
                // Both non-null assertions throw if the list or class loader is absent.
                val screens = s.readStreamParcelableList<RegistrationFunnelScreen>(RegistrationFunnelScreen::class.java.classLoader!!)!!
                return RegistrationFunnelScreenStack(ArrayDeque(screens))
            }

            override fun newArray(size: Int) = arrayOfNulls<RegistrationFunnelScreenStack>(size)
        }
    }
}
