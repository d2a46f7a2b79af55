/*
 * Binds a list of comment messages into cards showing the author's initial and avatar, full name,
 * time, text, like count and, for audio or video attachments, a row with a play control. The Type
 * given to the constructor sets the layout: train makes fixed-width cards with text capped at a
 * few lines, while list lets text grow to any length. setData must be called before the adapter is
 * attached, because getItemCount and every bind read list_info directly. Like taps are forwarded
 * to the listener from setListener when the user is logged in; otherwise a login prompt is shown.
 * Audio plays through Dialog_Play_Voice only when PlayerService is not running; otherwise the user
 * is first asked to stop that service.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    private List<Obj_Message> list_info;
    private Context contInst;
    private OnclickListener listener;
    private Type type;
    private ClsSharedPreference sharedPreference;
    private boolean isHideLike = false;
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Comment(Context cnt, Type type) {
        contInst = cnt;
        sharedPreference = new ClsSharedPreference(contInst);
        this.type = type;
    }

    /**
     * Looks for the service among the running services by comparing fully qualified class names;
     * the limit of Integer.MAX_VALUE asks for the whole list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Login prompt for guests who tap like: the OK action dismisses the dialog and opens
     * Act_Login, and the cancel action only dismisses it.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(contInst, Act_Login.class);
            contInst.startActivity(intent);
        }, v -> {
            Dialog_CustomeInst.dismiss();

        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Shown when audio is requested while PlayerService runs. On OK it sends ACTION_STOP to the
     * service and then opens the voice player for item i. If the service has already stopped by
     * the time OK is tapped, the dialog only closes and nothing plays.
     */
    private void showdialog(int i) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                Intent stopService = new Intent(contInst, PlayerService.class);
                stopService.setAction(PlayerService.ACTION_STOP);
                contInst.startService(stopService);
                Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                // The voice URL is the shared file-URL prefix joined to the item's path, stored in
                // preferences rather than sent as an intent extra.
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(i).getFile().getPath());
                contInst.startActivity(intent);


            }
        }, v -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Empties the same list object given to setData, which is held without a copy, so the caller's
     * list is emptied too; the caller must notify the adapter afterwards.
     */
    public void clear() {
        list_info.clear();
    }

    public List<Obj_Message> getData() {
        return list_info;
    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int i) {
        // Both branches set visibility because holders are recycled and may keep the state of an
        // earlier item.
        if (isHideLike) {
            holder.rllike.setVisibility(View.GONE);
        } else {
            holder.rllike.setVisibility(View.VISIBLE);
        }

        // For train, the card width is the screen size divided by 1.5, so a value of 1080 from
        // Global.getSizeScreen gives a 720-pixel card.
        if (type == Type.train) {
            ViewGroup.LayoutParams params = holder.cvItem.getLayoutParams();
            params.width = (int) (Global.getSizeScreen(contInst) / 1.5);
            holder.cvItem.setLayoutParams(params);
        } else {
            holder.tvText.setMaxLines(Integer.MAX_VALUE);
            holder.tvContainer.setMaxLines(Integer.MAX_VALUE);
        }

        // Together with the block above: list gives both texts a minimum of one line and no
        // maximum; train gives both a minimum of three lines, tvContainer a maximum of three, and
        // tvText a maximum of five when the file type is 0, otherwise three.
        if (type == Type.list) {
            holder.tvText.setMaxLines(Integer.MAX_VALUE);
            holder.tvContainer.setMinLines(1);
            holder.tvText.setMinLines(1);
        } else {
            holder.tvContainer.setMinLines(3);
            holder.tvText.setMinLines(3);
            holder.tvContainer.setMaxLines(3);
            holder.tvText.setMaxLines(list_info.get(i).getFile().getType() == 0 ? 5 : 3);
        }


        if (list_info.get(i).getVote_status() == 1) {
            holder.tvFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_like_red_18dp, 0, 0, 0);
            holder.tvFav.setTextColor(contInst.getResources().getColor(R.color.text_primary));
        } else {
            holder.tvFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_dislike_outline_18dp, 0, 0, 0);
            holder.tvFav.setTextColor(contInst.getResources().getColor(R.color.text_hint));
        }
        // Concatenating with an empty string turns the integer count into text; passing the int
        // itself would be read as a resource id.
        holder.tvFav.setText("" + list_info.get(i).getLikes_count());
        try {
            // Shows the first letter of the user's name in upper case. An empty or null name
            // throws here, and the catch below then also skips the avatar load.
            holder.tvTitleImage.setText(list_info.get(i).getUser().getName().toUpperCase().subSequence(0, 1) + "");
            // Loads the avatar from the file-URL prefix plus the avatar path, cropped to a circle,
            // with the placeholder shown while loading. Both listener methods return false, so
            // Glide's own handling of success and failure is left in place.
            Glide
                    .with(contInst)
                    .load(sharedPreference.get_file_url() + list_info.get(i).getUser().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .circleCrop()
                    .dontAnimate()
                    .into(holder.ivUser);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvText.setText(list_info.get(i).getDescription());
        holder.tvContainer.setText(list_info.get(i).getDescription());

        holder.tvName.setText(list_info.get(i).getUser().getName() + " " + list_info.get(i).getUser().getFamily());
        holder.tvTime.setText(list_info.get(i).getCreated_at());
        // The click reads the login state at tap time, not at bind time. The adapter's listener
        // must be set before a logged-in user taps, because it is called without a null check.
        holder.tvFav.setOnClickListener(v -> {
            if (sharedPreference.isLoggedIn()) {
                // Passes the position, the whole list, the count view and the loading indicator so
                // the callback can update the like state and show progress on this card.
                listener.OnclickLike(i, list_info, holder.tvFav, holder.AVLLoading);
            } else {
                showdialog();
            }
        });


        // File type 2 is treated as audio, 1 as video, and any other value as no attachment.
        // getFile() is read for every item, so each message needs a file object.
        if (list_info.get(i).getFile().getType() == 2) {
            holder.clBottomView.setVisibility(View.VISIBLE);
            // The icon, label and duration are filled only when a path is present. The play click
            // is set whether or not a path exists.
            if (!list_info.get(i).getFile().getPath().equals("")) {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_voice_file);

                holder.tvTypeFile.setText("فایل صوتی");
                holder.tvTimeFile.setText("مدت: " + list_info.get(i).getFile().getTime());
            }
            holder.tvPlay.setOnClickListener(view -> {
                // With no player service running, the voice player opens directly; otherwise
                // showdialog(i) asks the user to stop the service first.
                if (!isMyServiceRunning(PlayerService.class)) {

                    Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                    sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(i).getFile().getPath());
                    contInst.startActivity(intent);
                } else {
                    showdialog(i);
                }
            });

        } else if (list_info.get(i).getFile().getType() == 1) {
            holder.clBottomView.setVisibility(View.VISIBLE);
            if (!list_info.get(i).getFile().getPath().equals("")) {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_cinema);
                holder.tvTypeFile.setText("فایل ویدئویی");
                holder.tvTimeFile.setText("مدت: " + list_info.get(i).getFile().getTime());
            }
            // The video player receives the full URL under the extra "file_name" and the extra
            // "type" set to "online".
            holder.tvPlay.setOnClickListener(v -> {
                Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + list_info.get(i).getFile().getPath());
                intent.putExtra("type", "online");
                contInst.startActivity(intent);
            });

        } else {
            // List cards collapse the empty attachment row with GONE. Train cards use INVISIBLE,
            // which keeps the row's space so every card keeps the same height.
            if (type == Type.list) {
                holder.clBottomView.setVisibility(View.GONE);
            } else {
                holder.clBottomView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_comment_train2, parent, false);
        // The holder keeps the listener present at creation time; the like click in
        // onBindViewHolder uses the adapter's field instead.
        return new ItemViewHolder(view, listener);
    }

    /**
     * Stores the caller's list by reference and does not notify the adapter, so the caller must
     * trigger a refresh.
     */
    public void setData(List<Obj_Message> list) {
        list_info = list;
    }

    public void setHideLike(boolean hideLike) {
        isHideLike = hideLike;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Chosen once in the constructor; it controls card width, text line limits and how an item
     * without an attachment hides its bottom row.
     */
    public enum Type {
        train,
        list
    }

    public interface OnclickListener {
        /**
         * position is the index into obj, which is the adapter's own list, so the callback can
         * change that item in place.
         */
        void OnclickLike(int position, List<Obj_Message> obj, TextView tvFav, AVLoadingIndicatorView loading);

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvItem)
        public CardView cvItem;
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvTitleImage)
        public TextView tvTitleImage;
        @BindView(R.id.tvContainer)
        public TextView tvContainer;
        @BindView(R.id.ivUser)
        public ImageView ivUser;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvText)
        public TextView tvText;
        @BindView(R.id.tvFav)
        public TextView tvFav;
        @BindView(R.id.rllike)
        public ConstraintLayout rllike;
        @BindView(R.id.clBottomView)
        public ConstraintLayout clBottomView;
        @BindView(R.id.AVLLoading)
        public AVLoadingIndicatorView AVLLoading;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTypeFile)
        public TextView tvTypeFile;
        @BindView(R.id.tvTimeFile)
        public TextView tvTimeFile;
        @BindView(R.id.tvPlay)
        public TextView tvPlay;
        public OnclickListener listener;

        public ItemViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            // ButterKnife fills every @BindView field from itemView, so each id must exist in
            // item_comment_train2.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }
    }
}
