/*
 * Binds the large_top_bar_list layout to typed fields: a coordinator root holding a frame, a
 * content view, a list, a progress bar, a state flip group and a large top bar. inflate creates
 * the tree and passes its root to bind. bind checks six ids in a fixed order and builds the
 * binding only when every one is found. The first absent id stops the search and is reported in
 * the exception.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarLarge;

import app.events.ButtonIds;

import identification.ui.IdRes2;
import identification.ui.R;

public final class LargeTopBarListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Контейнер для контента
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * Declared as plain View, so callers must cast it themselves to use anything beyond the View
     * API.
     */
    @NonNull
    public final View content;

    /**
     * Список
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Прогресс выполнения
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    /**
     * Заголовок
     */
    @NonNull
    public final TopBarLarge topBar;

    private LargeTopBarListBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout frame,
            @NonNull View content, @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
            @NonNull StateFlipViewGroup stateFlip, @NonNull TopBarLarge topBar) {
        this.root = root;
        this.frame = frame;
        this.content = content;
        this.list = list;
        this.progressBar = progressBar;
        this.stateFlip = stateFlip;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static LargeTopBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, since bind needs the root
        // itself. The root is attached below only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.large_top_bar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeTopBarListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed. For example, if the list is found but the progress bar is not, id equals
        // ButtonIds.B when the exception is built.
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.r;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ButtonIds.q;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = IdRes2.D;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ButtonIds.B;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes2.R;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            id = IdRes2.X;
            TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when
            // every child was found.
            return new LargeTopBarListBinding((CoordinatorLayout) rootView, frame, content, list, progressBar, stateFlip, topBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
