/*
 * Shows the current question's explanation when the answer dialog's "Пояснение" button is clicked,
 * then moves on to the next question. The dialog cannot be cancelled, and its single "Далее"
 * button goes to WrongAnswerListener. That listener reaches the activity and answer field through
 * explanationListener.handler, so it shares the answer dialog's state. Advancing follows the same
 * steps as CorrectAnswerListener, and also stores the new question's explanation in
 * lastExplanation.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ExplanationListener implements DialogInterface.OnClickListener {
    public final AnswerDialogHandler handler;

    public ExplanationListener(AnswerDialogHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // currentQuestion has not advanced yet, because the answer dialog advances only on its
        // other button, so this is the explanation for the question just answered.
        AlertDialog.Builder explanationDialog = new AlertDialog.Builder(handler.activity);
        explanationDialog.setCancelable(false).setMessage(handler.activity.currentQuestion.explanation);
        // This is the dialog's only button, and cancelling is off, so it is the only way out.
        explanationDialog.setPositiveButton("Далее", new WrongAnswerListener(this));
        explanationDialog.show();
    }

    public static class WrongAnswerListener implements DialogInterface.OnClickListener {
        public final ExplanationListener explanationListener;

        public WrongAnswerListener(ExplanationListener explanationListener) {
            this.explanationListener = explanationListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            System.out.println("show wrong onClick");
            // The question is replaced before its fields are read, so the text and image that
            // follow belong to the new question.
            explanationListener.handler.activity.currentQuestion = explanationListener.handler.activity.nextQuestion();
            String que = explanationListener.handler.activity.currentQuestion.text;
            int png = explanationListener.handler.activity.currentQuestion.imageRes;
            // This stores the explanation of the question just loaded, not the one shown in the
            // dialog. For example, after the explanation for question A, question B loads and
            // lastExplanation holds B's explanation.
            explanationListener.handler.activity.lastExplanation = explanationListener.handler.activity.currentQuestion.explanation;
            explanationListener.handler.answerField.setText("");
            ((TextView)explanationListener.handler.activity.findViewById(R.id.que)).setText(que);
            explanationListener.handler.activity.questionImage.setImageResource(png);
            explanationListener.handler.activity.scrollView.scrollTo(0, 0);
            // Focus is cleared and the keyboard hidden, whether it was open or not.
            explanationListener.handler.answerField.clearFocus();
            ((InputMethodManager) explanationListener.handler.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(explanationListener.handler.answerField.getWindowToken(), 0);

            // The count grows by one here as it does on the "Дальше" path.
            explanationListener.handler.activity.questionCount++;
        }
    }
}
