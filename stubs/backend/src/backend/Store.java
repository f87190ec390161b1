// Stand-in for the app's REST backend: the in-memory state of the replacement server. It is read
// from seed.json when the server starts, the seed's past transactions are replayed through the
// same operations the endpoints use (dated relative to today), and it lives as long as the server.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    /** A master-data row; only the fields a list uses are set, the others stay null and are not sent. */
    static final class Item {
        String id, name, description, division, qtyfrom, section;
        Integer kind;
        Double quantity;
    }

    static final class Outlet {
        String db_name, description, package_type, access_key;
    }

    static final class User {
        String id, name, password, description, role, usercreate;
        Map<String, String> defaults = new LinkedHashMap<>();
        Set<String> config = new LinkedHashSet<>();
    }

    static final class Product {
        String sku, aliasid, name, description, productgroup, unit, groupunit, supplier, brand, factory, author;
        String category = "0", image, usercreate;
        int taxtype;
        double costprice, minimum, maximum;
        double[] prices = new double[7], discqty = new double[3], discprice = new double[3];
        Integer expiryDays;
        LinkedHashMap<String, Double> stock = new LinkedHashMap<>();
    }

    static final class Customer {
        String id, name, address, telephone, customergroup, salesman, usercreate;
        int pricelevel = 1;
        double creditlimit, piutang;
    }

    static final class Line {
        String productid, unit, departement;
        double qty, price, cost;
    }

    static final class Pay {
        String transid, typeId, usercreate;
        double amount;
        LocalDateTime at;
    }

    /** A sale (kind 0), a return (kind 1) or, with order set, a sales order (kind 1 once pulled into a sale). */
    static final class Txn {
        String id, customerid, salesmanid, division, usercreate, salesidref, memo;
        int kind, salestype;
        boolean order, accepted;
        Integer duedays;
        LocalDateTime at, acceptedAt, paidAt;
        double pct, disc, gross, net, paid, balance;
        List<Line> lines = new ArrayList<>();
        List<Pay> pays = new ArrayList<>();
    }

    /** One stock change of one product in one department. */
    static final class Move {
        String transid, productid, dept, ref, memo, usercreate, fromDept, toDept;
        int type;
        LocalDateTime at;
        double in, out, system, opname;
    }

    static final String[] MOVE_LABELS = {"", "Stok Awal", "Penyesuaian Stok", "Transfer Stok", "Penjualan", "Retur Penjualan"};

    // Seeded state.
    String setupUser, setupPassword;
    List<Outlet> outlets = new ArrayList<>();
    Map<String, String> company = new LinkedHashMap<>();
    List<User> users = new ArrayList<>();
    Map<String, List<Item>> master = new LinkedHashMap<>();
    List<String> configSections = new ArrayList<>();
    List<Item> configRules = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Customer> customers = new ArrayList<>();
    List<JsonObject> history = new ArrayList<>();

    // State built at run time (transient: not read from the seed).
    final transient List<Txn> sales = new ArrayList<>(), orders = new ArrayList<>();
    final transient List<Move> moves = new ArrayList<>();
    final transient Map<String, String[]> tokens = new HashMap<>();
    final transient Map<String, Integer> counters = new HashMap<>();

    static Store load() {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = GSON.fromJson(in, Store.class);
            LocalDateTime now = LocalDateTime.now().withNano(0);
            for (JsonObject h : s.history) {
                // Today's seeded entries that lie later in the day than the start are dated now.
                LocalDateTime at = now.toLocalDate().plusDays(h.get("day").getAsInt()).atTime(LocalTime.parse(str(h, "time")));
                if (at.isAfter(now)) at = now;
                JsonObject b = h.getAsJsonObject("body");
                switch (str(h, "op")) {
                    case "sale" -> s.storeSale(b, at);
                    case "order" -> s.storeOrder(b, at);
                    case "return" -> s.storeReturn(b, at);
                    case "adjust" -> s.adjust(b, at, false);
                    case "initial" -> s.adjust(b, at, true);
                    case "move" -> s.move(b, at);
                    default -> throw new IllegalStateException("seed op " + str(h, "op"));
                }
            }
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String next(String prefix) {
        return prefix + "-" + String.format("%05d", counters.merge(prefix, 1, Integer::sum));
    }

    // ---- sessions ----

    String login(User u, String outlet) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new String[]{u.id, outlet});
        return token;
    }

    /** The user of a request's bearer token; the outlet header, when sent, must be the token's outlet. */
    User authenticate(Req r) {
        String auth = r.header("Authorization");
        String[] session = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (session == null) throw new ApiError(401, "Unauthenticated.");
        String db = r.header("X-Database-Name");
        if (db != null && !db.equals(session[1])) throw new ApiError(401, "Outlet tidak sesuai dengan sesi login");
        r.outlet = session[1];
        return user(session[0]);
    }

    // ---- look-ups ----

    List<Item> list(String key) {
        return master.getOrDefault(key, List.of());
    }

    Item item(String key, String id) {
        for (Item i : list(key)) if (i.id.equals(id)) return i;
        return null;
    }

    String name(String key, String id) {
        Item i = id == null ? null : item(key, id);
        return i == null ? null : i.name != null ? i.name : i.description;
    }

    /** A user by id or by name (case-insensitive), or null. */
    User user(String idOrName) {
        if (idOrName == null) return null;
        for (User u : users) if (u.id.equalsIgnoreCase(idOrName)) return u;
        for (User u : users) if (u.name.equalsIgnoreCase(idOrName)) return u;
        return null;
    }

    Product product(String sku) {
        if (sku != null) for (Product p : products) if (p.sku.equalsIgnoreCase(sku.trim())) return p;
        throw new ApiError(404, "Produk tidak ditemukan: " + sku);
    }

    Customer customer(String id) {
        if (id != null) for (Customer c : customers) if (c.id.equals(id)) return c;
        throw new ApiError(404, "Pelanggan tidak ditemukan: " + id);
    }

    Customer customerOrNull(String id) {
        for (Customer c : customers) if (c.id.equals(id)) return c;
        return null;
    }

    Txn find(List<Txn> list, String id) {
        for (Txn t : list) if (t.id.equalsIgnoreCase(id)) return t;
        throw new ApiError(404, "Transaksi tidak ditemukan: " + id);
    }

    /** The id when it names a department, else null. */
    String dept(String id) {
        return id != null && item("departments", id) != null ? id : null;
    }

    String divisionOf(String dept) {
        Item d = dept == null ? null : item("departments", dept);
        return d == null ? null : d.division;
    }

    /** Where a product is kept first: its first stock place, else the first department. */
    String mainDept(Product p) {
        return p.stock.isEmpty() ? list("departments").get(0).id : p.stock.keySet().iterator().next();
    }

    double total(Product p) {
        double t = 0;
        for (double v : p.stock.values()) t += v;
        return r2(t);
    }

    Item paymentType(String id) {
        Item t = id == null ? null : item("payment-types", id);
        return t != null ? t : list("payment-types").get(0);
    }

    // ---- sales, orders, returns ----

    private Txn newTxn(JsonObject b, LocalDateTime at, Customer c, String qtyKey, Txn ref) {
        Txn t = new Txn();
        t.at = at;
        t.customerid = c.id;
        t.usercreate = str(b, "usercreate");
        t.memo = str(b, "memo");
        for (JsonObject dl : arr(b, "details")) {
            Product p = product(str(dl, "productid"));
            Line l = new Line();
            l.productid = p.sku;
            l.qty = num(dl, qtyKey);
            if (l.qty <= 0) throw new ApiError(422, "Jumlah barang harus lebih dari 0: " + p.sku);
            l.price = num(dl, "price");
            l.unit = or(blank(str(dl, "unit")), p.unit);
            l.departement = or(dept(str(dl, "departement")), refDept(ref, p.sku), mainDept(p));
            l.cost = p.costprice;
            t.lines.add(l);
            t.gross += l.qty * l.price;
        }
        if (t.lines.isEmpty()) throw new ApiError(422, "Detail barang tidak boleh kosong");
        t.gross = r2(t.gross);
        t.pct = num(b, "salespercentdisc");
        t.disc = num(b, "salesvaluedisc");
        if (t.disc == 0 && t.pct > 0) t.disc = r2(t.gross * t.pct / 100);
        t.net = r2(t.gross - t.disc);
        t.division = or(blank(str(b, "division")), divisionOf(t.lines.get(0).departement));
        User u = user(t.usercreate);
        String userSalesman = u == null ? null : blank(u.defaults.get("defaultSalesman"));
        t.salesmanid = or(blank(str(b, "salesmanid")), ref != null ? ref.salesmanid : null,
                u != null && "sales".equals(u.role) ? userSalesman : null, blank(c.salesman), userSalesman);
        return t;
    }

    private static String refDept(Txn ref, String sku) {
        if (ref != null) for (Line l : ref.lines) if (l.productid.equals(sku)) return l.departement;
        return null;
    }

    private Pay pay(Item type, double amount, LocalDateTime at, String user) {
        Pay p = new Pay();
        p.transid = next("BY");
        p.typeId = type.id;
        p.amount = r2(amount);
        p.at = at;
        p.usercreate = user;
        return p;
    }

    /** A sale: lowers stock, takes the payment, adds the tempo balance to the customer's debt, closes a pulled order. */
    Txn storeSale(JsonObject b, LocalDateTime at) {
        Customer c = customer(str(b, "customerid"));
        String ref = blank(str(b, "salesorder_id_ref"));
        Txn order = ref == null ? null : find(orders, ref);
        if (order != null && order.kind != 0) throw new ApiError(422, "Pesanan " + ref + " sudah diproses");
        if (order != null && !order.customerid.equals(c.id)) throw new ApiError(422, "Pesanan " + ref + " bukan milik pelanggan ini");
        Txn t = newTxn(b, at, c, "salesqty", null);
        t.salestype = (int) num(b, "salestype");
        if (t.salestype == 2) {
            t.paid = r2(Math.min(Math.max(num(b, "dp_amount"), 0), t.net));
            t.balance = r2(t.net - t.paid);
            if (c.piutang + t.balance > c.creditlimit) {
                throw new ApiError(422, "Melebihi limit kredit pelanggan (sisa limit " + rupiah(c.creditlimit - c.piutang) + ")");
            }
            t.duedays = (int) num(b, "duedays");
        } else {
            t.paid = t.net;
        }
        t.id = next("PJ");
        if (t.balance <= 0) t.paidAt = at;
        if (t.paid > 0) t.pays.add(pay(paymentType(str(b, "payment_type_id")), t.paid, at, t.usercreate));
        if (order != null) {
            order.kind = 1;
            order.accepted = true;
            order.acceptedAt = at;
            order.salesidref = t.id;
            t.salesidref = order.id;
        }
        c.piutang = r2(c.piutang + t.balance);
        for (Line l : t.lines) changeStock(product(l.productid), l.departement, -l.qty, at, 4, t.id, t.usercreate, t.memo).ref = t.salesidref;
        sales.add(t);
        return t;
    }

    Txn storeOrder(JsonObject b, LocalDateTime at) {
        Txn t = newTxn(b, at, customer(str(b, "customerid")), "salesqty", null);
        t.order = true;
        t.salestype = (int) num(b, "salestype");
        t.id = next("SO");
        orders.add(t);
        return t;
    }

    /** A return against a sale: stock goes back, the sale's open balance is lowered first, the rest is refunded. */
    Txn storeReturn(JsonObject b, LocalDateTime at) {
        String refId = blank(str(b, "salesidref"));
        Txn ref = refId == null ? null : find(sales, refId);
        if (ref != null && ref.kind != 0) throw new ApiError(422, refId + " bukan transaksi penjualan");
        Customer c = customer(ref != null ? ref.customerid : str(b, "customerid"));
        Txn t = newTxn(b, at, c, "returnqty", ref);
        if (ref != null) {
            for (Line l : t.lines) {
                double left = -l.qty;
                for (Line s : ref.lines) if (s.productid.equals(l.productid)) left += s.qty;
                for (Txn o : sales) if (o.kind == 1 && ref.id.equals(o.salesidref)) for (Line s : o.lines) if (s.productid.equals(l.productid)) left -= s.qty;
                if (left < -0.0001) throw new ApiError(422, "Jumlah retur " + l.productid + " melebihi jumlah terjual");
            }
        }
        t.kind = 1;
        t.id = next("RT");
        t.salestype = ref != null ? ref.salestype : (int) num(b, "salestype");
        t.salesidref = refId;
        double credit = ref == null ? 0 : Math.min(t.net, ref.balance);
        if (credit > 0) {
            ref.balance = r2(ref.balance - credit);
            if (ref.balance <= 0) ref.paidAt = at;
            c.piutang = r2(c.piutang - credit);
        }
        double refund = r2(t.net - credit);
        if (refund > 0) t.pays.add(pay(paymentType(ref == null || ref.pays.isEmpty() ? null : ref.pays.get(0).typeId), -refund, at, t.usercreate));
        for (Line l : t.lines) changeStock(product(l.productid), l.departement, l.qty, at, 5, t.id, t.usercreate, t.memo).ref = refId;
        sales.add(t);
        return t;
    }

    // ---- stock ----

    /** Changes one department's stock (services keep none) and writes the movement. */
    Move changeStock(Product p, String dept, double delta, LocalDateTime at, int type, String transid, String user, String memo) {
        Move m = new Move();
        m.transid = transid;
        m.productid = p.sku;
        m.dept = dept;
        m.type = type;
        m.at = at;
        m.usercreate = user;
        m.memo = blank(memo);
        if ("1".equals(p.category)) return m;
        p.stock.put(dept, r2(p.stock.getOrDefault(dept, 0.0) + delta));
        m.in = delta > 0 ? r2(delta) : 0;
        m.out = delta < 0 ? r2(-delta) : 0;
        moves.add(m);
        return m;
    }

    /** Stock opname or initial stock: each line's department is set to the counted (physical) quantity. */
    String adjust(JsonObject b, LocalDateTime at, boolean initial) {
        List<JsonObject> details = arr(b, "details");
        if (details.isEmpty()) throw new ApiError(422, "Detail barang tidak boleh kosong");
        for (JsonObject dl : details) product(str(dl, "productid"));
        String id = next(initial ? "SA" : "ADJ");
        for (JsonObject dl : details) {
            Product p = product(str(dl, "productid"));
            String dept = or(dept(str(dl, "departement_id")), mainDept(p));
            double system = p.stock.getOrDefault(dept, 0.0), physical = num(dl, "physical");
            Move m = changeStock(p, dept, physical - system, at, initial ? 1 : 2, id, str(b, "usercreate"),
                    or(blank(str(dl, "memo")), str(b, "memo")));
            m.system = system;
            m.opname = physical;
        }
        return id;
    }

    String move(JsonObject b, LocalDateTime at) {
        String from = dept(str(b, "fromdepartement")), to = dept(str(b, "todepartement"));
        if (from == null || to == null) throw new ApiError(422, "Departemen asal dan tujuan wajib dipilih");
        if (from.equals(to)) throw new ApiError(422, "Departemen asal dan tujuan tidak boleh sama");
        List<JsonObject> details = arr(b, "details");
        if (details.isEmpty()) throw new ApiError(422, "Detail barang tidak boleh kosong");
        for (JsonObject dl : details) {
            product(str(dl, "productid"));
            if (num(dl, "qty") <= 0) throw new ApiError(422, "Jumlah transfer harus lebih dari 0");
        }
        String id = next("MV");
        for (JsonObject dl : details) {
            Product p = product(str(dl, "productid"));
            double qty = num(dl, "qty");
            String user = str(b, "usercreate"), memo = str(b, "memo");
            changeStock(p, from, -qty, at, 3, id, user, memo).toDept = to;
            changeStock(p, to, qty, at, 3, id, user, memo).fromDept = from;
        }
        return id;
    }
}
