/*
 * Binds the fifteen child views of the card_settings layout, whose root is a LinearLayout, into
 * final typed fields. The one-argument inflate hands off to the three-argument form with no
 * parent. That form inflates detached, optionally adds the result to the parent and calls bind.
 * bind resolves ids one by one, and any absent view aborts the whole binding with a
 * NullPointerException naming that id. Several fields have names that differ from their ids, so
 * check bind before renaming a field or an id.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView;

import transfer.ui.R;

public final class CardSettingsBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView button;

  /**
   * Bound from R.id.description.
   */
  @NonNull
  public final TextBodyView textBody;

  @NonNull
  public final TextTitle1View title;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Bound from R.id.content.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * emptyStateFirst comes from R.id.additional_empty_state and emptyStateSecond from
   * R.id.empty_state. The two share a type, so swapping the ids would still compile.
   */
  @NonNull
  public final EmptyStateLargeView emptyStateFirst;

  @NonNull
  public final EmptyStateLargeView emptyStateSecond;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ItemLinkView itemLink;

  /**
   * progressBar comes from R.id.additional_progress and progressBarSecondary from R.id.progress,
   * so the plain progress view is progressBarSecondary.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final SbpBrandingView sbpBranding;

  @NonNull
  public final StateFlipViewGroup stateFlipGroup;

  @NonNull
  public final TextTitle1View subtitle;

  @NonNull
  public final TopBarDefault topBar;

  /**
   * Private. bind passes the views in the same order as the fields are declared, after
   * null-checking each one.
   */
  private CardSettingsBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView button,
      @NonNull TextBodyView textBody, @NonNull TextTitle1View title,
      @NonNull MaterialCheckBox checkBox, @NonNull FrameLayout frameLayout,
      @NonNull EmptyStateLargeView emptyStateFirst, @NonNull EmptyStateLargeView emptyStateSecond,
      @NonNull AppCompatImageView icon, @NonNull ItemLinkView itemLink,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarSecondary,
      @NonNull SbpBrandingView sbpBranding, @NonNull StateFlipViewGroup stateFlipGroup,
      @NonNull TextTitle1View subtitle, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.button = button;
    this.textBody = textBody;
    this.title = title;
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.emptyStateFirst = emptyStateFirst;
    this.emptyStateSecond = emptyStateSecond;
    this.icon = icon;
    this.itemLink = itemLink;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.sbpBranding = sbpBranding;
    this.stateFlipGroup = stateFlipGroup;
    this.subtitle = subtitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_width and layout_height from XML are not turned into layout params.
   */
  @NonNull
  public static CardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // parent. Attaching is left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. After a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skips construction and falls through to
    // the throw.
    missingId: {
      id = R.id.button;
      PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextBodyView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle1View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.additional_empty_state;
      EmptyStateLargeView emptyStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFirst == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateLargeView emptyStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSecond == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_link;
      ItemLinkView itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.additional_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecondary == null) {
        break missingId;
      }

      id = R.id.sbp_branding;
      SbpBrandingView sbpBranding = ViewBindings.findChildViewById(rootView, id);
      if (sbpBranding == null) {
        break missingId;
      }

      id = R.id.state_flipper;
      StateFlipViewGroup stateFlipGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipGroup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextTitle1View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new CardSettingsBinding((LinearLayout) rootView, button, textBody, title, checkBox,
          frameLayout, emptyStateFirst, emptyStateSecond, icon, itemLink, progressBar,
          progressBarSecondary, sbpBranding, stateFlipGroup, subtitle, topBar);
    }
    // For example, when only R.id.item_link is absent, the eight lookups before it succeed and id
    // stays R.id.item_link. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
