/*
 * Builds a string ArrayAdapter over the given list for a spinner. The selected item is shown with
 * item_spinner and the drop-down rows with item_simple_black.
 */
package ru.quasano.money.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import io.you.money.R;

import java.util.List;

public final class SpinnerAdapters {

    @NonNull
    public static ArrayAdapter<String> createSpinnerAdapter(@NonNull Context ctx, @NonNull List<String> source) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, R.layout.item_spinner, source);
        adapter.setDropDownViewResource(R.layout.item_simple_black);
        return adapter;
    }
}
