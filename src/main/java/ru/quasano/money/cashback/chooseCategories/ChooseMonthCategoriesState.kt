/*
 * Models the month-category picking screen as one of five states: not started, loading, failed
 * with a Failure, showing categories, or showing categories while loading again.
 */
package ru.quasano.money.cashback.chooseCategories

import api.error.Failure
import cashback.choosecategories.model.ChoosableCategory

sealed class ChooseMonthCategoriesState {

    object Initial : ChooseMonthCategoriesState() {
        /**
         * Gives the singleton a readable name such as Initial in logs, because objects here are
         * not data classes.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Progress : ChooseMonthCategoriesState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Error(val failure: Failure) : ChooseMonthCategoriesState()

    data class Content(val categories : List<ChoosableCategory>, val choiceCount : Int, val enabledChooseAction : Boolean) : ChooseMonthCategoriesState()

    data class ProgressWithContent(val categories : List<ChoosableCategory>, val choiceCount : Int, val enabledChooseAction : Boolean) : ChooseMonthCategoriesState()
}
