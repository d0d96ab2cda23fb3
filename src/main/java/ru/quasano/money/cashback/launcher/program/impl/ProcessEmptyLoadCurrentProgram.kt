/*
 * Delegates entirely to interactor.checkCashbackEnabled and returns the LoyaltyProgramAction it
 * produces as the next action.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction

internal suspend fun LoyaltyProgramLauncherBusinessLogic.processEmptyLoadCurrentProgram(): LoyaltyProgramAction =
    interactor.checkCashbackEnabled()
