/*
 * Shows a searchable list of biology question-and-answer entries, each stored as a small HTML
 * fragment. Unless the billing helper reports premium as purchased or granted, the list is limited
 * to the first three entries. onCreate sets up billing, makes every change in the search box call
 * applyFilter, and then calls applyFilter once with an empty query to fill the list. applyFilter
 * picks the full or preview array, narrows it with filterList, and installs a new adapter that
 * renders each entry as formatted HTML.
 */
package renvonex.bio.ege;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class C_chelimnog extends BaseActivity {

    public EditText searchBox;

    public String[] premiumItems = {
            "<b>Какую функцию выполняют эритроциты?</b><br>Переносят кислород от лёгких к тканям, связывая его с гемоглобином.",
            "<b>Чем артерии отличаются от вен?</b><br>По артериям кровь идёт от сердца, по венам — к сердцу. Стенки артерий толще и упругие, а в венах есть клапаны.",
            "<b>Где начинается переваривание белков у человека?</b><br>В желудке, под действием фермента пепсина в кислой среде.",
            "<b>Какую роль играет гипофиз?</b><br>Эта железа внутренней секреции выделяет гормоны, управляющие работой других желёз, например щитовидной.",
            "<b>Почему птицы теплокровны?</b><br>У них четырёхкамерное сердце, артериальная и венозная кровь не смешиваются, а высокий обмен веществ поддерживает постоянную температуру тела.",
            "<b>Чем насекомые отличаются от паукообразных?</b><br>Тело насекомых состоит из головы, груди и брюшка, у них три пары ног и усики. У паукообразных головогрудь и брюшко, четыре пары ног и нет усиков.",
            "<b>Чем земноводные отличаются от рыб?</b><br>Взрослые земноводные дышат лёгкими и кожей, у них трёхкамерное сердце и два круга кровообращения. У рыб жабры, двухкамерное сердце и один круг."
    };

    /**
     * Filled while fields are initialized, which works because premiumItems is declared above it;
     * a copy of length 3 keeps only the first three entries.
     */
    public String[] previewItems = Arrays.copyOf(premiumItems, 3);

    /**
     * A null, empty or all-whitespace query returns the given list object itself. Any other query
     * is trimmed, lowercased and matched as a substring of each lowercased item. For example, "
     * Сердце " becomes "сердце", which keeps the two premium entries that mention a three- or
     * four-chambered heart and none of the three preview entries. The markup is part of the
     * searched text, so a query of "br" keeps every item.
     */
    public static List<String> filterList(List<String> list, String query) {
        if (query == null || query.isEmpty() || query.trim().length() <= 0) {
            return list;
        }
        String filter = query.toLowerCase().trim();
        List<String> result = new ArrayList<>();
        for (String item : list) {
            if (item.toLowerCase().contains(filter)) {
                result.add(item);
            }
        }
        return result;
    }

    public BillingHelper billing;

    public final void refreshPurchases() {
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_chelimnog);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> {
                billing.processor.e();
                refreshPurchases();
            };
            billing.onUpdated = this::refreshPurchases;
        }

        // Billing initialization
        billing = new BillingHelper(this);
        // This instance is the one stored in the field when onCreate returns, so it is the one
        // applyFilter reads and whose callbacks are assigned here.
        if (!billing.isBillingAvailable()) {
            Toast.makeText(C_chelimnog.this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_SHORT).show();
        } else {
            billing.initialize();
            billing.onInitialized = this::refreshPurchases;
            billing.onUpdated = this::refreshPurchases;
        }

        Toast.makeText(getApplicationContext(), "Начни вводить запрос в поисковую строку", Toast.LENGTH_LONG).show();

        searchBox = findViewById(R.id.editText);
        ListView contentList = findViewById(R.id.listView);
        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items have no click action.
            }
        });

        // Search
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Reads the whole current text rather than the changed range, so each keystroke
                // filters again from the full arrays and builds a fresh adapter.
                applyFilter(searchBox.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Without this call the list would stay empty until the user first types.
        applyFilter("");
    }

    public final void applyFilter(String query) {

        ArrayAdapter<String> adapter;
        // Фильтрация и список для раздела
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            List<String> filtered = filterList(Arrays.asList(premiumItems), query);
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, filtered) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled row is reused as it is; a new row is inflated only when the list
                    // has none to hand over.
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
                    }
                    TextView tv = convertView.findViewById(android.R.id.text1);
                    String item = getItem(position);
                    // Html.fromHtml turns the <b> tags into bold text and <br> into a line break,
                    // so each question shows in bold above its answer.
                    tv.setText(Html.fromHtml(item));
                    return convertView;
                }
            };

        } else {
            // Показываем преведушку
            List<String> filtered = filterList(Arrays.asList(previewItems), query);
            // Rows are rendered the same way as in the premium branch; only the source array
            // differs.
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, filtered) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
                    }
                    TextView tv = convertView.findViewById(android.R.id.text1);
                    String item = getItem(position);
                    tv.setText(Html.fromHtml(item));
                    return convertView;
                }
            };
        }

        // The list view is looked up on each call, and setting a new adapter replaces all rows
        // shown before.
        final android.widget.ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
    }
}
