/*
 * Holds typed references to the six required children of the fragment_search_bill_companies
 * layout, rooted at a CoordinatorLayout. inflate inflates the layout without attaching it,
 * optionally adds it to parent, then hands the root to bind. bind resolves each child by id in
 * field order and throws a NullPointerException naming the first id not found, so every public
 * field of a built instance is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class SearchBillCompaniesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextBodyView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextInputView search;

  @NonNull
  public final FrameLayout showcaseContainer;

  @NonNull
  public final TopBarDefault topBar;

  private SearchBillCompaniesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextBodyView empty, @NonNull RecyclerView list, @NonNull FrameLayout progress,
      @NonNull TextInputView search, @NonNull FrameLayout showcaseContainer,
      @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.progress = progress;
    this.search = search;
    this.showcaseContainer = showcaseContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBillCompaniesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the throw, where id still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.empty;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // type fails with ClassCastException here, not with the missing-view message.
      TextBodyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so a missing list is
      // reported as android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.showcase_container;
      FrameLayout showcaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (showcaseContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView is cast, not looked up; a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new SearchBillCompaniesBinding((CoordinatorLayout) rootView, empty, list, progress,
          search, showcaseContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchBillCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, while parent still
    // sets its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_bill_companies, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
