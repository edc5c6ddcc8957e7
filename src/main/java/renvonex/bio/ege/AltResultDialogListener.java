/*
 * Reacts to a dialog button by opening a second dialog that shows test.result.message. Its "Далее"
 * button goes on through AltContinueListener, which reads this listener's test and input, and its
 * "Вернуться" button only closes the dialog.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public class AltResultDialogListener implements DialogInterface.OnClickListener {

    public final Test test;
    public final EditText input;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Отображаем результат
        AlertDialog.Builder altDialogBuilder = new AlertDialog.Builder(test);
        // Back and outside taps cannot close the dialog, so it ends only through one of its two
        // buttons.
        altDialogBuilder.setCancelable(false);
        altDialogBuilder.setMessage(test.result.message);
        altDialogBuilder.setPositiveButton("Далее", new AltContinueListener(this));
        altDialogBuilder.setNegativeButton("Вернуться", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        altDialogBuilder.show();
    }

    public AltResultDialogListener(Test test, EditText input) {
        this.test = test;
        this.input = input;
    }
}
