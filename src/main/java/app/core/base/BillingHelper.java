package app.core.base;

import android.app.Activity;

import d.b.a.a.a.BillingProcessor;

/**
 * The one billing helper of every screen. It wraps the billing library's purchase processor and
 * answers whether premium is owned, either as the one-time product "premium" or as a subscription.
 */
public class BillingHelper {

    public final BillingProcessor processor;
    /** Set by callers after initialize(); run once billing is ready. */
    public Runnable onInitialized;
    /** Set by callers after initialize(); run when the owned purchases change. */
    public Runnable onUpdated;

    public BillingHelper(Activity activity) {
        processor = new BillingProcessor(activity, () -> onUpdated.run());
    }

    public boolean isBillingAvailable() {
        return processor.isAvailable();
    }

    public void initialize() {
        processor.initialize(() -> onInitialized.run());
    }

    public boolean isPremiumPurchased() {
        return processor.d_4.a("premium");
    }

    public boolean isPremiumGranted() {
        return processor.subscriptions.a("premium");
    }

    public void purchasePremium(Activity activity) {
        processor.a(activity, "premium");
    }

    /** Whether any donation amount is owned. */
    public boolean hasDonation() {
        for (String amount : new String[] {"d50", "d100", "d300", "d500", "d1000"}) {
            if (processor.d_4.a(amount)) {
                return true;
            }
        }
        return false;
    }
}
