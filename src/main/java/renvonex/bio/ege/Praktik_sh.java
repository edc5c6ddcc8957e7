/*
 * Holds a fixed table of short-answer biology questions grouped by topic string, shows a random
 * question from the topic named in the launching intent, and checks the typed answer against it.
 * The static initializer fills questionsByTopic through add before any instance exists. onCreate
 * then calls loadQuestions, then pickQuestion, and writes the question text into R.id.que.
 * check_Click normalizes the input and opens either the right-answer or the wrong-answer dialog.
 * The "Далее" button in both dialogs repeats the same reset: pick a new question, clear the input,
 * scroll to the top and hide the keyboard. currentQuestion is the shared state that check_Click
 * and both dialogs read.
 */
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

// текстовые задачи Praktik_ch
public class Praktik_sh extends BaseActivity {

    /**
     * Set by onCreate before the screen can be used, and replaced by each "Далее" handler.
     * check_Click and showWrongDialog read its answer, so it must never be null once the layout is
     * shown.
     */
    public Question currentQuestion;
    /**
     * After loadQuestions this is the list object stored in questionsByTopic, so pickQuestion's
     * shuffle also reorders that map entry. The empty list from the constructor is only a
     * placeholder until then.
     */
    public List<Question> questions;
    /**
     * Looked up in onCreate and used only by the dialog handlers, which scroll back to the top
     * whenever a new question is shown.
     */
    public ScrollView scrollView;

    // списки вопросов по темам
    public static Map<String, List<Question>> questionsByTopic = new HashMap<String, List<Question>>();

