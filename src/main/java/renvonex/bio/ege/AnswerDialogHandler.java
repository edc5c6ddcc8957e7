/*
 * Shows the current question's answer in a dialog when a dialog button is clicked, and offers two
 * ways on from it. "Дальше" advances through CorrectAnswerListener, and "Пояснение" opens
 * ExplanationListener's dialog. Both listeners keep this handler to reach the shared activity and
 * answer field. Advancing replaces the activity's currentQuestion, resets the screen and
 * increments questionCount.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class AnswerDialogHandler implements DialogInterface.OnClickListener {
    public final Time_sh activity;
    public final EditText answerField;

    public AnswerDialogHandler(Time_sh activity, EditText answerField) {
        this.activity = activity;
        this.answerField = answerField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog reads currentQuestion when this click happens, before any advance, so it
        // shows the answer to the question still on screen.
        AlertDialog.Builder answerDialog = new AlertDialog.Builder(activity);

        // Сообщение
        answerDialog.setCancelable(false).setTitle("Ответ:").setMessage(activity.currentQuestion.answer);

        // Because cancelling is turned off, the user can leave only through these two buttons, and
        // only the first advances directly.
        answerDialog.setPositiveButton("Дальше", new CorrectAnswerListener(this));
        answerDialog.setNeutralButton("Пояснение", new ExplanationListener(this));
        answerDialog.show();
    }

    public static class CorrectAnswerListener implements DialogInterface.OnClickListener {
        public final AnswerDialogHandler handler;

        public CorrectAnswerListener(AnswerDialogHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            System.out.println("show right onClick");
            // nextQuestion's result replaces currentQuestion before its text and image are read,
            // so the screen shows the new question.
            handler.activity.currentQuestion = handler.activity.nextQuestion();
            String que = handler.activity.currentQuestion.text;
            int png = handler.activity.currentQuestion.imageRes;
            // Clearing the field, scrolling to the top and hiding the keyboard reset the screen
            // for the new question.
            handler.answerField.setText("");
            ((TextView)handler.activity.findViewById(R.id.que)).setText(que);
            handler.activity.questionImage.setImageResource(png);
            handler.activity.scrollView.scrollTo(0, 0);
            handler.answerField.clearFocus();
            ((InputMethodManager) handler.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(handler.answerField.getWindowToken(), 0);
            // Unlike WrongAnswerListener, this path leaves lastExplanation unchanged.
            handler.activity.questionCount++;
        }
    }
}
