// Local replacement of the app's REST server, written for tests and the start command.
// The route table and the in-memory state behind it: users keyed by phone, tokens, SMS codes,
// and per user the shop, products and variants, categories, invoices, customers, shipping
// methods, settings, BehSite pages, tickets and uploads. Nothing is ever paid: bills for plans
// and SMS credit stay unpaid.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubs.server.Lookups.arr;
import static stubs.server.Lookups.obj;
import static stubs.server.Lookups.put;
import static stubs.server.StubServer.failIf;
import static stubs.server.StubServer.found;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class Routes {

    private static final int PAGE = 15;
    private static final long DAY = 86_400_000L;

    static final class Account {
        final int id;
        String phone;
        final JsonObject user;
        String firebaseToken;
        boolean opened;
        // The active plan (null when none); a trial plan is granted at registration.
        JsonObject plan;
        long planStartedAt;
        int planInvoices;
        final Map<Integer, JsonObject> products = new LinkedHashMap<>();
        final Map<Integer, JsonObject> variants = new HashMap<>();
        final List<JsonObject> categories = new ArrayList<>();
        final Map<Integer, JsonObject> invoices = new LinkedHashMap<>();
        final Map<Integer, JsonObject> customers = new LinkedHashMap<>();
        final Map<Integer, JsonObject> shipping = new LinkedHashMap<>();
        final List<JsonObject> faqs = new ArrayList<>();
        final Map<Integer, JsonObject> tickets = new LinkedHashMap<>();
        final Map<Integer, JsonObject> replies = new LinkedHashMap<>();
        final Map<Integer, JsonObject> bills = new LinkedHashMap<>();
        // Plans bought ahead, waiting to be switched to (added by test code only, never by a route).
        final List<JsonObject> reserved = new ArrayList<>();
        String aboutUs;
        String subDomain;
        String pendingSubDomain;
        boolean siteActive;
        int deadlineDay = 1;
        int deadlineHour = 0;
        int nextInvoiceCode = 1001;
        int nextTicketCode = 101;

        Account(int id, String phone) {
            this.id = id;
            this.phone = phone;
            this.user = obj("id", id, "phone", phone, "full_name", "", "name", "", "is_registered", false,
                    "register_date", null, "google_play", false, "sms_credit", Lookups.GIFT_SMS_CREDIT,
                    "app_version_id", null);
        }
    }

    record Upload(int accountId, StubServer.Part part, JsonObject attachment) {
    }

    private final StubServer server;
    private final Lookups lk = new Lookups();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> users = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Account> legacyTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private int nextId = 1;
    // The maintenance notice (update / upkeep) set by StubServer.setMaintenance; none by default.
    volatile JsonObject maintenance;

    Routes(StubServer server) {
        this.server = server;
    }

    /** The route table. */
    void register() {
        // Login, account, start-up
        server.onOpen("POST getSms", this::getSms);
        server.onOpen("POST verifyCode", this::verifyCode);
        server.onOpen("POST upgradeToSanctum", this::upgradeToSanctum);
        server.on("POST register", this::register);
        server.on("POST updateUserProfile", this::updateUserProfile);
        server.on("POST checkPhoneNumber", r -> {
            boolean free = !users.containsKey(validPhone(r, "phone"));
            return obj("available", free, "message", free ? "" : "This phone number is already registered.");
        });
        server.on("POST updateFirebaseToken", r -> {
            r.account.firebaseToken = r.str("firebase_token");
            return obj("message", "Saved.");
        });
        server.on("POST initializeRequest", this::initializeRequest);
        server.on("GET getSettingData", r -> obj("unread_tickets_count", unreadTickets(r.account),
                "plan_information", planInformation(r.account), "user", userJson(r.account),
                "sms_credit", r.account.user.get("sms_credit")));
        server.on("POST getSystemStatusPopup", r -> maintenance == null ? new JsonObject() : obj("maintenance", maintenance));
        server.on("GET getPendingPopup", r -> new JsonObject());
        // Static content, geography
        server.onOpen("GET getAboutUsData", r -> obj("message", "privacy".equals(r.str("value"))
                ? "Privacy policy: your data is used only to run your shop and is never sold."
                : "Terms of use: use the app lawfully; you answer for the invoices you issue."));
        server.onOpen("GET getFaqs", r -> obj("faqs", arr(
                obj("id", 1, "question", "How do I send an invoice?", "answer", "Create it, then send its link."),
                obj("id", 2, "question", "How do I buy SMS credit?", "answer", "Settings, SMS, increase credit."))));
        server.onOpen("GET getContactUs", r -> obj("contact_methods", arr(
                obj("title", "Phone", "subtitle", "Saturday to Wednesday", "description", "021-00000000",
                        "image", "", "link", "", "type", "phone"),
                obj("title", "Email", "subtitle", "", "description", "support@example.com", "image", "",
                        "link", "mailto:support@example.com", "type", "link"),
                obj("title", "Instagram", "subtitle", "", "description", "@example", "image", "",
                        "link", "https://instagram.com", "type", "link"),
                obj("title", "Support tickets", "subtitle", "", "description", "Send us a ticket", "image", "",
                        "link", "", "type", "ticket")),
                "address", obj("id", 0, "title", "Office", "address", "Tehran", "city", lk.city(1),
                        "latitude", "35.6892", "longitude", "51.3890", "map_image", server.rootUrl() + "images/map.png")));
        server.onOpen("GET getProvinces", r -> obj("provinces", lk.provinces));
        server.onOpen("GET getCities", r -> {
            Integer province = r.integer("province_id");
            JsonArray out = new JsonArray();
            lk.cities.forEach(c -> {
                if (province == null || i(c.getAsJsonObject(), "province_id") == province) {
                    out.add(c);
                }
            });
            return obj("cities", out);
        });
        // Products and categories
        server.on("GET product/list", r -> productPage(r,
                r.integer("is_service") == null ? null : r.flag("is_service")));
        server.on("GET product/listServices", r -> productPage(r, true));
        server.on("GET product/listProducts", r -> productPage(r, false));
        server.on("GET product/show", r -> obj("product", productJson(r.account, product(r, "id"))));
        server.on("GET product/generateRawProduct", this::generateRawProduct);
        server.on("POST product/update", this::updateProduct);
        server.on("POST product/destroy", r -> {
            JsonObject p = product(r, "id");
            p.getAsJsonArray("models")
                    .forEach(v -> r.account.variants.get(v.getAsInt()).addProperty("is_deleted", true));
            JsonObject json = productJson(r.account, p);
            r.account.products.remove(i(p, "id"));
            return obj("product", json);
        });
        server.on("POST product/changeStatus", r -> {
            JsonObject p = put(product(r, "product_id"), "published", r.flag("status"));
            return obj("published", b(p, "published"));
        });
        server.on("POST product/increment/stock", this::incrementStock);
        server.on("POST product/upload/image", r -> upload(r, "image_product_upload_setting"));
        server.on("POST product/submitImages", this::submitImages);
        server.on("GET productCategory/listCategory", r -> obj("product_category", categoriesJson(r.account)));
        server.on("POST productCategory/store", r -> {
            JsonObject c = obj("id", nextId++, "title", categoryTitle(r, null), "published", r.flag("published"));
            r.account.categories.add(c);
            return obj("product_category", categoryJson(r.account, c));
        });
        server.on("POST productCategory/update", r -> {
            JsonObject c = byId(r.account.categories, r.integer("id", 0), "The category was not found.");
            put(c, "title", categoryTitle(r, c), "published", r.flag("published"));
            return obj("product_category", categoryJson(r.account, c));
        });
        server.on("POST productCategory/changeSort", r -> {
            reorder(r.account.categories, r.ints("sort_categories"), "The category was not found.");
            return obj("product_category", categoriesJson(r.account));
        });
        server.on("POST productCategory/destroy", r -> {
            JsonObject c = byId(r.account.categories, r.integer("id", 0), "The category was not found.");
            r.account.categories.remove(c);
            r.account.products.values().forEach(p -> p.getAsJsonArray("categories").remove(c.get("id")));
            return obj("product_category", categoriesJson(r.account));
        });
        // Invoices
        server.on("GET invoice/info", r -> obj("can_add_invoice", canAddInvoice(r.account), "user",
                userJson(r.account)));
        server.on("GET invoice/list", this::invoiceList);
        server.on("GET invoice/show", r -> checkout(r.account, invoice(r, "invoice_id")));
        server.on("POST invoice/storeOrUpdate", this::storeOrUpdateInvoice);
        server.on("POST invoice/add/product", r -> addItems(r, false));
        server.on("POST invoice/add/service", r -> addItems(r, true));
        server.on("POST invoice/addDiscountCost", r -> setCost(r, "discount"));
        server.on("POST invoice/addShippingCost", r -> setCost(r, "shipping_cost"));
        server.on("POST invoice/addPackagingCost", r -> setCost(r, "packaging_cost"));
        server.on("POST addInvoiceNotes", r -> checkout(r.account, put(invoice(r, "invoice_id"), "notes",
                r.str("notes", ""))));
        server.on("POST invoice/update/description", r -> {
            JsonObject inv = put(invoice(r, "invoice_id"), "notes", r.str("description", ""));
            setReceipts(r.account, inv, r);
            return checkout(r.account, inv);
        });
        server.on("POST invoice/confirmation", r -> {
            // The seller confirms that the customer has paid.
            JsonObject inv = requireOpen(invoice(r, "invoice_id"));
            return checkout(r.account, put(inv, "invoice_status_id", 1, "tracking_status_id", 1));
        });
        server.on("POST invoice/changeTrackingStatus", this::changeTrackingStatus);
        server.on("POST invoice/completeInvoice", r -> {
            // The seller finishes a new invoice: its stock is checked, nothing is marked paid.
            JsonObject inv = requireOpen(invoice(r, "invoice_id"));
            return stockCheckout(r.account, inv);
        });
        server.on("POST invoice/renewalInvoice", r -> {
            JsonObject inv = invoice(r, "invoice_id");
            failIf(isPaid(inv), "A paid invoice cannot be renewed.");
            reopen(r.account, inv, r);
            return checkout(r.account, inv);
        });
        server.on("POST invoice/archive", r -> {
            JsonObject inv = put(invoice(r, "id"), "is_archived", true);
            if (i(inv, "invoice_status_id") == 2) {
                release(r.account, inv);
            }
            return checkout(r.account, inv);
        });
        server.on("POST invoice/rejectInvoice", r -> {
            JsonObject inv = invoice(r, "invoice_id");
            failIf(isPaid(inv), "A paid invoice cannot be rejected.");
            release(r.account, put(inv, "invoice_status_id", 3));
            return checkout(r.account, inv);
        });
        server.on("POST invoice/checkStock", this::checkStock);
        server.on("POST invoice/address/updateOrCreate", this::invoiceAddress);
        server.on("POST invoice/uploadReceipt", r -> {
            JsonObject inv = invoice(r, "invoice_id");
            JsonObject result = upload(r, "upload_general_setting");
            inv.getAsJsonArray("receipts").add(result.getAsJsonObject("attachment").get("uuid"));
            return result;
        });
        server.on("POST sendInvoiceLinkToCustomer", this::sendInvoiceLink);
        server.on("GET searchInUserCustomers", r -> {
            JsonObject c = customerByPhone(r.account, normalisePhone(r.str("query", "")));
            JsonElement json = c == null ? JsonNull.INSTANCE : customerJson(r.account, c, false);
            return obj("customer", json, "client", json, "user", json);
        });
        // Customers and addresses
        server.on("GET customer/index", r -> {
            String q = r.str("query", "").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : r.account.customers.values()) {
                if (s(c, "name").toLowerCase().contains(q) || s(c, "phone").contains(q)) {
                    found.add(customerJson(r.account, c, false));
                }
            }
            return page(found, order("newest", null), r, "customers");
        });
        server.on("GET customer/show", r -> obj("customer", customerJson(r.account, customer(r, "id"), true)));
        server.on("POST customer/store", r -> saveCustomer(r, null));
        server.on("POST customer/update", r -> saveCustomer(r, customer(r, "id")));
        server.on("POST addCustomerAddress", r -> saveAddress(r, null));
        server.on("POST updateCustomerAddress", r -> saveAddress(r, r.integer("customer_address_id", 0)));
        // Shipping
        server.on("GET shipping/list", r -> {
            JsonArray out = new JsonArray();
            r.account.shipping.values().forEach(s -> out.add(shippingJson(s)));
            return obj("shipping_methods", out);
        });
        server.on("GET shipping/show", r -> obj("shipping_method", shippingJson(shipping(r))));
        server.on("POST shipping/store", r -> saveShipping(r, null));
        server.on("POST shipping/update", r -> saveShipping(r, shipping(r)));
        server.on("POST shipping/destroy", r -> {
            r.account.shipping.remove(i(shipping(r), "id"));
            return obj("message", "Deleted.");
        });
        // Payment, SMS, shop and invoice settings
        server.on("GET paymentMethodList", r -> obj("payment_methods", paymentMethods(r.account), "user",
                userJson(r.account)));
        server.on("GET getPaymentSetting", r -> obj("user", userJson(r.account)));
        server.on("POST updateOnlinePaymentSetting", this::updateOnlinePayment);
        server.on("POST updateOfflinePaymentSetting", this::updateOfflinePayment);
        server.on("POST updateCashOnDeliverySetting", r -> {
            put(setting(r.account, "offline_payment_setting"), "has_cash_on_delivery", r.flag("has_cash_on_delivery"));
            return obj("user", userJson(r.account));
        });
        server.on("GET smsSetting/show", r -> obj("user", userJson(r.account), "faq",
                obj("id", 2, "question", "How do I buy SMS credit?", "answer", "Settings, SMS, increase credit.")));
        server.on("POST smsSetting/update", r -> {
            JsonObject s = setting(r.account, "sms_setting");
            new ArrayList<>(s.keySet()).forEach(key -> s.addProperty(key, r.flag(key)));
            return obj("user", userJson(r.account));
        });
        server.on("POST createSmsInvoice", r -> {
            // A bill for SMS credit: its payment page never pays, so the credit stays as it is.
            int price = r.integer("price", 0);
            failIf(price < 100 * Lookups.SMS_PRICE, "The least you can buy is " + 100 * Lookups.SMS_PRICE + " Toman.");
            return obj("url", bill(r.account, "sms", price), "total_price", price,
                    "sms_credit", r.account.user.get("sms_credit"));
        });
        server.on("GET shopSetting/show", r -> obj("user", userJson(r.account)));
        server.on("POST shopSetting/update", this::updateShopSetting);
        server.on("POST shopSetting/uploadLicense", r -> upload(r, "upload_general_setting"));
        server.on("POST shopSetting/uploadShopLogo", r -> upload(r, "upload_general_setting"));
        server.on("POST shopSetting/uploadSignature", r -> upload(r, "upload_general_setting"));
        server.on("POST shopSetting/uploadStamp", r -> upload(r, "upload_general_setting"));
        server.on("GET invoiceSetting/show", r -> obj("user", userJson(r.account)));
        server.on("POST invoiceSetting/update", this::updateInvoiceSetting);
        // Accounting
        server.on("GET accounting/index", r -> obj("stuff", summary(r.account, false, "stuff", null, null),
                "services", summary(r.account, true, "services", null, null)));
        server.on("GET accounting/show", r -> obj("accounting", summary(r.account, r.str("type", "").startsWith("serv"),
                r.str("type", "stuff"), r.str("start_date"), r.str("end_date"))));
        // BehSite
        server.on("GET behSite/basicInfo", r -> generalSettings(r.account));
        server.on("GET behSite/pending", r -> generalSettings(r.account));
        server.on("POST behSite/status", r -> {
            if (r.flag("active")) {
                requireFeature(r.account, "plan-feature-beh-site");
                failIf(s(setting(r.account, "shop_setting"), "name").isEmpty(), "Fill in your shop information first.");
            }
            r.account.siteActive = r.flag("active");
            return generalSettings(r.account);
        });
        server.on("GET behSite/getPaymentDeadLine", r -> deadline(r.account));
        server.on("POST behSite/updatePaymentDeadLine", r -> {
            int day = r.integer("day", -1);
            int hour = r.integer("time", -1);
            failIf(day < 0 || day > 30 || hour < 0 || hour > 23 || day == 0 && hour == 0,
                    "Choose a payment deadline between 1 hour and 30 days.");
            r.account.deadlineDay = day;
            r.account.deadlineHour = hour;
            return deadline(r.account);
        });
        server.on("GET faq/list", r -> obj("faqs", copy(r.account.faqs)));
        server.on("GET faq/store", r -> obj("faqs", copy(r.account.faqs)));
        server.on("POST faq/store", r -> saveFaq(r, null));
        server.on("POST faq/update", r -> saveFaq(r, byId(r.account.faqs, r.integer("id", 0),
                "The question was not found.")));
        server.on("POST faq/destroy", r -> {
            r.account.faqs.remove(byId(r.account.faqs, r.integer("id", 0), "The question was not found."));
            return obj("faqs", copy(r.account.faqs));
        });
        server.on("POST faq/changeSort", r -> {
            reorder(r.account.faqs, r.ints("sort_faqs"), "The question was not found.");
            return obj("faqs", copy(r.account.faqs));
        });
        server.on("GET behSite/accessDeniedPage", r -> obj("sample_beh_sites", new JsonArray(),
                "buy_subscription_button", obj("description", "BehSite comes with a paid plan.",
                        "description_color", "#000000", "button_text", "See plans", "button_color", "#1565C0",
                        "background", "#FFFFFF"),
                "faq", siteHelpFaq()));
        server.on("POST aboutUs/store", r -> {
            r.account.aboutUs = r.need("text");
            return shopAboutUs(r.account);
        });
        server.on("GET behSite/getShopAboutUs", r -> shopAboutUs(r.account));
        server.on("GET behSite/getBehSiteSubdomainStatus", r -> domainConfig(r.account));
        server.on("GET behSite/ignoreBehSiteSubdomainRequest", r -> {
            r.account.pendingSubDomain = null;
            return domainConfig(r.account);
        });
        server.on("POST behSite/updateSubDomain", this::updateSubDomain);
        // Plans: the catalogue, coupons and bills that are never paid here
        server.on("POST plan/info", r -> obj("plans", lk.tables.get("new_plans"), "new_plans",
                lk.tables.get("new_plans"),
                "plans_checksum", lk.checksum("plans_checksum")));
        server.on("GET plan/reservation/index", r -> obj("plan_reservations", reservations(r.account),
                "active_plan", planJson(r.account), "support", obj("image_url", server.rootUrl() + "images/support.png",
                        "name", "Sales support", "phone", "021-00000000")));
        server.on("POST plan/reservation/choose", r -> {
            JsonObject chosen = byId(r.account.reserved, r.integer("plan_reservation_id", 0),
                    "There is no reserved plan with this id.");
            r.account.reserved.remove(chosen);
            r.account.plan = chosen;
            r.account.planStartedAt = System.currentTimeMillis();
            r.account.planInvoices = 0;
            return obj("user", userJson(r.account));
        });
        server.on("POST plan/create/invoice", this::createPlanInvoice);
        server.on("POST coupon/apply", r -> {
            long old = l(duration(r), "price");
            failIf(!Lookups.COUPON.equalsIgnoreCase(r.str("coupon_code", "").trim()), "The coupon code is not valid.");
            return obj("discount_icon", "", "price_final_title", "Total", "final_old_price", String.valueOf(old),
                    "final_price", String.valueOf(old * (100 - Lookups.COUPON_PERCENT) / 100),
                    "discount_title", Lookups.COUPON_PERCENT + "% off", "discount_percent", Lookups.COUPON_PERCENT);
        });
        // Tickets
        server.on("GET ticket/list", r -> {
            List<JsonObject> all = new ArrayList<>();
            r.account.tickets.values().forEach(t -> all.add(ticketJson(r.account, t, false)));
            JsonObject page = page(all, order("newest", null), r, "user_tickets");
            int remaining = Math.max(0, all.size() - r.integer("offset",
                    0) - page.getAsJsonArray("user_tickets").size());
            return put(page, "remaining", remaining);
        });
        server.on("POST ticket/store", r -> {
            String subject = r.need("subject");
            String text = r.need("text");
            JsonObject t = obj("id", nextId++, "ticket_code", r.account.nextTicketCode++, "subject", subject,
                    "date", date(System.currentTimeMillis()), "is_close", false);
            r.account.tickets.put(i(t, "id"), t);
            return newReply(r.account, t, text);
        });
        server.on("POST ticket/store/reply", r -> {
            JsonObject t = found(r.account.tickets.get(r.integer("ticket_id", 0)), "The ticket was not found.");
            failIf(b(t, "is_close"), "This ticket is closed.");
            return newReply(r.account, t, r.need("text"));
        });
        server.on("GET ticket/show/replies", r -> obj("ticket", ticketJson(r.account,
                found(r.account.tickets.get(r.integer("ticket_id", 0)), "The ticket was not found."), true)));
        server.on("POST ticket/upload/file", this::uploadTicketFile);
        server.on("POST ticket/complete", r -> obj("ticket_reply", replyJson(r.account, reply(r))));
    }

    // ---------------------------------------------------------------- small helpers

    private static int i(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static long l(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    private static double d(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static boolean b(JsonObject o, String key) {
        return o.get(key).getAsBoolean();
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JsonObject setting(Account a, String key) {
        return a.user.getAsJsonObject(key);
    }

    private static JsonObject byId(Collection<JsonObject> items, int id, String missing) {
        for (JsonObject item : items) {
            if (i(item, "id") == id) {
                return item;
            }
        }
        throw new Fail(missing);
    }

    private static JsonArray copy(Collection<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(item -> out.add(item.deepCopy()));
        return out;
    }

    /** Puts the items with these ids first, in this order (the others follow). */
    private static void reorder(List<JsonObject> items, List<Integer> ids, String missing) {
        List<JsonObject> sorted = new ArrayList<>();
        for (Integer id : ids) {
            sorted.add(byId(items, id, missing));
        }
        items.removeAll(sorted);
        sorted.addAll(items);
        items.clear();
        items.addAll(sorted);
    }

    /** The sorts of AppConfig sort_invoices / sort_products, by id or by a price key. */
    private static Comparator<JsonObject> order(String sort, String priceKey) {
        return switch (sort == null ? "newest" : sort) {
            case "oldest" -> Comparator.comparingInt(o -> i(o, "id"));
            case "most_expensive" -> Comparator.comparingLong(o -> -l(o, priceKey));
            case "cheapest" -> Comparator.comparingLong(o -> l(o, priceKey));
            case "best_selling" -> Comparator.comparingDouble(o -> -d(o, "sold"));
            default -> Comparator.comparingInt(o -> -i(o, "id"));
        };
    }

    /** One page of a list: offset is the number of items the client already holds. */
    private static JsonObject page(List<JsonObject> all, Comparator<JsonObject> order, Req r, String key) {
        all.sort(order);
        int offset = r.integer("offset", 0);
        JsonArray page = new JsonArray();
        for (int n = offset; n < Math.min(all.size(), offset + PAGE); n++) {
            page.add(all.get(n));
        }
        return obj(key, page, "end", offset + PAGE >= all.size());
    }

    // ---------------------------------------------------------------- accounts and tokens

    Account byToken(String header) {
        String token = header == null ? "" : header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        return token.isEmpty() ? null : tokens.get(token);
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(normalisePhone(phone));
    }

    synchronized String legacyToken(String phone) {
        Account account = users.get(normalisePhone(phone));
        if (account == null) {
            throw new IllegalArgumentException("No user with phone " + phone);
        }
        String token = newToken();
        legacyTokens.put(token, account);
        return token;
    }

    /** Support's answer on this user's newest ticket, unread until the user opens it. */
    synchronized void supportReply(String phone, String text) {
        Account a = found(users.get(normalisePhone(phone)), "No user with phone " + phone);
        JsonObject t = found(a.tickets.values().stream().reduce((x, y) -> y).orElse(null), "The user has no ticket.");
        JsonObject reply = obj("id", nextId++, "ticket_id", t.get("id"), "user_id", null, "admin_id", 1,
                "text", text, "date", date(System.currentTimeMillis()), "image", null, "files", new JsonArray());
        a.replies.put(i(reply, "id"), reply);
    }

    /** The user of this phone as the app is sent it. */
    synchronized JsonObject user(String phone) {
        return userJson(found(users.get(normalisePhone(phone)), "No user with phone " + phone));
    }

    /** The push token the app last sent for this user, or null. */
    synchronized String pushToken(String phone) {
        return found(users.get(normalisePhone(phone)), "No user with phone " + phone).firebaseToken;
    }

    private Account account(String phone) {
        Account account = users.get(normalisePhone(phone));
        if (account == null) {
            throw new IllegalArgumentException("No user with phone " + phone);
        }
        return account;
    }

    /** The staff's approval of the pending sub-domain request. */
    synchronized void approveSubDomain(String phone) {
        Account a = account(phone);
        if (a.pendingSubDomain != null) {
            a.subDomain = a.pendingSubDomain;
            a.pendingSubDomain = null;
        }
    }

    /** The active plan ends, as when its days run out. */
    synchronized void endPlan(String phone) {
        account(phone).plan = null;
    }

    /** A bought plan of this duration id, with the features its catalogue entry lists. */
    private JsonObject boughtPlan(int durationId) {
        JsonObject duration = found(lk.duration(durationId), "The plan was not found.");
        JsonObject plan = lk.find("new_plans", i(duration, "plan_id"));
        int months = Integer.parseInt(s(duration, "title").split(" ")[0]);
        boolean unlimited = b(plan.getAsJsonObject("plan_limitation"), "un_limited");
        JsonArray features = new JsonArray();
        for (JsonElement feature : plan.getAsJsonArray("plan_features")) {
            if (b(feature.getAsJsonObject(), "is_available")) {
                features.add(obj("type", feature.getAsJsonObject().get("type")));
            }
        }
        return obj("id", nextId++, "plan_title", s(plan, "title"), "plan_duration_title",
                s(duration, "title"), "max_allow_invoice_count", unlimited ? 0 : 100 * months,
                "is_unlimited", unlimited, "total_plan_days", 30 * months, "is_trial", false, "features", features);
    }

    /** The reserved plans, each starting when the one before it (the active plan first) ends. */
    private JsonArray reservations(Account a) {
        JsonObject active = planJson(a);
        long start = active == null ? System.currentTimeMillis()
                : a.planStartedAt + i(a.plan, "total_plan_days") * DAY;
        JsonArray out = new JsonArray();
        for (JsonObject plan : a.reserved) {
            out.add(put(plan.deepCopy(), "upcoming_started_at", date(start).substring(0, 10)));
            start += i(plan, "total_plan_days") * DAY;
        }
        return out;
    }

    /** A plan bought ahead of time with this duration id, kept as reserved; returns its id. */
    synchronized int reservePlan(String phone, int durationId) {
        JsonObject reserved = boughtPlan(durationId);
        account(phone).reserved.add(reserved);
        return i(reserved, "id");
    }

    /** A plan of this duration id bought and active from now. */
    synchronized void buyPlan(String phone, int durationId) {
        Account a = account(phone);
        a.plan = boughtPlan(durationId);
        a.planStartedAt = System.currentTimeMillis();
        a.planInvoices = 0;
    }

    /** The title of this user's active plan, or null. */
    synchronized String planTitle(String phone) {
        JsonObject plan = planJson(account(phone));
        return plan == null ? null : s(plan, "plan_title");
    }

    /** The user installed the app from Google Play, whose store answers purchases. */
    synchronized void setGooglePlay(String phone) {
        account(phone).user.addProperty("google_play", true);
    }

    /** Whether any bill of this user was paid (never, here). */
    synchronized boolean anyBillPaid(String phone) {
        return account(phone).bills.values().stream().anyMatch(x -> b(x, "paid"));
    }

    /** How many bills this user has been given. */
    synchronized int billCount(String phone) {
        return account(phone).bills.size();
    }

    /** Test code only: the clock moved on, as if the invoice had been opened this much earlier. */
    synchronized void backdate(int invoiceId, long millis) {
        for (Account a : users.values()) {
            JsonObject inv = a.invoices.get(invoiceId);
            if (inv != null) {
                put(inv, "opened_at", l(inv, "opened_at") - millis, "created_at", l(inv, "created_at") - millis);
            }
        }
    }

    /** A copy of what is stored for the user of this phone: products (with their models), categories, customers, invoices. */
    synchronized JsonObject holds(String phone) {
        Account a = users.get(normalisePhone(phone));
        JsonObject products = new JsonObject();
        a.products.forEach((id, p) -> products.add(String.valueOf(id), productJson(a, p)));
        JsonObject customers = new JsonObject();
        a.customers.forEach((id, c) -> customers.add(String.valueOf(id), c.deepCopy()));
        JsonObject invoices = new JsonObject();
        a.invoices.forEach((id, inv) -> invoices.add(String.valueOf(id), inv.deepCopy()));
        return obj("products", products, "categories", categoriesJson(a), "customers", customers,
                "invoices", invoices);
    }

    synchronized Upload upload(String uuid) {
        return uploads.get(uuid);
    }

    private String newToken() {
        StringBuilder out = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            out.append(String.format("%02x", random.nextInt(256)));
        }
        return out.toString();
    }

    private static String normalisePhone(String phone) {
        return phone == null ? null : phone.replaceAll("[^0-9+]", "");
    }

    private static boolean isPhone(String phone) {
        return phone.matches("\\+?[0-9]{10,14}");
    }

    private static String validPhone(Req r, String key) {
        String phone = normalisePhone(r.need(key));
        failIf(!isPhone(phone), "The phone number is not valid.");
        return phone;
    }

    /**
     * Nothing is sent by SMS here, despite the reply's message: the code is only stored. The entry
     * in codes is removed by checkCode after one correct use, while lastCodes keeps the latest
     * code so that lastCode can hand it to test code.
     */
    private JsonElement getSms(Req r) {
        String phone = validPhone(r, "phone");
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        return obj("message", "The code was sent by SMS.");
    }

    private void checkCode(String phone, String code) {
        failIf(code == null || !code.trim().equals(codes.get(phone)), "The code is not correct.");
        codes.remove(phone);
    }

    private JsonElement verifyCode(Req r) {
        String phone = validPhone(r, "phone");
        checkCode(phone, r.str("code"));
        Account a = users.computeIfAbsent(phone, p -> newAccount(p));
        String token = newToken();
        tokens.put(token, a);
        return obj("user", userJson(a), "token", token);
    }

    private JsonElement upgradeToSanctum(Req r) {
        Account a = found(legacyTokens.remove(r.str("token", "")), "The token is not valid.");
        failIf(r.integer("user_id") != null && r.integer("user_id") != a.id, "The token is not valid.");
        String token = newToken();
        tokens.put(token, a);
        return obj("token", token);
    }

    private JsonElement register(Req r) {
        Account a = r.account;
        String name = r.need("full_name");
        put(a.user, "full_name", name, "name", name, "app_version_id", r.str("app_version"));
        if (!b(a.user, "is_registered")) {
            put(a.user, "is_registered", true, "register_date", date(System.currentTimeMillis()));
            a.plan = obj("id", 0, "plan_title", "Trial", "plan_duration_title", Lookups.TRIAL_DAYS + " days",
                    "max_allow_invoice_count", Lookups.TRIAL_INVOICES, "is_unlimited", false,
                    "total_plan_days", Lookups.TRIAL_DAYS, "is_trial", true);
            a.planStartedAt = System.currentTimeMillis();
        }
        return obj("user", userJson(a));
    }

    private JsonElement updateUserProfile(Req r) {
        Account a = r.account;
        String name = r.need("full_name");
        String phone = normalisePhone(r.str("phone", ""));
        String token = null;
        if (!phone.isEmpty() && !phone.equals(a.phone)) {
            phone = validPhone(r, "phone");
            failIf(users.containsKey(phone), "This phone number belongs to another account.");
            checkCode(phone, r.str("code"));
            users.remove(a.phone);
            users.put(phone, a);
            a.phone = phone;
            tokens.values().removeIf(x -> x == a);
            token = newToken();
            tokens.put(token, a);
        }
        put(a.user, "full_name", name, "name", name, "phone", a.phone);
        return obj("user", userJson(a), "token", token);
    }

    private JsonElement initializeRequest(Req r) {
        Account a = r.account;
        a.user.addProperty("app_version_id", r.str("app_version"));
        JsonObject config = obj("is_first_open", !a.opened, "user", userJson(a),
                "plan_information", planInformation(a), "unread_tickets_count", unreadTickets(a),
                "invoices_count", a.invoices.size(), "beh_site", siteInfo(a),
                "instagram_link", "https://instagram.com", "aparat_link", "https://aparat.com",
                "telegram_link", "https://t.me", "youtube_link", "https://youtube.com",
                "share_description", "Make invoices with this app.", "google_play_link", "https://play.google.com",
                "plan_discount", obj("code", Lookups.COUPON, "text",
                        Lookups.COUPON_PERCENT + "% off: " + Lookups.COUPON),
                "trial_invoices", Lookups.TRIAL_INVOICES, "trial_gift_days", Lookups.TRIAL_DAYS,
                "free_plan_title", "Trial", "free_plan_description",
                Lookups.TRIAL_INVOICES + " invoices in " + Lookups.TRIAL_DAYS + " days",
                "min_sms_credit_limit", 1, "warning_sms_credit_limit", 5,
                "backup_title", "Backup", "backup_description", "Your data is kept on the server.");
        a.opened = true;
        JsonObject checksum = new JsonObject();
        for (Map.Entry<String, String> entry : lk.checksumKeys.entrySet()) {
            String sum = lk.checksum(entry.getValue());
            checksum.addProperty(entry.getValue(), sum);
            // A list the client already holds (same checksum) is left out: null keeps its cache.
            if (!sum.equals(r.str(entry.getValue()))) {
                config.add(entry.getKey(), lk.tables.get(entry.getKey()));
            }
        }
        return put(config, "checksum", checksum);
    }

    // ---------------------------------------------------------------- user, plan and settings

    private Account newAccount(String phone) {
        Account a = new Account(nextId++, phone);
        put(a.user, "invoice_setting", obj("id", 1, "user_id", a.id, "unit_id", 1, "shipping_cost", 0,
                "packaging_cost", 0, "has_shipping", false, "has_packaging", false, "terms", "", "notes", "",
                "expiration_days", 3, "expire_time", 0),
                "shop_setting", obj("name", "", "phone_one", phone, "phone_two", "", "address", "", "website", "",
                        "instagram", "", "telegram", "", "shop_logo", null, "has_shop_logo", false,
                        "licenses", new JsonArray(), "signature", null, "stamp", null),
                "sms_setting", obj("has_doing_sms_notification", true,
                        "has_packing_and_shipping_sms_notification", true, "has_posted_sms_notification", true,
                        "has_completed_invoice_notification", true, "has_sms_credit_about_to_finish", true),
                "offline_payment_setting", obj("bank_id", null, "credit_card_number", null, "credit_card_owner", null,
                        "account_number", null, "sheba_number", null, "has_credit_card_payment", false,
                        "has_cash_on_delivery", false, "payment_method_id_credit_card_payment", 2,
                        "payment_method_id_cash_on_delivery", 3),
                "online_payment_setting", obj("payment_gateway_id", 1, "has_online_payment", false,
                        "zarinpal_merchant_code", "", "zibal_merchant_code", "",
                        "payment_gateway", lk.find("payment_gateways", 1)));
        return a;
    }

    private JsonObject userJson(Account a) {
        JsonObject u = a.user.deepCopy();
        JsonObject offline = u.getAsJsonObject("offline_payment_setting");
        boolean payment = b(offline, "has_credit_card_payment") || b(offline, "has_cash_on_delivery")
                || b(u.getAsJsonObject("online_payment_setting"), "has_online_payment");
        put(u, "has_invoice_setting", u.remove("invoice_setting_saved") != null,
                "has_shop_setting", !s(u.getAsJsonObject("shop_setting"), "name").isEmpty(),
                "has_payment_method", payment, "available", true, "is_trial", a.plan != null && b(a.plan, "is_trial"),
                "invoices_count", a.invoices.size(), "beh_site", siteInfo(a),
                "premium_expires_at",
                a.plan == null ? null : date(a.planStartedAt + i(a.plan, "total_plan_days") * DAY));
        return u;
    }

    /** The active plan, or null when there is none or its days have run out. */
    private JsonObject planJson(Account a) {
        int left = a.plan == null ? 0 : i(a.plan, "total_plan_days")
                - (int) ((System.currentTimeMillis() - a.planStartedAt) / DAY);
        if (left <= 0) {
            return null;
        }
        // A bought plan carries its catalogue features; the trial has them all.
        JsonArray features = new JsonArray();
        for (String feature : Lookups.FEATURES) {
            features.add(obj("type", feature));
        }
        if (a.plan.has("features")) {
            features = a.plan.getAsJsonArray("features").deepCopy();
        }
        return put(a.plan.deepCopy(), "remaining_days_count", left,
                "remaining_invoice_count", Math.max(0, i(a.plan, "max_allow_invoice_count") - a.planInvoices),
                "features", features, "upcoming_started_at", null);
    }

    private JsonObject planInformation(Account a) {
        return obj("active_plan", planJson(a), "has_plan_reservations", !a.reserved.isEmpty());
    }

    private boolean canAddInvoice(Account a) {
        JsonObject plan = planJson(a);
        return plan != null && (b(plan, "is_unlimited") || i(plan, "remaining_invoice_count") > 0);
    }

    private void requireFeature(Account a, String feature) {
        JsonObject plan = planJson(a);
        failIf(plan == null || !plan.getAsJsonArray("features").contains(obj("type", feature)),
                "Your plan does not include this feature.");
    }

    private int unreadTickets(Account a) {
        return (int) a.replies.values().stream().filter(x -> !x.get("admin_id").isJsonNull() && !x.has("read")).count();
    }

    private JsonElement paymentMethods(Account a) {
        JsonObject offline = setting(a, "offline_payment_setting");
        boolean[] on = {b(setting(a, "online_payment_setting"), "has_online_payment"),
                b(offline, "has_credit_card_payment"), b(offline, "has_cash_on_delivery")};
        JsonArray out = lk.tables.get("payment_methods").deepCopy().getAsJsonArray();
        for (int n = 0; n < out.size(); n++) {
            put(out.get(n).getAsJsonObject(), "status", on[n]);
        }
        return out;
    }

    private JsonElement updateOnlinePayment(Req r) {
        int gateway = r.integer("payment_gateway_id", 0);
        JsonObject found = found(lk.find("payment_gateways", gateway), "Choose a payment gateway.");
        String zarinpal = r.str("zarinpal_merchant_code", "").trim();
        String zibal = r.str("zibal_merchant_code", "").trim();
        boolean on = r.flag("has_online_payment");
        failIf(on && (gateway == 1 ? zarinpal : zibal).isEmpty(),
                "Enter the merchant code of " + s(found, "name") + ".");
        put(setting(r.account, "online_payment_setting"), "payment_gateway_id", gateway, "payment_gateway", found,
                "has_online_payment", on, "zarinpal_merchant_code", zarinpal, "zibal_merchant_code", zibal);
        return obj("user", userJson(r.account));
    }

    private JsonElement updateOfflinePayment(Req r) {
        boolean on = r.flag("has_credit_card_payment");
        String card = r.str("credit_card_number", "").replaceAll("[^0-9]", "");
        if (on) {
            found(lk.find("banks", r.integer("bank_id", 0)), "Choose a bank.");
            failIf(card.length() != 16, "The card number must have 16 digits.");
            failIf(r.str("credit_card_owner", "").trim().isEmpty(), "Enter the card owner's name.");
        }
        put(setting(r.account, "offline_payment_setting"), "bank_id", r.integer("bank_id"),
                "has_credit_card_payment", on, "credit_card_number", card.isEmpty() ? null : card,
                "credit_card_owner", r.str("credit_card_owner", ""), "account_number", r.str("account_number", ""),
                "sheba_number", r.str("sheba_number", ""));
        return obj("user", userJson(r.account));
    }

    /**
     * A bill is only recorded with paid set to false, and its URL points at this server's own pay/
     * path. No route here ever sets paid, so buying a plan or SMS credit never changes the
     * account. A plan is only switched by buyPlan, reservePlan with plan/reservation/choose, or
     * endPlan.
     */
    private String bill(Account a, String kind, long price) {
        int id = nextId++;
        a.bills.put(id, obj("id", id, "kind", kind, "price", price, "paid", false));
        return server.rootUrl() + "pay/" + id;
    }

    private JsonElement updateShopSetting(Req r) {
        Account a = r.account;
        JsonObject s = put(setting(a, "shop_setting"), "name", r.need("name"));
        for (String key : new String[]{"phone_one", "phone_two", "address", "website", "instagram", "telegram"}) {
            s.addProperty(key, r.str(key, ""));
        }
        if (r.has("signature_uuid")) {
            requireFeature(a, "plan-feature-attachment-signature");
            s.add("signature", attachment(a, r.str("signature_uuid")));
        }
        if (r.has("stamp_uuid")) {
            requireFeature(a, "plan-feature-attachment-stamp");
            s.add("stamp", attachment(a, r.str("stamp_uuid")));
        }
        if (r.has("shop_logo_uuid")) {
            put(s, "shop_logo", s(attachment(a, r.str("shop_logo_uuid")), "url"), "has_shop_logo", true);
        } else if (r.flag("is_deleted")) {
            put(s, "shop_logo", null, "has_shop_logo", false);
        }
        JsonArray licenses = new JsonArray();
        for (String uuid : r.list("license_uuids")) {
            requireFeature(a, "plan-feature-license");
            licenses.add(attachment(a, uuid));
        }
        put(s, "licenses", licenses);
        return obj("user", userJson(a));
    }

    private JsonElement updateInvoiceSetting(Req r) {
        JsonObject s = setting(r.account, "invoice_setting");
        int unit = r.integer("unit_id", 0);
        found(lk.find("units", unit), "Choose a unit.");
        long shipping = r.lng("shipping_cost", 0);
        long packaging = r.lng("packaging_cost", 0);
        failIf(shipping < 0 || packaging < 0, "Costs cannot be negative.");
        put(s, "id", unit, "unit_id", unit, "has_shipping", r.flag("has_shipping"), "shipping_cost", shipping,
                "has_packaging", r.flag("has_packaging"), "packaging_cost", packaging, "notes", r.str("notes", ""),
                "terms", r.str("terms", ""), "expire_time", r.integer("expire_time", i(s, "expire_time")),
                "expiration_days", r.integer("expiration_days", i(s, "expiration_days")));
        r.account.user.addProperty("invoice_setting_saved", true);
        return obj("user", userJson(r.account));
    }

    // ---------------------------------------------------------------- uploads

    /** Keeps the request's file part, within the size limit (volume, in KB) of the given AppConfig upload setting. */
    private JsonObject upload(Req r, String limits) {
        StubServer.Part file = r.files.values().stream().findFirst().orElse(null);
        JsonObject limit = lk.tables.get(limits).getAsJsonObject();
        failIf(file == null || file.bytes().length == 0, "Choose a file to upload.");
        failIf(file.bytes().length > d(limit, "volume") * 1024, "The file is too large.");
        JsonObject product = r.has("product_id") ? product(r, "product_id") : null;
        failIf(product != null && product.getAsJsonArray("gallery").size() >= i(limit, "count"),
                "This product has as many images as it may hold.");
        String uuid = UUID.randomUUID().toString();
        String url = server.rootUrl() + "files/" + uuid;
        JsonObject attachment = obj("id", nextId++, "uuid", uuid, "url", url, "thumb_250", url, "thumb_500", url,
                "optimized", url, "file_name", file.fileName());
        uploads.put(uuid, new Upload(r.account.id, file, attachment));
        if (product != null) {
            product.getAsJsonArray("gallery").add(uuid);
            if (r.flag("is_cover")) {
                product.addProperty("cover", uuid);
            }
        }
        return obj("attachment", attachment, "image", attachment);
    }

    /** An upload of this user, found by uuid or by id. */
    private JsonObject attachment(Account a, String key) {
        for (Upload upload : uploads.values()) {
            if (upload.accountId() == a.id && (key.equals(s(upload.attachment(), "uuid"))
                    || key.equals(s(upload.attachment(), "id")))) {
                return upload.attachment().deepCopy();
            }
        }
        throw new Fail("The uploaded file was not found.");
    }

    private JsonArray attachments(Account a, JsonArray uuids) {
        JsonArray out = new JsonArray();
        uuids.forEach(uuid -> out.add(attachment(a, uuid.getAsString())));
        return out;
    }

    // ---------------------------------------------------------------- products and categories

    private JsonObject product(Req r, String key) {
        return found(r.account.products.get(r.integer(key, 0)), "The product was not found.");
    }

    private JsonElement generateRawProduct(Req r) {
        int id = nextId++;
        JsonObject p = obj("id", id, "title", "", "code", "P" + id, "description", "", "necessary_information", "",
                "unit_id", i(setting(r.account, "invoice_setting"), "unit_id"), "is_service", false,
                "published", false, "has_multiple_item", false, "models", new JsonArray(), "gallery", new JsonArray(),
                "cover", null, "categories", new JsonArray(), "draft", true, "sold", 0.0);
        r.account.products.put(id, p);
        return obj("product", productJson(r.account, p));
    }

    private JsonObject variantJson(Account a, JsonObject variant, boolean withProduct) {
        JsonObject p = a.products.get(i(variant, "product_id"));
        JsonObject unit = lk.find("units", p != null ? i(p, "unit_id") : 1);
        JsonObject v = put(variant.deepCopy(), "unit", unit);
        if (p != null && withProduct) {
            v.add("product", obj("id", p.get("id"), "title", p.get("title"), "is_service", p.get("is_service"),
                    "code", p.get("code"), "unit", unit));
        }
        return v;
    }

    private JsonObject productJson(Account a, JsonObject p) {
        JsonArray models = new JsonArray();
        p.getAsJsonArray("models").forEach(id -> models.add(variantJson(a, a.variants.get(id.getAsInt()), false)));
        JsonArray categories = new JsonArray();
        for (JsonObject c : a.categories) {
            if (p.getAsJsonArray("categories").contains(c.get("id"))) {
                categories.add(categoryJson(a, c));
            }
        }
        return obj("id", p.get("id"), "title", p.get("title"), "code", p.get("code"),
                "description", p.get("description"), "necessary_information", p.get("necessary_information"),
                "unit", lk.find("units", i(p, "unit_id")), "is_service", p.get("is_service"),
                "published", p.get("published"), "has_multiple_item", p.get("has_multiple_item"),
                "models", models, "model_count", models.size(), "gallery", attachments(a, p.getAsJsonArray("gallery")),
                "cover", s(p, "cover") == null ? null : attachment(a, s(p, "cover")), "product_categories", categories,
                "beh_link_info", obj("title", p.get("title"), "link", siteUrl(a) + "/product/" + i(p, "id"),
                        "faq_beh_site", null));
    }

    private JsonElement productPage(Req r, Boolean service) {
        Account a = r.account;
        String query = r.str("query", "").trim().toLowerCase();
        long from = r.lng("from_price", Long.MIN_VALUE);
        long to = r.lng("to_price", Long.MAX_VALUE);
        Integer stock = r.integer("stock_status_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : a.products.values()) {
            long price = Long.MAX_VALUE;
            boolean inStock = false;
            boolean unlimited = false;
            for (JsonElement id : p.getAsJsonArray("models")) {
                JsonObject v = a.variants.get(id.getAsInt());
                price = Math.min(price, l(v, "price"));
                unlimited |= !b(v, "is_limited");
                inStock |= b(v, "is_limited") && d(v, "stock") > 0;
            }
            price = price == Long.MAX_VALUE ? 0 : price;
            if (b(p, "draft") || service != null && b(p, "is_service") != service || price < from || price > to
                    || !s(p, "title").toLowerCase().contains(query) && !s(p, "code").toLowerCase().contains(query)
                    || stock != null && (stock == 1 && !inStock || stock == 2 && (inStock || unlimited)
                    || stock == 3 && !unlimited)) {
                continue;
            }
            found.add(put(productJson(a, p), "min_price", price, "sold", d(p, "sold")));
        }
        JsonObject page = page(found, order(r.str("sort"), "min_price"), r, "products");
        page.getAsJsonArray("products").forEach(p -> {
            p.getAsJsonObject().remove("min_price");
            p.getAsJsonObject().remove("sold");
        });
        return page;
    }

    private JsonElement updateProduct(Req r) {
        Account a = r.account;
        JsonObject p = product(r, "product_id");
        String title = r.need("title");
        boolean service = r.flag("is_service");
        List<Map<String, String>> rows = r.rows("models");
        failIf(rows.isEmpty(), "Add at least one model with a price.");
        JsonArray categories = new JsonArray();
        r.ints("product_categories").forEach(id -> categories.add(byId(a.categories, id,
                "The category was not found.").get("id")));
        if (r.has("unit_id")) {
            found(lk.find("units", r.integer("unit_id", 0)), "Choose a unit.");
        }
        JsonArray models = new JsonArray();
        for (Map<String, String> row : rows) {
            JsonObject v;
            if (row.get("id") != null && !row.get("id").isEmpty()) {
                v = a.variants.get((int) number(row.get("id"), "model id"));
                failIf(v == null || i(v, "product_id") != i(p, "id"), "The model was not found.");
            } else {
                v = obj("id", nextId++, "product_id", p.get("id"), "stock", 0.0, "quantity_sold", 0.0,
                        "is_deleted", false, "is_updated", false);
            }
            long price = number(row.get("price"), "price");
            long discount = number(row.get("discount_price"), "discount price");
            failIf(price <= 0, "Enter a price for every model.");
            failIf(discount >= price, "The discount price must be less than the price.");
            boolean limited = !service && "1".equals(row.get("is_limited"));
            String modelTitle = row.get("title");
            put(v, "title", modelTitle == null || modelTitle.isEmpty() ? title : modelTitle, "price", price,
                    "discount_price", discount, "purchase_price", number(row.get("purchase_price"), "purchase price"),
                    "is_limited", limited, "sort_number", (int) number(row.get("sort_number"), "sort number"),
                    "description", row.get("description") == null ? "" : row.get("description"));
            if (limited && row.get("stock") != null && !row.get("stock").isEmpty()) {
                v.addProperty("stock", (double) number(row.get("stock"), "stock"));
            }
            a.variants.put(i(v, "id"), v);
            models.add(v.get("id"));
        }
        p.getAsJsonArray("models").forEach(old -> {
            if (!models.contains(old)) {
                a.variants.get(old.getAsInt()).addProperty("is_deleted", true);
            }
        });
        put(p, "title", title, "is_service", service, "published", r.flag("published"),
                "description", r.str("description", ""), "necessary_information", r.str("necessary_information", ""),
                "unit_id", r.integer("unit_id", i(p, "unit_id")), "has_multiple_item", r.flag("has_multiple_item"),
                "models", models, "categories", categories, "draft", false);
        return obj("product", productJson(a, p));
    }

    private static long number(String value, String name) {
        try {
            return value == null || value.trim().isEmpty() ? 0 : (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("The " + name + " must be a number.");
        }
    }

    private JsonElement incrementStock(Req r) {
        JsonObject v = r.account.variants.get(r.integer("product_model_id", 0));
        failIf(v == null || b(v, "is_deleted"), "The model was not found.");
        boolean limited = r.flag("is_limited");
        double stock = d(v, "stock") + (limited ? r.dbl("stock", 0) : 0);
        failIf(stock < 0, "The stock cannot go below zero.");
        put(v, "is_limited", limited, "stock", stock, "is_updated", true);
        return obj("stock", stock, "is_limited", limited, "model", variantJson(r.account, v, true));
    }

    private JsonElement submitImages(Req r) {
        JsonObject p = product(r, "product_id");
        JsonArray gallery = new JsonArray();
        r.list("gallery_uuids").forEach(key -> gallery.add(attachment(r.account, key).get("uuid")));
        String cover = r.str("cover_uuid", "");
        put(p, "gallery", gallery, "cover", cover.isEmpty() ? null : attachment(r.account, cover).get("uuid"));
        return obj("product", productJson(r.account, p));
    }

    private JsonObject categoryJson(Account a, JsonObject c) {
        long count = a.products.values().stream()
                .filter(p -> p.getAsJsonArray("categories").contains(c.get("id"))).count();
        return put(c.deepCopy(), "product_count", count);
    }

    private JsonArray categoriesJson(Account a) {
        JsonArray out = new JsonArray();
        a.categories.forEach(c -> out.add(categoryJson(a, c)));
        return out;
    }

    private String categoryTitle(Req r, JsonObject self) {
        String title = r.need("title");
        for (JsonObject other : r.account.categories) {
            failIf(other != self && s(other, "title").equalsIgnoreCase(title),
                    "A category with this title already exists.");
        }
        return title;
    }

    // ---------------------------------------------------------------- customers

    private JsonObject customer(Req r, String key) {
        return found(r.account.customers.get(r.integer(key, 0)), "The customer was not found.");
    }

    private JsonObject customerJson(Account a, JsonObject c, boolean full) {
        long totalBuy = 0;
        long profit = 0;
        int count = 0;
        JsonArray invoices = new JsonArray();
        for (JsonObject inv : a.invoices.values()) {
            if (i(inv, "customer_id") == i(c, "id")) {
                JsonObject json = invoiceJson(a, inv, false);
                if (isPaid(inv)) {
                    totalBuy += l(json, "total_price");
                    profit += l(json, "total_final_price_items") - l(json, "total_buy_price");
                    count++;
                }
                invoices.add(json);
            }
        }
        JsonObject out = put(c.deepCopy(), "total_buy", totalBuy, "total_profit", profit, "buy_count", count,
                "invoices_count", invoices.size());
        return full ? put(out, "invoices", invoices) : out;
    }

    private JsonObject customerByPhone(Account a, String phone) {
        return a.customers.values().stream().filter(c -> s(c, "phone").equals(phone)).findFirst().orElse(null);
    }

    private JsonObject newCustomer(Account a, String name, String phone) {
        JsonObject c = obj("id", nextId++, "name", name, "full_name", name, "phone", phone, "is_registered", false,
                "register_date", date(System.currentTimeMillis()), "addresses", new JsonArray());
        a.customers.put(i(c, "id"), c);
        return c;
    }

    private JsonElement saveCustomer(Req r, JsonObject c) {
        String name = r.need("name");
        String phone = validPhone(r, "phone");
        JsonObject other = customerByPhone(r.account, phone);
        failIf(other != null && other != c, "You already have a customer with this phone number.");
        c = put(c != null ? c : newCustomer(r.account, name, phone), "name", name, "full_name", name, "phone", phone);
        return obj("customer", customerJson(r.account, c, false));
    }

    private JsonElement saveAddress(Req r, Integer addressId) {
        JsonObject c = null;
        JsonObject address = null;
        if (addressId == null) {
            c = customer(r, "customer_id");
        } else {
            for (JsonObject each : r.account.customers.values()) {
                for (JsonElement item : each.getAsJsonArray("addresses")) {
                    if (i(item.getAsJsonObject(), "id") == addressId) {
                        c = each;
                        address = item.getAsJsonObject();
                    }
                }
            }
            found(address, "The address was not found.");
        }
        JsonObject city = found(lk.city(r.integer("city_id", 0)), "Choose a city.");
        if (address == null) {
            address = obj("id", nextId++, "selected", c.getAsJsonArray("addresses").size() == 0);
            c.getAsJsonArray("addresses").add(address);
        }
        put(address, "address", r.need("address"), "city", city, "province", city.get("province"));
        for (String key : new String[]{"title", "receiver_name", "receiver_phone", "receiver_tel", "postal_code",
                "description"}) {
            address.addProperty(key, r.str(key, ""));
        }
        return obj("customer", customerJson(r.account, c, false));
    }

    // ---------------------------------------------------------------- invoices

    private JsonObject invoice(Req r, String key) {
        return found(r.account.invoices.get(r.integer(key, 0)), "The invoice was not found.");
    }

    private static boolean isPaid(JsonObject inv) {
        return i(inv, "invoice_status_id") == 1 || i(inv, "invoice_status_id") == 4;
    }

    private static long expiresAt(JsonObject inv) {
        return l(inv, "opened_at") + l(inv, "expiration_days") * DAY + l(inv, "expire_time") * 3_600_000L;
    }

    /** Zero days and zero hours mean the invoice never expires. */
    private static boolean isExpired(JsonObject inv) {
        return i(inv, "invoice_status_id") == 2 && expiresAt(inv) > l(inv, "opened_at")
                && System.currentTimeMillis() > expiresAt(inv);
    }

    /** An open invoice may still change: not paid, rejected, archived or expired. */
    private static JsonObject requireOpen(JsonObject inv) {
        failIf(i(inv, "invoice_status_id") != 2 || b(inv, "is_archived"), "This invoice can no longer be changed.");
        failIf(isExpired(inv), "This invoice has expired; renew it first.");
        return inv;
    }

    private JsonObject invoiceJson(Account a, JsonObject inv, boolean withCustomer) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "invoice_code", "user_id", "customer_id", "invoice_status_id",
                "tracking_status_id", "payment_method_id", "social_media_id", "is_service", "is_archived", "link_sent",
                "discount", "shipping_cost", "packaging_cost", "notes", "postage_code", "expiration_days",
                "issuance_time_stamp"}) {
            out.add(key, inv.get(key));
        }
        String[] date = s(inv, "issuance_date").split("[/-]");
        put(out, "expiration_time_range", i(inv, "expire_time"),
                "invoice_status", lk.find("invoice_statuses", i(inv, "invoice_status_id")),
                "tracking_status", inv.get("tracking_status_id").isJsonNull() ? null
                        : lk.find("tracking_statuses", i(inv, "tracking_status_id")),
                "social_media", lk.find("social_media", i(inv, "social_media_id")), "payment_method", null,
                "issuance_date", obj("date", inv.get("issuance_date"), "year", date[0],
                        "month", date.length > 1 ? date[1] : "", "day", date.length > 2 ? date[2] : ""),
                "expire_date", expiresAt(inv) > l(inv, "opened_at") ? date(expiresAt(inv)) : null,
                "is_expired", isExpired(inv),
                "is_today", date(l(inv, "created_at")).startsWith(date(System.currentTimeMillis()).substring(0, 10)),
                "active", i(inv, "invoice_status_id") == 2 && !isExpired(inv), "created_by_app", true);
        JsonArray items = new JsonArray();
        long finalItems = 0;
        long discountItems = 0;
        long buy = 0;
        for (JsonElement element : inv.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            double qty = d(item, "quantity");
            long price = l(item, "unit_without_discount_price");
            long discount = l(item, "unit_discount_amount");
            items.add(obj("id", item.get("id"), "model", variantJson(a, a.variants.get(i(item, "model_id")), true),
                    "quantity", qty, "sort_number", item.get("sort_number"), "price", price - discount,
                    "unit_without_discount_price", price, "unit_discount_amount", discount,
                    "total_unit_price", Math.round((price - discount) * qty),
                    "total_unit_without_discount_price", Math.round(price * qty),
                    "total_discount_amount", Math.round(discount * qty),
                    "total_buy_price", Math.round(l(item, "purchase_price") * qty)));
            finalItems += Math.round((price - discount) * qty);
            discountItems += Math.round(discount * qty);
            buy += Math.round(l(item, "purchase_price") * qty);
        }
        String url = siteUrl(a) + "/invoice/" + i(inv, "invoice_code");
        put(out, "invoice_items", items, "total_final_price_items", finalItems,
                "total_discount_price_items", discountItems, "total_buy_price", buy,
                "total_price", finalItems - l(inv, "discount") + l(inv, "shipping_cost") + l(inv, "packaging_cost"),
                "invoice_address", inv.get("address"), "receipts", attachments(a, inv.getAsJsonArray("receipts")),
                "url", url, "pdf_link", url + ".pdf", "pdf_receiver_link_with_sender", url + "-receiver.pdf",
                "pdf_receiver_link_without_sender", url + "-receiver-plain.pdf");
        if (withCustomer) {
            put(out, "customer", customerJson(a, a.customers.get(i(inv, "customer_id")), false),
                    "user", obj("id", a.id, "full_name", a.user.get("full_name"), "phone", a.phone));
        }
        return out;
    }

    private JsonObject checkout(Account a, JsonObject inv) {
        return obj("invoice", invoiceJson(a, inv, true), "current_timestamp", System.currentTimeMillis(),
                "stock_error", false, "out_of_stock_ids", new JsonArray(), "out_of_stock_message", null,
                "error_dialog", null);
    }

    private JsonElement invoiceList(Req r) {
        Account a = r.account;
        Integer service = r.integer("is_service");
        String query = r.str("query", "").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject inv : a.invoices.values()) {
            JsonObject c = a.customers.get(i(inv, "customer_id"));
            if (b(inv, "is_archived") || service != null && b(inv, "is_service") != (service != 0)
                    || !matches(r.ints("invoice_status_ids"), inv.get("invoice_status_id"))
                    || !matches(r.ints("tracking_status_ids"), inv.get("tracking_status_id"))
                    || !matches(r.ints("social_media_ids"), inv.get("social_media_id"))
                    || !matches(r.ints("payment_method_ids"), inv.get("payment_method_id"))
                    || !inRange(s(inv, "issuance_date"), r.str("start_date"), r.str("end_date"))
                    || !s(c, "name").toLowerCase().contains(query) && !s(c, "phone").contains(query)
                    && !s(inv, "invoice_code").contains(query)) {
                continue;
            }
            found.add(invoiceJson(a, inv, true));
        }
        return page(found, order(r.str("sort"), "total_price"), r, "invoices");
    }

    private static boolean matches(List<Integer> wanted, JsonElement value) {
        return wanted.isEmpty() || !value.isJsonNull() && wanted.contains(value.getAsInt());
    }

    /** Dates compare as text once their separators agree (yyyy/MM/dd or yyyy-MM-dd, any calendar). */
    /** Compares real days: the app sends Jalali dates (year/month/day or day/month/year), invoices hold Gregorian ones. */
    private static boolean inRange(String date, String start, String end) {
        String day = gregorian(date);
        return (start == null || start.isEmpty() || day.compareTo(gregorian(start)) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(gregorian(end)) <= 0);
    }

    /** A date as yyyy-MM-dd; a Jalali one (a year before 1700) is converted, any time of day dropped. */
    private static String gregorian(String date) {
        String[] p = date.trim().split("[-/ ]");
        int y = Integer.parseInt(p[0]);
        int m = Integer.parseInt(p[1]);
        int d = Integer.parseInt(p[2]);
        if (p[0].length() <= 2 && p[2].length() == 4) {
            d = y;
            y = Integer.parseInt(p[2]);
        }
        if (y < 1700) {
            // Jalali to Gregorian: days counted from a common epoch, then split into Gregorian years.
            int jy = y + 1595;
            int days = -355668 + 365 * jy + jy / 33 * 8 + (jy % 33 + 3) / 4 + d + (m < 7 ? (m - 1) * 31 : (m - 7) * 30 + 186);
            y = 400 * (days / 146097);
            days %= 146097;
            if (days > 36524) {
                y += 100 * (--days / 36524);
                days %= 36524;
                if (days >= 365) {
                    days++;
                }
            }
            y += 4 * (days / 1461);
            days %= 1461;
            if (days > 365) {
                y += (days - 1) / 365;
                days = (days - 1) % 365;
            }
            d = days + 1;
            int[] months = {31, y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
            for (m = 1; d > months[m - 1]; m++) {
                d -= months[m - 1];
            }
        }
        return String.format("%04d-%02d-%02d", y, m, d);
    }

    /** Turns invoice_items[i][...] rows into stored items, checking and taking the stock. */
    private JsonArray items(Account a, Req r, boolean service, int already) {
        JsonArray items = new JsonArray();
        Map<Integer, Double> wanted = new TreeMap<>();
        for (Map<String, String> row : r.rows("invoice_items")) {
            JsonObject v = a.variants.get((int) number(row.get("product_model_id"), "model"));
            failIf(v == null || b(v, "is_deleted"), "The product was not found.");
            failIf(b(a.products.get(i(v, "product_id")), "is_service") != service,
                    service ? "Only services go on a service invoice." : "Only goods go on a goods invoice.");
            double qty = row.get("quantity") == null ? 1 : Double.parseDouble(row.get("quantity"));
            failIf(qty <= 0, "The quantity must be more than zero.");
            wanted.merge(i(v, "id"), qty, Double::sum);
            long price = l(v, "price");
            items.add(obj("id", nextId++, "model_id", v.get("id"), "quantity", qty,
                    "sort_number", (int) number(row.get("sort_number"), "sort number"),
                    "unit_without_discount_price", price,
                    "unit_discount_amount", l(v, "discount_price") > 0 ? price - l(v, "discount_price") : 0,
                    "purchase_price", v.get("purchase_price")));
        }
        failIf(items.size() == 0, "Add at least one item.");
        failIf(service && already + items.size() > 1, "A service invoice holds a single service.");
        wanted.forEach((id, qty) -> failIf(b(a.variants.get(id), "is_limited") && d(a.variants.get(id), "stock") < qty,
                "Not enough stock of " + s(a.variants.get(id), "title") + "."));
        hold(a, items, 1);
        return items;
    }

    /** Takes (sign 1) or gives back (sign -1) the stock of limited models, and counts sales. */
    private static void hold(Account a, JsonArray items, int sign) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject v = a.variants.get(i(item, "model_id"));
            double qty = d(item, "quantity") * sign;
            put(v, "stock", d(v, "stock") - (b(v, "is_limited") ? qty : 0),
                    "quantity_sold", d(v, "quantity_sold") + qty);
            JsonObject p = a.products.get(i(v, "product_id"));
            if (p != null) {
                p.addProperty("sold", d(p, "sold") + qty);
            }
        }
    }

    private static void release(Account a, JsonObject inv) {
        if (b(inv, "stock_held")) {
            hold(a, inv.getAsJsonArray("items"), -1);
            inv.addProperty("stock_held", false);
        }
    }

    /** Ids of models lacking stock for an invoice whose stock is not held (rejected or expired). */
    private static JsonArray missingStock(Account a, JsonObject inv) {
        JsonArray missing = new JsonArray();
        for (JsonElement element : b(inv, "stock_held") ? new JsonArray() : inv.getAsJsonArray("items")) {
            JsonObject v = a.variants.get(i(element.getAsJsonObject(), "model_id"));
            if (b(v, "is_deleted") || b(v, "is_limited") && d(v, "stock") < d(element.getAsJsonObject(), "quantity")) {
                missing.add(s(v, "id"));
            }
        }
        return missing;
    }

    private JsonObject resolveCustomer(Account a, Req r) {
        Integer id = r.integer("customer_id");
        if (id != null && id > 0) {
            return found(a.customers.get(id), "The customer was not found.");
        }
        String name = r.str("customer_name", "").trim();
        String phone = normalisePhone(r.str("customer_phone", ""));
        // Some edit screens send other values under customer_phone: only a phone number counts.
        phone = isPhone(phone) ? phone : "";
        failIf(name.isEmpty() && phone.isEmpty(), "Enter the customer's name or phone number.");
        JsonObject c = phone.isEmpty() ? null : customerByPhone(a, phone);
        return c != null ? c : newCustomer(a, name.isEmpty() ? phone : name, phone);
    }

    private JsonElement storeOrUpdateInvoice(Req r) {
        Account a = r.account;
        if (r.integer("invoice_id", 0) == 0) {
            failIf(!canAddInvoice(a), "Your plan has no invoices left. Buy a plan to add more.");
            boolean service = r.flag("is_service");
            JsonArray items = items(a, r, service, 0);
            JsonObject c = resolveCustomer(a, r);
            JsonObject setting = setting(a, "invoice_setting");
            long now = System.currentTimeMillis();
            JsonObject inv = obj("id", nextId++, "invoice_code", a.nextInvoiceCode++, "user_id", a.id,
                    "customer_id", c.get("id"), "invoice_status_id", 2, "tracking_status_id", null,
                    "payment_method_id", null, "social_media_id", r.integer("social_media_id", 1),
                    "is_service", service, "issuance_date", r.str("issuance_date", date(now).substring(0, 10)),
                    "issuance_time_stamp", now / 1000, "created_at", now, "opened_at", now,
                    "expire_time", r.integer("expire_time", i(setting, "expire_time")),
                    "expiration_days", r.integer("expiration_days", i(setting, "expiration_days")), "discount", 0,
                    "shipping_cost", !service && b(setting, "has_shipping") ? l(setting, "shipping_cost") : 0,
                    "packaging_cost", !service && b(setting, "has_packaging") ? l(setting, "packaging_cost") : 0,
                    "notes", setting.get("notes"), "postage_code", null, "is_archived", false, "link_sent", false,
                    "items", items, "receipts", new JsonArray(), "address", null, "stock_held", true);
            a.invoices.put(i(inv, "id"), inv);
            a.planInvoices++;
            return obj("invoice", invoiceJson(a, inv, true));
        }
        JsonObject inv = invoice(r, "invoice_id");
        if (r.flag("restore_invoice")) {
            reopen(a, inv, r);
        }
        boolean open = i(inv, "invoice_status_id") == 2 && !isExpired(inv);
        if (!r.rows("invoice_items").isEmpty()) {
            JsonArray old = requireOpen(inv).getAsJsonArray("items");
            hold(a, old, -1);
            try {
                inv.add("items", items(a, r, b(inv, "is_service"), 0));
            } catch (Fail e) {
                hold(a, old, 1);
                throw e;
            }
        }
        if (open) {
            if (r.integer("customer_id", 0) > 0 || isPhone(normalisePhone(r.str("customer_phone", "")))) {
                inv.add("customer_id", resolveCustomer(a, r).get("id"));
            }
            put(inv, "issuance_date", r.str("issuance_date", s(inv, "issuance_date")),
                    "social_media_id", r.integer("social_media_id", i(inv, "social_media_id")),
                    "expire_time", r.integer("expire_time", i(inv, "expire_time")),
                    "expiration_days", r.integer("expiration_days", i(inv, "expiration_days")));
            if (r.has("discount")) {
                setDiscount(a, inv, r.lng("discount", 0));
            }
            for (String key : b(inv, "is_service") ? new String[0] : new String[]{"shipping_cost", "packaging_cost"}) {
                failIf(r.lng(key, 0) < 0, "Costs cannot be negative.");
                inv.addProperty(key, r.lng(key, l(inv, key)));
            }
        }
        put(inv, "postage_code", r.str("postage_code", s(inv, "postage_code")),
                "notes", r.str("notes", s(inv, "notes")));
        setReceipts(a, inv, r);
        return checkout(a, inv);
    }

    private void setReceipts(Account a, JsonObject inv, Req r) {
        if (r.has("receipt_uuids[]")) {
            JsonArray receipts = new JsonArray();
            r.list("receipt_uuids").forEach(key -> receipts.add(attachment(a, key).get("uuid")));
            inv.add("receipts", receipts);
        }
    }

    private void setDiscount(Account a, JsonObject inv, long discount) {
        failIf(discount < 0 || discount > l(invoiceJson(a, inv, false), "total_final_price_items"),
                "The discount cannot be more than the items' total.");
        inv.addProperty("discount", discount);
    }

    private JsonElement addItems(Req r, boolean service) {
        JsonObject inv = requireOpen(invoice(r, "invoice_id"));
        failIf(b(inv, "is_service") != service, service ? "This is a goods invoice." : "This is a service invoice.");
        JsonArray items = inv.getAsJsonArray("items");
        items.addAll(items(r.account, r, service, items.size()));
        return obj("invoice", invoiceJson(r.account, inv, true));
    }

    private JsonElement setCost(Req r, String key) {
        JsonObject inv = requireOpen(invoice(r, "invoice_id"));
        long value = r.lng(key, 0);
        if ("discount".equals(key)) {
            setDiscount(r.account, inv, value);
        } else {
            failIf(b(inv, "is_service"), "A service invoice has no shipping or packaging.");
            failIf(value < 0, "Costs cannot be negative.");
            inv.addProperty(key, value);
        }
        return checkout(r.account, inv);
    }

    private JsonElement changeTrackingStatus(Req r) {
        JsonObject inv = invoice(r, "invoice_id");
        failIf(i(inv, "invoice_status_id") != 1, "Only a paid invoice can be tracked.");
        int status = r.integer("tracking_status_id", 0);
        found(lk.find("tracking_statuses", status), "Choose a tracking status.");
        if (status == 3) {
            inv.addProperty("postage_code", r.need("postage_code"));
        }
        return checkout(r.account, put(inv, "tracking_status_id", status));
    }

    /** Opens a rejected or expired invoice again, taking its stock back. */
    private void reopen(Account a, JsonObject inv, Req r) {
        failIf(missingStock(a, inv).size() > 0, "Some products are out of stock.");
        if (!b(inv, "stock_held")) {
            hold(a, inv.getAsJsonArray("items"), 1);
        }
        put(inv, "stock_held", true, "invoice_status_id", 2, "is_archived", false, "opened_at",
                System.currentTimeMillis(),
                "expire_time", r.integer("expire_time", i(inv, "expire_time")),
                "expiration_days", r.integer("expiration_days", i(inv, "expiration_days")));
    }

    private JsonElement checkStock(Req r) {
        JsonObject inv = invoice(r, "invoice_id");
        if (isExpired(inv)) {
            release(r.account, inv);
        }
        // restore_invoice=1 takes an archived invoice out of the archive when its stock allows.
        if (r.flag("restore_invoice") && b(inv, "is_archived") && missingStock(r.account, inv).size() == 0) {
            if (i(inv, "invoice_status_id") == 2 && !isExpired(inv) && !b(inv, "stock_held")) {
                hold(r.account, inv.getAsJsonArray("items"), 1);
                inv.addProperty("stock_held", true);
            }
            inv.addProperty("is_archived", false);
        }
        return stockCheckout(r.account, inv);
    }

    private JsonObject stockCheckout(Account a, JsonObject inv) {
        JsonArray missing = missingStock(a, inv);
        return put(checkout(a, inv), "stock_error", missing.size() > 0, "out_of_stock_ids", missing,
                "out_of_stock_message", missing.size() == 0 ? null : "Some products are out of stock.",
                "error_dialog", missing.size() == 0 ? null : obj("title", "Out of stock",
                        "description", "Some products are out of stock. Change their quantities.",
                        "btn_text", "OK", "type", "stock"));
    }

    private JsonElement invoiceAddress(Req r) {
        JsonObject inv = invoice(r, "invoice_id");
        JsonObject city = found(lk.city(r.integer("city_id", 0)), "Choose a city.");
        inv.add("address", obj("invoice_id", inv.get("id"), "recipient_name", r.need("recipient_name"),
                "recipient_phone", r.need("recipient_phone"), "phone_number", r.str("phone_number", ""),
                "zip_code", r.str("zip_code", ""), "address", r.need("address"),
                "description", r.str("description", ""), "city", city, "province", city.get("province")));
        return checkout(r.account, inv);
    }

    /**
     * No message reaches the customer, despite the reply's wording: the route only takes one SMS
     * credit from the user and sets link_sent on the invoice.
     */
    private JsonElement sendInvoiceLink(Req r) {
        Account a = r.account;
        JsonObject inv = invoice(r, "invoice_id");
        failIf(s(a.customers.get(i(inv, "customer_id")), "phone").isEmpty(), "The customer has no phone number.");
        int credit = i(a.user, "sms_credit");
        failIf(credit < 1, "You have no SMS credit left.");
        a.user.addProperty("sms_credit", credit - 1);
        inv.addProperty("link_sent", true);
        return obj("sms_credit", credit - 1, "message", "The link was sent to the customer.");
    }

    // ---------------------------------------------------------------- shipping and accounting

    private JsonObject shipping(Req r) {
        return found(r.account.shipping.get(r.integer("id", 0)), "The shipping method was not found.");
    }

    private JsonObject shippingJson(JsonObject s) {
        JsonArray cities = new JsonArray();
        s.getAsJsonArray("city_ids").forEach(id -> cities.add(lk.city(id.getAsInt())));
        JsonObject out = put(s.deepCopy(), "cities", cities);
        out.remove("city_ids");
        return out;
    }

    private JsonElement saveShipping(Req r, JsonObject s) {
        String title = r.need("title");
        boolean freight = r.flag("is_freight_forward");
        long price = freight ? 0 : r.lng("price", 0);
        failIf(price < 0, "The price cannot be negative.");
        boolean all = r.flag("has_all_cities_selected");
        JsonArray cities = new JsonArray();
        r.ints("cities").forEach(id -> cities.add(found(lk.city(id), "The city was not found.").get("id")));
        failIf(!all && cities.size() == 0, "Choose the cities this method serves.");
        if (s == null) {
            s = obj("id", nextId++);
            r.account.shipping.put(i(s, "id"), s);
        }
        put(s, "title", title, "description", r.str("description", ""), "price", price, "published",
                r.flag("published"),
                "is_freight_forward", freight, "has_all_cities_selected", all, "city_ids",
                        all ? new JsonArray() : cities);
        return obj("shipping_method", shippingJson(s), "message", "Saved.");
    }

    /** Sales of paid invoices of one kind, by day of issue. */
    private JsonObject summary(Account a, boolean service, String type, String start, String end) {
        long sale = 0;
        long buy = 0;
        long shipping = 0;
        long packaging = 0;
        long profit = 0;
        int count = 0;
        Map<String, Long> sales = new TreeMap<>();
        Map<String, Long> profits = new TreeMap<>();
        for (JsonObject inv : a.invoices.values()) {
            String day = s(inv, "issuance_date");
            if (isPaid(inv) && b(inv, "is_service") == service && inRange(day, start, end)) {
                JsonObject json = invoiceJson(a, inv, false);
                long p = l(json, "total_final_price_items") - l(json, "total_buy_price") - l(json, "discount");
                sale += l(json, "total_price");
                buy += l(json, "total_buy_price");
                shipping += l(json, "shipping_cost");
                packaging += l(json, "packaging_cost");
                profit += p;
                count++;
                sales.merge(gregorian(day), l(json, "total_price"), Long::sum);
                profits.merge(gregorian(day), p, Long::sum);
            }
        }
        JsonArray saleStats = new JsonArray();
        sales.forEach((k, v) -> saleStats.add(obj("title", k, "value", v)));
        JsonArray profitStats = new JsonArray();
        profits.forEach((k, v) -> profitStats.add(obj("title", k, "value", v)));
        return obj("type", type, "invoice_count", count, "total_buy_price", buy, "total_cost",
                buy + shipping + packaging,
                "total_packaging_cost", packaging, "total_profit", profit, "total_sale_price", sale,
                "total_sales_beh_site", 0, "total_shipping_cost", shipping,
                "stats", obj("profit", profitStats, "sale", saleStats));
    }

    // ---------------------------------------------------------------- BehSite

    private String siteUrl(Account a) {
        return "https://" + (a.subDomain != null ? a.subDomain : "shop" + a.id) + ".shop.example";
    }

    private JsonObject siteInfo(Account a) {
        return obj("beh_site_active", a.siteActive, "beh_site_pending", a.pendingSubDomain != null,
                "is_beh_site_register", a.siteActive || a.subDomain != null, "beh_site_base_url", "shop.example",
                "beh_site_sub_domain", a.subDomain, "beh_site_url", siteUrl(a));
    }

    private JsonObject deadline(Account a) {
        JsonObject flat = obj("payment_deadline_day", a.deadlineDay, "payment_deadline_hour", a.deadlineHour,
                "day", a.deadlineDay, "time", a.deadlineHour);
        return put(flat.deepCopy(), "payment_deadline", flat);
    }

    private JsonObject shopAboutUs(Account a) {
        JsonObject shop = setting(a, "shop_setting");
        return obj("shop_about_us", obj("text", a.aboutUs, "description", a.aboutUs, "title_empty",
                "No about-us text yet",
                "description_empty", "Tell your customers about your shop.", "phone", shop.get("phone_one"),
                "address", shop.get("address")), "description", a.aboutUs, "text", a.aboutUs,
                "phone", shop.get("phone_one"), "address", shop.get("address"));
    }

    /** The help entry on BehSite that the introduction and the hub show. */
    private static JsonObject siteHelpFaq() {
        return obj("id", 1, "question", "What is BehSite?", "answer", "A web shop built from your products.");
    }

    private JsonElement generalSettings(Account a) {
        return obj("faq", siteHelpFaq(), "payment_deadline",
                deadline(a).get("payment_deadline"),
                "general_setting", siteInfo(a), "shop_about_us", shopAboutUs(a).get("shop_about_us"),
                "shipping_method_status", a.shipping.values().stream().anyMatch(s -> b(s, "published")));
    }

    private JsonElement saveFaq(Req r, JsonObject faq) {
        if (faq == null) {
            faq = obj("id", nextId++);
            r.account.faqs.add(faq);
        }
        put(faq, "question", r.need("question"), "answer", r.need("answer"));
        return obj("faq", faq.deepCopy(), "faqs", copy(r.account.faqs));
    }

    private JsonElement domainConfig(Account a) {
        String status = a.pendingSubDomain != null ? "pending"
                : a.subDomain == null ? "not_set" : a.siteActive ? "active" : "inactive";
        return obj("status", status, "base_url", "shop.example",
                "sub_domain", a.pendingSubDomain != null ? a.pendingSubDomain : a.subDomain != null ? a.subDomain : "",
                "prefix", "https://",
                "sub_title", "Your shop's web address", "title", "Domain");
    }

    /** A sub-domain request waits for review by the service's staff (approveSubDomain). */
    private JsonElement updateSubDomain(Req r) {
        String sub = r.need("sub_domain").toLowerCase();
        failIf(!sub.matches("[a-z0-9][a-z0-9-]{2,29}"), "Use 3 to 30 latin letters, digits or dashes.");
        for (Account other : users.values()) {
            failIf(other != r.account && (sub.equals(other.subDomain) || sub.equals(other.pendingSubDomain)),
                    "This address is taken.");
        }
        r.account.pendingSubDomain = sub;
        return domainConfig(r.account);
    }

    // ---------------------------------------------------------------- plans (never paid here)

    private JsonObject duration(Req r) {
        return found(lk.duration(r.integer("plan_duration_id", 0)), "The plan was not found.");
    }

    /**
     * The coupon lowers the bill's price, but the bill is never paid here, so the account's plan
     * stays as it is.
     */
    private JsonElement createPlanInvoice(Req r) {
        JsonObject duration = duration(r);
        String coupon = r.str("coupon_code", "").trim();
        if (!coupon.isEmpty() && !Lookups.COUPON.equalsIgnoreCase(coupon)) {
            return obj("valid_coupon", false, "url", null, "show_dialog", true, "message",
                    "The coupon code is not valid.");
        }
        long price = l(duration, "price") * (coupon.isEmpty() ? 100 : 100 - Lookups.COUPON_PERCENT) / 100;
        return obj("valid_coupon", true, "url", bill(r.account, "plan-" + i(duration, "id"), price),
                "show_dialog", false);
    }

    // ---------------------------------------------------------------- tickets

    private JsonObject reply(Req r) {
        return found(r.account.replies.get(r.integer("ticket_reply_id", 0)), "The reply was not found.");
    }

    private JsonObject replyJson(Account a, JsonObject reply) {
        JsonObject out = put(reply.deepCopy(), "files", attachments(a, reply.getAsJsonArray("files")),
                "admin_info", reply.get("admin_id").isJsonNull() ? null
                        : obj("id", reply.get("admin_id"), "full_name", "Support", "status", "", "image", ""),
                "ticket", ticketJson(a, a.tickets.get(i(reply, "ticket_id")), false));
        out.remove("read");
        return out;
    }

    private JsonObject ticketJson(Account a, JsonObject t, boolean withReplies) {
        JsonObject out = put(t.deepCopy(), "status", b(t, "is_close")
                ? obj("id", 3, "title", "Closed", "color", "#9E9E9E")
                : obj("id", 1, "title", "Waiting for an answer", "color", "#F9A825"));
        if (withReplies) {
            JsonArray replies = new JsonArray();
            for (JsonObject reply : a.replies.values()) {
                if (i(reply, "ticket_id") == i(t, "id")) {
                    reply.addProperty("read", true);
                    JsonObject json = replyJson(a, reply);
                    json.remove("ticket");
                    replies.add(json);
                }
            }
            out.add("ticket_replies", replies);
        }
        return out;
    }

    private JsonObject newReply(Account a, JsonObject t, String text) {
        JsonObject reply = obj("id", nextId++, "ticket_id", t.get("id"), "user_id", a.id, "admin_id", null,
                "text", text, "date", date(System.currentTimeMillis()), "image", null, "files", new JsonArray());
        a.replies.put(i(reply, "id"), reply);
        return replyJson(a, reply);
    }

    private JsonElement uploadTicketFile(Req r) {
        JsonObject reply = reply(r);
        JsonObject setting = lk.tables.get("ticket_upload_file_setting").getAsJsonObject();
        failIf(reply.getAsJsonArray("files").size() >= i(setting, "count"),
                "You can attach at most " + i(setting, "count") + " files.");
        JsonObject attachment = upload(r, "ticket_upload_file_setting").getAsJsonObject("attachment");
        reply.getAsJsonArray("files").add(attachment.get("uuid"));
        return obj("message", "Uploaded.");
    }
}
