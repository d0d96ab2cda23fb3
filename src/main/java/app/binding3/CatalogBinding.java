/*
 * Binds the fragment_catalog layout, whose root is a CoordinatorLayout, to seven typed children:
 * two FragmentContainerViews, two ImageViews, a NestedScrollView, an AppBarLayout and a
 * FrameLayout. The three-argument inflate builds the tree and calls bind, which looks the children
 * up in a fixed order and stops at the first absent one. A binding is only built once every child
 * has been found, so none of its fields are null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.you.money.R;

public final class CatalogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView paymentFragment;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView search;

  /**
   * Found under ID top_bar; it is a different view from topbar below, whose ID differs only in
   * having no underscore.
   */
  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final FrameLayout topbar;

  @NonNull
  public final FragmentContainerView transferFragment;

  private CatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView paymentFragment, @NonNull ImageView scan,
      @NonNull NestedScrollView scroll, @NonNull ImageView search, @NonNull AppBarLayout topBar,
      @NonNull FrameLayout topbar, @NonNull FragmentContainerView transferFragment) {
    this.rootView = rootView;
    this.paymentFragment = paymentFragment;
    this.scan = scan;
    this.scroll = scroll;
    this.search = search;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transferFragment = transferFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater only borrows
    // parent's layout params; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup so a missing view can be reported by name.
    int id;
    // Lookups run payment_fragment, scan, scroll, search, top_bar, topbar, transfer_fragment; each
    // sets id first, so a break leaves id on the first missing one and the later ones are not
    // searched. Example: with scan absent, id is R.id.scan and scroll onward is never checked.
    missingId: {
      id = R.id.payment_fragment;
      FragmentContainerView paymentFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentFragment == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.transfer_fragment;
      FragmentContainerView transferFragment = ViewBindings.findChildViewById(rootView, id);
      if (transferFragment == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new CatalogBinding((CoordinatorLayout) rootView, paymentFragment, scan, scroll, search,
          topBar, topbar, transferFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
