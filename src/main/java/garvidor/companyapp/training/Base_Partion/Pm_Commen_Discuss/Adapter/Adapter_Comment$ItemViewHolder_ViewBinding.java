/*
 * ButterKnife binding for one comment row. The constructor looks up sixteen views by id in the
 * row's root view and writes them into the holder's fields. unbind() nulls the same fields so the
 * holder no longer keeps the views. One binding serves one holder, and unbind may succeed only
 * once, because it clears its own target first and a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Fills the row holder's view fields. ButterKnife finds it by the holder's binary name plus
 * "_ViewBinding". unbind() clears them.
 */
public class Adapter_Comment$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind, which is how a repeated call is detected.
   */
  private Adapter_Comment.ItemViewHolder target;

  /**
   * Must run on the main thread, as the UiThread annotation marks; source is the row's inflated
   * root view.
   */
  @UiThread
  public Adapter_Comment$ItemViewHolder_ViewBinding(Adapter_Comment.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'cvItem'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitleImage = Utils.findRequiredViewAsType(source, R.id.tvTitleImage, "field 'tvTitleImage'", TextView.class);
    target.tvContainer = Utils.findRequiredViewAsType(source, R.id.tvContainer, "field 'tvContainer'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tvFav, "field 'tvFav'", TextView.class);
    // rllike and clBottomView are the layouts the adapter shows, hides or blanks for each row.
    target.rllike = Utils.findRequiredViewAsType(source, R.id.rllike, "field 'rllike'", ConstraintLayout.class);
    target.clBottomView = Utils.findRequiredViewAsType(source, R.id.clBottomView, "field 'clBottomView'", ConstraintLayout.class);
    // AVLLoading comes from the AVLoadingIndicatorView library; it is handed to the like listener
    // together with tvFav.
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTypeFile = Utils.findRequiredViewAsType(source, R.id.tvTypeFile, "field 'tvTypeFile'", TextView.class);
    target.tvTimeFile = Utils.findRequiredViewAsType(source, R.id.tvTimeFile, "field 'tvTimeFile'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this one, so that the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment.ItemViewHolder target = this.target;
    // The target is read and cleared before the views are nulled, so a second unbind fails at once
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views and their context be collected while the holder
    // object lives on.
    target.cvItem = null;
    target.ivImage = null;
    target.tvTitleImage = null;
    target.tvContainer = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvText = null;
    target.tvFav = null;
    target.rllike = null;
    target.clBottomView = null;
    target.AVLLoading = null;
    target.ivIcon = null;
    target.tvTypeFile = null;
    target.tvTimeFile = null;
    target.tvPlay = null;
  }
}
