// Stand-in for the app's backend: the market (RestInterface chat/products, chat/buyProduct, /api/v2/product,
// product/subscription, product/paywall-product-features, users/subscription, product/purchase-info,
// app/credits-charged, google/secure-deposit), the campaigns (campaigns, campaigns/displayed) and the free
// message a socket offer triggers (V2 user-triggered-free-message). Products,
// diamond packages, subscriptions and campaigns are what a test (or start.sh's caller) added; a product
// bought with diamonds is paid from UserRecord.credits (too few: refused with the error body the app shows).
// Purchase validation refuses every token: there is no store here that could have issued one, so nothing
// bought through Google Play is ever granted. All state is in memory.
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketRoutes implements Area {
    /** A product bought with diamonds (chat/products: data.response.Product). */
    public static final class Product {
        public final String productId, description;
        public final int credits, duration;
        Product(String productId, String description, int credits, int duration) {
            this.productId = productId;
            this.description = description;
            this.credits = credits;
            this.duration = duration;
        }
    }

    /** A diamond package sold through Google Play (/api/v2/product: data.response.Packages). */
    public static final class Pack {
        public final String productId, title;
        public final int credits;
        public final double amount;
        Pack(String productId, String title, int credits, double amount) {
            this.productId = productId;
            this.title = title;
            this.credits = credits;
            this.amount = amount;
        }
    }

    /** A campaign banner (campaigns: data.response.campaign.Body). */
    public static final class Campaign {
        public final int campaignId;
        public final String header, text, androidProduct;
        public int displayed;
        Campaign(int campaignId, String header, String text, String androidProduct) {
            this.campaignId = campaignId;
            this.header = header;
            this.text = text;
            this.androidProduct = androidProduct;
        }
    }

    /** The currency of every package's and subscription's amount. */
    public static final String CURRENCY = "EUR";

    private final Store store;
    private final List<Product> products = new ArrayList<>();
    private final List<Pack> packs = new ArrayList<>();
    private final List<Pack> subscriptions = new ArrayList<>();
    private final List<Campaign> campaigns = new ArrayList<>();
    /** user id -> product ids bought with diamonds, oldest first. */
    public final Map<String, List<String>> bought = new LinkedHashMap<>();
    /** "sender id->receiver id" of the free messages the app triggered. */
    public final List<String> freeMessages = new ArrayList<>();
    /** Purchase tokens the app sent for validation (all refused). */
    public final List<String> refusedTokens = new ArrayList<>();

    public MarketRoutes(Store store) { this.store = store; }

    // ---- seeding (tests, start.sh) ----

    public synchronized Product addProduct(String productId, String description, int credits) {
        return addProduct(productId, description, credits, 0);
    }

    /** A message pack that adds {@code days} days of chat time (UserRecord.chatTimeLeft) when bought. */
    public synchronized Product addProduct(String productId, String description, int credits, int days) {
        Product p = new Product(productId, description, credits, days);
        products.add(p);
        return p;
    }

    public synchronized Pack addPackage(String productId, String title, int credits, double amount) {
        Pack p = new Pack(productId, title, credits, amount);
        packs.add(p);
        return p;
    }

    public synchronized Pack addSubscription(String productId, String title, int credits, double amount) {
        Pack p = new Pack(productId, title, credits, amount);
        subscriptions.add(p);
        return p;
    }

    public synchronized Campaign addCampaign(String header, String text, String androidProduct) {
        Campaign c = new Campaign(campaigns.size() + 1, header, text, androidProduct);
        campaigns.add(c);
        return c;
    }

    /** The diamond packages (Play products), as listed. */
    public synchronized List<Pack> packages() { return new ArrayList<>(packs); }

    /** The subscriptions (Play subscriptions), as listed. */
    public synchronized List<Pack> subscriptions() { return new ArrayList<>(subscriptions); }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        String path = method + " " + String.join("/", s);
        switch (path) {
            case "GET chat/products": {
                JsonArray list = new JsonArray();
                for (Product p : products) {
                    JsonObject o = new JsonObject();
                    o.addProperty("productId", p.productId);
                    o.addProperty("description", p.description);
                    o.addProperty("credits", p.credits);
                    o.addProperty("duration", p.duration);
                    list.add(o);
                }
                return RestRoutes.ok(list);
            }
            case "POST chat/buyProduct": {
                if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
                String id = RestRoutes.str(body, "productId");
                Product p = null;
                for (Product q : products) if (q.productId.equals(id)) p = q;
                if (p == null) return RestRoutes.error(400, "300", "unknown product " + id);
                if (me.credits < p.credits)
                    return RestRoutes.error(400, "320", "Not enough diamonds: " + p.credits + " needed, " + me.credits + " left");
                me.credits -= p.credits;
                me.chatTimeLeft += p.duration * 24L * 60 * 60 * 1000;
                bought.computeIfAbsent(me.id, k -> new ArrayList<>()).add(p.productId);
                return RestRoutes.ok(new com.google.gson.JsonPrimitive("bought " + p.productId));
            }
            case "GET product":   // diamond packages (the lang query is not seen here: one list)
            case "GET product/subscription": {
                JsonArray list = new JsonArray();
                for (Pack p : path.endsWith("subscription") ? subscriptions : packs) {
                    JsonObject o = new JsonObject();
                    o.addProperty("productId", p.productId);
                    o.addProperty("sku", p.productId);
                    o.addProperty("title", p.title);
                    o.addProperty("titleShort", p.title);
                    o.addProperty("credits", p.credits);
                    o.addProperty("amount", p.amount);
                    o.addProperty("paymentMethod", "google");
                    o.addProperty("chatMsgCount", 0);
                    o.addProperty("minutes", 0);
                    o.addProperty("currency", CURRENCY);
                    list.add(o);
                }
                return RestRoutes.ok(list);
            }
            case "GET product/paywall-product-features": {   // data.response.Packet: per language, by sku
                JsonObject details = new JsonObject(), market = new JsonObject();
                for (Pack p : subscriptions) {
                    JsonObject d = new JsonObject();
                    d.addProperty("name", p.title);
                    d.addProperty("market_title", p.title);
                    d.addProperty("sku_google", p.productId);
                    details.add(p.productId.toLowerCase(), d);
                    JsonObject m = new JsonObject();
                    m.addProperty("sku_google", p.productId);
                    market.add(p.productId.toLowerCase(), m);
                }
                JsonObject packet = new JsonObject();
                for (String lang : new String[]{"AR", "DE", "PT", "EN", "FR", "TR", "ES"}) packet.add(lang, details);
                packet.add("market", market);
                return RestRoutes.ok(packet);
            }
            case "GET users/subscription":   // nothing bought through Play is ever granted here
                return me == null ? RestRoutes.error(403, "403", "invalid login-token") : RestRoutes.ok(JsonNull.INSTANCE);
            case "POST product/purchase-info": {
                if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
                String id = RestRoutes.str(body, "productId");
                JsonObject o = new JsonObject();
                o.addProperty("productId", id);
                int count = 0;
                for (String b : bought.getOrDefault(me.id, List.of())) if (b.equals(id)) count++;
                o.addProperty("totalPurchaseCount", count);
                return RestRoutes.ok(o);
            }
            case "GET app/credits-charged": {
                if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
                JsonObject o = new JsonObject();
                o.addProperty("credits", me.credits);
                return RestRoutes.ok(o);
            }
            case "POST google/secure-deposit": {
                if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
                refusedTokens.add(RestRoutes.str(body, "purchaseToken"));
                return RestRoutes.error(400, "330", "The purchase could not be verified with the store");
            }
            case "GET campaigns": {
                JsonArray list = new JsonArray();
                for (Campaign c : campaigns) {
                    JsonObject o = new JsonObject();
                    o.addProperty("campaignId", c.campaignId);
                    o.addProperty("campaignHeader", c.header);
                    o.addProperty("campaignText", c.text);
                    o.addProperty("campaignType", "offer");
                    o.addProperty("androidProduct", c.androidProduct);
                    o.addProperty("remainingCounter", 3600);
                    list.add(o);
                }
                return RestRoutes.ok(list);
            }
            case "POST campaigns/displayed": {
                Integer id = toInt(RestRoutes.str(body, "campaignId"));
                for (Campaign c : campaigns) if (id != null && c.campaignId == id) c.displayed++;
                return RestRoutes.ok(new JsonArray());
            }
            case "POST user-triggered-free-message": {   // V2: a free first message to the user the socket offered
                if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
                UserRecord to = store.byId(RestRoutes.str(body, "uuid"));
                if (to == null) return RestRoutes.error(404, "305", "unknown user");
                freeMessages.add(me.id + "->" + to.id);
                JsonObject o = new JsonObject();
                o.addProperty("message", "A free message to " + to.userName + " is ready");
                o.addProperty("successfully", "true");
                return RestRoutes.ok(o);
            }
            default:
                return null;
        }
    }

    private static Integer toInt(String s) {
        try { return Integer.valueOf(s.trim()); } catch (RuntimeException e) { return null; }
    }
}
