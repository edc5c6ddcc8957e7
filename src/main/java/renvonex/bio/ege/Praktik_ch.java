package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Topic list screen. Tapping a topic opens Praktik_sh_img for it, or shows the premium offer if
 * the topic is locked.
 */
public class Praktik_ch extends BaseActivity {

    public BillingHelper billing;

    /**
     * Each entry is both the list label and the "name" extra passed on. Any lookup by that name
     * must use this exact text, leading and trailing newlines included.
     */
    public String[]topics = new String[] {"\n#1 Биологические термины и понятия\n",
            "\n#2 Биология как наука. Методы научного познания. Уровни организации живого\n",
            "\n#3 Генетическая информация в клетке\n",
            "\n#4 Клетка как биологическая система\n",
            "\n#5 Клетка, её жизненный цикл\n",
            "\n#6 Скрещивание\n",
            "\n#7 Генетические закономерности\n",
            "\n#8 Воспроизведение организмов. Селекция\n",
            "\n#9 Многообразие организмов (множественный\u0306 выбор)\n",
            "\n#10 Многообразие организмов. Бактерии, грибы, растения, животные, вирусы\n",
            "\n#11 Многообразие организмов. Основные систематические категории\n",
            "\n#12 Организм человека\n",
            "\n#13 Организм человека (установление соответствия)\n",
            "\n#14 Организм человека (установление последовательности)\n",
            "\n#15 Эволюция живой природы\n",
            "\n#16 Эволюция живой природы (установление соответствия)\n",
            "\n#17 Экосистемы и присущие им закономерности\n",
            "\n#18 Среды жизни. Биосфера\n",
            "\n#19 Общебиологические закономерности\n",
            "\n#20 Человек и его здоровье\n"};


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_praktik_ch);

        // Объект для работы с покупками
        billing = new BillingHelper(this);

        // Если устройство поддерживает покупки
        if (billing.isBillingAvailable()) {
            // Подключаемся к сервису покупок
            billing.initialize();

            // Runs after the connection succeeds: it queries purchases first, then re-checks
            // premium status.
            billing.onInitialized = () -> {
                //Подключение успешно.
                billing.processor.e();
                // Проверяем покупки
                checkPurchases();
            };

            // After a purchase completes, premium status is checked again.
            billing.onUpdated = () -> {
                // Пользователь совершил покупку
                checkPurchases();
            };
        }

        // повторное подключение
        billing = new BillingHelper(this);
        //если устройство поддерживает покупки
        if (billing.isBillingAvailable()) {
            //подключаемся к сервису покупок
            billing.initialize();
            // после подключения проверим оплаты
            billing.onInitialized = () -> checkPurchases();
            //если успешно оплатили
            billing.onUpdated = () -> checkPurchases();
        } else {
            // Shown only when the second helper reports no billing support. Topics #1 to #7 stay
            // usable without it.
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_SHORT).show();
        }

        // Заставляем сохранять вертикальную ориентацию на этом экране
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Получаем ссылку
        ListView listView = findViewById(R.id.listView);
        // Устанавливаем обработчик нажатия для списка
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // присваиваем значение переменной текст
                String text = (String) parent.getAdapter().getItem(position);
                System.out.println("======================= " + text);
                // намерение для перехода к заданиям выбранной темы
                Intent intent;
                //СВОБОДНЫЕ ТЕМЫ
                if (billing.isPremiumPurchased() || billing.isPremiumGranted() || text == "\n#1 Биологические термины и понятия\n" || text == "\n#2 Биология как наука. Методы научного познания. Уровни организации живого\n" || text == "\n#3 Генетическая информация в клетке\n" || text == "\n#4 Клетка как биологическая система\n" || text == "\n#5 Клетка, её жизненный цикл\n" || text == "\n#6 Скрещивание\n" || text == "\n#7 Генетические закономерности\n") {
                    // Reached when premium is active or the tapped text is one of topics #1 to #7.
                    // Those literals must stay identical to the entries in topics, otherwise the
                    // topic stays locked for everyone.
                    intent = new Intent(Praktik_ch.this, Praktik_sh_img.class);
                    // The full label, newlines included, goes as the "name" extra.
                    intent.putExtra("name", text);
                    startActivity(intent);
                } else showPremiumDialog();


            }
        });

        // Arrays.asList is a fixed-size view over topics, so list positions match array indexes
        // and items cannot be added or removed through it.
        List<String> topicsList = Arrays.asList(topics);
        // Создаём адаптер ArrayAdapter, topicsList - список данных
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, topicsList);
        // Устанавливаем адаптер
        listView.setAdapter(adapter);

    }


    // глобальная подсказка для всех тем praktik_ch
    public void showPremiumDialog() {
        // Not cancelable, so the user must pick Активировать or Позже. Позже only closes the
        // dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Пользователь не может закрыть диалог, просто нажав вне его
        alert.setCancelable(false);
        // Заголовок
        alert.setTitle("");
        // Сообщение
        alert.setMessage("Эта тема доступна после активаци премиум доступа.\n" +
                "\n" +
                "Активируй премиум сейчас! Тебе станут доступны:\n" +
                " - весь теоретический материал для подготовки к ЕГЭ\n" +
                " - разборы всех заданий\n" +
                "- тестирование, максимально приближенное к реальному\n" +
                " - доступ в онлайн чат для общения и помощи\n" +
                "\n" +
                "Стоимость всего 99 рублей, никаких подписок и повторных платежей!");

        // Нажатие на кнопку "Активировать"
        alert.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            // Starts the purchase flow. A completed purchase triggers onUpdated, which calls
            // checkPurchases.
            public void onClick(DialogInterface dialog, int whichButton) {
                // Запускаем покупку
                billing.purchasePremium(Praktik_ch.this);
            }
        });
        // Нажатие на кнопку "Позже"
        alert.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Пользователь нажал кнопку "Позже"
            }
        });
        // Показываем диалог
        alert.show();
    }

    // Проверяем, был ли куплен премиум доступ
    public final void checkPurchases() {
        // isPremiumGranted is called only when isPremiumPurchased is false. Its result is ignored here, because
        // the click handler asks again on every tap.
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }
}
