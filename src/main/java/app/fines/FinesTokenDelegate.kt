/*
 * Joins the fines BaseView and the money token view into one contract.
 */
package app.fines

import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import yoo.fines.di.BaseView

interface FinesTokenDelegate: BaseView, MoneyTokenDelegate.MoneyTokenView
