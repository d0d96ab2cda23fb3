/*
 * Permission request created by forFragment; it asks the fragment itself to request permissions,
 * so the result goes to that fragment rather than its activity.
 */
package ui.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

class FragmentPermissionRequest extends GenericPermissionRequest<Fragment> {

  public FragmentPermissionRequest(@NonNull Fragment fragment) {
    super(fragment);
  }

  @Override
  public void requestPermissions(int requestCode, @NonNull String... permissions) {
    getTarget().requestPermissions(permissions, requestCode);
  }
}
