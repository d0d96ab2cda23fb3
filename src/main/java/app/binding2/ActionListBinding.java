/*
 * Holds typed references to a headline, a RecyclerView and a splitter view that sit under a
 * LinearLayout root built from the contentActionList layout. inflate creates the view tree without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each required child in a fixed order and either returns a binding or throws an exception naming
 * the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;
import pfm.IdRes2;
import pfm.LayoutRes2;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionLargeView;

public final class ActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadlinePrimaryActionLargeView headlineList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View splitter;

  private ActionListBinding(@NonNull LinearLayout rootView,
      @NonNull HeadlinePrimaryActionLargeView headlineList, @NonNull RecyclerView list,
      @NonNull View splitter) {
    this.rootView = rootView;
    this.headlineList = headlineList;
    this.list = list;
    this.splitter = splitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.contentActionList, parent, false);
    // When attachToParent is true the parent must be non-null. Inflating with attachToRoot false
    // keeps the returned view the layout's own root rather than the parent, so bind receives that
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it at the view that was
    // not found. For example, if the headline is found but the list is missing, the message names
    // IdRes2.list.
    missingId: {
      id = IdRes2.headlineList;
      HeadlinePrimaryActionLargeView headlineList = ViewBindings.findChildViewById(rootView, id);
      if (headlineList == null) {
        break missingId;
      }

      id = IdRes2.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ButtonIds.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActionListBinding((LinearLayout) rootView, headlineList, list, splitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
