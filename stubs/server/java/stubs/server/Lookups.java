// Local replacement of the app's REST server, written for tests and the start command.
// The fixed tables the server hands out: the lookup lists of initializeRequest (each with its
// checksum), plans and their durations, provinces and cities, and the static pages.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

final class Lookups {

    static final String[] FEATURES = {
            "plan-feature-print-shipping-information", "plan-feature-warehousing", "plan-feature-beh-link",
            "plan-feature-beh-site", "plan-feature-attachment-signature", "plan-feature-attachment-stamp",
            "plan-feature-license"};
    static final String[] FEATURE_TITLES = {
            "Shipping information on prints", "Stock keeping", "BehLink", "BehSite", "Signature on invoices",
            "Stamp on invoices", "Business licence"};
    static final String COUPON = "WELCOME10";
    static final int COUPON_PERCENT = 10;
    static final int TRIAL_INVOICES = 10;
    static final int TRIAL_DAYS = 14;
    static final int GIFT_SMS_CREDIT = 5;
    static final long SMS_PRICE = 100;

    /** Lookup lists keyed by their AppConfig key, in the order the checksum keys name them. */
    final Map<String, JsonElement> tables = new LinkedHashMap<>();
    /** AppConfig key(s) → checksum key. about_us and about_us_social share one checksum. */
    final Map<String, String> checksumKeys = new LinkedHashMap<>();
    final JsonArray provinces = new JsonArray();
    final JsonArray cities = new JsonArray();

