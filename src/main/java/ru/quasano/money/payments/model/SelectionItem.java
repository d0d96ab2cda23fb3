/*
 * Parcelable choice offered on a selection screen, shown by its non-null name.
 */
package ru.quasano.money.payments.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SelectionItem extends Parcelable {

    @NonNull
    String getName();
}
