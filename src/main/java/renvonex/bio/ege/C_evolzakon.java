/*
 * Shows a searchable list of HTML-formatted entries, each a bold lead followed by a line break and
 * text. Users with a premium purchase or grant search all entries, and everyone else searches only
 * the first two. onCreate sets up billing and hooks the search field so each text change calls
 * updateResults, then calls updateResults with an empty query to fill the list. updateResults
 * picks the full or free array from the billing state at call time, narrows it through
 * filterItems, and installs a fresh adapter that renders each entry's markup. The billing field is
 * shared state: it must be assigned before updateResults first runs, and its callbacks reach
 * refreshStatus.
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

public class C_evolzakon extends BaseActivity {
    public EditText searchField;
    /**
     * Assigned twice during onCreate, and only the last instance assigned is the one every premium
     * check in updateResults and refreshStatus reads.
     */
    public BillingHelper billing;

    /**
     * Seven entries whose markup is rendered only by the adapters in updateResults. Filtering also
     * searches this markup.
     */
    public String[] fullItems = {
            "<b>\u0427\u0442\u043e \u0442\u0430\u043a\u043e\u0435 \u0435\u0441\u0442\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0439 \u043e\u0442\u0431\u043e\u0440?</b><br>\u041f\u0440\u0435\u0438\u043c\u0443\u0449\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0435 \u0432\u044b\u0436\u0438\u0432\u0430\u043d\u0438\u0435 \u0438 \u0440\u0430\u0437\u043c\u043d\u043e\u0436\u0435\u043d\u0438\u0435 \u043e\u0441\u043e\u0431\u0435\u0439 \u0441 \u043f\u043e\u043b\u0435\u0437\u043d\u044b\u043c\u0438 \u0432 \u0434\u0430\u043d\u043d\u044b\u0445 \u0443\u0441\u043b\u043e\u0432\u0438\u044f\u0445 \u043f\u0440\u0438\u0437\u043d\u0430\u043a\u0430\u043c\u0438.",
            "<b>\u041a\u0430\u043a\u0438\u0435 \u0434\u0432\u0438\u0436\u0443\u0449\u0438\u0435 \u0441\u0438\u043b\u044b \u044d\u0432\u043e\u043b\u044e\u0446\u0438\u0438 \u043d\u0430\u0437\u0432\u0430\u043b \u0414\u0430\u0440\u0432\u0438\u043d?</b><br>\u041d\u0430\u0441\u043b\u0435\u0434\u0441\u0442\u0432\u0435\u043d\u043d\u0443\u044e \u0438\u0437\u043c\u0435\u043d\u0447\u0438\u0432\u043e\u0441\u0442\u044c, \u0431\u043e\u0440\u044c\u0431\u0443 \u0437\u0430 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u043e\u0432\u0430\u043d\u0438\u0435 \u0438 \u0435\u0441\u0442\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0439 \u043e\u0442\u0431\u043e\u0440.",
            "<b>\u0427\u0442\u043e \u0443\u0442\u0432\u0435\u0440\u0436\u0434\u0430\u0435\u0442 \u0437\u0430\u043a\u043e\u043d \u0425\u0430\u0440\u0434\u0438 \u2014 \u0412\u0430\u0439\u043d\u0431\u0435\u0440\u0433\u0430?</b><br>\u0412 \u0431\u043e\u043b\u044c\u0448\u043e\u0439 \u043f\u043e\u043f\u0443\u043b\u044f\u0446\u0438\u0438 \u0441\u043e \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u044b\u043c \u0441\u043a\u0440\u0435\u0449\u0438\u0432\u0430\u043d\u0438\u0435\u043c, \u0431\u0435\u0437 \u043c\u0443\u0442\u0430\u0446\u0438\u0439, \u043e\u0442\u0431\u043e\u0440\u0430 \u0438 \u043c\u0438\u0433\u0440\u0430\u0446\u0438\u0439 \u0447\u0430\u0441\u0442\u043e\u0442\u044b \u0430\u043b\u043b\u0435\u043b\u0435\u0439 \u0438\u0437 \u043f\u043e\u043a\u043e\u043b\u0435\u043d\u0438\u044f \u0432 \u043f\u043e\u043a\u043e\u043b\u0435\u043d\u0438\u0435 \u043d\u0435 \u043c\u0435\u043d\u044f\u044e\u0442\u0441\u044f.",
            "<b>\u0427\u0442\u043e \u0442\u0430\u043a\u043e\u0435 \u0437\u0430\u043a\u043e\u043d \u0437\u0430\u0440\u043e\u0434\u044b\u0448\u0435\u0432\u043e\u0433\u043e \u0441\u0445\u043e\u0434\u0441\u0442\u0432\u0430?</b><br>\u0417\u0430\u0440\u043e\u0434\u044b\u0448\u0438 \u043f\u043e\u0437\u0432\u043e\u043d\u043e\u0447\u043d\u044b\u0445 \u0440\u0430\u0437\u043d\u044b\u0445 \u043a\u043b\u0430\u0441\u0441\u043e\u0432 \u043d\u0430 \u0440\u0430\u043d\u043d\u0438\u0445 \u0441\u0442\u0430\u0434\u0438\u044f\u0445 \u0440\u0430\u0437\u0432\u0438\u0442\u0438\u044f \u0441\u0445\u043e\u0434\u043d\u044b \u043c\u0435\u0436\u0434\u0443 \u0441\u043e\u0431\u043e\u0439. \u0415\u0433\u043e \u0441\u0444\u043e\u0440\u043c\u0443\u043b\u0438\u0440\u043e\u0432\u0430\u043b \u041a. \u0411\u044d\u0440.",
            "<b>\u0427\u0442\u043e \u0443\u0442\u0432\u0435\u0440\u0436\u0434\u0430\u0435\u0442 \u0431\u0438\u043e\u0433\u0435\u043d\u0435\u0442\u0438\u0447\u0435\u0441\u043a\u0438\u0439 \u0437\u0430\u043a\u043e\u043d?</b><br>\u041e\u043d\u0442\u043e\u0433\u0435\u043d\u0435\u0437 \u0435\u0441\u0442\u044c \u043a\u0440\u0430\u0442\u043a\u043e\u0435 \u043f\u043e\u0432\u0442\u043e\u0440\u0435\u043d\u0438\u0435 \u0444\u0438\u043b\u043e\u0433\u0435\u043d\u0435\u0437\u0430. \u0415\u0433\u043e \u0441\u0444\u043e\u0440\u043c\u0443\u043b\u0438\u0440\u043e\u0432\u0430\u043b\u0438 \u0424. \u041c\u044e\u043b\u043b\u0435\u0440 \u0438 \u042d. \u0413\u0435\u043a\u043a\u0435\u043b\u044c.",
            "<b>\u041a\u0430\u043a\u0438\u0435 \u043e\u0440\u0433\u0430\u043d\u044b \u043d\u0430\u0437\u044b\u0432\u0430\u044e\u0442 \u0433\u043e\u043c\u043e\u043b\u043e\u0433\u0438\u0447\u043d\u044b\u043c\u0438?</b><br>\u041e\u0440\u0433\u0430\u043d\u044b \u043e\u0431\u0449\u0435\u0433\u043e \u043f\u0440\u043e\u0438\u0441\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u044f, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u043c\u043e\u0433\u0443\u0442 \u0432\u044b\u043f\u043e\u043b\u043d\u044f\u0442\u044c \u0440\u0430\u0437\u043d\u044b\u0435 \u0444\u0443\u043d\u043a\u0446\u0438\u0438, \u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440 \u0440\u0443\u043a\u0430 \u0447\u0435\u043b\u043e\u0432\u0435\u043a\u0430 \u0438 \u043a\u0440\u044b\u043b\u043e \u043f\u0442\u0438\u0446\u044b.",
            "<b>\u0427\u0442\u043e \u0442\u0430\u043a\u043e\u0435 \u0430\u0440\u043e\u043c\u043e\u0440\u0444\u043e\u0437?</b><br>\u041a\u0440\u0443\u043f\u043d\u043e\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u0441\u0442\u0440\u043e\u0435\u043d\u0438\u044f, \u043f\u043e\u0432\u044b\u0448\u0430\u044e\u0449\u0435\u0435 \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0438, \u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440 \u043f\u043e\u044f\u0432\u043b\u0435\u043d\u0438\u0435 \u0447\u0435\u0442\u044b\u0440\u0451\u0445\u043a\u0430\u043c\u0435\u0440\u043d\u043e\u0433\u043e \u0441\u0435\u0440\u0434\u0446\u0430."
    };

    /**
     * A new array holding the first two entries of fullItems, indices 0 and 1. Field initializers
     * run in textual order, so this must stay below fullItems or copyOf would receive null.
     */
    public String[] freeItems = Arrays.copyOf(fullItems, 2);

    /**
     * When the query is null, empty or only whitespace, this returns the input list itself, not a
     * copy. Otherwise it keeps, in their original order, the items whose lowercase form contains
     * the lowercased, trimmed query. A null item in the list would throw.
     */
    public static List<String> filterItems(List<String> items, String query) {
        if (query == null || query.isEmpty() || query.trim().length() <= 0)
            return items;
        // For example, the query "  Cell " becomes "cell" and matches items containing Cell, CELL
        // or cell. Both sides are lowercased with the default locale.
        String q = query.toLowerCase().trim();
        List<String> result = new ArrayList<>();
        for (String item : items) {
            // The match runs over the raw string, tags included, so a query such as "br" or "<b>"
            // matches every entry.
            if (item.toLowerCase().contains(q))
                result.add(item);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below and in updateResults, which
        // would otherwise find no views.
        setContentView(R.layout.activity_c_evolzakon);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        billing = new BillingHelper(this);
        // Callbacks are attached only when billing reports itself available.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> {
                billing.processor.e();
                refreshStatus();
            };
            billing.onUpdated = () -> refreshStatus();
        }
        // This second helper overwrites the field, so later premium checks use it, and its
        // callbacks route to refreshStatus.
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshStatus();
            billing.onUpdated = () -> refreshStatus();
        }
        else { Toast.makeText(this, "\u041f\u043e\u043a\u0443\u043f\u043a\u0438 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b \u043d\u0430 \u0432\u0430\u0448\u0435\u043c \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435", Toast.LENGTH_SHORT).show(); }
        // Shown as a long toast with the application context, whatever the billing outcome.
        Toast.makeText(getApplicationContext(),"\u041d\u0430\u0447\u043d\u0438 \u0432\u0432\u043e\u0434\u0438\u0442\u044c \u0437\u0430\u043f\u0440\u043e\u0441 \u0432 \u043f\u043e\u0438\u0441\u043a\u043e\u0432\u0443\u044e \u0441\u0442\u0440\u043e\u043a\u0443",Toast.LENGTH_LONG).show();
        searchField = findViewById(R.id.editText);
        ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text rather than the changed span, so each keystroke
                // filters the complete source array again, not the previous result.
                updateResults(searchField.getText().toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Fills the list before any typing, because an empty query makes filterItems return the
        // whole chosen array. The billing field is already assigned at this point, which
        // updateResults needs.
        updateResults("");
    }

    // Paying users search the full list, others only the free one.
    public final void updateResults(String query) {
        // A new adapter is built on every call, so the premium state is read afresh each time and
        // the list view's previous adapter is replaced.
        ArrayAdapter<String> adapter;
        // Either a purchase or a grant unlocks the full array. Because the check runs per call, a
        // status change shows up at the next query.
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            // Arrays.asList gives a fixed-size view over the array, and filterItems may return
            // that same view, so calling add or remove on this adapter would throw
            // UnsupportedOperationException.
            List<String> filtered = filterItems(Arrays.asList(fullItems), query);
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, filtered) {
                // Overridden because the default adapter would show the tags literally. Here each
                // row's text goes through Html.fromHtml so the bold lead and the line break
                // render.
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled row when one is given, and otherwise inflates the stock
                    // one-line layout without attaching it to a parent.
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
                    }
                    TextView textView = convertView.findViewById(android.R.id.text1);
                    String questionText = getItem(position);
                    textView.setText(Html.fromHtml(questionText));
                    return convertView;
                }
            };
        } else {
            // Renders rows the same way as the premium branch but searches only the two free
            // entries, so no query can show an entry beyond index 1.
            List<String> filtered = filterItems(Arrays.asList(freeItems), query);
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, filtered) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
                    }
                    TextView textView = convertView.findViewById(android.R.id.text1);
                    String questionText = getItem(position);
                    textView.setText(Html.fromHtml(questionText));
                    return convertView;
                }
            };
        }
        // Looked up again here because onCreate keeps its ListView only in a local variable.
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
    }

    /**
     * Run by the billing callbacks after initialization and on updates. It asks for the purchase
     * state first and consults the grant only when no purchase is found.
     */
    public final void refreshStatus() {
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }
}
