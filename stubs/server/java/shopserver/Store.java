/*
 * Part of the stand-in for the shop's server, which can't be had (see ShopServer). Holds its data:
 * the seed file shopserver/seed.json and whatever the app posts while the stand-in runs.
 */
package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The stand-in's data: categories, products, sellers, places, pages and settings from the seed;
 * users, carts, wishlists, follows, addresses, orders, groups, reviews, chats and uploaded images
 * kept in memory. Rows are plain maps whose keys are the reply field names. Not thread-safe:
 * ShopServer calls it under one lock.
 */
final class Store {
    final Map<String, Object> settings;
    final List<Map<String, Object>> shippingCosts, categories, products, countries, states, cities, companyTypes, content;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final List<Map<String, Object>> cart = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
            orderItems = new ArrayList<>(), groups = new ArrayList<>(), reviews = new ArrayList<>(), chats = new ArrayList<>();
    /** "userId:productId" and "userId:sellerId" pairs. */
    final Set<String> wishlist = new LinkedHashSet<>(), follows = new LinkedHashSet<>();
    /** Images posted with reviews and profiles, served beside the seed images. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    Store() {
        Map<String, Object> seed = map(Json.parse(new String(resource("seed.json"), StandardCharsets.UTF_8)));
        settings = map(seed.get("settings"));
        shippingCosts = list(seed.get("shipping_costs"));
        categories = list(seed.get("categories"));
        products = list(seed.get("products"));
        countries = list(seed.get("countries"));
        states = list(seed.get("states"));
        cities = list(seed.get("cities"));
        companyTypes = list(seed.get("company_types"));
        content = list(seed.get("content"));
        for (Map<String, Object> seller : list(seed.get("sellers"))) {
            seller.put("role_id", "3");
            users.put(str(seller, "user_id"), seller);
        }
    }

    /** Reads a file beside this class on the class path (seed and images), or null. */
    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    // ---- small helpers on rows ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    /** A row built from key/value pairs, in order. */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String str(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : v.toString();
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> r : rows) if (str(r, key).equals(value)) return r;
        return null;
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (str(r, key).equals(value)) out.add(r);
        return out;
    }

    // ---- users ----

    Map<String, Object> user(String id) {
        return users.get(id);
    }

    /** The user whose e-mail (any case) or, for a login id without "@", phone number is the given login id. */
    Map<String, Object> userByLogin(String login) {
        String digits = login.contains("@") ? "" : login.replaceAll("[^0-9]", "");
        for (Map<String, Object> u : users.values()) {
            if (str(u, "email").equalsIgnoreCase(login.trim())) return u;
            if (!digits.isEmpty() && str(u, "phone_no").replaceAll("[^0-9]", "").equals(digits)) return u;
        }
        return null;
    }

    Map<String, Object> userDetails(Map<String, Object> u) {
        return row("user_id", str(u, "user_id"), "id", str(u, "user_id"), "full_name", str(u, "full_name"),
                "fname", str(u, "fname"), "lname", str(u, "lname"), "email", str(u, "email"), "phone_no", str(u, "phone_no"),
                "profile_image", str(u, "profile_image"), "company_logo", str(u, "company_logo"),
                "shop_name", str(u, "shop_name"), "role_id", str(u, "role_id"));
    }

    int followers(String sellerId) {
        int n = 0;
        for (String f : follows) if (f.endsWith(":" + sellerId)) n++;
        return n;
    }

    // ---- categories and products ----

    /** The category and its sub-categories. */
    Set<String> categoryTree(String id) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        for (Map<String, Object> c : where(categories, "parent_id", id)) ids.add(str(c, "id"));
        return ids;
    }

    Map<String, Object> product(String id) {
        return find(products, "id", id);
    }

    static boolean soldOut(Map<String, Object> p) {
        return "1".equals(str(p, "is_sold_out")) || num(str(p, "current_stock")) <= 0;
    }

    /** A product as the lists read it; the seed fields plus favourite, sale and rating state. */
    Map<String, Object> productRow(Map<String, Object> p, String userId) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : p.entrySet()) if (!(e.getValue() instanceof List)) r.put(e.getKey(), e.getValue());
        String id = str(p, "id");
        r.put("is_favourite", wishlist.contains(userId + ":" + id) ? "1" : "0");
        r.put("is_sold_out", soldOut(p) ? "1" : "0");
        r.put("order_count", str(p, "num_of_sale"));
        double users = num(str(p, "rating_users")), total = num(str(p, "rating")) * users;
        for (Map<String, Object> rv : where(reviews, "product_id", id)) {
            users++;
            total += num(str(rv, "rating"));
        }
        r.put("rating", users == 0 ? "0" : String.format(Locale.ROOT, "%.1f", total / users));
        r.put("rating_users", String.valueOf((int) users));
        return r;
    }

    /** The product page's product: the list row plus its gallery and whether it has variants. */
    Map<String, Object> productDetail(Map<String, Object> p, String userId) {
        Map<String, Object> r = productRow(p, userId);
        r.put("has_variation", list(p.get("variants")).isEmpty() ? "0" : "1");
        List<Map<String, Object>> images = new ArrayList<>();
        for (Object name : (List<?>) p.get("images")) images.add(row("file_name", name));
        r.put("image_list", images);
        return r;
    }

    List<Map<String, Object>> productVariations(Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : list(p.get("variations"))) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> o : list(v.get("options"))) {
                options.add(row("id", str(o, "id"), "variation_name", str(v, "title"), "option_name", str(o, "option_name"),
                        "option_image", str(o, "option_image")));
            }
            out.add(row("id", str(v, "id"), "title", str(v, "title"), "title_tr", str(v, "title_tr"), "variation_options", options));
        }
        return out;
    }

    private List<Map<String, Object>> options(Map<String, Object> p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> v : list(p.get("variations"))) all.addAll(list(v.get("options")));
        return all;
    }

    /** A variant by its id, or by its option ids given in any order ("11,21"). */
    Map<String, Object> variant(Map<String, Object> p, String key) {
        if (key.isBlank()) return null;
        Set<String> ids = new TreeSet<>(Arrays.asList(key.trim().split("\\s*,\\s*")));
        for (Map<String, Object> v : list(p.get("variants"))) {
            if (str(v, "id").equals(key.trim()) || new TreeSet<>(Arrays.asList(str(v, "options").split(","))).equals(ids)) return v;
        }
        return null;
    }

    /** A variant by its option names joined with "-", in any order ("M-Red"). */
    Map<String, Object> variantByTitle(Map<String, Object> p, String title) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        names.addAll(Arrays.asList(title.split("-")));
        for (Map<String, Object> v : list(p.get("variants"))) {
            Set<String> own = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            own.addAll(Arrays.asList(variantTitle(p, v).split("-")));
            if (own.equals(names)) return v;
        }
        return null;
    }

    String variantTitle(Map<String, Object> p, Map<String, Object> v) {
        List<String> ids = Arrays.asList(str(v, "options").split(","));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> o : options(p)) if (ids.contains(str(o, "id"))) names.add(str(o, "option_name"));
        return String.join("-", names);
    }

    // ---- cart, orders, addresses ----

    /** The unit price the server charges: the variant's, the group price, or the product's less its discount. */
    static double unitPrice(Map<String, Object> p, Map<String, Object> variant, boolean group) {
        if (group && num(str(p, "group_purchase_price")) > 0) return num(str(p, "group_purchase_price"));
        if (variant != null) return num(str(variant, "price"));
        double price = num(str(p, "unit_price")), discount = num(str(p, "discount"));
        return "percent".equals(str(p, "discount_type")) ? price * (1 - discount / 100) : price - discount;
    }

    Map<String, Object> cartLine(Map<String, Object> c) {
        Map<String, Object> p = product(str(c, "product_id"));
        Map<String, Object> v = variant(p, str(c, "variation_option_ids"));
        return row("id", str(c, "id"), "product_id", str(p, "id"), "title", str(p, "title"), "title_tr", str(p, "title_tr"),
                "image_default", str(p, "image_default"),
                "product_unit_price", money(unitPrice(p, v, "1".equals(str(c, "is_group_purchase")))),
                "purchase_price", str(p, "purchase_price"), "product_quantity", str(c, "product_quantity"),
                "tax_rate", str(p, "tax_rate"), "unit", str(p, "unit"), "weight", str(p, "weight"),
                "free_shipping", str(p, "free_shipping"), "category_id", str(p, "category_id"), "seller_id", str(p, "seller_id"),
                "is_group_purchase", str(c, "is_group_purchase"), "group_id", str(c, "group_id"),
                "variation_option_ids", v == null ? "" : str(v, "id"),
                "variation_option_title", v == null ? "" : variantTitle(p, v),
                "variation_option_stock", v == null ? "" : str(v, "stock"),
                "variation_option_image", v == null ? "" : str(v, "variation_image"));
    }

    Map<String, Object> addressRow(Map<String, Object> a) {
        Map<String, Object> r = new LinkedHashMap<>(a);
        r.put("country", str(find(countries, "id", str(a, "country_id")), "name"));
        r.put("state", str(find(states, "id", str(a, "state_id")), "name"));
        r.put("city", str(find(cities, "id", str(a, "city_id")), "name"));
        return r;
    }
}