    Lookups() {
        table("social_media", "social_media_checksum", arr(
                obj("id", 1, "title", "Instagram", "link", "https://instagram.com", "about_us_id", 0, "image", ""),
                obj("id", 2, "title", "Telegram", "link", "https://t.me", "about_us_id", 0, "image", ""),
                obj("id", 3, "title", "WhatsApp", "link", "https://wa.me", "about_us_id", 0, "image", ""),
                obj("id", 4, "title", "In person", "link", "", "about_us_id", 0, "image", ""),
                obj("id", 5, "title", "Website", "link", "", "about_us_id", 0, "image", "")));
        table("units", "units_checksum", arr(
                obj("id", 1, "title", "Piece"), obj("id", 2, "title", "Kilogram"), obj("id", 3, "title", "Metre"),
                obj("id", 4, "title", "Box"), obj("id", 5, "title", "Hour")));
        table("invoice_statuses", "invoice_statuses_checksum", arr(
                obj("id", 1, "title", "Paid", "color", "#2E7D32"),
                obj("id", 2, "title", "Awaiting payment", "color", "#F9A825"),
                obj("id", 3, "title", "Rejected", "color", "#C62828"),
                obj("id", 4, "title", "Completed", "color", "#1565C0")));
        table("tracking_statuses", "tracking_statuses_checksum", arr(
                obj("id", 1, "title", "Being prepared", "image", ""),
                obj("id", 2, "title", "Packing and shipping", "image", ""),
                obj("id", 3, "title", "Posted", "image", "")));
        table("payment_methods", "payment_methods_checksum", arr(
                paymentMethod(1, "Online payment", 1), paymentMethod(2, "Card to card", 2),
                paymentMethod(3, "Cash on delivery", 3)));
        table("banks", "banks_checksum", arr(
                obj("id", 1, "name", "Melli"), obj("id", 2, "name", "Mellat"), obj("id", 3, "name", "Saderat"),
                obj("id", 4, "name", "Tejarat"), obj("id", 5, "name", "Pasargad")));
        table("charge_packages", "charge_packages_checksum", arr(
                obj("id", 1, "label", "100 SMS", "number", 100, "price", 100 * SMS_PRICE),
                obj("id", 2, "label", "500 SMS", "number", 500, "price", 500 * SMS_PRICE),
                obj("id", 3, "label", "1000 SMS", "number", 1000, "price", 1000 * SMS_PRICE)));
        table("new_plans", "plans_checksum", arr(
                plan(1, "Basic", "100", false, 150000, 3), plan(2, "Pro", "Unlimited", true, 250000, 7)));
        table("payment_gateways", "payment_gateway_checksum", arr(
                obj("id", 1, "name", "Zarinpal", "image", ""), obj("id", 2, "name", "Zibal", "image", "")));
        table("accounting_time_periods", "accounting_time_periods_checksum", arr(
                obj("id", 1, "title", "Last 7 days", "days", 7), obj("id", 2, "title", "Last 30 days", "days", 30),
                obj("id", 3, "title", "Last 90 days", "days", 90), obj("id", 4, "title", "Last year", "days", 365),
                obj("id", 200, "title", "Custom dates", "days", 0)));
        table("about_us", "about_us_checksum", arr(
                obj("id", 1, "image", "", "title", "Follow us", "value", "https://instagram.com", "type", "link"),
                obj("id", 2, "image", "", "title", "Website", "value", "https://example.com", "type", "web_view"),
                obj("id", 3, "image", "", "title", "Terms of use", "value", "terms", "type", "request"),
                obj("id", 4, "image", "", "title", "Privacy policy", "value", "privacy", "type", "request")));
        table("about_us_social", "about_us_checksum", arr(
                obj("id", 1, "title", "Instagram", "link", "https://instagram.com", "about_us_id", 1, "image", ""),
                obj("id", 2, "title", "Telegram", "link", "https://t.me", "about_us_id", 1, "image", "")));
        table("invoice_types", "invoice_type_checksum", arr(
                obj("id", 1, "image", "", "title", "Goods invoice", "sub_title", "Sell products", "is_service", false),
                obj("id", 2, "image", "", "title", "Service invoice", "sub_title", "Sell a service",
                        "is_service", true)));
        table("product_types", "product_type_checksum", arr(
                obj("id", 1, "image", "", "title", "Goods", "sub_title", "A product with stock", "is_service", false),
                obj("id", 2, "image", "", "title", "Service", "sub_title", "A service", "is_service", true)));
        table("sort_invoices", "sort_invoice_checksum", arr(
                sort(1, "Newest", "newest", true), sort(2, "Oldest", "oldest", false),
                sort(3, "Highest price", "most_expensive", false), sort(4, "Lowest price", "cheapest", false)));
        table("ticket_upload_file_setting", "ticket_upload_file_setting_checksum",
                obj("id", 1, "volume", 5000.0, "format", "jpg,jpeg,png,pdf", "count", 3));
        table("sort_products", "sort_product_checksum", arr(
                sort(1, "Newest", "newest", true), sort(2, "Oldest", "oldest", false),
                sort(3, "Highest price", "most_expensive", false), sort(4, "Lowest price", "cheapest", false),
                sort(5, "Best selling", "best_selling", false)));
        table("tooltips", "tooltips_checksum", arr(
                obj("title", "Products", "description", "Add your products here.", "type", "products",
                        "closeable", true),
                obj("title", "Invoices", "description", "Create an invoice and send its link.", "type", "invoices",
                        "closeable", true)));
        table("image_product_upload_setting", "image_product_upload_setting_checksum",
                obj("id", 2, "volume", 2000.0, "format", "jpg,jpeg,png", "count", 8));
        table("upload_general_setting", "upload_general_setting_checksum",
                obj("id", 3, "volume", 2000.0, "format", "jpg,jpeg,png,pdf", "count", 5));
        table("stock_statuses", "stock_statuses_checksum", arr(
                obj("id", 1, "title", "In stock"), obj("id", 2, "title", "Out of stock"),
                obj("id", 3, "title", "Unlimited")));
        JsonArray popups = new JsonArray();
        for (String feature : FEATURES) {
            popups.add(obj("title", "Not in your plan", "description", "Buy a plan to use this feature.",
                    "sub_description", "", "type", feature, "redirect_url", "", "btn_text", "See plans",
                    "btn_text_color", "#FFFFFF", "btn_background_color", "#1565C0", "image_url", ""));
        }
        table("plan_feature_popups", "plan_feature_popups_checksum", popups);
        table("image_reference", "image_reference_checksum", obj("product_image_size", 1024,
                "general_image_size", 1024, "shop_logo_size", 512, "convertible_formats", "png,webp,heic"));

        String[][] geo = {
                {"Tehran", "Tehran", "Shemiran", "Rey"}, {"Isfahan", "Isfahan", "Kashan", "Najafabad"},
                {"Fars", "Shiraz", "Marvdasht"}, {"Khorasan Razavi", "Mashhad", "Neyshabur"},
                {"East Azerbaijan", "Tabriz", "Maragheh"}};
        int cityId = 1;
        for (int p = 0; p < geo.length; p++) {
            provinces.add(obj("id", p + 1, "title", geo[p][0]));
            for (int c = 1; c < geo[p].length; c++) {
                cities.add(obj("id", cityId++, "province_id", p + 1, "title", geo[p][c],
                        "province", obj("id", p + 1, "title", geo[p][0])));
            }
        }
    }

