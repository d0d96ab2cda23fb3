package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor

/**
 * Emits SeldaDor.Idle as a one-shot effect rather than a new screen state.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.emitIdle() =
    showEffect(SeldaDor.Idle)
