/*
 * Gives typed access to the views of the chart card layout once that layout has been inflated into
 * a parent. inflate adds the layout's views straight into the given parent and then calls bind on
 * that parent, so the binding's root is the parent rather than a view of its own. bind looks up
 * each view by id in a fixed order and builds a nested PfmChartCardProgressBinding over the
 * progress view. The binding is built only when every view is found; the first missing id ends the
 * search with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pfm.R;
import ru.quasano.money.pfm.widget.barchart.BarChartView;
import ru.quasano.money.pfm.widget.piechart.PfmPieChart;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;

/**
 * Binds the chart card (layout pfm_chart_card, a merge layout inflated straight into the card):
 * the period titles, the bar/pie toggle buttons, the content and progress states and the bottom
 * part. The progress state nests {@link PfmChartCardProgressBinding}.
 */
public final class PfmChartCardBinding implements ViewBinding {
  /**
   * Typed as plain View because the layout has no root of its own: it is whatever view was passed
   * to bind, and after inflate that is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout barChartButton;

  @NonNull
  public final ImageView barChartBackground;

  @NonNull
  public final ImageView barChartImage;

  @NonNull
  public final FrameLayout pieChartButton;

  @NonNull
  public final ImageView pieChartBackground;

  @NonNull
  public final ImageView pieChartImage;

  @NonNull
  public final TextView periodTitleBig;

  @NonNull
  public final TextView periodTitleSmall;

  @NonNull
  public final StateFlipViewGroup stateGroup;

  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final PfmPieChart pieChart;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * A nested binding rather than a view, built over the view with id progress_view, so its four
   * progress views are reached through it.
   */
  @NonNull
  public final PfmChartCardProgressBinding progressView;

  @NonNull
  public final FrameLayout pfmChartBottomPartContainer;

  private PfmChartCardBinding(@NonNull View rootView, @NonNull FrameLayout barChartButton, @NonNull ImageView barChartBackground, @NonNull ImageView barChartImage, @NonNull FrameLayout pieChartButton, @NonNull ImageView pieChartBackground, @NonNull ImageView pieChartImage, @NonNull TextView periodTitleBig, @NonNull TextView periodTitleSmall, @NonNull StateFlipViewGroup stateGroup, @NonNull TextView caption1, @NonNull TextView titleTwo, @NonNull TextView caption2, @NonNull BarChartView barChart, @NonNull PfmPieChart pieChart, @NonNull FrameLayout progressContainer, @NonNull PfmChartCardProgressBinding progressView, @NonNull FrameLayout pfmChartBottomPartContainer) {
    this.rootView = rootView;
    this.barChartButton = barChartButton;
    this.barChartBackground = barChartBackground;
    this.barChartImage = barChartImage;
    this.pieChartButton = pieChartButton;
    this.pieChartBackground = pieChartBackground;
    this.pieChartImage = pieChartImage;
    this.periodTitleBig = periodTitleBig;
    this.periodTitleSmall = periodTitleSmall;
    this.stateGroup = stateGroup;
    this.caption1 = caption1;
    this.titleTwo = titleTwo;
    this.caption2 = caption2;
    this.barChart = barChart;
    this.pieChart = pieChart;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.pfmChartBottomPartContainer = pfmChartBottomPartContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; after inflate this is the caller's own parent container,
    // not a view created by the inflation.
    return rootView;
  }

  @NonNull
  public static PfmChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the card's views are added to it and it becomes the binding's
    // root, so a null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent and returns that
    // parent, which is why its result is ignored and the parent is passed to bind.
    inflater.inflate(R.layout.pfm_chart_card, parent);
    return bind(parent);
  }

  @NonNull
  public static PfmChartCardBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found; for example, if the first nine lookups succeed and caption1 is absent, the message
    // names caption1.
    int id;
    missingId: {
      id = R.id.bar_chart_button;
      // findChildViewById searches only the children of rootView and their subtrees, so each id
      // must belong to a view inside the root; if rootView is not a ViewGroup, this first lookup
      // already comes back null. A view with the right id but another class fails the typed
      // assignment with ClassCastException.
      FrameLayout barChartButton = ViewBindings.findChildViewById(rootView, id);
      if (barChartButton == null) {
        break missingId;
      }

      id = R.id.bar_chart_background;
      ImageView barChartBackground = ViewBindings.findChildViewById(rootView, id);
      if (barChartBackground == null) {
        break missingId;
      }

      id = R.id.bar_chart_image;
      ImageView barChartImage = ViewBindings.findChildViewById(rootView, id);
      if (barChartImage == null) {
        break missingId;
      }

      id = R.id.pie_chart_button;
      FrameLayout pieChartButton = ViewBindings.findChildViewById(rootView, id);
      if (pieChartButton == null) {
        break missingId;
      }

      id = R.id.pie_chart_background;
      ImageView pieChartBackground = ViewBindings.findChildViewById(rootView, id);
      if (pieChartBackground == null) {
        break missingId;
      }

      id = R.id.pie_chart_image;
      ImageView pieChartImage = ViewBindings.findChildViewById(rootView, id);
      if (pieChartImage == null) {
        break missingId;
      }

      id = R.id.period_title_big;
      TextView periodTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (periodTitleBig == null) {
        break missingId;
      }

      id = R.id.period_title_small;
      TextView periodTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (periodTitleSmall == null) {
        break missingId;
      }

      id = R.id.state_group;
      StateFlipViewGroup stateGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateGroup == null) {
        break missingId;
      }

      id = R.id.caption1;
      TextView caption1 = ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.caption2;
      TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PfmPieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The nested bind runs before the bottom container is looked up. If the progress view lacks
      // one of its own children, the NullPointerException names that inner id, even when the
      // bottom container is also absent.
      PfmChartCardProgressBinding progressView_ = PfmChartCardProgressBinding.bind(progressView);

      id = R.id.pfm_chart_bottom_part_container;
      FrameLayout pfmChartBottomPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfmChartBottomPartContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded.
      return new PfmChartCardBinding(rootView, barChartButton, barChartBackground, barChartImage, pieChartButton, pieChartBackground, pieChartImage, periodTitleBig, periodTitleSmall, stateGroup, caption1, titleTwo, caption2, barChart, pieChart, progressContainer, progressView_, pfmChartBottomPartContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
