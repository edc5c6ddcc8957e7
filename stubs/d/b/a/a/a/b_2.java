/*
 * Stand-in for the store billing library's purchase cache (the real service is not rebuilt here).
 * It reads the owned product ids from its own SharedPreferences store, which nothing in the app
 * writes: only a test's own call may put a product there.
 */
package d.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    public final SharedPreferences store;
    /** Owned product ids, as last read from the store. */
    public Map<String, ?> b;

    public b_2(Context context, String storeName) {
        store = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        g();
    }

    /** Whether the product is owned. */
    public boolean a(String productId) {
        return b.containsKey(productId);
    }

    /** Reads the owned products from the store again. */
    public void g() {
        b = new HashMap<>(store.getAll());
    }
}
