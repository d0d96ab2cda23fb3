/*
 * Defines the closed set of values that can be passed around as favorites actions. Parameterless
 * cases are singleton objects. Cases that need data are data classes carrying favorite items, a
 * failure, a paging cursor (`after`), reorder positions, or repeat-payment options with their
 * parameters. No type holds mutable state, and nothing here needs calls in any order.
 */
package ru.quasano.money.favorites

import api.error.Failure
import app.favorites.items.FavoriteItem
import paymentoptions.RepeatPaymentOption
import payments.ui.PaymentFormState
import ru.quasano.money.favorites.api.model.FavoriteListItem
import ru.quasano.money.transfers.repository.TransferParamsBundle

/**
 * Because the class is sealed, every subtype lives in this file, so a `when` over it can be
 * exhaustive without an else branch. Adding a case makes each such `when` handle it.
 */
sealed class FavoritesAction {
    /**
     * Each object overrides toString to return its own simple name, because a plain object
     * otherwise prints its class name with a hash code. Data classes get a generated toString that
     * lists their fields.
     */
    object Refresh : FavoritesAction() {
        override fun toString(): String {
            return "Refresh"
        }
    }

    object Edit : FavoritesAction() {
        override fun toString(): String {
            return "Edit"
        }
    }

    object LoadMore : FavoritesAction() {
        override fun toString(): String {
            return "LoadMore"
        }
    }

    object RenameFavoriteSuccess : FavoritesAction() {
        override fun toString(): String {
            return "RenameFavoriteSuccess"
        }
    }

    object RenameFavoriteCanceled : FavoritesAction() {
        override fun toString(): String {
            return "RenameFavoriteCanceled"
        }
    }
    object DeleteFavoritesSuccess : FavoritesAction() {
        override fun toString(): String {
            return "DeleteFavoritesSuccess"
        }
    }

    object ResortFavoriteSuccess : FavoritesAction() {
        override fun toString(): String {
            return "ResortFavoriteSuccess"
        }
    }

    object Retry : FavoritesAction() {
        override fun toString(): String {
            return "Retry"
        }
    }

    object ShowHistory : FavoritesAction() {
        override fun toString(): String {
            return "ShowHistory"
        }
    }

    object CloseScreen : FavoritesAction() {
        override fun toString(): String {
            return "CloseScreen"
        }
    }

    object CloseDialog : FavoritesAction() {
        override fun toString(): String {
            return "CloseDialog"
        }
    }

    object CloseAlertDialog : FavoritesAction() {
        override fun toString(): String {
            return "CloseAlertDialog"
        }
    }

    object CloseMenuItemDialog : FavoritesAction() {
        override fun toString(): String {
            return "CloseMenuItemDialog"
        }
    }

    /**
     * Data classes compare by all constructor fields, so two ShowError values with equal failures
     * are equal.
     */
    data class ShowError(val failure: Failure) : FavoritesAction()

    /**
     * `after` defaults to null, so ShowItems(list) equals ShowItems(list, null).
     */
    data class ShowItems(val items: List<FavoriteItem>, val after: String? = null) : FavoritesAction()

    data class UpdateItems(val items: List<FavoriteItem>) : FavoritesAction()

    data class SelectItem(val item: FavoriteItem) : FavoritesAction()

    data class DeleteItem(val item: FavoriteItem) : FavoritesAction()

    data class EditMenuItem(val item: FavoriteItem) : FavoritesAction()

    data class SelectMenuItem(val item: FavoriteItem) : FavoritesAction()

    data class OpenTransfer(val transferParamsBundle: TransferParamsBundle) : FavoritesAction()

    data class OpenMobile(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>
    ) : FavoritesAction()

    /**
     * `scid` is nullable, and it is the only field OpenMobile lacks.
     */
    data class OpenShowcase(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>,
        val scid: String?
    ) : FavoritesAction()

    data class OpenShowcaseParameters(
        val paymentParamsRepository: PaymentFormState
    ) : FavoritesAction()

    data class DeleteFavoriteFailure(val failure: Failure) : FavoritesAction()

    /**
     * Unlike GetFavoritesSuccess, this case carries neither items nor a cursor.
     */
    object GetFavoritesEmptyResponse : FavoritesAction() {
        override fun toString(): String {
            return "GetFavoritesEmptyResponse"
        }
    }

    /**
     * Here `after` has no default and must be passed, even when null. The items are
     * FavoriteListItem rather than FavoriteItem.
     */
    data class GetFavoritesSuccess(val items: List<FavoriteListItem>, val after: String?) : FavoritesAction()

    data class GetFavoritesFailure(val failure: Failure) : FavoritesAction()

    /**
     * `from` and `to` are stored exactly as given with no range check, so ResortItems("a", 0, 2)
     * keeps 0 and 2.
     */
    data class ResortItems(val favoriteId: String, val from: Int, val to: Int) : FavoritesAction()

    data class ResortFavoriteFailure(val failure: Failure) : FavoritesAction()

    /**
     * This has the same fields as LoadPaymentOptions, but the types differ, so values with equal
     * fields are still unequal across the two.
     */
    data class RepeatPaymentOptionsSuccess(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>,
        val title: String
    ) : FavoritesAction()

    data class RepeatPaymentOptionsFailure(val failure: Failure) : FavoritesAction()

    data class LoadPaymentOptions(
        val repeatPaymentOptions: List<RepeatPaymentOption>,
        val paymentParameters: Map<String, String>,
        val title: String
    ) : FavoritesAction()

    data class LoadPaymentOptionsFailure(val failure: Failure) : FavoritesAction()
}
