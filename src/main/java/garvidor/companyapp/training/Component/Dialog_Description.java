/*
 * Shows a description, passed in the launching intent under the "des" extra, in a WebView inside a
 * dialog-style activity. onCreate sets the layout, sizes the window to full width and content
 * height, binds the views with ButterKnife, and then runs initAction. initAction hands the text to
 * ProviderWebView and wires the submit label through ClickDispatcher kind 0. Both the submit label
 * and the close icon finish the activity.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.R;

public class Dialog_Description extends AppCompatActivity {
    private Context contInst;

    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * ClickDispatcher lives outside this class and so cannot reach the private handler; this
     * static bridge forwards the click to it.
     */
    public static void onSubmitClick(Dialog_Description description, View view) {
        description.onSubmitClicked(view);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity go through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_description);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not dismiss it; only the submit label or the close icon
        // can close it.
        this.setFinishOnTouchOutside(false);
        contInst = this;
        // Binding must come after setContentView, which creates the views, and before initAction,
        // which uses webView, llLoading and tv_submit.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        initAction();
    }

    private void initAction() {
        // A missing "des" key yields an empty string, but getExtras() returns null when the intent
        // carries no extras at all, and this line then throws.
        String des = getIntent().getExtras().getString("des", "");

        new ProviderWebView(contInst, ProviderWebView.TypeUse.White, webView, des, llLoading);
        tv_submit.setText("بستن");
        tv_submit.setOnClickListener(new ClickDispatcher(this, 0));

    }

    private void onSubmitClicked(View v) {
        initSubmit();
    }

    private void initSubmit() {
        finish();
    }

    @OnClick(R.id.ivClose)
    public void ivClose() {
        finish();
    }
}
