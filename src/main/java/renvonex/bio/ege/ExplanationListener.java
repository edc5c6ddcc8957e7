package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the current question's explanation in a dialog that cannot be dismissed. "Далее" then
 * advances via WrongAnswerListener.
 */
public class ExplanationListener implements DialogInterface.OnClickListener {
    public final AnswerDialogHandler handler;

    public ExplanationListener(AnswerDialogHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder dialog2 = new AlertDialog.Builder(handler.activity);
        dialog2.setCancelable(false).setMessage(handler.activity.currentQuestion.explanation);
        dialog2.setPositiveButton("Далее", new WrongAnswerListener(this));
        dialog2.show();
    }
}
