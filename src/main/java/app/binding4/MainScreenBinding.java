/*
 * Wraps a CoordinatorLayout screen layout in typed references to twenty required child views,
 * mixing plain Android widgets with custom text, button, edit and top bar views. Callers go
 * through inflate, which hands the new root to bind, or call bind on a root they already have.
 * bind checks the children one by one in a fixed order, and the first absent one aborts the whole
 * binding with an exception, so an instance exists only when every field is filled. The
 * constructor sets final fields and nothing else is stored.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import res.CommonIdRes;
import res.LayoutResIds;

import ru.evtatia.sdk.gui.widget.AutofitEditText;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class MainScreenBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PrimaryButtonView buttonNext;

  /**
   * Holds a TopBarDefault, found under CommonIdRes.content.
   */
  @NonNull
  public final TopBarDefault content;

  /**
   * A LinearLayout here, whereas ListScreenBinding binds the same CommonIdRes.contentHeader id as
   * a RecyclerView, so each binding works only with its own layout.
   */
  @NonNull
  public final LinearLayout contentHeader;

  @NonNull
  public final View dummyBottomBackground;

  @NonNull
  public final View dummyStatusBarBackground;

  @NonNull
  public final CardView inputFine;

  @NonNull
  public final ProgressBar inputFineLoading;

  @NonNull
  public final TagButtonView inputFineScan;

  @NonNull
  public final AutofitEditText nextFine;

  @NonNull
  public final TextCaption1View tvInputFine;

  @NonNull
  public final TextCaption1View tvInputPaymentInformation;

  @NonNull
  public final LinearLayout zeroHistoryFinesContainer;

  @NonNull
  public final TextBodyView zeroHistoryFinesSubtitle;

  @NonNull
  public final StateFlipViewGroup zeroHistoryFinesTitle;

  @NonNull
  public final ImageView zeroHistoryFinesTitleIcon;

  /**
   * An AutofitEditText, like nextFine, despite the Icon2 in its name.
   */
  @NonNull
  public final AutofitEditText zeroHistoryFinesTitleIcon2;

  @NonNull
  public final TextCaption1View zeroHistoryFinesTitleIcons;

  @NonNull
  public final TextCaption1View zeroHistoryFinesTitleText2;

  @NonNull
  public final LinearLayout zeroHistoryFinesTitleText2s;

  @NonNull
  public final TextBodyView zeroHistoryFinesTitleTextsStub;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null. Several
   * parameters share a type, such as four TextCaption1View and three LinearLayout, so swapped
   * arguments in bind's final call would still compile and would bind the wrong views.
   */
  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull PrimaryButtonView buttonNext,
      @NonNull TopBarDefault content, @NonNull LinearLayout contentHeader,
      @NonNull View dummyBottomBackground, @NonNull View dummyStatusBarBackground,
      @NonNull CardView inputFine, @NonNull ProgressBar inputFineLoading,
      @NonNull TagButtonView inputFineScan, @NonNull AutofitEditText nextFine,
      @NonNull TextCaption1View tvInputFine,
      @NonNull TextCaption1View tvInputPaymentInformation,
      @NonNull LinearLayout zeroHistoryFinesContainer,
      @NonNull TextBodyView zeroHistoryFinesSubtitle, @NonNull StateFlipViewGroup zeroHistoryFinesTitle,
      @NonNull ImageView zeroHistoryFinesTitleIcon,
      @NonNull AutofitEditText zeroHistoryFinesTitleIcon2,
      @NonNull TextCaption1View zeroHistoryFinesTitleIcons,
      @NonNull TextCaption1View zeroHistoryFinesTitleText2,
      @NonNull LinearLayout zeroHistoryFinesTitleText2s,
      @NonNull TextBodyView zeroHistoryFinesTitleTextsStub) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.content = content;
    this.contentHeader = contentHeader;
    this.dummyBottomBackground = dummyBottomBackground;
    this.dummyStatusBarBackground = dummyStatusBarBackground;
    this.inputFine = inputFine;
    this.inputFineLoading = inputFineLoading;
    this.inputFineScan = inputFineScan;
    this.nextFine = nextFine;
    this.tvInputFine = tvInputFine;
    this.tvInputPaymentInformation = tvInputPaymentInformation;
    this.zeroHistoryFinesContainer = zeroHistoryFinesContainer;
    this.zeroHistoryFinesSubtitle = zeroHistoryFinesSubtitle;
    this.zeroHistoryFinesTitle = zeroHistoryFinesTitle;
    this.zeroHistoryFinesTitleIcon = zeroHistoryFinesTitleIcon;
    this.zeroHistoryFinesTitleIcon2 = zeroHistoryFinesTitleIcon2;
    this.zeroHistoryFinesTitleIcons = zeroHistoryFinesTitleIcons;
    this.zeroHistoryFinesTitleText2 = zeroHistoryFinesTitleText2;
    this.zeroHistoryFinesTitleText2s = zeroHistoryFinesTitleText2s;
    this.zeroHistoryFinesTitleTextsStub = zeroHistoryFinesTitleTextsStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // attaching is done by hand on the next line.
    View root = inflater.inflate(LayoutResIds.mainScreen, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view and skips
    // the constructor call, so the code after the block runs only on failure.
    missingId: {
      id = CommonIdRes.buttonNext;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // PrimaryButtonView throws ClassCastException here. Only a null result takes the break.
      PrimaryButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = CommonIdRes.content;
      TopBarDefault content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = CommonIdRes.contentHeader;
      LinearLayout contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      // Taken from CommonIdRes, while the next lookup uses ButtonIds.statusBarBackground. The
      // error message works either way because it resolves the numeric id through getResourceName.
      id = CommonIdRes.dummyBottomBackground;
      View dummyBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottomBackground == null) {
        break missingId;
      }

      id = ButtonIds.statusBarBackground;
      View dummyStatusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBarBackground == null) {
        break missingId;
      }

      id = CommonIdRes.inputFine;
      CardView inputFine = ViewBindings.findChildViewById(rootView, id);
      if (inputFine == null) {
        break missingId;
      }

      // ButtonIds.progress is the same id that ListScreenBinding uses for its progress bar.
      id = ButtonIds.progress;
      ProgressBar inputFineLoading = ViewBindings.findChildViewById(rootView, id);
      if (inputFineLoading == null) {
        break missingId;
      }

      id = CommonIdRes.inputFineScan;
      TagButtonView inputFineScan = ViewBindings.findChildViewById(rootView, id);
      if (inputFineScan == null) {
        break missingId;
      }

      id = CommonIdRes.nextFine;
      AutofitEditText nextFine = ViewBindings.findChildViewById(rootView, id);
      if (nextFine == null) {
        break missingId;
      }

      id = CommonIdRes.tvInputFine;
      TextCaption1View tvInputFine = ViewBindings.findChildViewById(rootView, id);
      if (tvInputFine == null) {
        break missingId;
      }

      id = CommonIdRes.tvInputPaymentInformation;
      TextCaption1View tvInputPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPaymentInformation == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesContainer;
      LinearLayout zeroHistoryFinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesContainer == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesSubtitle;
      TextBodyView zeroHistoryFinesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesSubtitle == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitle;
      StateFlipViewGroup zeroHistoryFinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitle == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitleIcon;
      ImageView zeroHistoryFinesTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleIcon == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitleIcon2;
      AutofitEditText zeroHistoryFinesTitleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleIcon2 == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitleIcons;
      TextCaption1View zeroHistoryFinesTitleIcons = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleIcons == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitleText2;
      TextCaption1View zeroHistoryFinesTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleText2 == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitleText2s;
      LinearLayout zeroHistoryFinesTitleText2s = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleText2s == null) {
        break missingId;
      }

      id = CommonIdRes.zeroHistoryFinesTitleTextsStub;
      TextBodyView zeroHistoryFinesTitleTextsStub = ViewBindings.findChildViewById(rootView, id);
      if (zeroHistoryFinesTitleTextsStub == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a CoordinatorLayout.
      // The arguments must follow the constructor's parameter order exactly.
      return new MainScreenBinding((CoordinatorLayout) rootView, buttonNext, content, contentHeader,
          dummyBottomBackground, dummyStatusBarBackground, inputFine, inputFineLoading,
          inputFineScan, nextFine, tvInputFine, tvInputPaymentInformation,
          zeroHistoryFinesContainer, zeroHistoryFinesSubtitle, zeroHistoryFinesTitle,
          zeroHistoryFinesTitleIcon, zeroHistoryFinesTitleIcon2, zeroHistoryFinesTitleIcons,
          zeroHistoryFinesTitleText2, zeroHistoryFinesTitleText2s, zeroHistoryFinesTitleTextsStub);
    }
    // Only the first gap in lookup order is reported. If nextFine and tvInputFine are both absent,
    // id was last set to CommonIdRes.nextFine, so the message names that view, and tvInputFine
    // shows up only on the next attempt.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. An id unknown to
    // the resources would instead make getResourceName throw Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
