/*
 * Turns an inflated CoordinatorLayout screen into typed references to six required child views.
 * Both inflate overloads end in bind, and callers that already hold a root can call bind directly.
 * bind looks up each child in a fixed order and throws on the first one that is absent, so any
 * returned instance holds all six.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import res.CommonIdRes;
import res.LayoutResIds;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contentHeader;

  @NonNull
  public final View dummyBottomBackground;

  @NonNull
  public final View dummyStatusBarBackground;

  @NonNull
  public final ProgressBar inputFineLoading;

  @NonNull
  public final StateFlipViewGroup zeroHistoryFinesTitle;

  /**
   * Bound from CommonIdRes.topBar in bind, not from an id named after the field.
   */
  @NonNull
  public final TopBarDefault zeroHistoryFinesTitleIcon2;

  private ListScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView contentHeader,
      @NonNull View dummyBottomBackground, @NonNull View dummyStatusBarBackground,
      @NonNull ProgressBar inputFineLoading, @NonNull StateFlipViewGroup zeroHistoryFinesTitle,
      @NonNull TopBarDefault zeroHistoryFinesTitleIcon2) {
    this.rootView = rootView;
    this.contentHeader = contentHeader;
    this.dummyBottomBackground = dummyBottomBackground;
    this.dummyStatusBarBackground = dummyStatusBarBackground;
    this.inputFineLoading = inputFineLoading;
    this.zeroHistoryFinesTitle = zeroHistoryFinesTitle;
    this.zeroHistoryFinesTitleIcon2 = zeroHistoryFinesTitleIcon2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params without adding it. If attachToParent is true and the parent is null, the next
    // line throws a NullPointerException at addView.
    View root = inflater.inflate(LayoutResIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view and skips the return, so
    // reaching the code after the block always means a child is missing.
    missingId: {
      id = CommonIdRes.contentHeader;
      RecyclerView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = ButtonIds.bottomBackground;
      View dummyBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottomBackground == null) {
        break missingId;
      }

      id = ButtonIds.statusBarBackground;
      View dummyStatusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBarBackground == null) {
        break missingId;
      }

      id = ButtonIds.progress;
      ProgressBar inputFineLoading = ViewBindings.findChildViewById(rootView, id);
      if (inputFineLoading == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitle;
      StateFlipViewGroup zeroHistoryFinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitle == null) {
        break missingId;
      }

      id = CommonIdRes.topBar;
      TopBarDefault zeroHistoryFinesTitleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleIcon2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // after all six children were found.
      return new ListScreenBinding((CoordinatorLayout) rootView, contentHeader,
          dummyBottomBackground, dummyStatusBarBackground, inputFineLoading,
          zeroHistoryFinesTitle, zeroHistoryFinesTitleIcon2);
    }
    // Names only the first missing child in lookup order. If both the progress bar and the top bar
    // are absent, id holds ButtonIds.progress, because the top bar lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