    private void table(String key, String checksumKey, JsonElement value) {
        tables.put(key, value);
        checksumKeys.put(key, checksumKey);
    }

    /** The checksum of one checksum key: a hash of every table that shares it. */
    String checksum(String checksumKey) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : checksumKeys.entrySet()) {
            if (entry.getValue().equals(checksumKey)) {
                text.append(StubServer.GSON.toJson(tables.get(entry.getKey())));
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject city(int id) {
        for (JsonElement city : cities) {
            if (city.getAsJsonObject().get("id").getAsInt() == id) {
                return city.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    JsonObject find(String table, int id) {
        for (JsonElement item : tables.get(table).getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** A plan duration by id, or null when unknown. */
    JsonObject duration(int durationId) {
        for (JsonElement plan : tables.get("new_plans").getAsJsonArray()) {
            for (JsonElement duration : plan.getAsJsonObject().getAsJsonArray("plan_durations")) {
                if (duration.getAsJsonObject().get("id").getAsInt() == durationId) {
                    return duration.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject paymentMethod(int id, String title, int type) {
        return obj("id", id, "title", title, "description", "", "image", "", "status", false,
                "payment_method_type", obj("id", type, "title", title, "description", "", "image", "",
                        "is_clickable", true));
    }

    private static JsonObject sort(int id, String title, String type, boolean isDefault) {
        return obj("id", id, "row_id", id, "title", title, "type", type, "is_default", isDefault);
    }

    private static JsonObject plan(int id, String title, String invoices, boolean unlimited, long monthly,
                                   int featureCount) {
        JsonArray features = new JsonArray();
        for (int i = 0; i < FEATURES.length; i++) {
            features.add(obj("plan_id", id, "title", FEATURE_TITLES[i], "type", FEATURES[i], "is_available",
                    i < featureCount));
        }
        JsonArray durations = new JsonArray();
        int[] months = {1, 3, 12};
        for (int i = 0; i < months.length; i++) {
            long old = monthly * months[i];
            long price = old * (100 - i * 10) / 100;
            String oldPrice = i == 0 ? "" : String.valueOf(old);
            int durationId = id * 10 + i + 1;
            durations.add(obj("id", durationId, "plan_id", id, "title", months[i] + " month(s)",
                    "title_unit_price", "Toman", "title_discount", i == 0 ? "" : (i * 10) + "% off",
                    "price", String.valueOf(price), "old_price", oldPrice, "button_text", "Buy",
                    "icon", "", "plan_duration_invoice", obj("id", durationId, "plan_duration_id", durationId,
                            "title", title + " " + months[i] + " month(s)", "sub_title", invoices + " invoices a month",
                            "per_month_price_title", "per month", "per_month_price", String.valueOf(price / months[i]),
                            "per_month_old_price", i == 0 ? "" : String.valueOf(monthly), "price", String.valueOf(price),
                            "old_price", oldPrice, "unit_price_title", "Toman",
                            "monthly_unit_price_title", "Toman", "button_text", "Pay", "discount_title", "",
                            "discount_button_title", "Apply", "price_final_title", "Total", "background_color",
                            "#FFFFFF", "background_image", "", "discount_icon", "")));
        }
        return obj("id", id, "title", title, "title_price", monthly + " Toman", "image", "", "title_button", "Buy",
                "price_unit_title", "Toman", "plan_color", unlimited ? "#1565C0" : "#2E7D32",
                "cost_per_month", String.valueOf(monthly), "plan_features", features,
                "plan_limitation", obj("plan_id", id, "max_allow_invoice_count", invoices, "un_limited", unlimited,
                        "title", invoices + " invoices a month"),
                "plan_duration_info", obj("plan_id", id, "cost_per_month_title", "per month",
                        "price_unit_title", "Toman", "image", "", "cost_per_month", String.valueOf(monthly),
                        "title", title),
                "plan_durations", durations);
    }

    static JsonObject obj(Object... keysAndValues) {
        return put(new JsonObject(), keysAndValues);
    }

    /** Sets several keys of an object at once. */
    static JsonObject put(JsonObject out, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return out;
    }

    static JsonArray arr(Object... values) {
        JsonArray out = new JsonArray();
        for (Object value : values) {
            out.add(json(value));
        }
        return out;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Boolean) {
            return new com.google.gson.JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            return new com.google.gson.JsonPrimitive((Number) value);
        }
        return new com.google.gson.JsonPrimitive(value.toString());
    }
}
