/*
 * Shows a searchable list of fixed term definitions. Each keystroke in the search field reruns
 * filterTerms, which builds a new list adapter from the matching entries. On creation the screen
 * is locked to portrait and a BillingHelper is set up. When billing reports that it is initialized
 * or updated, refreshBilling starts the premium purchase unless premium is already owned.
 * filterTerms depends on the layout that onCreate sets, because it looks up the list view on every
 * call.
 */
package renvonex.bio.ege;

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

import app.core.base.BillingHelper;
import app.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Terms extends BaseActivity {

    public EditText searchField;
    public BillingHelper billing;

    /**
     * Each entry holds the term and its definition in one string, so a search matches text in
     * either part.
     */
    public String[] allTerms = {
            "Митоз — непрямое деление клетки, после которого дочерние клетки получают такой же набор хромосом, как у материнской.",
            "Мейоз — деление клетки, при котором набор хромосом уменьшается вдвое.",
            "Фотосинтез — образование органических веществ из углекислого газа и воды на свету в хлоропластах.",
            "Ген — участок молекулы ДНК, несущий информацию о строении одного белка.",
            "Хромосома — структура ядра клетки из ДНК и белков, в которой расположены гены.",
            "Фермент — белок, ускоряющий химические реакции в клетке.",
            "Гомеостаз — постоянство внутренней среды организма.",
            "Популяция — совокупность особей одного вида, длительно населяющих общую территорию."
    };

    public final void filterTerms(String query) {

        final List<String> filtered;

        final List<String> list = Arrays.asList(allTerms);

        // A null, empty or whitespace-only query counts as empty. For example, "  " trims to
        // length 0, and the full list is shown.
        boolean queryIsNotEmpty = query != null && !query.isEmpty() && query.trim().length() > 0;
        if (queryIsNotEmpty) {
            // Both the query and each entry are lowercased, so matching ignores case. Typing "ГЕН"
            // matches the Ген entry and also the Хромосома entry, whose text contains "гены".
            query = query.toLowerCase().trim();
            filtered = new ArrayList<String>();
            for (String s : list) {
                if (s.toLowerCase().contains(query)) {
                    filtered.add(s);
                }
            }

        } else {
            // With no filter, the list is a fixed-size view over allTerms, handed straight to the
            // adapter.
            filtered = list;
        }

        // A new adapter replaces the old one on each call, so the list always shows the latest
        // result.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                filtered);
        final ListView list_view = findViewById(R.id.listView);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> { billing.processor.e(); refreshBilling(); };
            billing.onUpdated = () -> refreshBilling();
        }

        billing = new BillingHelper(this);
        // Purchase checks only run when billing is available. Otherwise a long toast is shown, and
        // the term list still works.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshBilling();
            billing.onUpdated = () -> refreshBilling();
        } else {
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_LONG).show();
        }

        Toast.makeText(getApplicationContext(), "Начни вводить запрос в поисковую строку", Toast.LENGTH_LONG).show();

        searchField = findViewById(R.id.editText);
        final ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The text is read from the field itself, which holds the same content as s.
                filterTerms(searchField.getText().toString());
            }
        });
        // An empty query fills the list with every term before the user types anything.
        filterTerms("");
    }


    /**
     * This runs after initialization and after every update, so the purchase flow starts again
     * each time while premium is not owned.
     */
    public final void refreshBilling(){
        if(!billing.isPremiumPurchased()) {
            billing.purchasePremium(this);
        }
    }

}