    // по два вопроса на каждую тему Praktik_ch/Time_ch; ключи совпадают с их строками
    static {
        add("\n#1 Биологические термины и понятия\n",
                "Как называется образование органических веществ из углекислого газа и воды на свету?", "фотосинтез",
                "Фотосинтез идёт в хлоропластах за счёт энергии света.", R.drawable.question_1);
        add("\n#1 Биологические термины и понятия\n",
                "Как называется постоянство внутренней среды организма?", "гомеостаз",
                "Гомеостаз поддерживают нервная, гуморальная и иммунная регуляция.", R.drawable.question_2);
        add("\n#2 Биология как наука. Методы научного познания. Уровни организации живого\n",
                "Какой уровень организации живого образуют все экосистемы Земли вместе?", "биосферный",
                "Биосфера объединяет все экосистемы планеты.", R.drawable.question_1);
        add("\n#2 Биология как наука. Методы научного познания. Уровни организации живого\n",
                "Как называется метод, при котором исследователь сам задаёт условия и следит за результатом?", "эксперимент",
                "При наблюдении условия не меняют, в эксперименте их задаёт исследователь.", R.drawable.question_2);
        // The stored answer is the digit string "3", so typing "три" does not match.
        add("\n#3 Генетическая информация в клетке\n",
                "Сколько нуклеотидов кодируют одну аминокислоту?", "3",
                "Аминокислоту кодирует триплет - три соседних нуклеотида.", R.drawable.question_1);
        add("\n#3 Генетическая информация в клетке\n",
                "Как называется синтез иРНК на матрице ДНК?", "транскрипция",
                "Транскрипция идёт в ядре, а синтез белка (трансляция) - на рибосомах.", R.drawable.question_2);
        add("\n#4 Клетка как биологическая система\n",
                "Какой органоид клетки запасает энергию в АТФ при клеточном дыхании?", "митохондрия",
                "В митохондриях идёт кислородный этап энергетического обмена.", R.drawable.question_1);
        add("\n#4 Клетка как биологическая система\n",
                "На каком органоиде идёт синтез белка?", "рибосома",
                "Рибосома собирает белок из аминокислот по матрице иРНК.", R.drawable.question_2);
        add("\n#5 Клетка, её жизненный цикл\n",
                "В какой фазе митоза хромосомы выстраиваются по экватору клетки?", "метафаза",
                "В метафазе хромосомы наиболее спирализованы и лежат в плоскости экватора.", R.drawable.question_1);
        add("\n#5 Клетка, её жизненный цикл\n",
                "Сколько хромосом в соматической клетке человека?", "46",
                "Соматические клетки человека диплоидны: 2n = 46.", R.drawable.question_2);
        // The answer is "25" with no percent sign. Input such as "25%" or "25 %" fails the equals
        // check in check_Click.
        add("\n#6 Скрещивание\n",
                "Сколько процентов потомков будут с рецессивным признаком при скрещивании Aa x Aa?", "25",
                "Расщепление 1AA : 2Aa : 1aa, рецессивный признак у четверти потомков.", R.drawable.question_1);
        add("\n#6 Скрещивание\n",
                "Как называется скрещивание с рецессивной гомозиготой для определения генотипа особи?", "анализирующее",
                "Если в потомстве есть расщепление, особь гетерозиготна.", R.drawable.question_2);
        add("\n#7 Генетические закономерности\n",
                "Как называется совокупность всех генов организма?", "генотип",
                "Генотип вместе с условиями среды определяет фенотип.", R.drawable.question_1);
        add("\n#7 Генетические закономерности\n",
                "Как называется изменчивость, которая не затрагивает генотип?", "модификационная",
                "Модификационная изменчивость не наследуется и ограничена нормой реакции.", R.drawable.question_2);
        add("\n#8 Воспроизведение организмов. Селекция\n",
                "Как называется слияние мужской и женской гамет?", "оплодотворение",
                "При оплодотворении образуется диплоидная зигота.", R.drawable.question_1);
        add("\n#8 Воспроизведение организмов. Селекция\n",
                "Как называется повышенная жизнеспособность гибридов первого поколения?", "гетерозис",
                "Гетерозис ослабевает в следующих поколениях.", R.drawable.question_2);
        add("\n#9 Многообразие организмов (множественный\u0306 выбор)\n",
                "К какому царству относятся организмы с хитином в клеточной стенке, запасающие гликоген?", "грибы",
                "Хитин в клеточной стенке и запас гликогена - признаки грибов.", R.drawable.question_1);
        add("\n#9 Многообразие организмов (множественный\u0306 выбор)\n",
                "Какой класс позвоночных имеет голую слизистую кожу и трёхкамерное сердце?", "земноводные",
                "Земноводные дышат лёгкими и кожей, сердце у них трёхкамерное.", R.drawable.question_2);
        add("\n#10 Многообразие организмов. Бактерии, грибы, растения, животные, вирусы\n",
                "Какие организмы не имеют клеточного строения и размножаются только в клетках хозяина?", "вирусы",
                "Вирус состоит из нуклеиновой кислоты и белковой оболочки.", R.drawable.question_1);
        add("\n#10 Многообразие организмов. Бактерии, грибы, растения, животные, вирусы\n",
                "Какой орган растения поглощает из почвы воду и минеральные соли?", "корень",
                "Воду и соли всасывают корневые волоски.", R.drawable.question_2);
        add("\n#11 Многообразие организмов. Основные систематические категории\n",
                "Какая систематическая категория животных стоит между родом и отрядом?", "семейство",
                "Порядок категорий: вид - род - семейство - отряд - класс - тип - царство.", R.drawable.question_1);
        add("\n#11 Многообразие организмов. Основные систематические категории\n",
                "Как называется самая мелкая систематическая категория?", "вид",
                "Вид - основная единица систематики.", R.drawable.question_2);
        add("\n#12 Организм человека\n",
                "Какая железа вырабатывает инсулин?", "поджелудочная",
                "Инсулин выделяют клетки островков поджелудочной железы.", R.drawable.question_1);
        add("\n#12 Организм человека\n",
                "Сколько камер в сердце человека?", "4",
                "Сердце человека состоит из двух предсердий и двух желудочков.", R.drawable.question_2);
        add("\n#13 Организм человека (установление соответствия)\n",
                "К какому типу тканей относится кровь?", "соединительная",
                "Кровь - жидкая соединительная ткань, её межклеточное вещество - плазма.", R.drawable.question_1);
        add("\n#13 Организм человека (установление соответствия)\n",
                "Какой отдел вегетативной нервной системы учащает сокращения сердца?", "симпатический",
                "Симпатический отдел усиливает работу сердца, парасимпатический ослабляет.", R.drawable.question_2);
        add("\n#14 Организм человека (установление последовательности)\n",
                "Куда попадает пища из глотки?", "пищевод",
                "Путь пищи: ротовая полость - глотка - пищевод - желудок.", R.drawable.question_1);
        // The expected form is "левого", the word given in the question's parentheses. "левый" or
        // "левый желудочек" is counted as wrong.
        add("\n#14 Организм человека (установление последовательности)\n",
                "Из какого желудочка сердца начинается большой круг кровообращения (левого или правого)?", "левого",
                "Большой круг начинается аортой от левого желудочка и заканчивается в правом предсердии.", R.drawable.question_2);
        add("\n#15 Эволюция живой природы\n",
                "Как называются органы, сходные по происхождению, но выполняющие разные функции?", "гомологичные",
                "Например, рука человека и крыло птицы.", R.drawable.question_1);
        add("\n#15 Эволюция живой природы\n",
                "Какая группа особей является элементарной единицей эволюции?", "популяция",
                "Эволюция начинается с изменения генофонда популяции.", R.drawable.question_2);
        add("\n#16 Эволюция живой природы (установление соответствия)\n",
                "Как называется крупное эволюционное изменение, повышающее уровень организации?", "ароморфоз",
                "Пример ароморфоза - появление четырёхкамерного сердца.", R.drawable.question_1);
        add("\n#16 Эволюция живой природы (установление соответствия)\n",
                "Как называется частное приспособление к условиям среды без повышения уровня организации?", "идиоадаптация",
                "Пример идиоадаптации - покровительственная окраска.", R.drawable.question_2);
        add("\n#17 Экосистемы и присущие им закономерности\n",
                "Как называются организмы, создающие органические вещества из неорганических?", "продуценты",
                "Продуценты, в основном зелёные растения, начинают цепи питания.", R.drawable.question_1);
        add("\n#17 Экосистемы и присущие им закономерности\n",
                "Около скольких процентов энергии переходит на следующий трофический уровень?", "10",
                "По правилу экологической пирамиды на следующий уровень переходит около 10% энергии.", R.drawable.question_2);
        // Surnames are stored in lowercase because check_Click lowercases the input. For example,
        // "Вернадский" typed by the user becomes "вернадский" and matches.
        add("\n#18 Среды жизни. Биосфера\n",
                "Кто создал учение о биосфере (фамилия)?", "вернадский",
                "Учение о биосфере и живом веществе создал В. И. Вернадский.", R.drawable.question_1);
        add("\n#18 Среды жизни. Биосфера\n",
                "Какой слой атмосферы защищает организмы от ультрафиолетовых лучей?", "озоновый",
                "Озоновый слой поглощает большую часть ультрафиолета Солнца.", R.drawable.question_2);
        add("\n#19 Общебиологические закономерности\n",
                "Кто вместе с Т. Шванном сформулировал клеточную теорию (фамилия)?", "шлейден",
                "Клеточную теорию сформулировали М. Шлейден и Т. Шванн в 1838-1839 годах.", R.drawable.question_1);
        add("\n#19 Общебиологические закономерности\n",
                "Как называется способность организмов отвечать на воздействия среды?", "раздражимость",
                "Раздражимость - общее свойство живых организмов.", R.drawable.question_2);
        add("\n#20 Человек и его здоровье\n",
                "Какой химический элемент нужен для синтеза гормонов щитовидной железы?", "йод",
                "При недостатке йода развивается эндемический зоб.", R.drawable.question_1);
        add("\n#20 Человек и его здоровье\n",
                "Как называется препарат из ослабленных или убитых микробов, создающий активный иммунитет?", "вакцина",
                "Сыворотка, в отличие от вакцины, содержит готовые антитела.", R.drawable.question_2);
    }

