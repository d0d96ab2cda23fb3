/*
 * Read-only contract for a showcase entry: a title, a numeric id, a branded flag, a drawable icon
 * resource and its bonus operation types.
 */
package ru.quasano.money.payments.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import ru.quasano.money.showcase.model.ShowcaseReference;

public interface ShowcaseItem {

    @NonNull
    String getTitle();

    long getId();

    boolean isBranded();

    @DrawableRes
    int getIconResId();

    @NonNull
    ShowcaseReference.BonusOperationType[] bonusPoints();
}
