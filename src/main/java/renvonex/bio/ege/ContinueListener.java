/*
 * Handles the "Далее" button of the dialog from ResultDialogListener by calling Test.onNextClick
 * with that listener's test, the dialog, the button and its input field.
 */
package renvonex.bio.ege;

import android.content.DialogInterface;

public class ContinueListener implements DialogInterface.OnClickListener {

    public final ResultDialogListener resultListener;

    public ContinueListener(ResultDialogListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Test.onNextClick(resultListener.test, dialog, which, resultListener.input);
    }
}
