/*
 * Binds a layout whose root is a NestedScrollView holding a ViewPager2 and a small tab bar.
 * inflate builds the tree detached, adds it to the parent only on request, and passes the root to
 * bind. bind looks up the pager, then the tab bar. It returns a binding only when both exist, and
 * otherwise throws with the missing view's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.evtatia.sdk.gui.widget.SmallTabBar;

public final class TabsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SmallTabBar tabBar;

    private TabsBinding(
            @NonNull NestedScrollView root,
            @NonNull ViewPager2 pager,
            @NonNull SmallTabBar tabBar
    ) {
        this.root = root;
        this.pager = pager;
        this.tabBar = tabBar;
    }

    @NonNull
    public static TabsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false keeps the returned view as the layout root for bind.
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so if the pager is found but the tab bar is not, the
        // error names tabBar.
        int id;
        id = ViewIdResources.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = ViewIdResources.tabBar;
            SmallTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar != null) {
                // The root cast comes after both lookups; a root that is not a NestedScrollView
                // throws ClassCastException here.
                return new TabsBinding((NestedScrollView) rootView, pager, tabBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }
}
