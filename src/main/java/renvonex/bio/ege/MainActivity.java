/*
 * The main menu screen of a biology exam-prep app. onCreate locks the screen to portrait, sets a
 * default font, and builds a billing helper whose callbacks run checkPurchases. It then loads two
 * saved flags and branches on premium status: non-premium users see the premium offer from their
 * second launch on, while premium users get the sale panel hidden and a one-time thank-you dialog.
 * The remaining public methods take a single View, the signature used for layout onClick
 * attributes, and each opens a screen, a link or a dialog. The billing field is read by the
 * premium-gated handlers (chat, test and the purchase dialogs), and both flags are persisted
 * through loadState and saveState.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MainActivity extends BaseActivity {

    /**
     * Replaced by loadState with the activity's own preferences before any read or write, so
     * saveState writes through that store rather than the named one opened in onCreate.
     */
    public SharedPreferences prefs;
    /**
     * Stays false until the first launch without premium, which saves it as true. Launch 1 only
     * records the visit; launch 2 and later show the premium dialog.
     */
    public boolean adCounted = false;
    /**
     * loadState points this at the same store as prefs; the two flags use different keys, so they
     * do not overwrite each other.
     */
    public SharedPreferences altPrefs;
    /**
     * Becomes true only when a premium user taps the rate button in the thank-you dialog. While it
     * is false, that dialog appears on every onCreate.
     */
    public boolean adCountedB = false;

    /**
     * After onCreate this holds the second helper created there, and every handler below calls
     * through it.
     */
    public BillingHelper billing;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fixes the activity in portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Sets the default font path and font attribute for the Calligraphy library, which then
        // applies that font to text views.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // These named stores are opened here but reassigned in loadState before any flag is read
        // or saved.
        prefs = getSharedPreferences("settingscheckEnt", Context.MODE_PRIVATE);
        altPrefs = getSharedPreferences("settingscheckEntB", Context.MODE_PRIVATE);

        billing = new BillingHelper(MainActivity.this);
        // Billing is initialized and callbacks are attached only when the helper reports it
        // available; otherwise the premium checks below just query the helper directly.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> {
                billing.processor.e();
                checkPurchases();
            };
            billing.onUpdated = () -> checkPurchases();
        }

        // Reassigns the field to a fresh helper, whose callbacks only run checkPurchases. From
        // here on, all calls in this class go to this instance.
        billing = new BillingHelper(MainActivity.this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> checkPurchases();
            billing.onUpdated = () -> checkPurchases();
        }
        // Must run before the premium branch. Without it, both flags keep their false defaults, so
        // every launch would count as the first and the thank-you dialog would reappear even after
        // rating.
        loadState();

        // A user counts as premium if either check is true; only when both are false does the
        // offer logic run.
        if (!billing.isPremiumPurchased() && !billing.isPremiumGranted()) {
            // The premium offer is shown from the second launch on
            if (adCounted) {
                promptPremium();
            }else {
                // First qualifying launch: the visit is recorded and saved immediately, so the
                // next onCreate takes the promptPremium branch.
                adCounted = true;
                saveState();
            }
        }else {
            // Premium users never see the sale panel.
            findViewById(R.id.linearLayoutSale).setVisibility(View.GONE);
            // The thank-you dialog repeats on each creation until the rate button is tapped.
            // "Later" closes it without changing the flag.
            if (!adCountedB) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick
                // a button.
                builder
                        .setCancelable(false);
                builder.setTitle("Спасибо!");
                builder.setMessage("Вся наша команда передает тебе привет и говорит спасибо за покупку полной версии, благодаря тебе мы можем продолжить улучшать приложение!" +
                        "\nПожалуйста, оцени наш проект в Play Market и напиши, что бы ты хотел добавить - мы постараемся это сделать! А если тебе все нравится - напиши об этом или просто поставь оценку, нам будет приятно почитать =)");
                builder.setPositiveButton("Оценить", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=renvonex.bio.ege"));
                        startActivity(browserIntent);
                        // The flag is set after startActivity. If no app can handle the store
                        // link, startActivity throws and the flag is neither set nor saved.
                        adCountedB = true;
                        saveState();
                    }
                });
                builder.setNeutralButton("Позже", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                }
            }

        }

    /**
     * Both branches only configure the builder; the single show() at the end displays whichever
     * dialog was built. Non-premium users get an information-only dialog, premium users get one
     * that opens the chat link.
     */
    public void chat_Click(View view) {
        AlertDialog.Builder builder;
        if (!billing.isPremiumPurchased() && !billing.isPremiumGranted()) {
            builder = new AlertDialog.Builder(MainActivity.this);
            builder
                    .setCancelable(false);
            builder.setTitle("Онлайн-чат");
            builder.setMessage("Во избежание массового спама чат открыт только для обладателей полного доступа.\nАктивировать доступ можно на главном экране.");
            builder.setPositiveButton("ОК", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                }
            });
        }else {
            builder = new AlertDialog.Builder(MainActivity.this);
            builder
                    .setCancelable(false);
            builder.setTitle("Онлайн-чат");
            builder.setMessage("Чат откроется в приложении Телеграм");
            builder.setPositiveButton("Войти", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/EXAMPLE_INVITE"));
                    startActivity(browserIntent);
                }
            });
            builder.setNegativeButton("Назад", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        builder.show();
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the choice to email apps, and createChooser lets the
     * user pick one each time.
     */
    public void mis_Click(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder
                .setCancelable(false);
        builder.setTitle("Видишь ошибку?");
        builder.setMessage("Напиши нам об этом, мы оперативно ее исправим!\n" +
                "В сообщении укажи название приложения, раздел, в котором присутствует ошибка, прикрепи скриншот, если это позволяет сделать устройство.");
        builder.setPositiveButton("Написать", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent mailClient = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                        "support@mail.example", null));
                startActivity(Intent.createChooser(mailClient, "Choose an Email client :"));
            }
        });
        builder.setNegativeButton("Назад", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
    /**
     * Plain navigation handler. The same two-line pattern opens the matching activity in the other
     * *_Click methods that only build an explicit Intent.
     */
    public void rep_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Rep.class);
        MainActivity.this.startActivity(intent);
    }

    public void ideas_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Notes.class);
        MainActivity.this.startActivity(intent);
    }

    public void tab_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Tables_ch.class);
        MainActivity.this.startActivity(intent);
    }

    /**
     * Non-cancelable dialog that explains how to request free full access by email and offers an
     * email-app chooser, like mis_Click.
     */
    public void invalid_Click(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder
                .setCancelable(false);
        builder.setTitle("");
        builder.setMessage("Дети с ограниченными возможностями могут получить полный доступ в наших приложениях бесплатно. \n" +
                "Для этого нужно:\n" +
                " - написать нам на почту на какие приложения нужны промокоды\n" +
                " - указать платформу устройства (android/ios)\n" +
                " - прикрепить фотографию справки об инвалидности\n" +
                "\n" +
                "Пожалуйста, не стесняйся рассказывать об этой акции тем, кому это действительно нужно. Сделаем мир добрее вместе!");
        builder.setPositiveButton("Написать", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent mailClient = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                        "support@mail.example", null));
                startActivity(Intent.createChooser(mailClient, "Choose an Email client :"));
            }
        });
        builder.setNegativeButton("Назад", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * ACTION_SEND with type text/plain and no chooser, so the system resolves or asks for the
     * target app itself.
     */
    public void share_Click(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Топ прила для подготовки к ЕГЭ по Биологии, рекомендую! " +
                "\n https://play.google.com/store/apps/details?id=renvonex.bio.ege");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Opens the app's own store page, the same link the thank-you dialog uses.
     */
    public void work_Click(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=renvonex.bio.ege"));
        startActivity(browserIntent);
    }
    public void set_Click(View view) {
        Intent intent = new Intent(MainActivity.this, SettingsWindow.class);
        MainActivity.this.startActivity(intent);
    }
    public void more_Click(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(browserIntent);
    }

    /**
     * The reverse of the chat gate: premium opens the Test activity directly, otherwise a dialog
     * offers the purchase.
     */
    public void test_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(MainActivity.this, Test.class);
            MainActivity.this.startActivity(intent);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder
                    .setCancelable(false);
            // With 100 variants per question and 20 questions, the title's 100^20 equals 10^40
            // distinct tests.
            builder.setTitle("100^20 вариантов");
            builder.setMessage("Каждый вопрос в тесте генерируется случайным образом из 100 возможных вариантов. Это 10000000000000000000000000000000000000000 различных тестов! Доступно это чудо после активации полного доступа =)");
            builder.setPositiveButton("Купить", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Starts the purchase flow. Any resulting change reaches checkPurchases
                    // through the helper's onUpdated callback.
                    billing.purchasePremium(MainActivity.this);
                }
            });
            builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }
    }
    public void terms_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Terms.class);
        MainActivity.this.startActivity(intent);
    }
    public void theory_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Theory_ch.class);
        MainActivity.this.startActivity(intent);
    }
    public void cito_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Cito_ch.class);
        MainActivity.this.startActivity(intent);
    }
    public void theokrat_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Theokrat_ch.class);
        MainActivity.this.startActivity(intent);
    }
    public void praktik_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Praktik_ch.class);
        MainActivity.this.startActivity(intent);
    }
    /**
     * Non-cancelable dialog whose positive button opens a channel link in a viewer such as a
     * browser; "Back" just closes it.
     */
    public void telega_Click(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder
                .setCancelable(false);
        builder.setTitle("");
        builder.setMessage("Мы завели блог в телеграме, пишем о прилах, наводим суету. Welcome!");
        builder.setPositiveButton("Войти", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel"));
                startActivity(browserIntent);
            }
        });
        builder.setNegativeButton("Назад", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
    /**
     * Promotes another app: "Смотреть" opens its store listing, "Позже" only closes the dialog.
     */
    public void zhiza_Click(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder
                    .setCancelable(false);
            builder.setTitle("ЕГЭ Жиза");
            builder.setMessage("В этом приложении мы отвечаем на сложные вопросы. Рассказываем о том, чему не учат в школе. Советы, чек-листы, лайфхаки - все как ты любишь =)");
            builder.setPositiveButton("Смотреть", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=zhiza.ege.zhiza"));
                    startActivity(browserIntent);
                }
            });
            builder.setNeutralButton("Позже", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
    }
    public void donut_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Donut.class);
        MainActivity.this.startActivity(intent);
    }
    public void cchast_Click(View view) {
        Intent intent = new Intent(MainActivity.this, C_ch.class);
        MainActivity.this.startActivity(intent);
    }
    public void gene_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Gene_ch.class);
        MainActivity.this.startActivity(intent);
    }

    public void time_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Time_ch.class);
        MainActivity.this.startActivity(intent);
    }

    public void zakon_Click(View view) {
        Intent intent = new Intent(MainActivity.this, Zakon.class);
        MainActivity.this.startActivity(intent);
    }

    /**
     * getPreferences returns the activity's own private store. The current field values serve as
     * defaults, so a missing key leaves each flag at false from its initializer.
     */
    public void loadState() {
        prefs = getPreferences(MODE_PRIVATE);
        adCounted = prefs.getBoolean("adbcountcheckEnt", adCounted);

        // Returns the same store as the previous call, so prefs and altPrefs end up pointing at
        // one file.
        altPrefs = getPreferences(MODE_PRIVATE);
        adCountedB = altPrefs.getBoolean("adbcountcheckEntB", adCountedB);

    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * later loadState in the same process already sees the new flags.
     */
    public void saveState() {
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean("adbcountcheckEnt", adCounted);
        prefEditor.apply();

        // A second editor on the same store. Each apply commits only its own key, so the order of
        // the two writes does not matter.
        SharedPreferences.Editor altPrefEditor = altPrefs.edit();
        altPrefEditor.putBoolean("adbcountcheckEntB", adCountedB);
        altPrefEditor.apply();
    }

    public void vac_Click(View view) {
        startActivity(new Intent(
                getApplicationContext(), Vac.class
        ));
        // Passing 0 for both animations launches Vac with no transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Runs after initialization and on every purchase change. isPremiumGranted is reached only when
     * isPremiumPurchased returns false, and neither result is stored here, so callers re-read the helper
     * each time.
     */
    public final void checkPurchases() {
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }

    /**
     * Called from onCreate on the second and later launches of a non-premium user. It shows the
     * same dialog as the sale button.
     */
    public void promptPremium() {
           showPremiumDialog();
    }
    public void sale_Click(View view) {
        showPremiumDialog();
    }

    /**
     * Three buttons: buy, later, and a "Problems" button that opens a second, non-cancelable help
     * dialog with an email option.
     */
    public void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder
                .setCancelable(false);
        builder.setTitle("Премиум доступ");
        builder.setMessage("Активируй премиум сейчас! Тебе станут доступны:\n" +
                " - весь теоретический материал для подготовки к ЕГЭ\n" +
                " - разборы всех заданий\n" +
                " - тестирование, максимально приближенное к реальному\n" +
                " - доступ в онлайн чат для общения и помощи\n" +
                "\n" +
                "Стоимость всего 99 рублей, никаких подписок и повторных платежей!");
        builder.setPositiveButton("Купить", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Starts the purchase flow. Any resulting change reaches checkPurchases through
                // onUpdated.
                billing.purchasePremium(MainActivity.this);
            }
        });
        // Only dismisses the dialog. Nothing is saved, so the offer reappears on the next onCreate
        // while the user is not premium.
        builder.setNeutralButton("Позже", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("Проблемы", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // This local builder shadows the outer one. The outer dialog has already closed,
                // since tapping an AlertDialog button dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder
                        .setCancelable(false);
                builder.setTitle("Проблемы");
                builder.setMessage("Если ты уже оплачивал премиум доступ - пожалуйста, подожди несколько минут, закрой приложение, проверь подключение к интернету и открой заново, иногда Google Play не сразу обрабатывает платежи." +
                        "\n\nЧтобы отменить подписку необходимо зайти в Play Market, выбрать свой аккаунт, нажать 'Платежи и подписки' - 'Подписки'. Выбрать нужную и отменить ее. " +
                        "Отменить можно только подписку, разовый платеж отменить нельзя." +
                        "\n\nЕсли возникли другие проблемы - пиши нам на почту, обязательно разберемся!" );
                builder.setPositiveButton("ОК", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNeutralButton("Написать", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mailClient = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                                "support@mail.example", null));
                        startActivity(Intent.createChooser(mailClient, "Choose an Email client :"));
                    }
                });
                builder.show();
        }
    });
        builder.show();
}

}
