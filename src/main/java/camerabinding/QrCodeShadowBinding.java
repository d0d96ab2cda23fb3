/*
 * View binding for a layout whose root is itself the QrCodeShadowView. inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind performs no child
 * lookups: it casts the root and stores it both as the root and as shadowView, so both fields
 * reference the same object.
 */
package camerabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.quasano.money.camera.widget.QrCodeShadowView;

import res.Layouts;

public final class QrCodeShadowBinding implements ViewBinding {
  @NonNull
  private final QrCodeShadowView rootView;

  @NonNull
  public final QrCodeShadowView shadowView;

  private QrCodeShadowBinding(@NonNull QrCodeShadowView rootView,
      @NonNull QrCodeShadowView shadowView) {
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public QrCodeShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.qr_code_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeShadowBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    QrCodeShadowView shadowView = (QrCodeShadowView) rootView;

    return new QrCodeShadowBinding((QrCodeShadowView) rootView, shadowView);
  }
}
