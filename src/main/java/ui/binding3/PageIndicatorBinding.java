/*
 * Gives typed access to a LinearLayout-rooted layout with a title, a page indicator, a
 * RecyclerView used as a pager, and a space view. inflate builds the tree and passes it to bind.
 * bind takes the content layout from the root by a cast, then resolves the remaining four views by
 * ID. It returns the binding or throws, naming the first missing ID.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicatorDark;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class PageIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, so changes made through either reference apply to one
     * view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CirclePageIndicatorDark pageIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spaceView;

    @NonNull
    public final TextTitle3View titleText;

    private PageIndicatorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull CirclePageIndicatorDark pageIndicator, @NonNull RecyclerView recyclerView,
            @NonNull Space spaceView, @NonNull TextTitle3View titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.spaceView = spaceView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pageIndicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageIndicatorBinding bind(@NonNull View rootView) {
        // The cast for the content layout runs before any lookup, so a root that is not a
        // LinearLayout throws ClassCastException before any missing view is reported.
        // findChildViewById searches the root's children, which is why the root is not fetched by
        // ID.
        int id;
        // Each lookup breaks out on a missing view so that its ID can be reported below.
        missingId: {
            // The root layout itself doubles as the content layout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.pageIndicator;
            CirclePageIndicatorDark pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The pager list lives under ViewIds.pager, so a tree whose RecyclerView carries
            // another ID fails here with that name in the message.
            id = ViewIds.pager;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.space;
            Space spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextTitle3View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast a second time for the private root field, giving getRoot and
            // contentLayout the same instance.
            return new PageIndicatorBinding((LinearLayout) rootView, contentLayout, pageIndicator, recyclerView, spaceView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
