// Stand-in for androidx.appcompat's AlertDialog (an AAR): its Builder builds and shows the
// platform dialog.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {
  private AlertDialog() {}

  public static class Builder extends android.app.AlertDialog.Builder {
    public Builder(Context context) {
      super(context);
    }
  }
}
