/*
 * Fills Dialog_Description's view fields and its close-icon click by looking up views by id in a
 * source view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the layout is set. unbind works once and throws
 * on a second call.
 */
package garvidor.companyapp.training.Component;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Description_ViewBinding implements Unbinder {
  private Dialog_Description target;

  private View ivCloseView;

  @UiThread
  public Dialog_Description_ViewBinding(Dialog_Description target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Description_ViewBinding(final Dialog_Description target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong view type, naming the
    // field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    ivCloseView = view;
    // The debouncing listener drops a repeated click that arrives before the first is handled, so
    // ivClose runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Description target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of touching
    // already-cleared views.
    this.target = null;

    target.webView = null;
    target.llLoading = null;
    target.tv_submit = null;

    // Removing the listener stops the close view from holding the anonymous listener, which refers
    // to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
