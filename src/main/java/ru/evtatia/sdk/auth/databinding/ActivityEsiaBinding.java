/*
 * Maps the activity_esia layout's views onto typed fields. inflate builds the view tree and
 * attaches it to parent only when asked, then hands the root to bind. bind looks up each required
 * child by id and, if one is absent, fails with the resource name of the first missing id. The
 * root view is cast to StateFlipViewGroup and serves as both getRoot and stateFlipper.
 */
package ru.evtatia.sdk.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;

public final class ActivityEsiaBinding implements ViewBinding {
  @NonNull
  private final StateFlipViewGroup rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View emptyContainer;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  @NonNull
  public final TopBarDefault topBar;

  @NonNull
  public final EmptyStateLargeView waiting;

  private ActivityEsiaBinding(@NonNull StateFlipViewGroup rootView,
      @NonNull FrameLayout contentContainer, @NonNull View emptyContainer,
      @NonNull StateFlipViewGroup stateFlipper, @NonNull TopBarDefault topBar,
      @NonNull EmptyStateLargeView waiting) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.stateFlipper = stateFlipper;
    this.topBar = topBar;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public StateFlipViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it gets no layout params from one and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_esia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsiaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // the return inside the block is the only success path.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // stateFlipper is the root itself rather than a child lookup, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      StateFlipViewGroup stateFlipper = (StateFlipViewGroup) rootView;

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.waiting;
      EmptyStateLargeView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      return new ActivityEsiaBinding((StateFlipViewGroup) rootView, contentContainer, emptyContainer,
          stateFlipper, topBar, waiting);
    }
    // Example: if waiting is absent, id is R.id.waiting, and the message ends with that id's full
    // resource name in package:id/waiting form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
