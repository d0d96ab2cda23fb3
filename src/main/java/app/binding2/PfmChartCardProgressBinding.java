/*
 * Gives typed access to the four views of the chart card's progress layout. inflate creates the
 * layout, adds it to the parent only when asked, and hands it to bind. bind finds the four views
 * by id in a fixed order and fails on the first one missing. The chart card binding calls bind
 * directly on its nested progress view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pfm.R;

/**
 * Binds the progress part of the chart card (layout pfm_chart_card_progress): the bar and pie
 * placeholders, the legend row and the bottom placeholder.
 */
public final class PfmChartCardProgressBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind requires the root it is given to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar barChartProgress;

  @NonNull
  public final View bottomProgress;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final ProgressBar pieChartProgress;

  private PfmChartCardProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barChartProgress, @NonNull View bottomProgress,
      @NonNull LinearLayout legendContainer, @NonNull ProgressBar pieChartProgress) {
    this.rootView = rootView;
    this.barChartProgress = barChartProgress;
    this.bottomProgress = bottomProgress;
    this.legendContainer = legendContainer;
    this.pieChartProgress = pieChartProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PfmChartCardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters; the view is
    // added by hand below, and only when asked.
    View root = inflater.inflate(R.layout.pfm_chart_card_progress, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PfmChartCardProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after a break names the first missing view;
    // for example, when the bar chart progress and bottom placeholder are found but the legend row
    // is not, the message names legend_container.
    int id;
    missingId: {
      id = R.id.bar_chart_progress;
      ProgressBar barChartProgress = ViewBindings.findChildViewById(rootView, id);
      if (barChartProgress == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      View bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.legend_container;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.pie_chart_progress;
      ProgressBar pieChartProgress = ViewBindings.findChildViewById(rootView, id);
      if (pieChartProgress == null) {
        break missingId;
      }

      // The cast runs only after all four views are found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new PfmChartCardProgressBinding((LinearLayout) rootView, barChartProgress,
          bottomProgress, legendContainer, pieChartProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
