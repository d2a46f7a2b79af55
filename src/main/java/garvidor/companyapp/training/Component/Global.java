package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.View;

public class Global {

    /**
     * Static bridge that ClickDispatcher calls for every kind other than 0: closes the dialog.
     */
    public static void onWebinarSubmitClick(Dialog_CustomWebinar dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The screen's width in pixels.
     */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
