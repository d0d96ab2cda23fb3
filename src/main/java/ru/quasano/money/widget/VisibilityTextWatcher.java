/*
 * Hides the watched view with GONE, freeing its layout space, while the text is null or empty, and
 * shows it otherwise; ScreenHeaderView attaches one per text line.
 */
package ru.quasano.money.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher;

final class VisibilityTextWatcher extends SimpleTextWatcher {

    @NonNull
    private final View view;

    VisibilityTextWatcher(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

}
