/*
 * Binds the view_pager_screen layout to typed fields: a coordinator root with a pager, a content
 * view, a progress bar, a state flip group and a default top bar. inflate builds the tree and
 * passes its root to bind. bind returns a binding only if all five children are found, and
 * otherwise throws naming the first id it missed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

import app.events.ButtonIds;

import identification.ui.IdRes2;
import identification.ui.R;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Looked up under IdRes2.r, which other bindings here bind to a FrameLayout or LinearLayout.
     * This layout must place a ViewPager under that id, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ViewPager pager;

    /**
     * Plain View, so callers must cast it themselves to reach any subclass API.
     */
    @NonNull
    public final View content;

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
    public final TopBarDefault topBar;

    private ViewPagerBinding(@NonNull CoordinatorLayout root, @NonNull ViewPager pager, @NonNull View content,
            @NonNull ProgressBar progressBar, @NonNull StateFlipViewGroup stateFlip,
            @NonNull TopBarDefault topBar) {
        this.root = root;
        this.pager = pager;
        this.content = content;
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
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False here makes inflate return the new root instead of the parent. Attachment happens
        // below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_pager_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        // After a break it still holds the failing id. For example, it holds ButtonIds.B if the
        // pager and content exist but the progress bar does not.
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.r;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = ButtonIds.q;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new ViewPagerBinding((CoordinatorLayout) rootView, pager, content, progressBar, stateFlip, topBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
