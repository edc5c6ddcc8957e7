package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Button handler that opens a second, non-cancelable dialog with the current question's
 * explanation.
 */
public class CorrectAnswerListener implements DialogInterface.OnClickListener
{
    public final Praktik_sh_img activity;
    public final EditText input;

    public CorrectAnswerListener(Praktik_sh_img _activity, EditText _input)
    {
        this.activity = _activity;
        this.input = _input;
    }

    /**
     * The explanation is read when the button is pressed, so it belongs to the question still on
     * screen. Далее then moves on through NextAfterCorrectListener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // создаём диалог
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        // Пользователь не может закрыть диалог, просто нажав вне его
        alert.setCancelable(false);
        // Сообщение - текст ответа
        alert.setMessage(this.activity.currentQuestion.explanation);
        // Нажатие на кнопку "Далее"
        alert.setPositiveButton("Далее", new NextAfterCorrectListener(this));
        // Нажатие на кнопку "Назад"
        alert.setNeutralButton("Назад", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Назад"
            }
        });
        // показать диалог
        alert.show();
    }
}
