// Stand-in for the Play Store's in-app billing on the phone: the service behind the intent action
// com.android.vending.billing.InAppBillingService.BIND in package com.android.vending, which the real Play Billing
// library (com.android.billingclient:billing) binds to, and the Play Store's purchase screen. Service speaks the
// library's own binder protocol (interface com.android.vending.billing.IInAppBillingService; the transaction codes,
// arguments and Bundle keys are those the library's proxy sends and reads) and answers only what the app asks: billing
// support up to API level 17 (the first with product details), product details for the ids asked from the catalogue
// the run fills (offer), the user's purchases (none), and a buy intent for a product the catalogue sells. The purchase
// screen that intent opens answers that no payment was made: nothing is ever bought here.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayBillingHost {
    public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    /** The billing service's class in the Play Store's package. */
    public static final String SERVICE = "com.android.vending.billing.InAppBillingService";
    /** The Play Store's purchase screen, which a buy intent opens. */
    public static final String PURCHASE = "com.android.vending.billing.PURCHASE";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int API_LEVEL = 17;
    private static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4;

    /** Product id -> its product details (JSON, as the library parses them) for what the store sells. */
    private static final Map<String, JSONObject> catalogue = new LinkedHashMap<>();

    private PlayBillingHost() {}

    /** Sells nothing. */
    public static synchronized void clear() {
        catalogue.clear();
    }

    /**
     * Sells {@code productId} of {@code type} ("inapp" or "subs") named {@code name} at {@code priceMicros} of
     * {@code currency}; a subscription has one offer, its monthly base plan.
     */
    public static synchronized void offer(String productId, String type, String name, long priceMicros, String currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(currency));
        try {
            JSONObject price = new JSONObject().put("priceAmountMicros", priceMicros).put("priceCurrencyCode", currency)
                    .put("formattedPrice", format.format(priceMicros / 1_000_000.0));
            JSONObject product = new JSONObject().put("productId", productId).put("type", type).put("title", name)
                    .put("name", name).put("description", name).put("skuDetailsToken", token(productId));
            if ("subs".equals(type)) {
                price.put("billingPeriod", "P1M").put("recurrenceMode", 1);
                product.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject().put("basePlanId", "monthly")
                        .put("offerIdToken", token(productId + "/monthly")).put("offerTags", new JSONArray())
                        .put("pricingPhases", new JSONArray().put(price))));
            } else {
                product.put("oneTimePurchaseOfferDetails", price);
            }
            catalogue.put(productId, product);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the purchase screen {@code screen} (opened by a buy intent) hands back when it closes, with
     * Activity.RESULT_CANCELED: no payment was made.
     */
    public static Intent purchaseScreenResult(Intent screen) {
        return new Intent().putExtra("RESPONSE_CODE", USER_CANCELED)
                .putExtra("DEBUG_MESSAGE", "No payment was made for " + screen.getStringExtra("productId"));
    }

    /**
     * Tokens here are just the Base64 of the product id (or id/monthly), not opaque tokens issued
     * by Play's servers.
     */
    private static String token(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static synchronized JSONObject product(String productId, String type) {
        JSONObject p = catalogue.get(productId);
        return p != null && p.optString("type").equals(type) ? p : null;
    }

    /** The billing service's binder (IInAppBillingService), as the library gets it from bindService. */
    public static final class Service extends Binder {
        private final Context context;

        public Service(Context context) {
            this.context = context;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            Bundle answer;
            switch (code) {
                case 1: {   // isBillingSupported(apiVersion, packageName, type): int
                    int api = data.readInt();
                    data.readString();
                    String type = data.readString();
                    reply.writeNoException();
                    reply.writeInt(api <= API_LEVEL && ("inapp".equals(type) || "subs".equals(type)) ? OK : BILLING_UNAVAILABLE);
                    return true;
                }
                case 901: {   // getSkuDetailsExtraParams(apiVersion, packageName, type, {ITEM_ID_LIST}, extraParams)
                    data.readInt();
                    data.readString();
                    String type = data.readString();
                    Bundle asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                    ArrayList<String> details = new ArrayList<>();
                    List<String> ids = asked.getStringArrayList("ITEM_ID_LIST");
                    if (ids != null) for (String id : ids) {
                        JSONObject p = product(id, type);
                        if (p != null) details.add(p.toString());
                    }
                    answer = result(OK, "");
                    answer.putStringArrayList("DETAILS_LIST", details);
                    break;
                }
                case 11: {   // getPurchasesExtraParams(apiVersion, packageName, type, continuationToken, extraParams): none owned
                    answer = result(OK, "");
                    answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                    answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                    answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                    break;
                }
                case 8: {   // getBuyIntentExtraParams(apiVersion, packageName, productId, type, developerPayload, extraParams)
                    data.readInt();
                    data.readString();
                    String productId = data.readString(), type = data.readString();
                    if (product(productId, type) == null) {
                        answer = result(ITEM_UNAVAILABLE, "The store does not sell " + productId);
                        break;
                    }
                    Intent screen = new Intent(PURCHASE).setPackage(PACKAGE).putExtra("productId", productId).putExtra("type", type);
                    answer = result(OK, "");
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                    break;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }

        private static Bundle result(int code, String message) {
            Bundle b = new Bundle();
            b.putInt("RESPONSE_CODE", code);
            b.putString("DEBUG_MESSAGE", message);
            return b;
        }
    }
}
