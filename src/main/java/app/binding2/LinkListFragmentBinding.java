/*
 * Binds the link_list_fragment layout, whose FrameLayout root holds a link item, a refresh layout,
 * a scroll view, a linear container, three fragment containers, a frame container and a
 * placeholder view. The child ids come from three resource classes (IdRes2, CommonIdRes and
 * ButtonIds), so the layout must use those exact ids. inflate creates the tree unattached, adds it
 * to the parent on request and passes it to bind. bind checks all nine children in turn before it
 * builds the holder.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import budgets.IdRes2;
import budgets.LayoutRes2;
import common.CommonIdRes;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemVectorLinkView;
import app.events.ButtonIds;

public final class LinkListFragmentBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView firstFragment;

    /**
     * Resolved from the shared CommonIdRes.content id, not from an id in IdRes2.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ItemVectorLinkView itemLink;

    @NonNull
    public final LinearLayout linearContent;

    /**
     * Typed as a plain View and resolved from ButtonIds.empty_state, so callers get only View
     * methods on it.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final ContentScrollView scrollView;

    @NonNull
    public final FragmentContainerView secondFragment;

    @NonNull
    public final FragmentContainerView thirdFragment;

    @NonNull
    private final FrameLayout root;

    /**
     * Private; only bind creates instances, and only after every argument has been found.
     */
    private LinkListFragmentBinding(@NonNull FrameLayout root, @NonNull ItemVectorLinkView itemLink, @NonNull FragmentContainerView firstFragment, @NonNull FrameLayout frameContainer, @NonNull View placeholderView, @NonNull LinearLayout linearContent, @NonNull FragmentContainerView secondFragment, @NonNull RefreshLayout refreshLayout, @NonNull ContentScrollView scrollView, @NonNull FragmentContainerView thirdFragment) {
        this.root = root;
        this.itemLink = itemLink;
        this.firstFragment = firstFragment;
        this.frameContainer = frameContainer;
        this.placeholderView = placeholderView;
        this.linearContent = linearContent;
        this.secondFragment = secondFragment;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.thirdFragment = thirdFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LinkListFragmentBinding bind(@NonNull View rootView) {
        int id = IdRes2.item_link;
        ItemVectorLinkView itemLink = ViewBindings.findChildViewById(rootView, id);
        if (itemLink != null) {
            id = IdRes2.first_fragment;
            FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
            if (firstFragment != null) {
                id = CommonIdRes.content;
                FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    id = ButtonIds.empty_state;
                    View placeholderView = ViewBindings.findChildViewById(rootView, id);
                    if (placeholderView != null) {
                        id = IdRes2.linear_content;
                        LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
                        if (linearContent != null) {
                            id = IdRes2.second_fragment;
                            FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
                            if (secondFragment != null) {
                                id = IdRes2.refresh_layout;
                                RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    id = IdRes2.scroll_view;
                                    ContentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = IdRes2.third_fragment;
                                        FragmentContainerView thirdFragment = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdFragment != null) {
                                            // rootView is cast to FrameLayout; a root of another
                                            // type fails with ClassCastException rather than the
                                            // missing-view message.
                                            return new LinkListFragmentBinding((FrameLayout) rootView, itemLink, firstFragment, frameContainer, placeholderView, linearContent, secondFragment, refreshLayout, scrollView, thirdFragment);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinkListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create layout params. Attachment is done
        // below, so inflate here returns the layout root, not the parent, and bind receives the
        // view it expects.
        View root = inflater.inflate(LayoutRes2.link_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
