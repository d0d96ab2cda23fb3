package com.vk.auth.utils

import android.graphics.Rect
import com.vk.api.sdk.utils.VKUtils

/**
 * Трекер высоты клавиатуры с системой обратных вызовов.
 * Позволяет отслеживать как видимость клавиатуры, так и её высоту.
 * Также поддерживает обратные вызовы при скрытии клавиатуры.
 */
object KeyboardInsetsTracker {
    /**
     * A bottom inset up to this size counts as a system bar, not a keyboard.
     */
    private val defaultInset = VKUtils.a.b(100)
    private var currentInset: Int = 0
    /**
     * A set, so adding the same observer twice gives one callback per change.
     */
    private val observers = mutableSetOf<KeyboardInsetsObserver>()

    /**
     * Интерфейс для наблюдения за изменениями состояния клавиатуры.
     */
    interface KeyboardInsetsObserver {
        /**
         * Вызывается когда клавиатура появляется на экране.
         */
        fun onKeyboardShown(height: Int)

        /**
         * Вызывается когда клавиатура скрывается.
         */
        fun onKeyboardHidden()
    }

    /**
     * Добавляет наблюдателя для отслеживания состояния клавиатуры.
     */
    fun addObserver(observer: KeyboardInsetsObserver) {
        observers.add(observer)
    }

    /**
     * Удаляет наблюдателя.
     */
    fun removeObserver(observer: KeyboardInsetsObserver) {
        observers.remove(observer)
    }

    fun isKeyboardVisible(): Boolean {
        return currentInset > defaultInset
    }
    
    fun getKeyboardHeight(): Int {
        // Before any inset arrives, or when it is zero, the default height is reported.
        return currentInset.takeIf { it != 0 } ?: defaultInset
    }

    fun onInsetsChanged(insets: Rect) {
        val newHeight = insets.bottom
        // Repeated identical insets are dropped so observers are not called again for the same
        // state.
        if (newHeight == currentInset) return
        
        currentInset = newHeight
        val isVisible = currentInset > defaultInset

        if (isVisible) {
            // Клавиатура появилась
            observers.forEach { it.onKeyboardShown(currentInset) }
        } else {
            // Клавиатура скрылась
            observers.forEach { it.onKeyboardHidden() }
        }
    }
}
