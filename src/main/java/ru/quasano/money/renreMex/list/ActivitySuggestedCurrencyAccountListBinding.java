/*
 * Binds the views of the activity_suggested_currency_account_list layout. inflate builds the
 * layout without attaching it, adds it to the parent if asked, and hands the root to bind. bind
 * looks up the five required children by id, one after another, and builds the binding only when
 * all are found. The first missing view stops the lookup, and its resource name goes into the
 * thrown exception. The root must be a LinearLayout, because bind casts it.
 */
package ru.quasano.money.renreMex.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

/**
 * Views of activity_suggested_currency_account_list: the top bar and the state group that holds the
 * list, the progress, the error view and the empty view, in that order.
 */
public final class ActivitySuggestedCurrencyAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateFlipViewGroup stateFlipGroup;

  @NonNull
  public final TopBarDefault topBar;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActivitySuggestedCurrencyAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull View errorView, @NonNull RecyclerView recyclerView,
      @NonNull StateFlipViewGroup stateFlipGroup, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.stateFlipGroup = stateFlipGroup;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestedCurrencyAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestedCurrencyAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself is returned, which bind needs; attaching
    // happens by hand below, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_suggested_currency_account_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestedCurrencyAccountListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all views were found.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_flip_group;
      StateFlipViewGroup stateFlipGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipGroup == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySuggestedCurrencyAccountListBinding((LinearLayout) rootView, emptyView,
          errorView, recyclerView, stateFlipGroup, topBar);
    }
    // Turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
