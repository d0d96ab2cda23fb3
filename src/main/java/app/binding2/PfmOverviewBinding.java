/*
 * Binds the pfmCategoryItem layout, whose views are inflated straight into a caller-supplied
 * parent that then serves as the root. The layout holds a bar chart, a pie chart, alert and plus
 * icons, onboarding frames, amount captions, titles, a split shimmer, a StateFlipViewGroup and a
 * nested summary block. inflate attaches the layout to the parent first and only then calls bind
 * on that parent, so every lookup searches the parent's children. bind resolves the views in a
 * fixed order, hands the summary block to ShimmerBinding, and throws on the first view that is
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.CommonIdRes;
import pfm.IdRes2;
import pfm.LayoutRes2;
import ru.quasano.money.pfm.widget.barchart.BarChartView;
import ru.quasano.money.pfm.widget.piechart.PfmPieChart;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class PfmOverviewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view bind receives (the parent when called
   * from inflate), not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarChartView barChartView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final ImageView ivAlertEnabled;

  @NonNull
  public final ConstraintLayout clContainerVisual;

  @NonNull
  public final FrameLayout flOnboardingPie;

  @NonNull
  public final FrameLayout flOnboardingSplit;

  @NonNull
  public final TextTitle1View textTitle;

  @NonNull
  public final TextTitle3View textTitleSubtitle;

  @NonNull
  public final ConstraintLayout clContainerIncome;

  @NonNull
  public final TextCaption1View textCaptionAmountFirst;

  @NonNull
  public final TextCaption1View textCaptionAmountSecond;

  @NonNull
  public final TextCaption1View textCaptionAmountThird;

  @NonNull
  public final PfmPieChart pieChartView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ShimmerLayout shimmerPfmSplit;

  /**
   * A nested binding rather than a view: its getRoot gives the summary view, and its own fields
   * give that block's children.
   */
  @NonNull
  public final ShimmerBinding summaryBinding;

  @NonNull
  public final TextTitle1View textTitlePie;

  @NonNull
  public final StateFlipViewGroup stateFlipView;

  private PfmOverviewBinding(@NonNull View rootView, @NonNull BarChartView barChartView,
      @NonNull ImageView ivAlert, @NonNull FrameLayout flFirst, @NonNull ImageView ivAlertEnabled,
      @NonNull ConstraintLayout clContainerVisual, @NonNull FrameLayout flOnboardingPie,
      @NonNull FrameLayout flOnboardingSplit, @NonNull TextTitle1View textTitle,
      @NonNull TextTitle3View textTitleSubtitle, @NonNull ConstraintLayout clContainerIncome,
      @NonNull TextCaption1View textCaptionAmountFirst,
      @NonNull TextCaption1View textCaptionAmountSecond,
      @NonNull TextCaption1View textCaptionAmountThird, @NonNull PfmPieChart pieChartView,
      @NonNull ImageView ivArrow, @NonNull FrameLayout flPlus, @NonNull ImageView ivPlus,
      @NonNull ShimmerLayout shimmerPfmSplit, @NonNull ShimmerBinding summaryBinding,
      @NonNull TextTitle1View textTitlePie, @NonNull StateFlipViewGroup stateFlipView) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.ivAlert = ivAlert;
    this.flFirst = flFirst;
    this.ivAlertEnabled = ivAlertEnabled;
    this.clContainerVisual = clContainerVisual;
    this.flOnboardingPie = flOnboardingPie;
    this.flOnboardingSplit = flOnboardingSplit;
    this.textTitle = textTitle;
    this.textTitleSubtitle = textTitleSubtitle;
    this.clContainerIncome = clContainerIncome;
    this.textCaptionAmountFirst = textCaptionAmountFirst;
    this.textCaptionAmountSecond = textCaptionAmountSecond;
    this.textCaptionAmountThird = textCaptionAmountThird;
    this.pieChartView = pieChartView;
    this.ivArrow = ivArrow;
    this.flPlus = flPlus;
    this.ivPlus = ivPlus;
    this.shimmerPfmSplit = shimmerPfmSplit;
    this.summaryBinding = summaryBinding;
    this.textTitlePie = textTitlePie;
    this.stateFlipView = stateFlipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PfmOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation does not stop a null argument at run time, so this explicit check
    // fails with the name "parent" before the inflater is used. bind needs the parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its return value is ignored because
    // the binding is built on parent itself, so getRoot returns the parent and not a new view.
    inflater.inflate(LayoutRes2.pfmCategoryItem, parent);
    return bind(parent);
  }

  @NonNull
  public static PfmOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for, so a break carries it to the throw
    // after the block. For example, if every view up to the pie chart is found but the arrow is
    // missing, the message names IdRes2.arrow.
    missingId: {
      id = IdRes2.barChart;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = IdRes2.alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = IdRes2.frameFirst;
      FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = IdRes2.alertEnabled;
      ImageView ivAlertEnabled = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertEnabled == null) {
        break missingId;
      }

      // This one ID comes from CommonIdRes while the rest come from IdRes2. The search depends
      // only on a view with that ID sitting under the root, not on which class holds the constant.
      id = CommonIdRes.containerVisual;
      ConstraintLayout clContainerVisual = ViewBindings.findChildViewById(rootView, id);
      if (clContainerVisual == null) {
        break missingId;
      }

      id = IdRes2.onboardingPie;
      FrameLayout flOnboardingPie = ViewBindings.findChildViewById(rootView, id);
      if (flOnboardingPie == null) {
        break missingId;
      }

      id = IdRes2.onboardingSplit;
      FrameLayout flOnboardingSplit = ViewBindings.findChildViewById(rootView, id);
      if (flOnboardingSplit == null) {
        break missingId;
      }

      id = IdRes2.title;
      TextTitle1View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = IdRes2.titleSubtitle;
      TextTitle3View textTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSubtitle == null) {
        break missingId;
      }

      id = IdRes2.containerIncome;
      ConstraintLayout clContainerIncome = ViewBindings.findChildViewById(rootView, id);
      if (clContainerIncome == null) {
        break missingId;
      }

      id = IdRes2.amountFirst;
      TextCaption1View textCaptionAmountFirst = ViewBindings.findChildViewById(rootView, id);
      if (textCaptionAmountFirst == null) {
        break missingId;
      }

      id = IdRes2.amountSecond;
      TextCaption1View textCaptionAmountSecond = ViewBindings.findChildViewById(rootView, id);
      if (textCaptionAmountSecond == null) {
        break missingId;
      }

      id = IdRes2.amountThird;
      TextCaption1View textCaptionAmountThird = ViewBindings.findChildViewById(rootView, id);
      if (textCaptionAmountThird == null) {
        break missingId;
      }

      id = IdRes2.pieChart;
      PfmPieChart pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = IdRes2.arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = IdRes2.plusContainer;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = IdRes2.plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = IdRes2.shimmer;
      ShimmerLayout shimmerPfmSplit = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPfmSplit == null) {
        break missingId;
      }

      id = IdRes2.summary;
      View summaryBinding = ViewBindings.findChildViewById(rootView, id);
      if (summaryBinding == null) {
        break missingId;
      }
      // The summary view is passed to ShimmerBinding.bind, which casts it to ShimmerLayout and
      // needs all of that block's own children. If any is missing, that method throws its own
      // exception naming the ID, and the lookups after this point never run.
      ShimmerBinding summaryBinding_ = ShimmerBinding.bind(summaryBinding);

      id = IdRes2.titlePie;
      TextTitle1View textTitlePie = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePie == null) {
        break missingId;
      }

      id = IdRes2.stateFlip;
      StateFlipViewGroup stateFlipView = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View works as root here, unlike bindings that cast their
      // root to a concrete layout class.
      return new PfmOverviewBinding(rootView, barChartView, ivAlert, flFirst, ivAlertEnabled,
          clContainerVisual, flOnboardingPie, flOnboardingSplit, textTitle, textTitleSubtitle,
          clContainerIncome, textCaptionAmountFirst, textCaptionAmountSecond, textCaptionAmountThird,
          pieChartView, ivArrow, flPlus, ivPlus, shimmerPfmSplit, summaryBinding_, textTitlePie,
          stateFlipView);
    }
    // Reached only through a break. The resource name of the last attempted ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
