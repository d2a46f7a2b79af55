/*
 * StartConfig has an empty body, so calling it does nothing.
 */
package garvidor.companyapp.training.Clarity;

import android.content.Context;

public class ClarityStart {

    public static void StartConfig(Context context) {
    }
}
