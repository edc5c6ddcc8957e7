package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Shows the current question's answer in a dialog that cannot be dismissed. "Дальше" advances to
 * the next question, and "Пояснение" shows the explanation first.
 */
public class AnswerDialogHandler implements DialogInterface.OnClickListener {
    public final Time_sh activity;
    public final EditText answerField;

    public AnswerDialogHandler(Time_sh activity, EditText answerField) {
        this.activity = activity;
        this.answerField = answerField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity);

        // Сообщение
        dialog1.setCancelable(false).setTitle("Ответ:").setMessage(activity.currentQuestion.answer);

        dialog1.setPositiveButton("Дальше", new CorrectAnswerListener(this));
        dialog1.setNeutralButton("Пояснение", new ExplanationListener(this));
        dialog1.show();
    }
}
