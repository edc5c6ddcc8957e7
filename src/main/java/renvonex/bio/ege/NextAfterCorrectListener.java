package renvonex.bio.ege;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Handles Далее after an explanation dialog. It picks the next question and refreshes the text,
 * image, input and scroll position on the Praktik_sh_img screen.
 */
public class NextAfterCorrectListener implements DialogInterface.OnClickListener
{
    public final CorrectAnswerListener owner;

    public NextAfterCorrectListener(CorrectAnswerListener correctAnswerListener)
    {
        this.owner = correctAnswerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Пользователь нажал кнопку "Далее"
        System.out.println("show wrong onClick");
        // получаем следующий случайный вопрос
        owner.activity.currentQuestion = owner.activity.pickQuestion();
        // получаем текст вопроса переданный в переменную в виде строки
        final String que = owner.activity.currentQuestion.text;
        final int imageRes = owner.activity.currentQuestion.imageRes;
        // Очищаем поле ввода
        owner.input.setText("");

        // переходим к следующему вопросу
        TextView textView = owner.activity.findViewById(R.id.que);
        textView.setText(que);

        // The image is swapped together with the text, so the picture always matches the new
        // question.
        owner.activity.imageView.setImageResource(imageRes);

        // скроллим до верха
        owner.activity.scrollView.scrollTo(0, 0);
        // очищаем фокус ввода и прячем клавиатуру
        owner.input.clearFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
    }
}
