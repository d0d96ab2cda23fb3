/*
 * Binds a search toolbar under a FrameLayout root: a query field inside its container, a clear
 * button and an overlay view. The only inflate variant adds the view to parent on request and then
 * calls bind. bind resolves the four children by id in order and constructs the binding only when
 * all are present; otherwise it throws naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

/**
 * {@link ViewBinding} для {@code view_toolbar_search.xml}.
 */
@SuppressWarnings("ALL")
public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final EditText query;

  @NonNull
  public final LinearLayout queryContainer;

  private ToolbarSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageButton clearButton,
      @NonNull View overlay, @NonNull EditText query, @NonNull LinearLayout queryContainer) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.overlay = overlay;
    this.query = query;
    this.queryContainer = queryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The id clear fills the field clearButton.
      id = R.ViewIds.clear;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.ViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // query is looked up before query_container even though the field sits inside it, so a
      // missing field is reported ahead of a missing container.
      id = R.ViewIds.query;
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.ViewIds.query_container;
      LinearLayout queryContainer = ViewBindings.findChildViewById(rootView, id);
      if (queryContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException after all
      // four lookups have passed.
      return new ToolbarSearchBinding((FrameLayout) rootView, clearButton, overlay, query,
          queryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
