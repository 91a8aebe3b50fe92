/*
 * Stand-in for the shop's server, which can't be had: a small working replacement that answers the
 * app's /Api/ and /Frontend/ calls from its seed data (seed.json beside it) and from what the app
 * posts while it runs. Not the shop's code; written from what the app sends and reads.
 */
package shopserver;

import static shopserver.Store.find;
import static shopserver.Store.money;
import static shopserver.Store.num;
import static shopserver.Store.row;
import static shopserver.Store.str;
import static shopserver.Store.where;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop's server stand-in on the JDK's HttpServer at 127.0.0.1. Each path the app calls is
 * matched by its last segment under /Api/ or /Frontend/, whatever the host, and answered with
 * {@code status} 1/0, {@code message}, {@code message_tr} (German) and the fields the app's reply
 * handlers read. Images are served at /images/. The payment paths (card_payment, PayPal returns)
 * are billing: they answer unpaid/declined unless a test calls {@link #setPaymentsPaid(boolean)}.
 */
public final class ShopServer {
    private static volatile boolean paymentsPaid;
    private static volatile boolean log;

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Function<Req, Object>> paths = new HashMap<>();
    private final Random random = new Random();
    private final CardGateway gateway = new CardGateway();

    private ShopServer(HttpServer http) {
        this.http = http;
        on("user_registration", this::register);
        on("user_login", this::login);
        on("same_device_login_check", this::sameDevice);
        on("forgot_password", this::forgotPassword);
        on("update_password", this::updatePassword);
        on("seller_registration", this::sellerRegistration);
        on("user_profile_details", this::profileDetails);
        on("user_profile_update", this::profileUpdate);
        on("settings", r -> ok("Settings", "Einstellungen", "settings", store.settings));
        on("countries", this::countries);
        on("states", r -> places(store.states, "country_id", r.id("country_id"), "No states found", "Keine Bundesländer gefunden"));
        on("cities", r -> places(store.cities, "state_id", r.id("state_id"), "No cities found", "Keine Städte gefunden"));
        on("company_types", r -> ok("Company types", "Unternehmensformen", "data", store.companyTypes));
        on("content", this::content);
        on("product_categories", this::categories);
        on("products", this::products);
        on("product_details", this::productDetails);
        on("product_variation_price", this::variationPrice);
        on("product_reviewes", this::reviews);
        on("add_review", this::addReview);
        on("add_remove_wishlist", this::toggleWishlist);
        on("wishlist_products", this::wishlistProducts);
        on("follow_seller", this::followSeller);
        on("cart_list", r -> cartReply(r, r.id("user_id"), flag(r), "Cart list", "Warenkorb"));
        on("add_to_cart", this::addToCart);
        on("remove_from_cart", this::removeFromCart);
        on("product_availability_check", this::availability);
        on("checkout", this::checkout);
        on("order_list", this::orderList);
        on("user_address_list", this::addressList);
        on("user_address_update", this::addressUpdate);
        on("address_status_change", this::addressStatus);
        on("chat", this::chat);
        on("chat_list", this::chatList);
        on("chat_user_list", this::chatUserList);
        on("card_payment", this::cardPayment);
        on("checkout-test", gateway::answer);
        on("tdsgateway", gateway::page);
        on("paypal_success", r -> paypalPage(r, true));
        on("paypal_notify", this::paypalNotify);
        on("paypal_cancel", r -> paypalPage(r, false));
    }

    private void on(String name, Function<Req, Object> handler) {
        paths.put(name, handler);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port) with fresh seed data. */
    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ShopServer server = new ShopServer(http);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For example "http://127.0.0.1:8080": the value for the app's {@code shop.server} property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Billing switch for the payment paths: false (the default) answers unpaid/declined. */
    public static void setPaymentsPaid(boolean paid) {
        paymentsPaid = paid;
    }

    public static boolean isPaymentsPaid() {
        return paymentsPaid;
    }

    /** The card-payment SDK's gateway (/vmp/checkout-test, 3-D Secure page /tdsgateway/), for its keys and the last request it took. */
    public CardGateway gateway() {
        return gateway;
    }

    /** What the seller does outside the app: sets the delivery status ("shipped", "delivered") of an order's items. */
    public void setDeliveryStatus(String orderId, String status) {
        synchronized (store) {
            for (Map<String, Object> item : where(store.orderItems, "order_id", orderId)) item.put("delivery_status", status);
        }
    }

    /** Runs the server alone: {@code java shopserver.ShopServer [port]} (default 8080). */
    public static void main(String[] args) {
        log = true;
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(ex, baseUrl());
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " " + r.p);
            if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                byte[] image = store.uploads.containsKey(name) ? store.uploads.get(name)
                        : name.contains("/") ? null : Store.resource("images/" + name);
                if (image == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", image);
                return;
            }
            Function<Req, Object> handler = path.contains("/Api/") || path.contains("/Frontend/") || path.startsWith("/vmp/")
                    ? paths.get(path.substring(path.lastIndexOf('/') + 1)) : path.equals("/tdsgateway/") ? paths.get("tdsgateway") : null;
            if (handler == null) {
                sendJson(ex, 404, fail("Unknown path " + path, "Unbekannter Pfad " + path));
                return;
            }
            Object reply;
            synchronized (store) {
                reply = handler.apply(r);
            }
            if (reply instanceof String page) send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            else sendJson(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, fail("Server error: " + e, "Serverfehler"));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int code, Object reply) throws IOException {
        send(ex, code, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One request's parameters (query, url-encoded or multipart body) and uploaded files. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final String base;

        Req(HttpExchange ex, String fallbackBase) throws IOException {
            String host = ex.getRequestHeaders().getFirst("Host");
            base = host == null || host.isBlank() ? fallbackBase : "http://" + host;
            if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.toLowerCase().startsWith("multipart/") && boundary.find()) multipart(body, boundary.group(1));
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String text) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
                int headersEnd = indexOf(body, headerEnd, start);
                int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
                if (next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
                if (name != null && fileName != null) {
                    files.put(name, data);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    p.put(name, new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String headers, String key) {
            Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int k = Math.max(0, from); k <= data.length - part.length; k++) {
                for (int j = 0; j < part.length; j++) if (data[k + j] != part[j]) continue outer;
                return k;
            }
            return -1;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        /** An id-like value, trimmed. */
        String id(String key) {
            return get(key).trim();
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(id(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /**
         * A value the app runs through its field encoder (login id, e-mail, phone, passwords): taken
         * back to plain text when it is URL-encoded or Base64 of UTF-8 text, else as sent.
         */
        String plain(String key) {
            String v = id(key);
            if (v.matches(".*%[0-9A-Fa-f]{2}.*")) return URLDecoder.decode(v, StandardCharsets.UTF_8);
            if (v.length() >= 4 && v.length() % 4 == 0 && v.matches("[A-Za-z0-9+/]+={0,2}")) {
                try {
                    byte[] bytes = Base64.getDecoder().decode(v);
                    String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
                    if (text.chars().noneMatch(c -> c < 0x20) && Base64.getEncoder().encodeToString(bytes).equals(v)) return text;
                } catch (IllegalArgumentException | CharacterCodingException e) {
                    // not Base64 text: keep it as sent
                }
            }
            return v;
        }

        String images() {
            return base + "/images/";
        }
    }

    // ---- reply helpers ----

    static Map<String, Object> ok(String message, String messageTr, Object... fields) {
        return reply(1, message, messageTr, fields);
    }

    static Map<String, Object> fail(String message, String messageTr, Object... fields) {
        return reply(0, message, messageTr, fields);
    }

    private static Map<String, Object> reply(int status, String message, String messageTr, Object... fields) {
        Map<String, Object> r = row("status", status, "message", message, "message_tr", messageTr);
        r.putAll(row(fields));
        return r;
    }

    private static Map<String, Object> notLoggedIn() {
        return fail("Please log in first", "Bitte melden Sie sich zuerst an");
    }

    private static String flag(Req r) {
        return "1".equals(r.id("is_group_purchase")) ? "1" : "0";
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req r, String offsetKey, String sizeKey) {
        int from = Math.max(0, r.num(offsetKey, 0)), size = r.num(sizeKey, 0);
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        return from >= to ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to));
    }

    private String saveUpload(String prefix, String fileName, byte[] data) {
        int dot = fileName.lastIndexOf('.');
        String name = prefix + store.newId() + (dot >= 0 ? fileName.substring(dot).toLowerCase() : ".jpg");
        store.uploads.put(name, data);
        return name;
    }

    // ---- users ----

    private Map<String, Object> newUser(String name, String email, String phone, String password, String role) {
        String id = store.newId();
        int space = name.indexOf(' ');
        Map<String, Object> u = row("user_id", id, "full_name", name, "fname", space < 0 ? name : name.substring(0, space),
                "lname", space < 0 ? "" : name.substring(space + 1), "email", email, "phone_no", phone, "password", password,
                "role_id", role, "profile_image", "", "company_logo", "", "shop_name", "", "created_at", Store.now());
        store.users.put(id, u);
        return u;
    }

    private Object register(Req r) {
        String name = r.get("full_name").trim(), email = r.plain("email"), phone = r.plain("phone_no"), password = r.plain("password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return fail("Please fill in all required fields", "Bitte füllen Sie alle Pflichtfelder aus");
        }
        if (!password.equals(r.plain("confirm_password"))) {
            return fail("Password and confirm password do not match", "Passwort und Bestätigung stimmen nicht überein");
        }
        if (store.userByLogin(email) != null || (!phone.isEmpty() && store.userByLogin(phone) != null)) {
            return fail("This email or phone number is already registered", "Diese E-Mail oder Telefonnummer ist bereits registriert");
        }
        Map<String, Object> u = newUser(name, email, phone, password, r.id("role_id").isEmpty() ? "2" : r.id("role_id"));
        return ok("Registration successful", "Registrierung erfolgreich", "user_image_url", r.images(), "user_details", store.userDetails(u));
    }

    private Object login(Req r) {
        Map<String, Object> u = store.userByLogin(r.plain("login_id"));
        if (u == null || !str(u, "password").equals(r.plain("password"))) {
            return fail("Invalid login credentials", "Ungültige Anmeldedaten");
        }
        u.put("device_type", r.get("device_type"));
        u.put("device_id", r.get("device_id"));
        return ok("Login successful", "Anmeldung erfolgreich", "user_image_url", r.images(), "user_details", store.userDetails(u));
    }

    /** 1 while the login id's last login came from this device id, else 0 (the app then signs out). */
    private Object sameDevice(Req r) {
        Map<String, Object> u = store.userByLogin(r.plain("login_id"));
        if (u == null) return fail("User not found", "Benutzer nicht gefunden", "same_device_login_check", 0);
        boolean same = str(u, "device_id").equals(r.get("device_id"));
        return ok(same ? "Same device" : "Logged in on another device", same ? "Gleiches Gerät" : "Auf einem anderen Gerät angemeldet",
                "same_device_login_check", same ? 1 : 0);
    }

    private Object forgotPassword(Req r) {
        Map<String, Object> u = store.userByLogin(r.plain(r.p.containsKey("email") ? "email" : "login_id"));
        if (u == null) return fail("No account found for this email", "Kein Konto mit dieser E-Mail gefunden");
        String otp = String.format("%04d", random.nextInt(10000));
        u.put("otp", otp);
        return ok("An OTP has been sent to your email", "Ein Code wurde an Ihre E-Mail gesendet", "user_id", str(u, "user_id"));
    }

    /** What the user reads in the mail that forgot_password sends: the one-time code, never in the reply itself. */
    public String mailedOtp(String login) {
        synchronized (store) {
            Map<String, Object> u = store.userByLogin(login);
            return u == null ? "" : str(u, "otp");
        }
    }

    private Object updatePassword(Req r) {
        Map<String, Object> u = store.user(r.id("user_id"));
        if (u == null || str(u, "otp").isEmpty() || !str(u, "otp").equals(r.id("otp"))) {
            return fail("Invalid OTP", "Ungültiger Code");
        }
        String password = r.plain("new_password");
        if (password.isEmpty()) return fail("Please enter a new password", "Bitte geben Sie ein neues Passwort ein");
        if (!password.equals(r.plain("verify_password"))) {
            return fail("Password and confirm password do not match", "Passwort und Bestätigung stimmen nicht überein");
        }
        u.put("password", password);
        u.remove("otp");
        return ok("Password updated successfully", "Passwort erfolgreich geändert");
    }

    private Object sellerRegistration(Req r) {
        String email = r.plain("email"), phone = r.plain("phone_no"), shop = r.get("shop_name").trim();
        if (shop.isEmpty() || email.isEmpty() || phone.isEmpty()) {
            return fail("Please fill in all required fields", "Bitte füllen Sie alle Pflichtfelder aus");
        }
        if (store.userByLogin(email) != null || store.userByLogin(phone) != null) {
            return fail("This email or phone number is already registered", "Diese E-Mail oder Telefonnummer ist bereits registriert");
        }
        String name = (r.get("fname") + " " + r.get("lname")).trim();
        Map<String, Object> u = newUser(name.isEmpty() ? shop : name, email, phone, r.plain("password"), "3");
        for (Map.Entry<String, String> e : r.p.entrySet()) u.putIfAbsent(e.getKey(), e.getValue());
        u.put("shop_name", shop);
        u.put("fname", r.get("fname"));
        u.put("lname", r.get("lname"));
        u.put("approved", "0");
        return ok("Thank you for registering. We will review your seller account and contact you.",
                "Danke für Ihre Registrierung. Wir prüfen Ihr Verkäuferkonto und melden uns.", "user_id", str(u, "user_id"));
    }

    private Object profileDetails(Req r) {
        String id = r.id("user_id");
        Map<String, Object> u = store.user(id);
        if (u == null) return fail("User not found", "Benutzer nicht gefunden");
        Map<String, Object> details = store.userDetails(u);
        details.put("is_follow", store.follows.contains(r.id("follower_id") + ":" + id) ? "1" : "0");
        details.put("total_followers", String.valueOf(store.followers(id)));
        Map<String, Object> reply = ok("User details", "Benutzerdetails", "user_image_url", r.images(), "user_details", details);
        if ("1".equals(r.id("follower_list"))) {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (String f : store.follows) {
                if (!f.startsWith(id + ":")) continue;
                Map<String, Object> seller = store.userDetails(store.user(f.substring(id.length() + 1)));
                seller.put("total_followers", String.valueOf(store.followers(str(seller, "user_id"))));
                shops.add(seller);
            }
            reply.put("list", shops);
        }
        return reply;
    }

    private Object profileUpdate(Req r) {
        Map<String, Object> u = store.user(r.id("user_id"));
        if (u == null) return notLoggedIn();
        String name = r.get("full_name").trim(), phone = r.plain("phone_no");
        if (!name.isEmpty()) {
            int space = name.indexOf(' ');
            u.put("full_name", name);
            u.put("fname", space < 0 ? name : name.substring(0, space));
            u.put("lname", space < 0 ? "" : name.substring(space + 1));
        }
        if (!phone.isEmpty()) u.put("phone_no", phone);
        if (r.files.containsKey("profile_avatar")) {
            u.put("profile_image", saveUpload("user_", r.fileNames.get("profile_avatar"), r.files.get("profile_avatar")));
        }
        return ok("Profile updated successfully", "Profil erfolgreich aktualisiert", "user_image_url", r.images(), "user_details", store.userDetails(u));
    }

    // ---- places, pages, categories ----

    private Object countries(Req r) {
        return ok("Countries", "Länder", "data", store.countries, "address_list", store.countries);
    }

    private Object places(List<Map<String, Object>> rows, String key, String parent, String none, String noneTr) {
        List<Map<String, Object>> found = where(rows, key, parent);
        return found.isEmpty() ? fail(none, noneTr, "data", found) : ok("List", "Liste", "data", found);
    }

    private Object content(Req r) {
        Map<String, Object> page = find(store.content, "slug", r.id("slug"));
        if (page == null) return fail("Page not found", "Seite nicht gefunden");
        return ok("Content", "Inhalt", "data", row("slug", str(page, "slug"), "title", str(page, "title"),
                "title_tr", str(page, "title_tr"), "description", str(page, "description")));
    }

    /** The sub-categories of parent_id (0 = top level); an empty list tells the app to show products. */
    private Object categories(Req r) {
        String parent = r.id("parent_id").isEmpty() ? "0" : r.id("parent_id");
        return ok("Categories", "Kategorien", "image_url", r.images(), "data", where(store.categories, "parent_id", parent));
    }

    // ---- products ----

    private Object products(Req r) {
        String user = r.id("user_id"), category = r.id("category_id"), seller = r.id("seller_id");
        String search = r.get("search").trim().toLowerCase();
        Set<String> categories = category.isEmpty() ? null : store.categoryTree(category);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : store.products) {
            if (categories != null && !categories.contains(str(p, "category_id"))) continue;
            if (!seller.isEmpty() && !seller.equals(str(p, "seller_id"))) continue;
            if ("1".equals(r.id("featured")) && !"1".equals(str(p, "featured"))) continue;
            String text = (str(p, "title") + " " + str(p, "title_tr") + " " + str(p, "description")).toLowerCase();
            if (!search.isEmpty() && !text.contains(search)) continue;
            hits.add(p);
        }
        if (r.id("sort").equals("no_of_sale")) hits.sort(Comparator.comparingDouble(p -> -num(str(p, "num_of_sale"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : page(hits, r, "offset", "per_page")) rows.add(store.productRow(p, user));
        return ok(hits.isEmpty() ? "No products found" : "Products", hits.isEmpty() ? "Keine Produkte gefunden" : "Produkte",
                "product_image_url", r.images(), "total", hits.size(), "datas", rows);
    }

    private Object productDetails(Req r) {
        Map<String, Object> p = store.product(r.id("product_id"));
        if (p == null) return fail("Product not found", "Produkt nicht gefunden");
        String user = r.id("user_id"), id = str(p, "id");
        List<Map<String, Object>> related = new ArrayList<>(), sellerProducts = new ArrayList<>(), groups = new ArrayList<>();
        for (Map<String, Object> other : store.products) {
            if (str(other, "id").equals(id)) continue;
            if (str(other, "category_id").equals(str(p, "category_id"))) related.add(store.productRow(other, user));
            if (str(other, "seller_id").equals(str(p, "seller_id"))) sellerProducts.add(store.productRow(other, user));
        }
        for (Map<String, Object> g : where(store.groups, "product_id", id)) {
            List<Map<String, Object>> members = new ArrayList<>();
            for (Object member : (List<?>) g.get("members")) {
                Map<String, Object> u = store.user(member.toString());
                members.add(row("id", g.get("id") + "_" + member, "user_id", member, "full_name", str(u, "full_name"),
                        "profile_image", str(u, "profile_image")));
            }
            Map<String, Object> owner = store.user(str(g, "user_id"));
            groups.add(row("id", str(g, "id"), "product_id", id, "user_id", str(g, "user_id"), "full_name", str(owner, "full_name"),
                    "profile_image", str(owner, "profile_image"), "created_at", str(g, "created_at"), "user_list", members));
        }
        return ok("Product details", "Produktdetails", "product_image_url", r.images(), "user_image_url", r.images(),
                "review_count", String.valueOf(where(store.reviews, "product_id", id).size()),
                "product", store.productDetail(p, user), "related_products", related, "store_products", sellerProducts,
                "purchase_groups", groups, "product_variations", store.productVariations(p));
    }

    /** The variant whose option names are variation_title ("Red-M", any order): its id, price, stock and image. */
    private Object variationPrice(Req r) {
        Map<String, Object> p = store.product(r.id("product_id"));
        if (p == null) return fail("Product not found", "Produkt nicht gefunden");
        Map<String, Object> v = store.variantByTitle(p, r.get("variation_title"));
        if (v == null) return fail("This combination is not available", "Diese Kombination ist nicht verfügbar");
        String image = str(v, "variation_image");
        return ok("Variation price", "Variantenpreis", "data", row("id", str(v, "id"), "price", str(v, "price"),
                "stock", str(v, "stock"), "variation_title", store.variantTitle(p, v),
                "variation_image", image.isEmpty() ? "" : r.images() + image));
    }

    private Object reviews(Req r) {
        List<Map<String, Object>> all = where(store.reviews, "product_id", r.id("product_id"));
        Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rv : page(all, r, "offset", "per_page")) {
            Map<String, Object> u = store.user(str(rv, "user_id"));
            List<Map<String, Object>> images = new ArrayList<>();
            for (Object name : (List<?>) rv.get("images")) images.add(row("image", name));
            rows.add(row("id", str(rv, "id"), "user_id", str(rv, "user_id"), "product_id", str(rv, "product_id"),
                    "rating", str(rv, "rating"), "title", str(rv, "title"), "review", str(rv, "review"),
                    "full_name", str(u, "full_name"), "lname", str(u, "lname"), "profile_image", str(u, "profile_image"),
                    "modifiedOn", str(rv, "modifiedOn"), "review_images", images));
        }
        return ok(all.isEmpty() ? "No reviews yet" : "Reviews", all.isEmpty() ? "Noch keine Bewertungen" : "Bewertungen",
                "user_image_url", r.images(), "review_image_url", r.images(), "product_image_url", r.images(),
                "total", all.size(), "reviews", rows);
    }

    private Object addReview(Req r) {
        if (store.user(r.id("user_id")) == null) return notLoggedIn();
        if (store.product(r.id("product_id")) == null) return fail("Product not found", "Produkt nicht gefunden");
        double rating = num(r.get("rating"));
        if (rating <= 0 || rating > 5) return fail("Please give a rating", "Bitte geben Sie eine Bewertung ab");
        List<String> images = new ArrayList<>();
        for (String key : r.files.keySet()) {
            if (key.startsWith("images")) images.add(saveUpload("review_", r.fileNames.get(key), r.files.get(key)));
        }
        store.reviews.add(row("id", store.newId(), "user_id", r.id("user_id"), "product_id", r.id("product_id"),
                "rating", String.valueOf(Math.round(rating)), "title", r.get("title"), "review", r.get("review"), "lang", r.get("lang"),
                "modifiedOn", Store.now(), "images", images));
        return ok("Review added successfully", "Bewertung erfolgreich hinzugefügt");
    }

    private Object toggleWishlist(Req r) {
        String user = r.id("user_id"), product = r.id("product_id");
        if (store.user(user) == null) return notLoggedIn();
        if (store.product(product) == null) return fail("Product not found", "Produkt nicht gefunden");
        if (store.wishlist.remove(user + ":" + product)) {
            return ok("Successfully Removed From Wishlist", "Erfolgreich von der Wunschliste entfernt");
        }
        store.wishlist.add(user + ":" + product);
        return ok("Successfully Added To Wishlist", "Erfolgreich zur Wunschliste hinzugefügt");
    }

    private Object wishlistProducts(Req r) {
        String user = r.id("user_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String w : store.wishlist) {
            if (w.startsWith(user + ":")) rows.add(store.productRow(store.product(w.substring(user.length() + 1)), user));
        }
        return ok(rows.isEmpty() ? "Your wishlist is empty" : "Wishlist", rows.isEmpty() ? "Ihre Wunschliste ist leer" : "Wunschliste",
                "product_image_url", r.images(), "datas", rows);
    }

    private Object followSeller(Req r) {
        String user = r.id("user_id"), seller = r.id("seller_id");
        if (store.user(user) == null) return notLoggedIn();
        if (!"3".equals(str(store.user(seller), "role_id"))) return fail("Seller not found", "Verkäufer nicht gefunden");
        boolean followed = store.follows.add(user + ":" + seller);
        if (!followed) store.follows.remove(user + ":" + seller);
        String count = String.valueOf(store.followers(seller));
        return followed ? ok("Successfully Followed", "Erfolgreich gefolgt", "count", count)
                : ok("Successfully Unfollowed", "Erfolgreich entfolgt", "count", count);
    }

    // ---- cart and orders ----

    private List<Map<String, Object>> cartOf(String user, String flag) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : where(store.cart, "user_id", user)) if (str(c, "is_group_purchase").equals(flag)) rows.add(c);
        return rows;
    }

    /** The cart as cart_list, add_to_cart and remove_from_cart answer it: lines plus the shipping brackets. */
    private Map<String, Object> cartReply(Req r, String user, String flag, String message, String messageTr) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> c : cartOf(user, flag)) lines.add(store.cartLine(c));
        return ok(message, messageTr, "product_image_url", r.images(), "list", lines, "shipping_costs", store.shippingCosts);
    }

    private static int stockOf(Map<String, Object> p, Map<String, Object> v) {
        return Store.soldOut(p) ? 0 : (int) num(str(v != null ? v : p, v != null ? "stock" : "current_stock"));
    }

    /** Sets the line's quantity (the cart's +/- send the new count), adding the line when new. */
    private Object addToCart(Req r) {
        String user = r.id("user_id"), flag = flag(r), group = r.id("group_id");
        if (store.user(user) == null) return notLoggedIn();
        Map<String, Object> p = store.product(r.id("product_id"));
        if (p == null) return fail("Product not found", "Produkt nicht gefunden");
        Map<String, Object> v = store.variant(p, r.id("variation_option_ids"));
        if (!r.id("variation_option_ids").isEmpty() && v == null) return fail("Please choose a variant", "Bitte wählen Sie eine Variante");
        int quantity = r.num("product_quantity", 1);
        if (quantity <= 0) return fail("Invalid quantity", "Ungültige Menge");
        if (quantity > stockOf(p, v)) return fail("Out of stock", "Nicht auf Lager");
        if (flag.equals("1")) {
            if (!"1".equals(str(p, "group_purchase"))) return fail("No group purchase for this product", "Kein Gruppenkauf für dieses Produkt");
            store.cart.removeIf(c -> str(c, "user_id").equals(user) && "1".equals(str(c, "is_group_purchase"))
                    && !(str(c, "product_id").equals(str(p, "id")) && str(c, "group_id").equals(group)));
        }
        String variantId = v == null ? "" : str(v, "id");
        Map<String, Object> line = null;
        for (Map<String, Object> c : cartOf(user, flag)) {
            if (str(c, "product_id").equals(str(p, "id")) && str(c, "variation_option_ids").equals(variantId)
                    && str(c, "group_id").equals(flag.equals("1") ? group : "0")) line = c;
        }
        if (line == null) {
            line = row("id", store.newId(), "user_id", user, "product_id", str(p, "id"), "variation_option_ids", variantId,
                    "is_group_purchase", flag, "group_id", flag.equals("1") ? group : "0");
            store.cart.add(line);
        }
        line.put("product_quantity", String.valueOf(quantity));
        return cartReply(r, user, flag, "Product added to cart successfully", "Produkt erfolgreich in den Warenkorb gelegt");
    }

    private Object removeFromCart(Req r) {
        String user = r.id("user_id");
        Map<String, Object> line = find(store.cart, "id", r.id("id"));
        if (line == null || !str(line, "user_id").equals(user)) return fail("Cart item not found", "Warenkorbartikel nicht gefunden");
        store.cart.remove(line);
        return cartReply(r, user, str(line, "is_group_purchase"), "Product removed from cart", "Produkt aus dem Warenkorb entfernt");
    }

    /** Stock state of product_ids[i] with variation_option_ids[i]: status 0 / deleted 1 for a product that is gone. */
    private Object availability(Req r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int k = 0; r.p.containsKey("product_ids[" + k + "]"); k++) {
            String id = r.id("product_ids[" + k + "]"), variantKey = r.id("variation_option_ids[" + k + "]");
            Map<String, Object> p = store.product(id);
            Map<String, Object> v = p == null ? null : store.variant(p, variantKey);
            data.add(row("variation_option_id", variantKey, "product_id", id, "stock", p == null ? "0" : String.valueOf(stockOf(p, v)),
                    "is_sold_out", p == null || Store.soldOut(p) ? "1" : "0", "is_product_buy", p == null ? "0" : str(p, "is_product_buy"),
                    "status", p == null ? "0" : "1", "deleted", p == null ? "1" : "0"));
        }
        return ok("Availability", "Verfügbarkeit", "data", data);
    }

    /** Turns the user's cart (single or group) into an order; shipping and totals are worked out here. */
    private Object checkout(Req r) {
        String user = r.id("user_id"), flag = flag(r);
        if (store.user(user) == null) return notLoggedIn();
        List<Map<String, Object>> lines = cartOf(user, flag);
        if (lines.isEmpty()) return fail("Your cart is empty", "Ihr Warenkorb ist leer");
        Map<String, Object> address = find(store.addresses, "id", r.id("shipping_address_id"));
        if (address == null || !str(address, "user_id").equals(user)) {
            return fail("Please choose a shipping address", "Bitte wählen Sie eine Lieferadresse");
        }
        double subtotal = 0, weight = 0;
        for (Map<String, Object> c : lines) {
            Map<String, Object> p = store.product(str(c, "product_id"));
            Map<String, Object> v = store.variant(p, str(c, "variation_option_ids"));
            int quantity = (int) num(str(c, "product_quantity"));
            if (quantity > stockOf(p, v)) return fail(str(p, "title") + " is out of stock", str(p, "title_tr") + " ist nicht vorrätig");
            subtotal += Store.unitPrice(p, v, flag.equals("1")) * quantity * (1 + num(str(p, "tax_rate")) / 100);
            if (!"1".equals(str(p, "free_shipping"))) weight += num(str(p, "weight")) * quantity / 1000;
        }
        String groupId = "";
        if (flag.equals("1")) {
            groupId = str(lines.get(0), "group_id");
            Map<String, Object> p = store.product(str(lines.get(0), "product_id"));
            Map<String, Object> g = find(store.groups, "id", groupId);
            if (groupId.isEmpty() || groupId.equals("0")) {
                groupId = store.newId();
                g = row("id", groupId, "product_id", str(p, "id"), "user_id", user, "created_at", Store.now(), "members", new ArrayList<String>());
                store.groups.add(g);
            }
            if (g == null) return fail("Group not found", "Gruppe nicht gefunden");
            @SuppressWarnings("unchecked") List<String> members = (List<String>) g.get("members");
            if (!members.contains(user) && members.size() >= num(str(p, "group_purchase_limit"))) {
                return fail("This group is full", "Diese Gruppe ist voll");
            }
            if (!members.contains(user)) members.add(user);
        }
        double shipping = 0;
        if (subtotal < num(str(store.settings, "free_shipping_order_amount")) && weight > 0) {
            for (Map<String, Object> bracket : store.shippingCosts) {
                if (num(str(bracket, "from_weight")) <= weight && weight <= num(str(bracket, "to_weight"))) {
                    shipping = num(str(bracket, "price"));
                    break;
                }
            }
        }
        String orderId = store.newId(), orderNo = "ORD" + orderId, now = Store.now();
        boolean paid = !r.id("paymentId").isEmpty() && paymentsPaid;
        for (Map<String, Object> c : lines) {
            Map<String, Object> p = store.product(str(c, "product_id"));
            Map<String, Object> v = store.variant(p, str(c, "variation_option_ids"));
            int quantity = (int) num(str(c, "product_quantity"));
            double unit = Store.unitPrice(p, v, flag.equals("1")), vat = unit * quantity * num(str(p, "tax_rate")) / 100;
            double lineShipping = c == lines.get(0) ? shipping : 0;
            store.orderItems.add(row("id", store.newId(), "order_id", orderId, "order_no", orderNo, "user_id", user,
                    "product_id", str(p, "id"), "product_title", str(p, "title"), "product_title_tr", str(p, "title_tr"),
                    "product_unit_price", money(unit), "product_quantity", String.valueOf(quantity),
                    "product_shipping_cost", money(lineShipping), "product_vat_rate", str(p, "tax_rate"), "product_vat", money(vat),
                    "product_total_price", money(unit * quantity + vat + lineShipping), "delivery_status", "pending",
                    "created_at", now, "image_default", str(p, "image_default"),
                    "variation_option_ids", v == null ? "" : str(v, "id"), "variation_option_title", v == null ? "" : store.variantTitle(p, v)));
            if (v != null) v.put("stock", String.valueOf((int) num(str(v, "stock")) - quantity));
            p.put("current_stock", String.valueOf((int) num(str(p, "current_stock")) - quantity));
            p.put("num_of_sale", String.valueOf((int) num(str(p, "num_of_sale")) + quantity));
        }
        store.cart.removeAll(lines);
        String total = money(subtotal + shipping);
        store.orders.add(row("id", orderId, "order_no", orderNo, "user_id", user, "payment_method", r.get("payment_method"),
                "payment_status", paid ? "Paid" : "Unpaid", "payment_id", r.get("paymentId"), "payment_amount", total,
                "shipping_cost", money(shipping), "shipping_address_id", str(address, "id"), "is_group_purchase", flag,
                "group_id", groupId, "created_at", now));
        return ok("Order placed successfully", "Bestellung erfolgreich aufgegeben", "order_id", orderId, "order_no", orderNo,
                "group_id", groupId, "payment_amount", total, "shipping_cost", money(shipping), "payment_status", paid ? "Paid" : "Unpaid");
    }

    private Object orderList(Req r) {
        String user = r.id("user_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : where(store.orderItems, "user_id", user)) {
            Map<String, Object> out = new LinkedHashMap<>(item);
            boolean reviewed = false;
            for (Map<String, Object> rv : where(store.reviews, "user_id", user)) reviewed |= str(rv, "product_id").equals(str(item, "product_id"));
            out.put("is_review_given", reviewed ? "1" : "0");
            out.put("payment_status", str(find(store.orders, "id", str(item, "order_id")), "payment_status"));
            rows.add(0, out);
        }
        return ok(rows.isEmpty() ? "No orders yet" : "Orders", rows.isEmpty() ? "Noch keine Bestellungen" : "Bestellungen",
                "product_image_url", r.images(), "list", rows);
    }

    // ---- addresses ----

    private Object addressList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : where(store.addresses, "user_id", r.id("user_id"))) rows.add(store.addressRow(a));
        return ok(rows.isEmpty() ? "No address found" : "Addresses", rows.isEmpty() ? "Keine Adresse gefunden" : "Adressen",
                "address_list", rows);
    }

    /** Makes one address the user's primary (favourite) one, or clears that flag. */
    private void setPrimary(String user, Map<String, Object> address, boolean primary) {
        for (Map<String, Object> a : where(store.addresses, "user_id", user)) {
            if (primary || a == address) {
                a.put("is_favourite", primary && a == address ? "1" : "0");
                a.put("is_primary", primary && a == address ? "1" : "0");
            }
        }
    }

    /** Adds an address (empty or 0 id) or updates the user's own; the first one becomes primary. */
    private Object addressUpdate(Req r) {
        String user = r.id("user_id");
        if (store.user(user) == null) return notLoggedIn();
        if (r.get("full_name").isBlank() || r.get("address").isBlank()) {
            return fail("Please enter the name and the address", "Bitte geben Sie Name und Adresse ein");
        }
        String id = r.id("id");
        boolean added = id.isEmpty() || id.equals("0");
        Map<String, Object> a = added ? row("id", store.newId(), "user_id", user, "is_primary", "0", "is_favourite", "0")
                : find(store.addresses, "id", id);
        if (a == null || !str(a, "user_id").equals(user)) return fail("Address not found", "Adresse nicht gefunden");
        for (String key : List.of("full_name", "address", "area", "pincode", "country_id", "state_id", "city_id")) a.put(key, r.get(key).trim());
        a.put("phone_no", r.plain("phone_no"));
        if (added) store.addresses.add(a);
        if ("1".equals(r.id("is_primary")) || where(store.addresses, "user_id", user).size() == 1) setPrimary(user, a, true);
        return added ? ok("Address added successfully", "Adresse erfolgreich hinzugefügt", "id", str(a, "id"))
                : ok("Address updated successfully", "Adresse erfolgreich aktualisiert", "id", str(a, "id"));
    }

    private Object addressStatus(Req r) {
        String user = r.id("user_id");
        Map<String, Object> a = find(store.addresses, "id", r.id("id"));
        if (a == null || !str(a, "user_id").equals(user)) return fail("Address not found", "Adresse nicht gefunden");
        setPrimary(user, a, !"0".equals(r.id("is_favourite")));
        return ok("Address status changed successfully", "Adressstatus erfolgreich geändert");
    }

    // ---- chat ----

    private Map<String, Object> chatRow(Map<String, Object> c) {
        Map<String, Object> sender = store.user(str(c, "sender_id")), receiver = store.user(str(c, "receiver_id"));
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("sender_full_name", str(sender, "full_name"));
        out.put("receiver_full_name", str(receiver, "full_name"));
        out.put("sender_profile_image", str(sender, "profile_image"));
        out.put("receiver_profile_image", str(receiver, "profile_image"));
        return out;
    }

    private Object chat(Req r) {
        String from = r.id("sender_id"), to = r.id("receiver_id");
        if (store.user(from) == null) return notLoggedIn();
        if (store.user(to) == null) return fail("Receiver not found", "Empfänger nicht gefunden");
        if (r.get("message").isBlank()) return fail("Please enter a message", "Bitte geben Sie eine Nachricht ein");
        String id = store.newId(), at = r.id("addedOn").isEmpty() ? Store.now() : r.id("addedOn");
        store.chats.add(row("id", id, "sender_id", from, "receiver_id", to, "message", r.get("message"), "addedOn", at, "modifiedOn", at));
        return ok("Message sent successfully", "Nachricht erfolgreich gesendet", "chat_id", id);
    }

    /** The conversation between sender_id and receiver_id, newest first (the app reverses it). */
    private Object chatList(Req r) {
        String a = r.id("sender_id"), b = r.id("receiver_id");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : store.chats) {
            String from = str(c, "sender_id"), to = str(c, "receiver_id");
            if ((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a))) all.add(0, chatRow(c));
        }
        return ok(all.isEmpty() ? "No messages yet" : "Messages", all.isEmpty() ? "Noch keine Nachrichten" : "Nachrichten",
                "user_image_url", r.images(), "chat_list", page(all, r, "start", "limit"));
    }

    /** The last message with each person the user (receiver_id) has written with, newest first. */
    private Object chatUserList(Req r) {
        String me = r.id("receiver_id");
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (int k = store.chats.size() - 1; k >= 0; k--) {
            Map<String, Object> c = store.chats.get(k);
            String from = str(c, "sender_id"), to = str(c, "receiver_id");
            if (from.equals(me) || to.equals(me)) latest.putIfAbsent(from.equals(me) ? to : from, chatRow(c));
        }
        return ok(latest.isEmpty() ? "No chats yet" : "Chats", latest.isEmpty() ? "Noch keine Chats" : "Chats",
                "user_image_url", r.images(), "list", new ArrayList<>(latest.values()));
    }

    // ---- payments (billing: unpaid unless a test sets paid) ----

    private Object cardPayment(Req r) {
        Map<String, Object> order = find(store.orders, "id", r.id("order_id"));
        if (order == null || !str(order, "user_id").equals(r.id("user_id"))) return fail("Order not found", "Bestellung nicht gefunden");
        if (r.id("cardNumber").isEmpty() || r.id("cvv").isEmpty()) return fail("Card details are missing", "Kartendaten fehlen");
        if (!paymentsPaid) {
            return fail("Payment declined", "Zahlung abgelehnt", "order_id", str(order, "id"), "payment_status", str(order, "payment_status"));
        }
        order.put("payment_status", "Paid");
        order.put("payment_id", "CARD" + store.newId());
        return ok("Payment successful", "Zahlung erfolgreich", "order_id", str(order, "id"), "payment_status", "Paid",
                "transaction_id", str(order, "payment_id"), "payment_amount", str(order, "payment_amount"));
    }

    /** PayPal's return pages, shown in the app's web view. */
    private Object paypalPage(Req r, boolean success) {
        boolean paid = success && paymentsPaid;
        String text = paid ? "Payment completed" : success ? "Payment not completed" : "Payment cancelled";
        return "<html><head><title>" + text + "</title></head><body><h1>" + text + "</h1><p>status=" + (paid ? 1 : 0)
                + " tx=" + r.get("tx").replaceAll("[^A-Za-z0-9_-]", "") + "</p></body></html>";
    }

    /** PayPal's payment notice: marks the order named by custom/item_number paid only when payments are paid. */
    private Object paypalNotify(Req r) {
        Map<String, Object> order = find(store.orders, "id", r.id("custom").isEmpty() ? r.id("item_number") : r.id("custom"));
        boolean paid = paymentsPaid && "Completed".equalsIgnoreCase(r.id("payment_status"));
        if (order != null && paid) {
            order.put("payment_status", "Paid");
            order.put("payment_id", r.get("txn_id"));
        }
        return paid && order != null ? "VERIFIED" : "INVALID";
    }
}
