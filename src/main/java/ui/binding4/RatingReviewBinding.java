/*
 * Binds the rating review layout: a ConstraintLayout root with a title, a subtitle and a rating
 * bar. inflate inflates the layout without attaching it, attaches it when asked and passes the
 * root to bind. bind resolves each child by id in a fixed order and returns the full binding, or
 * throws NullPointerException with the resource name of the first id it could not find.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewIds;

import ru.evtatia.sdk.gui.widget.text.TextTitle2View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class RatingReviewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RatingBar ratingBar;

  @NonNull public final TextTitle3View subtitleView;

  @NonNull public final TextTitle2View titleView;

  private RatingReviewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RatingBar ratingBar,
      @NonNull TextTitle3View subtitleView,
      @NonNull TextTitle2View titleView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_rating_review, parent, false);
    // Attaching here, rather than inside inflate, keeps the inflated root as the view passed to
    // bind. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingReviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId:
    {
      // The title is checked first, then the subtitle, then the rating bar, so with both
      // title_view and rating_bar missing, only title_view is reported.
      id = ViewIds.title_view;
      // The view with this id must be a TextTitle2View, since the generic lookup result is cast on
      // assignment.
      TextTitle2View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitle_view;
      TextTitle3View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. The arguments follow the constructor's order, not the
      // lookup order.
      return new RatingReviewBinding((ConstraintLayout) rootView, ratingBar, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
