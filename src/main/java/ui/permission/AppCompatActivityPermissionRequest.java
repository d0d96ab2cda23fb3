/*
 * Permission request wrapping an AppCompatActivity, which forActivity returns for any activity of
 * that type; it calls ActivityCompat.requestPermissions on the target.
 */
package ui.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

class AppCompatActivityPermissionRequest extends GenericPermissionRequest<AppCompatActivity> {

  public AppCompatActivityPermissionRequest(AppCompatActivity target) {
    super(target);
  }

  @Override
  public void requestPermissions(int requestCode, @NonNull String... permissions) {
    ActivityCompat.requestPermissions(getTarget(), permissions, requestCode);
  }
}
