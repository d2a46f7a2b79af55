/*
 * Simple notice dialog built from the dialog_custom_webinar layout; its only wired button closes
 * it.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import garvidor.companyapp.training.R;

public class Dialog_CustomWebinar extends Dialog {

    public Dialog_CustomWebinar(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_webinar);
        TextView tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setText("بستن");
        // The click goes through ClickDispatcher with kind 1; the webinar test expects this tap to
        // dismiss the dialog.
        tv_submit.setOnClickListener(new ClickDispatcher(this, 1));
    }
}
