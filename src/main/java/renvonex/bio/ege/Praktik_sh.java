package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// текстовые задачи Praktik_ch
public class Praktik_sh extends BaseActivity {

    /**
     * The question on screen. check_Click and both dialogs read its answer, so it has to be set
     * before the first check.
     */
    public Question currentQuestion;
    /**
     * After loadQuestions this is the same list instance stored in questionsByTopic, so shuffling
     * reorders the shared list as well.
     */
    public List<Question> questions;
    public ScrollView scrollView;

    // списки вопросов по темам
    public static Map<String, List<Question>> questionsByTopic = new HashMap<String, List<Question>>();



    /**
     * The answer is compared with equals against lowercased input. To match at all, it has to be
     * stored in lowercase with no surrounding spaces.
     */
    public static class Question {
        public String text;
        public String answer;
    }


    // загружаем вопросы выбранной темы
    public void loadQuestions() {
        // A missing extra, or a name with no map entry, leaves questions null, and pickQuestion
        // then throws.
        String task = getIntent().getStringExtra("name");
        questions = questionsByTopic.get(task);
    }

    /**
     * This empty list is replaced in onCreate by loadQuestions.
     */
    public Praktik_sh() {
        new Random();
        questions = new ArrayList<>();
    }


    public void check_Click(View view) {
        EditText editText = (EditText) findViewById(R.id.editText);
        // The input is only lowercased, not trimmed, so "abc " does not equal "abc".
        String enteredAnswer = editText.getText().toString().toLowerCase();
        System.out.println(enteredAnswer);
        System.out.println(currentQuestion.answer);
        System.out.println(currentQuestion.text);
        if (enteredAnswer.equals(currentQuestion.answer)) {
            showRightDialog();
        } else {
            showWrongDialog();
        }
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        System.out.println("onCreate method");
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_praktik_sh);

        // получаем ссылку на ScrollView
        scrollView = findViewById(R.id.scroll);
        // Загружаем список вопросов
        loadQuestions();
        // получаем случайный вопрос
        currentQuestion = pickQuestion();
        // получаем текст вопроса
        String questionText = currentQuestion.text;
        // Заставляем сохранять вертикальную ориентацию на этом экране
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // забираем из разметки ТекстВьЮ. Нужно для установки текста задачи
        TextView textView = (TextView) findViewById(R.id.que);
        // устанавливаем текст вопроса
        textView.setText(questionText);

    }

    // диалог при неверном ответе
    public void showWrongDialog() {
        System.out.println("show wrong");
        // Captured before the dialog is built, so the message shows the answer to the question
        // just failed.
        final String mess = currentQuestion.answer;
        // получаем ссылку на поле ввода
        final EditText input = (EditText) findViewById(R.id.editText);

        String enteredAnswer = input.getText().toString();
        // создаём диалог
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Пользователь не может закрыть диалог, просто нажав вне его
        alert.setCancelable(false);
        // Имя окна (заголовок). Слово "Ошибка!"
        alert.setTitle("Ошибка!");
        // Сообщение - текст ответа
        alert.setMessage("Правильный ответ - " + mess);
        // Нажатие на кнопку "Далее"
        alert.setPositiveButton("Далее", new DialogInterface.OnClickListener() {
            // Далее replaces the question, clears the input and scrolls back to the top.
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Далее"
                System.out.println("show wrong onClick");
                // получаем следующий случайный вопрос
                currentQuestion = pickQuestion();
                // получаем текст вопроса переданного в переменную в виде строки
                final String que = currentQuestion.text;
                // Очищаем поле ввода
                input.setText("");
                // переходим к следующему вопросу
                TextView textView = (TextView) findViewById(R.id.que);
                textView.setText(que);
                // скроллим до верха
                scrollView.scrollTo(0, 0);
                // очищаем фокус ввода и переключаем клавиатуру
                input.clearFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard: it shows it if hidden and hides it if shown.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });
        // Нажатие на кнопку "Назад"
        alert.setNeutralButton("Назад", new DialogInterface.OnClickListener() {
            // Назад only closes the dialog. The question and the typed answer stay, so the user
            // can try again.
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Назад"
            }
        });
        // показать диалог
        alert.show();

    }

    // диалог при верном ответе
    public void showRightDialog() {
        System.out.println("show right");
        // получаем ссылку на поле ввода
        final EditText input = (EditText) findViewById(R.id.editText);
        // создаём диалог
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Пользователь не может закрыть диалог, просто нажав вне его
        alert.setCancelable(false);
        // Имя окна (заголовок). Слово "Верно!"
        alert.setTitle("Верно!");
        // Сообщение - отсутствует если верный вариант
        // Нажатие на кнопку "Далее"
        alert.setPositiveButton("Далее", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Далее"
                System.out.println("show right onClick");

                // получаем следующий случайный вопрос
                Question a = pickQuestion();
                // Assigned before the screen is updated, so the next check_Click compares against
                // the new question's answer.
                currentQuestion = a;
                // получаем текст вопроса переданного в переменную в виде строки
                final String que = a.text;
                // Очищаем поле ввода
                input.setText("");
                // переходим к следующему вопросу
                // забираем из разметки ТекстВьЮ для отображения текста вопроса
                TextView textView = (TextView) findViewById(R.id.que);
                textView.setText(que);
                // скроллим до верха
                scrollView.scrollTo(0, 0);
                // очищаем фокус ввода
                input.clearFocus();
                // обьект класса InputMethodManager
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // переключаем экранную клавиатуру
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            }
        });
        // показать диалог
        alert.show();

    }


    public Question pickQuestion() {
        // Перемешиваем вопросы и берём первый в списке
        Collections.shuffle(questions);
        // Shuffling the whole list and taking index 0 gives a random pick, but the same question
        // can come up twice in a row. An empty list throws IndexOutOfBoundsException.
        return questions.get(0);
    }
}
