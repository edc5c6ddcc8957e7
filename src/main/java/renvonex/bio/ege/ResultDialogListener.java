/*
 * When the button it is attached to is pressed, shows a non-cancellable dialog with
 * test.result.message. "Далее" continues through ContinueListener with the same test and input,
 * and "Вернуться" only closes the dialog.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public class ResultDialogListener implements DialogInterface.OnClickListener {

    public final Test test;
    public final EditText input;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Отображаем результат
        AlertDialog.Builder resultDialogBuilder = new AlertDialog.Builder(test);
        resultDialogBuilder.setCancelable(false);
        resultDialogBuilder.setMessage(test.result.message);
        resultDialogBuilder.setPositiveButton("Далее", new ContinueListener(this));
        resultDialogBuilder.setNegativeButton("Вернуться", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        resultDialogBuilder.show();
    }

    public ResultDialogListener(Test test, EditText input) {
        this.test = test;
        this.input = input;
    }
}
