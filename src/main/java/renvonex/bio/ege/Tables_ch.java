/*
 * Shows a searchable list of biology topic titles and opens Tables_sh for a tapped row, passing
 * the row's bundle plus a drawable id under "image". Every change in the search field calls
 * filterTopics, which rebuilds the ListView adapter from the topics array and keeps only entries
 * that contain the lowercased, trimmed query. The click handler finds the tapped row by comparing
 * the adapter item with topics entries by reference, so it works the same on a filtered list. Most
 * rows open only when isPremiumPurchased or isPremiumGranted is true; otherwise showPremiumDialog
 * offers a purchase through the billing field, which onCreate assigns before any tap can read it.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import common.ui.list.support.ListItemBundles;
import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tables_ch extends BaseActivity {

    /**
     * Assigned in onCreate before the TextWatcher is attached, because the watcher reads this
     * field's current text on each change rather than using the CharSequence it is given.
     */
    public EditText queryField;

    /**
     * Read at the moment of use by the click handler, through getBilling, and by checkPremium;
     * onCreate assigns it more than once, so those readers see the helper from the last
     * assignment.
     */
    public BillingHelper billing;

    /**
     * Builds and shows a modal purchase offer. The click handler calls this instead of opening a
     * premium row, so a tap on such a row only shows this dialog.
     */
    public void showPremiumDialog() {

        // The builder gets the activity, not the application context, because a dialog window has
        // to attach to an activity's window.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With cancelable set to false, the back key and touches outside the dialog do not close
        // it, so the user can leave only through one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle("");
        // Plain text: each \n pair produces a blank line between paragraphs. The message lists
        // what premium unlocks and states a one-time price with no subscription.
        builder.setMessage("Эта тема доступна после активаци премиум доступа.\n\n"
                + "Активируй премиум сейчас! Тебе станут доступны:\n"
                + " - весь теоретический материал для подготовки к ЕГЭ\n"
                + " - разборы всех заданий\n"
                + "- тестирование, максимально приближенное к реальному\n"
                + " - доступ в онлайн чат для общения и помощи\n\n"
                + "Стоимость всего 99 рублей, никаких подписок и повторных платежей!");
        // Starts the purchase on the current billing field, with this activity as the host. The
        // outcome arrives through the onUpdated callback assigned in onCreate, not here.
        builder.setPositiveButton("Активировать", (dialog, which) -> {
            // Запускаем покупку
            billing.purchasePremium(Tables_ch.this);
        });
        // The listener is empty, but an AlertDialog button still dismisses the dialog after its
        // click, so this choice just closes the offer and leaves the list unchanged.
        builder.setNegativeButton("Позже", (dialog, which) -> {
            // Ничего не делаем
        });

        // Each call builds a fresh dialog, so no state carries over from an earlier offer.
        builder.show();
    }

    /**
     * Sets the display order of the list and serves as the lookup table for the click handler.
     * Each branch compares against a fixed index, so inserting, removing or reordering an entry
     * changes which image and which premium rule a title gets. The leading and trailing newlines
     * are part of each row's text. Entry 3 separates its first words with U+2005 spaces, so a
     * query typed with ordinary spaces across those words matches nothing, while a single word
     * from it still matches.
     */
    public String[] topics = {
            "\nБиосинтез белка\n",
            "\nВажнейшие отряды птиц\n",
            "\nВегетативная нервная система\n",
            "\nВзаимодействие красных\u2005кровяных\u2005телец с растворами в зависимости от их осмотического давления\n",
            "\nВиды рефлекторных дуг\n",
            "\nВнешнее строение рыбы\n",
            "\nВнутреннее строение рыбы\n",
            "\nГазообмен в тканях\n",
            "\nГипофиз и его органы-мишени\n",
            "\nГлавнейшие отряда насекомые\n",
            "\nДробление оплодотворённого яйца ланцетника и образование зародышевых листков\n",
            "\nДыхательная система человека\n",
            "\nЖелудочно-кишечный тракт\n",
            "\nЖировая ткань\n",
            "\nЗаконы Менделя\n",
            "\nЗначение млекопитающих в природе и жизни человека\n",
            "\nЗначение птиц в природе и жизни человека\n",
            "\nИскривления позвоночника\n",
            "\nКлапаны сердца\n",
            "\nКласс ланцетники строение\n",
            "\nКласс млекопитающие\n",
            "\nКласс птицы. Внешнее строение птицы\n",
            "\nКлассификация земноводных\n",
            "\nКлассификация класса рыбы\n",
            "\nКлассификация нейронов\n",
            "\nКлассификация нервной системы\n",
            "\nКлассификация пресмыкающихся\n",
            "\nКлассы плоских червей\n",
            "\nМногообразие кишечнополостных\n",
            "\nНасекомые с неполным превращением\n",
            "\nОбмен веществ\n",
            "\nОбщие признаки и характеристика типа членистоногие\n",
            "\nОрганогенез\n",
            "\nОсновные витамины и их действие\n",
            "\nОсновные гормоны надпочечников\n",
            "\nОсновные отделы головного мозга\n",
            "\nОсновные отряды рыб\n",
            "\nОсновные признаки класса насекомые\n",
            "\nОсновные признаки класса паукообразные\n",
            "\nОсновные признаки подтипов типа хордовые\n",
            "\nОсновные этапы эволюции животных\n",
            "\nОсобенности строения тела птицы\n",
            "\nОстеон\n",
            "\nОтряды класса ракообразные\n",
            "\nОтряды паукообразных их характеристика\n",
            "\nПереливание крови\n",
            "\nПищеварение кишечнополостных на примере гидры\n",
            "\nПозвонки и позвоночный столб\n",
            "\nПризнаки простейших одноклеточных животных\n",
            "\nПроисхождение земноводных\n",
            "\nПроисхождение класса пресмыкающихся\n",
            "\nРефлекторная дуга\n",
            "\nСвертывание крови (образование тромба)\n",
            "\nСердечный цикл\n",
            "\nСоединительные ткани\n",
            "\nСтроение амебы\n",
            "\nСтроение глаза\n",
            "\nСтроение зуба\n",
            "\nСтроение инфузории туфельки\n",
            "\nСтроение класса земноводных\n",
            "\nСтроение класса пресмыкающихся\n",
            "\nСтроение кожи\n",
            "\nСтроение костной ткани\n",
            "\nСтроение кровеносных сосудов\n",
            "\nСтроение нефрона\n",
            "\nСтроение переднего мозга\n",
            "\nСтроение печени\n",
            "\nСтроение почки\n",
            "\nСтроение ротовой полости\n",
            "\nСтроение сердца человека\n",
            "\nСтроение синапса\n",
            "\nСтроение спинного мозга\n",
            "\nСтроение стенки сердца\n",
            "\nСтроение тела и пищеварение кишечнополостных на примере гидры\n",
            "\nСтроение тела кишечнополостных на примере гидры\n",
            "\nСтроение уха\n",
            "\nСтроение черепа человека\n",
            "\nСтроение эвглены зеленой\n",
            "\nСхема малого и большого кругов кровообращения\n",
            "\nСхема работы лимфатический системы\n",
            "\nСхема строения нейрона\n",
            "\nСхема строения сустава\n",
            "\nТаблица генетического кода\n",
            "\nТип кольчатые черви\n",
            "\nТип круглые черви\n",
            "\nТип моллюски\n",
            "\nТип плоские черви\n",
            "\nТип хордовые\n",
            "\nТипы зубов\n",
            "\nТипы костей\n",
            "\nТипы мышечной ткани\n",
            "\nТипы соединения костей\n",
            "\nФазы гаметогенеза\n",
            "\nФерменты, содержащиеся в желудочном соке, и продукты расщепления пищи\n",
            "\nФункции поджелудочной железы\n",
            "\nХарактеристика отрядов класса млекопитающих\n",
            "\nХимические процессы в пищеварении\n",
            "\nЦарство животные и их классификация\n",
            "\nЩитовидная железа\n",
            "\nЭкологические группы класса птиц\n",
            "\nЭкологические группы рыб\n",
            "\nЭндокринные железы\n",
            "\nЭтапы энергетического обмена\n"
    };


    /**
     * Rebuilds the list adapter for a query. A null, empty or whitespace-only query shows every
     * entry. Otherwise the query is lowercased and trimmed, and an entry is kept when its
     * lowercased text contains the query, in array order. Example: "  РЫБ " becomes "рыб" and
     * keeps entries 5, 6, 23, 36 and 100, the fish topics.
     */
    public final void filterTopics(String query) {

        // Arrays.asList wraps the array without copying, so this list, and any filtered list built
        // from it, holds the same String objects as topics. The click handler's == comparisons
        // depend on that.
        List<String> tableList = Arrays.asList(topics);
        // The trim check makes whitespace-only input count as empty, so typing only spaces brings
        // back the full list instead of matching the spaces inside entries.
        boolean isEmpty = (query == null ||query.isEmpty() || query.trim().length() <= 0);

        // Only the ends are trimmed. A query such as "строение рыбы" keeps its inner space and
        // must match that exact run of characters, including a single ordinary space.
        if (!isEmpty) {query = query.toLowerCase().trim();
            List<String> filtered = new ArrayList<>();

            // tableList is still the full array view here, so iterating it keeps the matches in
            // array order.
            for (String topic : tableList) {
                // Each topic is lowercased again on every call. For the 103 entries this runs once
                // per edit, because onTextChanged calls this method on every change.
                if (topic.toLowerCase().contains(query)) {
                    filtered.add(topic);
                }
            }

            // When nothing matches, filtered is empty and the ListView shows no rows, so no click
            // can reach the handler.
            tableList = filtered;
        }

        // A new adapter is made on every call instead of updating the old one. simple_list_item_1
        // with text1 puts each String, newlines included, into a single TextView row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                tableList
        );

        // Looked up on every call, so setContentView must have run first. onCreate's first call to
        // this method comes after setContentView.
        ListView listView = findViewById(R.id.listView);
        // Replacing the adapter keeps the OnItemClickListener that onCreate set on this ListView,
        // so filtering never has to attach it again.
        listView.setAdapter(adapter);
    }

    /**
     * Sets up the layout, billing, the click handler and the search watcher, then fills the list.
     * The order matters: the watcher and filterTopics both use views that exist only after
     * setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first, because Android throws if an activity's onCreate does not call through
        // to super.
        super.onCreate(savedInstanceState);

        // Supplies R.id.listView and R.id.editText, which this class looks up by id. Without them,
        // findViewById returns null and the later calls on those views fail.
        setContentView(R.layout.activity_tables_ch);
        // Keeps the activity in portrait for as long as it is shown.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);

        if (billing.isBillingAvailable()) {
            billing.initialize();

            billing.onUpdated = () -> {
                billing.processor.e();
                checkPremium();
            };

            billing.onInitialized = () -> checkPremium();
        }



        // From here on the field holds this helper in place of the one created above. getBilling
        // and checkPremium read the field when they run, so they use this one.
        billing = new BillingHelper(this);
        // The callbacks are attached only when isBillingAvailable() is true. Otherwise billing never
        // triggers checkPremium, and only the toast below is shown.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            // Both callbacks lead to checkPremium. The premium gate is evaluated on each tap and
            // not cached here, so the rows need no refresh when the billing state changes.
            billing.onUpdated = () -> checkPremium();
            billing.onInitialized = () -> checkPremium();
        } else {
            // The topic list and the free topics still work when purchases are unavailable. Gated
            // topics then depend only on what isPremiumPurchased and isPremiumGranted return.
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_SHORT).show();
        }

        // Uses the application context, so the hint does not depend on this activity's lifetime.
        // When purchases are unavailable, it is queued after the billing toast.
        Toast toast = Toast.makeText(getApplicationContext(), "Начни вводить запрос в поисковую строку", Toast.LENGTH_SHORT);
        toast.show();

        // Found before the watcher is attached at the end of onCreate, because onTextChanged reads
        // this field and would hit null otherwise.
        queryField = findViewById(R.id.editText);



        // The same ListView that filterTopics finds. Setting the listener once is enough, because
        // filterTopics only swaps the adapter.
        ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is an index into the current, possibly filtered, adapter and not into
            // topics, so rows are matched by item object, not by number. Each tap tests every
            // branch below, with no else between them. The branches are ordered by image number
            // (t1, t2 and on), not by array index, so search for topics[n] to find a row's branch.
            // Free rows open Tables_sh at once; premium rows pass the gate first.
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Элементы списка — те же строки из topics, поэтому сравнение по ссылке
                if (parent.getAdapter().getItem(position) == topics[1]) {

                    // Every branch uses this same pair of classes, with this activity as the
                    // context and Tables_sh as the target.
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    // parent and position go in unchanged, so the bundle is built for the tapped
                    // row of the current adapter, under the key "name".
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    // The image id must be added before putExtras, because putExtras copies the
                    // bundle's current mappings into the intent; a key added afterwards would not
                    // reach Tables_sh.
                    bundle.putInt("image", R.drawable.t1);
                    intent.putExtras(bundle);
                    // Nothing here finishes this activity, so Back from Tables_sh returns to the
                    // list.
                    startActivity(intent);
                }
                // topics[5], external structure of a fish: free row, image t2.
                if (parent.getAdapter().getItem(position) == topics[5]) {

                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[6], internal structure of a fish: free, image t3. Its title differs from
                // topics[5] only in the first word, but == compares objects, so neither row can
                // trigger the other's branch.
                if (parent.getAdapter().getItem(position) == topics[6]) {

                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[9], main insect orders: free, image t4.
                if (parent.getAdapter().getItem(position) == topics[9]) {

                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t4);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[15], role of mammals in nature and human life: free, image t5, even
                // though topics 12 to 14 just before it in the array are premium.
                if (parent.getAdapter().getItem(position) == topics[15]) {

                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t5);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[16], role of birds in nature and human life: free, image t6.
                if (parent.getAdapter().getItem(position) == topics[16]) {

                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t6);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[19], lancelet class structure: premium, image t7. Here, as in most
                // branches, the image number and the array index differ, so check both when
                // editing a row.
                if (parent.getAdapter().getItem(position) == topics[19]) {
                    // Gate for paid topics. isPremiumPurchased is asked first. isPremiumGranted runs only when
                    // isPremiumPurchased is false, because of the short-circuit. If both are false, the
                    // paywall dialog is shown instead of opening the topic. Each getBilling call
                    // reads the field again at click time.
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        // Same bundle as for a free row; only the gate above differs.
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t7);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Shown instead of opening the row. Nothing records which row was tapped,
                        // so after a purchase the user has to tap the row again.
                        showPremiumDialog();
                    }
                }
                // topics[20], class Mammals: premium, same gate as above, image t8.
                if (parent.getAdapter().getItem(position) == topics[20]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t8);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[21], class Birds and external bird structure: premium, image t9.
                if (parent.getAdapter().getItem(position) == topics[21]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t9);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[22], amphibian classification: premium, image t10.
                if (parent.getAdapter().getItem(position) == topics[22]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t10);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[23], fish classification: premium, image t11. A search for "рыб" lists it
                // beside the free fish rows 5 and 6, so filtered results can mix free and premium
                // rows.
                if (parent.getAdapter().getItem(position) == topics[23]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t11);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[26], reptile classification: premium, image t12. Indices 24 and 25 are
                // handled much further down, so neighbouring indices are not neighbouring
                // branches.
                if (parent.getAdapter().getItem(position) == topics[26]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t12);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[28], cnidarian diversity: premium, image t13.
                if (parent.getAdapter().getItem(position) == topics[28]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t13);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[29], insects with incomplete metamorphosis: premium, image t14.
                if (parent.getAdapter().getItem(position) == topics[29]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t14);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[31], general arthropod traits: premium, image t15.
                if (parent.getAdapter().getItem(position) == topics[31]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t15);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[36], main fish orders: premium, image t16.
                if (parent.getAdapter().getItem(position) == topics[36]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t16);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[37], main traits of the insect class: premium, image t17.
                if (parent.getAdapter().getItem(position) == topics[37]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t17);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[38], main traits of the arachnid class: premium, image t18.
                if (parent.getAdapter().getItem(position) == topics[38]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t18);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[39], traits of the chordate subphyla: premium, image t19.
                if (parent.getAdapter().getItem(position) == topics[39]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t19);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[40], stages of animal evolution: premium, image t20.
                if (parent.getAdapter().getItem(position) == topics[40]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t20);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[41], features of bird body structure: premium, image t21.
                if (parent.getAdapter().getItem(position) == topics[41]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t21);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[43], crustacean orders: premium, image t22.
                if (parent.getAdapter().getItem(position) == topics[43]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t22);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[44], arachnid orders: premium, image t23.
                if (parent.getAdapter().getItem(position) == topics[44]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t23);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[46], cnidarian digestion shown on hydra: premium, image t24. Topics 73
                // and 74 also mention hydra, so a search for "гидр" lists all three, each with its
                // own branch.
                if (parent.getAdapter().getItem(position) == topics[46]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t24);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[48], traits of single-celled protozoa: premium, image t25.
                if (parent.getAdapter().getItem(position) == topics[48]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t25);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[49], origin of amphibians: premium, image t26.
                if (parent.getAdapter().getItem(position) == topics[49]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t26);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[50], origin of reptiles: premium, image t27.
                if (parent.getAdapter().getItem(position) == topics[50]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t27);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[55], amoeba structure: premium, image t28.
                if (parent.getAdapter().getItem(position) == topics[55]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t28);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[58], paramecium structure: premium, image t29.
                if (parent.getAdapter().getItem(position) == topics[58]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t29);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[59], amphibian class structure: premium, image t30.
                if (parent.getAdapter().getItem(position) == topics[59]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t30);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[60], reptile class structure: premium, image t31.
                if (parent.getAdapter().getItem(position) == topics[60]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t31);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[73], hydra body structure and digestion: premium, image t32.
                if (parent.getAdapter().getItem(position) == topics[73]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t32);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[74], hydra body structure: premium, image t33.
                if (parent.getAdapter().getItem(position) == topics[74]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t33);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[77], euglena structure: premium, image t34.
                if (parent.getAdapter().getItem(position) == topics[77]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t34);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[83], annelid phylum: premium, image t35.
                if (parent.getAdapter().getItem(position) == topics[83]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t35);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[84], roundworm phylum: premium, image t36.
                if (parent.getAdapter().getItem(position) == topics[84]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t36);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[85], mollusc phylum: premium, image t37.
                if (parent.getAdapter().getItem(position) == topics[85]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t37);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[86], flatworm phylum: premium, image t38.
                if (parent.getAdapter().getItem(position) == topics[86]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t38);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[27], flatworm classes: premium, image t39. It sits here, out of index
                // order, between the phylum rows 86 and 87.
                if (parent.getAdapter().getItem(position) == topics[27]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t39);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[87], chordate phylum: premium, image t40.
                if (parent.getAdapter().getItem(position) == topics[87]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t40);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[95], characteristics of mammal orders: premium, image t41.
                if (parent.getAdapter().getItem(position) == topics[95]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t41);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[97], animal kingdom and its classification: premium, image t42.
                if (parent.getAdapter().getItem(position) == topics[97]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t42);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[99], ecological groups of birds: premium, image t43.
                if (parent.getAdapter().getItem(position) == topics[99]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t43);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[100], ecological groups of fish: premium, image t44.
                if (parent.getAdapter().getItem(position) == topics[100]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t44);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[78], diagram of pulmonary and systemic circulation: premium, image t45.
                if (parent.getAdapter().getItem(position) == topics[78]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t45);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[3], red blood cells in solutions of different osmotic pressure: free,
                // image t46, far below the other free rows.
                if (parent.getAdapter().getItem(position) == topics[3]) {
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t46);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[69], structure of the human heart: premium, image t47.
                if (parent.getAdapter().getItem(position) == topics[69]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t47);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[72], structure of the heart wall: premium, image t48.
                if (parent.getAdapter().getItem(position) == topics[72]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t48);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[53], cardiac cycle: premium, image t49.
                if (parent.getAdapter().getItem(position) == topics[53]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t49);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[18], heart valves: premium, image t50.
                if (parent.getAdapter().getItem(position) == topics[18]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t50);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[63], structure of blood vessels: premium, image t51.
                if (parent.getAdapter().getItem(position) == topics[63]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t51);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[7], gas exchange in tissues: free, image t52.
                if (parent.getAdapter().getItem(position) == topics[7]) {

                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t52);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[45], blood transfusion: premium, image t53.
                if (parent.getAdapter().getItem(position) == topics[45]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t53);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[79], diagram of the lymphatic system: premium, image t54.
                if (parent.getAdapter().getItem(position) == topics[79]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t54);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[54], connective tissues: premium, image t55.
                if (parent.getAdapter().getItem(position) == topics[54]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t55);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[90], types of muscle tissue: premium, image t56.
                if (parent.getAdapter().getItem(position) == topics[90]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t56);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[13], adipose tissue: premium, image t57.
                if (parent.getAdapter().getItem(position) == topics[13]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t57);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[80], diagram of neuron structure: premium, image t58.
                if (parent.getAdapter().getItem(position) == topics[80]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t58);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[24], classification of neurons: premium, image t59.
                if (parent.getAdapter().getItem(position) == topics[24]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t59);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[70], synapse structure: premium, image t60.
                if (parent.getAdapter().getItem(position) == topics[70]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t60);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[71], spinal cord structure: premium, image t61.
                if (parent.getAdapter().getItem(position) == topics[71]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t61);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[51], reflex arc: premium, image t62. The related row for types of reflex
                // arcs, topics[4], is free.
                if (parent.getAdapter().getItem(position) == topics[51]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t62);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[4], types of reflex arcs: free, image t63.
                if (parent.getAdapter().getItem(position) == topics[4]) {
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t63);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[35], main divisions of the brain: premium, image t64.
                if (parent.getAdapter().getItem(position) == topics[35]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t64);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[65], forebrain structure: premium, image t65. Here the index and the
                // image number happen to match, which is not the case in most branches.
                if (parent.getAdapter().getItem(position) == topics[65]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t65);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[25], classification of the nervous system: premium, image t66.
                if (parent.getAdapter().getItem(position) == topics[25]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t66);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[2], autonomic nervous system: free, image t67.
                if (parent.getAdapter().getItem(position) == topics[2]) {
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t67);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[8], pituitary and its target organs: free, image t68.
                if (parent.getAdapter().getItem(position) == topics[8]) {
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t68);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[98], thyroid gland: premium, image t69.
                if (parent.getAdapter().getItem(position) == topics[98]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t69);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[34], main adrenal hormones: premium, image t70.
                if (parent.getAdapter().getItem(position) == topics[34]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t70);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[101], endocrine glands: premium, image t71.
                if (parent.getAdapter().getItem(position) == topics[101]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t71);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[47], vertebrae and the spinal column: premium, image t72.
                if (parent.getAdapter().getItem(position) == topics[47]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t72);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[17], spinal curvatures: premium, image t73.
                if (parent.getAdapter().getItem(position) == topics[17]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t73);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[76], human skull structure: premium, image t74.
                if (parent.getAdapter().getItem(position) == topics[76]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t74);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[62], bone tissue structure: premium, image t75.
                if (parent.getAdapter().getItem(position) == topics[62]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t75);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[42], osteon: premium, image t76.
                if (parent.getAdapter().getItem(position) == topics[42]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t76);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[81], diagram of joint structure: premium, image t77.
                if (parent.getAdapter().getItem(position) == topics[81]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t77);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[89], types of bones: premium, image t78.
                if (parent.getAdapter().getItem(position) == topics[89]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t78);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[91], types of bone connections: premium, image t79.
                if (parent.getAdapter().getItem(position) == topics[91]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t79);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[96], chemical processes in digestion: premium, image t80.
                if (parent.getAdapter().getItem(position) == topics[96]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t80);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[88], types of teeth: premium, image t81.
                if (parent.getAdapter().getItem(position) == topics[88]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t81);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[57], tooth structure: premium, image t82.
                if (parent.getAdapter().getItem(position) == topics[57]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t82);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[33], main vitamins and their action: premium, image t83.
                if (parent.getAdapter().getItem(position) == topics[33]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t83);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[11], human respiratory system: free, image t84.
                if (parent.getAdapter().getItem(position) == topics[11]) {
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t84);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[68], oral cavity structure: premium, image t85.
                if (parent.getAdapter().getItem(position) == topics[68]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t85);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[12], gastrointestinal tract: premium, image t86.
                if (parent.getAdapter().getItem(position) == topics[12]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t86);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[93], gastric juice enzymes and their breakdown products: premium, image
                // t87.
                if (parent.getAdapter().getItem(position) == topics[93]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t87);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[66], liver structure: premium, image t88.
                if (parent.getAdapter().getItem(position) == topics[66]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t88);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[94], functions of the pancreas: premium, image t89.
                if (parent.getAdapter().getItem(position) == topics[94]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t89);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[61], skin structure: premium, image t90.
                if (parent.getAdapter().getItem(position) == topics[61]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t90);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[67], kidney structure: premium, image t91.
                if (parent.getAdapter().getItem(position) == topics[67]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t91);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[64], nephron structure: premium, image t92.
                if (parent.getAdapter().getItem(position) == topics[64]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t92);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[56], eye structure: premium, image t93.
                if (parent.getAdapter().getItem(position) == topics[56]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t93);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[75], ear structure: premium, image t94.
                if (parent.getAdapter().getItem(position) == topics[75]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t94);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[10], cleavage of the lancelet egg and germ layer formation: free, image
                // t95, while the lancelet class row, topics[19], is premium.
                if (parent.getAdapter().getItem(position) == topics[10]) {
                    Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                    Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                    bundle.putInt("image", R.drawable.t95);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // topics[32], organogenesis: premium, image t96.
                if (parent.getAdapter().getItem(position) == topics[32]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t96);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[92], phases of gametogenesis: premium, image t97.
                if (parent.getAdapter().getItem(position) == topics[92]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t97);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[52], blood clotting: premium, image t98.
                if (parent.getAdapter().getItem(position) == topics[52]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t98);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[30], metabolism: premium, image t99.
                if (parent.getAdapter().getItem(position) == topics[30]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t99);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[102], stages of energy metabolism: premium, image t100. 102 is the last
                // valid index; since every tap tests every branch, a branch with a larger index
                // would throw ArrayIndexOutOfBoundsException on every tap.
                if (parent.getAdapter().getItem(position) == topics[102]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t100);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[0], protein biosynthesis: premium, image t101, even though it is the
                // first row of the full list.
                if (parent.getAdapter().getItem(position) == topics[0]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t101);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[82], genetic code table: premium, image t102.
                if (parent.getAdapter().getItem(position) == topics[82]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t102);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
                // topics[14], Mendel's laws: premium, image t103, the last check each tap passes
                // through.
                if (parent.getAdapter().getItem(position) == topics[14]) {
                    if (getBilling(Tables_ch.this).isPremiumPurchased() || getBilling(Tables_ch.this).isPremiumGranted()) {
                        Intent intent = new Intent(Tables_ch.this, Tables_sh.class);
                        Bundle bundle = ListItemBundles.create(parent, position, intent, "name");
                        bundle.putInt("image", R.drawable.t103);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPremiumDialog();
                    }
                }
            }
        });

        // Attached last, once queryField and the list exist. Any change to the text, typed or set
        // in code, reruns the filter with the field's full current text.
        queryField.addTextChangedListener(new TextWatcher() {
            // Nothing is needed before a change, because the filter depends only on the text as it
            // is afterwards.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // s and queryField's text are the same content at this point, so reading the field
            // gives the same query.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Вызываем метод фильтрации при каждом изменении текста
                filterTopics(queryField.getText().toString());
            }

            // Left empty, because onTextChanged has already refreshed the list for this edit.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fills the list at start: "" counts as no query, so every entry shows before the user
        // types. Without this call the ListView stays empty until the first edit.
        filterTopics("");
    }

    /**
     * Returns the field as it is when called, not a value captured earlier, so the click handler
     * always gets the latest assigned BillingHelper.
     */
    public static BillingHelper getBilling(Tables_ch tables_ch) {
        // Returns null if called before onCreate has assigned the field.
        return tables_ch.billing;
    }

    /**
     * Called from the billing callbacks once billing is ready or a purchase succeeds. When the
     * user is not premium, it only calls isPremiumGranted and discards the boolean result. Any effect of
     * that call stays inside BillingHelper, and this activity's list is not refreshed.
     */
    public final void checkPremium() {

        // billing is read when the callback runs, so it is whatever helper the field holds at that
        // moment, not necessarily the one whose callback fired.
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }
}
