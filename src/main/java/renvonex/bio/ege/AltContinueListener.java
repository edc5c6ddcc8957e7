/*
 * Handles the "Далее" button of the dialog built by AltResultDialogListener, passing that
 * listener's test and input field, with the dialog and button, to Test.onNextClick.
 */
package renvonex.bio.ege;

import android.content.DialogInterface;

public class AltContinueListener implements DialogInterface.OnClickListener {

    public final AltResultDialogListener altResultListener;

    public AltContinueListener(AltResultDialogListener altResultListener) {
        this.altResultListener = altResultListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Test.onNextClick(altResultListener.test, dialog, which, altResultListener.input);
    }
}
