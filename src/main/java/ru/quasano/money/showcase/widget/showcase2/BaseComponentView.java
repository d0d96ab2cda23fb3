/*
 * Base for views that render one component. bind stores the component, removes all children, then
 * calls inflateLayout and then setup. Subclasses therefore find freshly inflated children in setup
 * and can read the component through getComponent. Binding again replaces the whole child tree. By
 * default restoreState ignores its input and saveState returns null.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.money.showcase.legacy.components.Component;

public abstract class BaseComponentView<T extends Component> extends LinearLayout {

    /**
     * Null until bind is first called; getComponent returns it as it stands.
     */
    private T component;

    protected BaseComponentView(@NonNull Context context) {
        this(context, null);
    }

    protected BaseComponentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected BaseComponentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @NonNull
    public final BaseComponentView<T> bind(@NonNull T component) {
        this.component = component;
        removeAllViews();
        inflateLayout();
        setup(component);
        return this;
    }

    protected abstract void inflateLayout();

    protected final T getComponent() {
        return component;
    }

    protected abstract void setup(@NonNull T component);

    public void restoreState(@Nullable Parcelable state) {

    }

    @Nullable
    public Parcelable saveState() {
        return null;
    }
}
