/*
 * Holds typed references to four views of the fiscalization email form: an email input, a next
 * button, a terms caption and the top bar, all under a ConstraintLayout root. Only the
 * three-argument inflate exists, and it hands the new view to bind. bind checks each id in turn
 * and constructs the instance only when all four views are found. Otherwise it throws and names
 * the first view that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

/**
 * {@link ViewBinding} для {@code fragment_fiscalization_email.xml}.
 */
@SuppressWarnings("ALL")
public final class FiscalizationEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputView email;

  @NonNull
  public final PrimaryButtonView nextButton;

  @NonNull
  public final TextCaption1View termsAndConditions;

  @NonNull
  public final TopBarDefault topBar;

  /**
   * Reached only from bind, once all four references are known to be non-null.
   */
  private FiscalizationEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputView email, @NonNull PrimaryButtonView nextButton,
      @NonNull TextCaption1View termsAndConditions, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.email = email;
    this.nextButton = nextButton;
    this.termsAndConditions = termsAndConditions;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiscalizationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_fiscalization_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a different root type fails with ClassCastException at
   * construction, and only after all four lookups have passed.
   */
  @NonNull
  public static FiscalizationEmailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.email;
      TextInputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The id next fills the field nextButton.
      id = R.ViewIds.next;
      PrimaryButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.ViewIds.terms_and_conditions;
      TextCaption1View termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // top_bar is checked last, so the error names it only when the three earlier views all
      // exist.
      id = R.ViewIds.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FiscalizationEmailBinding((ConstraintLayout) rootView, email, nextButton,
          termsAndConditions, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