    // добавляет вопрос в список темы
    static void add(String topic, String text, String answer, String explanation, int imageRes) {
        // Builds a fresh Question for each call, so two calls with identical arguments add two
        // separate entries to the topic.
        Question question = new Question();
        question.text = text;
        question.answer = answer;
        question.explanation = explanation;
        question.imageRes = imageRes;
        // computeIfAbsent creates the topic's list on the first call with a new key and returns
        // the existing list on later calls. For example, the two "#1" calls leave one list of size
        // 2 under that key.
        questionsByTopic.computeIfAbsent(topic, k -> new ArrayList<Question>()).add(question);
    }


    /**
     * The answer is compared with equals against lowercased, trimmed input. To match at all, it
     * has to be stored in lowercase with no surrounding spaces.
     */
    public static class Question {
        /**
         * Shown in R.id.que by onCreate and by both "Далее" handlers.
         */
        public String text;
        /**
         * Compared with the input by check_Click and shown as the correct answer by
         * showWrongDialog.
         */
        public String answer;
        /**
         * Filled by add from the static table. The dialogs in this activity show only the title
         * and the answer, not this text.
         */
        public String explanation;
        /**
         * Drawable resource id taken from the table, either question_1 or question_2.
         */
        public int imageRes;
    }


    // загружаем вопросы выбранной темы
    public void loadQuestions() {
        // Reads the topic chosen on the previous screen. The value is used as-is as the map key,
        // with no trimming.
        String task = getIntent().getStringExtra("name");
        // HashMap.get returns null for a key that is not in the table. pickQuestion needs a
        // non-null, non-empty list here.
        questions = questionsByTopic.get(task);
    }

    /**
     * Starts with an empty list. onCreate replaces it through loadQuestions before pickQuestion
     * runs.
     */
    public Praktik_sh() {
        questions = new ArrayList<>();
    }


