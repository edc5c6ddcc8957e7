package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Тест из двадцати вопросов: k-й вопрос берётся случайно из темы #k банка Praktik_sh.
 * Экран и его разметка - от Praktik_sh.
 */
public class Test extends Praktik_sh {

    // результат последней проверки, его показывает ResultDialogListener
    public Result result;
    // номер текущего вопроса (1..20) и число верных ответов
    public int questionNumber = 1;
    public int score;

    public static class Result {
        public boolean right;
        public String message;
    }

    // вопросы темы с номером questionNumber
    @Override
    public void loadQuestions() {
        for (String topic : questionsByTopic.keySet()) {
            if (topic.startsWith("\n#" + questionNumber + " ")) {
                questions = questionsByTopic.get(topic);
            }
        }
    }

    // Praktik_sh.check_Click сравнивает ответ; тест запоминает результат и просит его подтвердить
    @Override
    public void showRightDialog() {
        confirm(true, "Верно!");
    }

    @Override
    public void showWrongDialog() {
        confirm(false, "Ошибка! Правильный ответ - " + currentQuestion.answer);
    }

    public void confirm(boolean right, String message) {
        result = new Result();
        result.right = right;
        result.message = message;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setMessage("Подтвердить ответ?");
        alert.setPositiveButton("Да", new ResultDialogListener(this, findViewById(R.id.editText)));
        alert.setNegativeButton("Нет", null);
        alert.show();
    }

    // "Далее" в окне результата: следующий вопрос, а после двадцатого - итог
    public static void onNextClick(Test test, DialogInterface dialog, int which, EditText input) {
        if (test.result.right) {
            test.score++;
        }
        if (test.questionNumber == 20) {
            AlertDialog.Builder alert = new AlertDialog.Builder(test);
            alert.setCancelable(false);
            alert.setTitle("Результат");
            alert.setMessage(test.score + " из 20");
            alert.setPositiveButton("Закрыть", (d, w) -> test.finish());
            alert.show();
            return;
        }
        test.questionNumber++;
        test.loadQuestions();
        test.currentQuestion = test.pickQuestion();
        input.setText("");
        ((TextView) test.findViewById(R.id.que)).setText(test.currentQuestion.text);
        test.scrollView.scrollTo(0, 0);
    }
}
