/*
 * Binds the contentHeadlineIcon layout: a ConstraintLayout root holding a nested head layout, a
 * HeadlinePrimaryIconView, title, subtitle and body text views, and a ProgressBar. inflate creates
 * the tree detached, adds it to the parent only when asked, and passes the root to bind. bind
 * requires every one of these children, because each field is non-null and each lookup is checked.
 * A layout variant lacking any of them therefore cannot be bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pfm.IdRes2;
import pfm.LayoutRes2;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryIconView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class HeadlineIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final HeadlinePrimaryIconView headlineIcon;

  @NonNull
  public final TextBodyView textBody;

  @NonNull
  public final ProgressBar textProgress;

  @NonNull
  public final TextBodyView textSubtitle;

  @NonNull
  public final TextTitle2View textTitle;

  private HeadlineIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headLayout, @NonNull HeadlinePrimaryIconView headlineIcon,
      @NonNull TextBodyView textBody, @NonNull ProgressBar textProgress,
      @NonNull TextBodyView textSubtitle, @NonNull TextTitle2View textTitle) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.headlineIcon = headlineIcon;
    this.textBody = textBody;
    this.textProgress = textProgress;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.contentHeadlineIcon, parent, false);
    // A true attachToParent requires a non-null parent. The inflate call above used attachToRoot
    // false, so root is the layout's own ConstraintLayout and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break carries the failing ID to the throw
    // after the block. For example, if headLayout, headlineIcon, textBody and textProgress are
    // found but the subtitle is not, the message names IdRes2.textSubtitle.
    missingId: {
      id = IdRes2.headLayout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = IdRes2.headlineIcon;
      HeadlinePrimaryIconView headlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (headlineIcon == null) {
        break missingId;
      }

      id = IdRes2.textBody;
      TextBodyView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      // The lookup is generic, so the found view is cast to the declared type when assigned. A
      // view with this ID that is not a ProgressBar throws ClassCastException before the null
      // check is reached.
      id = IdRes2.textProgress;
      ProgressBar textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = IdRes2.textSubtitle;
      TextBodyView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = IdRes2.textTitle;
      TextTitle2View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the child lookups never return the root
      // itself. A root that is not a ConstraintLayout fails here.
      return new HeadlineIconBinding((ConstraintLayout) rootView, headLayout, headlineIcon,
          textBody, textProgress, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
