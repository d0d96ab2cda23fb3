/*
 * Holds typed references to the views of the empty_state_screen layout so callers avoid repeated
 * lookups. inflate builds the view tree and hands its root to bind. bind finds each required child
 * by id, then either returns a binding with every field set or throws naming the first id it could
 * not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

import identification.ui.IdRes2;
import identification.ui.R;

public final class EmptyStateBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails there.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EmptyStateLargeView emptyState;

    /**
     * Заголовок
     */
    @NonNull
    public final TopBarDefault topBar;

    private EmptyStateBinding(@NonNull ConstraintLayout root, @NonNull EmptyStateLargeView emptyState,
            @NonNull TopBarDefault topBar) {
        this.root = root;
        this.emptyState = emptyState;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the new root rather than the parent, and the
        // parent only supplies layout params. The root is added below only when asked, so parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.empty_state_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.w;
            EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = IdRes2.X;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new EmptyStateBinding((ConstraintLayout) rootView, emptyState, topBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
