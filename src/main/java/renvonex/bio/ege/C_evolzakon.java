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
    public BillingHelper billing;

    /**
     * Case-insensitive substring filter that keeps the original order. A null, empty or blank
     * query returns the same list instance rather than a copy. Items must be non-null, or
     * toLowerCase throws.
     */
    public static List<String> filterItems(List<String> items, String query) {
        if (query == null || query.isEmpty() || query.trim().length() <= 0)
            return items;
        // The query is trimmed but the items are not, so " Dar " becomes "dar" and matches
        // "Darwin".
        String q = query.toLowerCase().trim();
        List<String> result = new ArrayList<>();
        for (String item : items) {
            if (item.toLowerCase().contains(q))
                result.add(item);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_evolzakon);
        // Locking to portrait keeps the activity from being recreated on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> {
                billing.processor.e();
                refreshStatus();
            };
            billing.onUpdated = () -> refreshStatus();
        }
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshStatus();
            billing.onUpdated = () -> refreshStatus();
        }
        else { Toast.makeText(this, "\u041f\u043e\u043a\u0443\u043f\u043a\u0438 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b \u043d\u0430 \u0432\u0430\u0448\u0435\u043c \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435", Toast.LENGTH_SHORT).show(); }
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
                // This reads the field rather than s and rebuilds the whole adapter on every
                // keystroke.
                updateResults(searchField.getText().toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // An empty query fills the list with every item before any input arrives.
        updateResults("");
    }

    // Paying users search the full list, others only the free one.
    public final void updateResults(String query) {
        ArrayAdapter<String> adapter;
        // The access check runs on every call, so a later search reflects a changed purchase
        // state.
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            List<String> filtered = filterItems(Arrays.asList(fullItems), query);
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, filtered) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The list recycles rows, so a row is inflated only when none is handed back
                    // for reuse.
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
                    }
                    TextView textView = convertView.findViewById(android.R.id.text1);
                    String questionText = getItem(position);
                    // Items are HTML markup and are shown rendered, but filtering matches the raw
                    // string, so tag text can also match a query.
                    textView.setText(Html.fromHtml(questionText));
                    return convertView;
                }
            };
        } else {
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
        ListView listView = findViewById(R.id.listView);
        // Each call swaps in a fresh adapter, which drops the previous list's scroll position.
        listView.setAdapter(adapter);
    }

    public final void refreshStatus() {
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }
}
