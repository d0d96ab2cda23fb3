/*
 * Callback through which field widgets report a changed value by parameter name, or an error shown
 * on a parameter.
 */
package ru.quasano.money.showcase.widget.showcase2;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.Showcase;

public interface ParameterChangeListener {

    void onValueChanged(@NonNull String name);

    void onParameterUpdated(@NonNull Showcase.ShowcaseError error);
}
