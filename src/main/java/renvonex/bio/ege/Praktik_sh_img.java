package renvonex.bio.ege;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Задачи с картинкой. После "Далее" сначала показывается пояснение (CorrectAnswerListener или
 * WrongAnswerListener), а следующий вопрос с картинкой ставят NextAfter... слушатели.
 */
public class Praktik_sh_img extends Praktik_sh {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // картинка первого вопроса
        imageView = findViewById(R.id.imageView);
        imageView.setImageResource(currentQuestion.imageRes);
    }

    // диалог при неверном ответе
    @Override
    public void showWrongDialog() {
        EditText input = findViewById(R.id.editText);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("Ошибка!");
        alert.setMessage("Правильный ответ - " + currentQuestion.answer);
        alert.setPositiveButton("Далее", new WrongAnswerListener(this, input));
        // "Назад" только закрывает диалог, можно ответить ещё раз
        alert.setNeutralButton("Назад", null);
        alert.show();
    }

    // диалог при верном ответе
    @Override
    public void showRightDialog() {
        EditText input = findViewById(R.id.editText);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("Верно!");
        alert.setPositiveButton("Далее", new CorrectAnswerListener(this, input));
        alert.show();
    }
}
