/*
 * Robolectric tests for two screens. The first is Dialog_Description, an activity that shows the
 * "des" extra as HTML in a WebView and closes from its submit button or close icon. The second is
 * the close button of Dialog_CustomWebinar.
 */
package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class DescriptionTest {

    /**
     * Runs the activity through create, start and resume with the given intent.
     */
    private Dialog_Description start(Intent intent) {
        return Robolectric.buildActivity(Dialog_Description.class, intent).setup().get();
    }

    private Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), Dialog_Description.class);
    }

    @Test
    public void showsTheHtmlAndTheSubmitButtonCloses() {
        // The loaded data must equal the extra exactly and be typed text/html.
        Dialog_Description activity = start(intent().putExtra("des", "<p>سلام</p>"));

        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals("<p>سلام</p>", webView.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", webView.getLastLoadDataWithBaseURL().mimeType);
        // The loading layout starts out visible.
        assertEquals(View.VISIBLE, activity.llLoading.getVisibility());
        // Robolectric's WebView loads nothing, so the test calls the client's onPageFinished
        // itself; that callback is what hides the loading layout.
        webView.getWebViewClient().onPageFinished(activity.webView, null);
        assertEquals(View.GONE, activity.llLoading.getVisibility());

        assertEquals("بستن", activity.tv_submit.getText().toString());
        // A submit tap must finish the activity.
        activity.tv_submit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeIconCloses() {
        Dialog_Description activity = start(intent().putExtra("des", "x"));
        // ivClose is found by id rather than through a field, and tapping it also finishes the
        // activity.
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingDesGivesAnEmptyDescription() {
        // Without a "des" extra the activity is expected to load an empty string rather than fail.
        Dialog_Description activity = start(intent().putExtra("other", "x"));
        assertEquals("", shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void webinarButtonDismissesItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog_CustomWebinar dialog = new Dialog_CustomWebinar(activity);
        dialog.show();
        TextView button = dialog.findViewById(R.id.tv_submit);
        assertEquals("بستن", button.getText().toString());
        // The tap on the webinar button must dismiss the dialog.
        button.performClick();
        assertFalse(dialog.isShowing());
    }
}
