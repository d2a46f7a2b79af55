/*
 * Shows an HTML string in a given WebView while a given loading layout stays visible until the
 * page has loaded. All the work happens in the constructor, and the object stores nothing in
 * fields, so it can be dropped once built.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Loads an HTML text into a web view and shows the loading layout until the page has finished.
 */
public class ProviderWebView {

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView, String text, LinearLayout llLoading) {
        // Only the White type paints the background; a null type leaves the WebView's own
        // background.
        if (typeUse == TypeUse.White) {
            webView.setBackgroundColor(Color.WHITE);
        }
        llLoading.setVisibility(View.VISIBLE);
        // The client is set before the load at the end, so that page's finish reaches it and hides
        // the loading layout.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                llLoading.setVisibility(View.GONE);
            }
        });
        webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    public enum TypeUse {
        White
    }
}
