/*
 * Stand-in for the store billing library's purchase processor (the real billing service is not
 * rebuilt here). Billing reports as available and initialization is called back on the main
 * looper; owned purchases come from the b_2 stores, and a purchase it starts completes nothing,
 * so the app stays unpaid.
 */
package d.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class BillingProcessor {

    /** One-time products. */
    public final b_2 d_4;
    /** Subscriptions. */
    public final b_2 subscriptions;
    public final Runnable onPurchasesChanged;

    public BillingProcessor(Context context, Runnable onPurchasesChanged) {
        d_4 = new b_2(context, "billing_products");
        subscriptions = new b_2(context, "billing_subscriptions");
        this.onPurchasesChanged = onPurchasesChanged;
    }

    public boolean isAvailable() {
        return true;
    }

    public void initialize(Runnable onInitialized) {
        new Handler(Looper.getMainLooper()).post(onInitialized);
    }

    /** Reloads the owned purchases and reports when they changed. */
    public void e() {
        Map<String, ?> products = d_4.b;
        Map<String, ?> subscribed = subscriptions.b;
        d_4.g();
        subscriptions.g();
        if (!products.equals(d_4.b) || !subscribed.equals(subscriptions.b)) {
            onPurchasesChanged.run();
        }
    }

    /** Starts a purchase of the product; the stand-in's store never completes it. */
    public void a(Activity activity, String productId) {
    }
}
