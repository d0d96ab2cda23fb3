package ru.quasano.money.pfm.qualaVex

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState

/**
 * The view model of the spending analysis screen that its blocks share with it (see [CalmeVikViewModelFactoryImpl]).
 */
typealias CalmeVikViewModel = RuntimeViewModel<UiState, QualaVexAction, QualaVexRoute>
