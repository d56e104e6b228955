// Stand-in for the in-app billing library (no registry here serves it, and billing is not rebuilt).
// It sells nothing: purchase() answers onBillingError, unless a test's own call to setOwnedForTest
// has marked the product as bought. Like the real library it answers later, on the main thread,
// and not once it is released.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {

    /** The error code of every purchase that is not owned: there is no store to buy from. */
    private static final int BILLING_UNAVAILABLE = 3;
    private static final String PREFERENCES = "billing_stand_in";
    private static final String OWNED = "owned";

    public interface IBillingHandler {

        void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, @Nullable Throwable error);

        void onBillingInitialized();
    }

    private final SharedPreferences preferences;
    private final IBillingHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * licenseKey and merchantId are ignored here; the real library checks purchase signatures with
     * the license key.
     */
    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.handler = handler;
        mainThread.post(() -> {
            handler.onBillingInitialized();
            handler.onPurchaseHistoryRestored();
        });
    }

    /** For tests only: the app never calls it, so nothing is owned in a run of the app. */
    public static void setOwnedForTest(Context context, String productId) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Set<String> owned = new HashSet<>(preferences.getStringSet(OWNED, Collections.emptySet()));
        owned.add(productId);
        preferences.edit().putStringSet(OWNED, owned).commit();
    }

    public void purchase(Activity activity, String productId) {
        mainThread.post(() -> {
            if (listOwnedProducts().contains(productId)) {
                handler.onProductPurchased(productId, null);
            } else {
                handler.onBillingError(BILLING_UNAVAILABLE, null);
            }
        });
    }

    public void release() {
        mainThread.removeCallbacksAndMessages(null);
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(preferences.getStringSet(OWNED, Collections.emptySet()));
    }

    /**
     * Always empty here, unlike the real library, which lists the owned subscriptions.
     */
    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    /** The stand-in starts no purchase screen, so no activity result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
