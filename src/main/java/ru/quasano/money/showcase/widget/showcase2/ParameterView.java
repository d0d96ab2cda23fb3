/*
 * Base class for field widgets bound to a ParameterControl. It writes input into the bound
 * component and reports value changes and displayed errors to an optional ParameterChangeListener.
 * Subclasses register an ErrorView to show messages; without one, applyError does nothing, not
 * even notify the listener.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.CoreStrings;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;

public abstract class ParameterView<T extends ParameterControl> extends DisableableComponentView<T> {

    @Nullable
    private ErrorView errorView;
    @Nullable
    private ParameterChangeListener parameterChangeListener;

    protected ParameterView(@NonNull Context context) {
        super(context);
    }

    public interface ErrorView {

        void showErrorMessage(@Nullable String message);

        void hideError();
    }

    protected final void setErrorView(@NonNull ErrorView errorView) {
        this.errorView = errorView;
    }


    /**
     * The component is updated before the listener is called, so the listener reads the new value
     * when it looks up the name.
     */
    protected final void setValue(@Nullable String value) {
        ParameterControl component = getComponent();
        component.setValue(value);
        if (parameterChangeListener != null) {
            parameterChangeListener.onValueChanged(component.getName());
        }
    }

    protected final void applyError(@Nullable String errorMessage) {
        if (errorView == null) {
            return;
        }

        // A null or empty message is replaced by the default error string, so the listener
        // receives the same text that is shown.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getResources().getString(CoreStrings.error_default);
        }

        this.errorView.showErrorMessage(errorMessage);

        if (parameterChangeListener != null) {
            ParameterControl component = getComponent();
            parameterChangeListener.onParameterUpdated(new Showcase.ShowcaseError(component.name, errorMessage));
        }
    }

    /**
     * Only hides the message; the listener is not told.
     */
    protected final void clearError() {
        if (errorView != null) {
            errorView.hideError();
        }
    }

    public void setOnParameterChangeListener(@Nullable ParameterChangeListener parameterChangeListener) {
        this.parameterChangeListener = parameterChangeListener;
    }

    @Nullable
    protected final ParameterChangeListener getOnParameterChangeListener() {
        return parameterChangeListener;
    }
}