    /**
     * Lowercases and then trims the input, so " Фотосинтез " becomes "фотосинтез" and matches.
     * Internal spaces and other word forms are left unchanged.
     */
    public void check_Click(View view) {
        EditText editText = findViewById(R.id.editText);
        String enteredAnswer = editText.getText().toString().toLowerCase().trim();
        System.out.println(enteredAnswer);
        System.out.println(currentQuestion.answer);
        System.out.println(currentQuestion.text);
        // An exact string match is needed: "митохондрии" does not equal "митохондрия". An empty
        // input also counts as a wrong answer.
        if (enteredAnswer.equals(currentQuestion.answer)) {
            showRightDialog();
        } else {
            showWrongDialog();
        }
    }


    /**
     * The order matters. setContentView must come before findViewById, and loadQuestions must come
     * before pickQuestion, or the view and list lookups would act on a missing layout and the
     * placeholder list.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        System.out.println("onCreate method");
        // The superclass onCreate must run before the layout is set.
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
        TextView textView = findViewById(R.id.que);
        // устанавливаем текст вопроса
        textView.setText(questionText);

    }

    // диалог при неверном ответе
    public void showWrongDialog() {
        // Debug output to standard out, matching the other print calls in this activity.
        System.out.println("show wrong");
        // The answer is captured before the dialog is built, so the message shows the answer of
        // the question that was just failed.
        final String mess = currentQuestion.answer;
        // получаем ссылку на поле ввода
        final EditText input = findViewById(R.id.editText);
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
            // Runs when "Далее" is pressed and the dialog closes. It moves on to a new question no
            // matter what was typed.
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
                TextView textView = findViewById(R.id.que);
                // Only the text is updated. The same TextView that onCreate filled is reused, so
                // the layout stays as it is.
                textView.setText(que);
                // скроллим до верха
                scrollView.scrollTo(0, 0);
                // очищаем фокус ввода и прячем клавиатуру
                input.clearFocus();

                // The keyboard is hidden using the input's window token with flags 0. clearFocus
                // is called first, so the field does not keep the cursor on the new question.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        });
        // Нажатие на кнопку "Назад"
        alert.setNeutralButton("Назад", new DialogInterface.OnClickListener() {
            // Closes the dialog and does nothing else. The same question stays on screen and the
            // typed text is kept, so the user can correct it and press check again.
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Назад"
            }
        });
        // показать диалог
        alert.show();

    }

    // диалог при верном ответе
    public void showRightDialog() {
        // This dialog has only a title and one button. Because setCancelable(false) is set,
        // "Далее" is the only way to leave it.
        System.out.println("show right");
        // получаем ссылку на поле ввода
        final EditText input = findViewById(R.id.editText);
        // создаём диалог
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Пользователь не может закрыть диалог, просто нажав вне его
        alert.setCancelable(false);
        // Имя окна (заголовок). Слово "Верно!"
        alert.setTitle("Верно!");
        // Сообщение - отсутствует если верный вариант
        // Нажатие на кнопку "Далее"
        alert.setPositiveButton("Далее", new DialogInterface.OnClickListener() {
            // Performs the same reset as the wrong-answer handler: new question, empty input,
            // scroll to the top and hide the keyboard.
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Далее"
                System.out.println("show right onClick");

                // получаем следующий случайный вопрос
                // Assigned before the screen is updated, so the next check_Click compares against
                // the new question's answer.
                currentQuestion = pickQuestion();
                // получаем текст вопроса переданного в переменную в виде строки
                final String que = currentQuestion.text;
                // Очищаем поле ввода
                input.setText("");
                // переходим к следующему вопросу
                // забираем из разметки ТекстВьЮ для отображения текста вопроса
                TextView textView = findViewById(R.id.que);
                // Updates the same R.id.que view that onCreate filled.
                textView.setText(que);
                // скроллим до верха
                scrollView.scrollTo(0, 0);
                // очищаем фокус ввода
                input.clearFocus();
                // обьект класса InputMethodManager
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // прячем экранную клавиатуру
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);

            }
        });
        // показать диалог
        alert.show();

    }


    /**
     * Shuffles the whole topic list in place and returns the element at index 0. With two
     * questions per topic, each is returned with equal chance, and the same question can come up
     * twice in a row.
     */
    public Question pickQuestion() {
        // Перемешиваем вопросы и берём первый в списке
        Collections.shuffle(questions);
        // get(0) throws IndexOutOfBoundsException on an empty list, so the topic must have at
        // least one question.
        return questions.get(0);
    }
}
