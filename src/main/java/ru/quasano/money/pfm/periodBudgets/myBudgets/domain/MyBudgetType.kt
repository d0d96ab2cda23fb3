package ru.quasano.money.pfm.periodBudgets.myBudgets.domain

/**
 * Типы опыта "Мои бюджеты за период".
 *
 *  * [Weekly] позволяет пользователю отслеживать собственные недельные бюджеты.
 *  * [Monthly] позволяет пользователю отслеживать собственные месячные бюджеты.
 *  * [Yearly] позволяет пользователю отслеживать собственные годовые бюджеты.
 */
enum class MyBudgetType {
    /**
     * Period lengths run from shortest to longest.
     */
    Weekly,
    Monthly,
    Yearly
}
