package renvonex.bio.ege;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Вопросы темы Time_ch без проверки: кнопка спрашивает, показать ли ответ. Дальше работают
 * AnswerDialogHandler и ExplanationListener.
 */
public class Time_sh extends Praktik_sh {

    public ImageView questionImage;
    // сколько вопросов пройдено
    public int questionCount;
    // пояснение вопроса, поставленного после "Пояснение" -> "Далее"
    public String lastExplanation;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // картинка первого вопроса
        questionImage = findViewById(R.id.imageView);
        questionImage.setImageResource(currentQuestion.imageRes);
    }

    // новый случайный вопрос темы
    public Question nextQuestion() {
        return pickQuestion();
    }

    @Override
    public void check_Click(View view) {
        EditText editText = findViewById(R.id.editText);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("Показать ответ?");
        alert.setPositiveButton("Да", new AnswerDialogHandler(this, editText));
        alert.setNegativeButton("Нет", null);
        alert.show();
    }
}
