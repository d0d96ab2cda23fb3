/*
 * Holds one CardListEffect, fixed at construction, and passes it to logic.showEffect each time run
 * is called.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect

/**
 * Показать эффект.
 */
internal class ProgressEffectStep(
    private val logic: CardListCoordinatorBusinessLogic,
    private val effect: CardListEffect,
) {

    /**
     * Выполнить действие.
     */
    suspend fun run() {
        logic.showEffect(effect)
    }

}
