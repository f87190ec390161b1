// Stand-in for the app's REST backend: products (lists, detail, multipart add and edit), stock
// changes (adjust, initial stock, transfer) and the stock reports that read them.
package backend;

import static backend.BackendServer.*;

import backend.Store.Move;
import backend.Store.Product;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProductHandlers {
    static void register(BackendServer s) {
        Store st = s.store;
        s.route("GET", "products", r -> products(st, r));
        s.route("GET", "products/low-stock-alert", r -> {
            List<Object> rows = new ArrayList<>();
            for (Product p : st.products) if (!"1".equals(p.category) && st.total(p) <= p.minimum) rows.add(inventory(st, p, null, null));
            Integer limit = r.qInt("limit");
            List<Object> shown = limit == null ? rows : rows.subList(0, Math.min(limit, rows.size()));
            return map("status", "success", "message", rows.size() + " produk di bawah stok minimum", "count", shown.size(),
                    "total_data", rows.size(), "data", shown);
        });
        s.route("GET", "products/no-stock", r -> {
            String q = r.q("search"), supplier = r.q("supplier"), brand = r.q("brand"), group = r.q("group");
            List<Object> rows = new ArrayList<>();
            for (Product p : st.products) {
                if (matches(p, q) && (supplier == null || supplier.equals(p.supplier)) && (brand == null || brand.equals(p.brand))
                        && (group == null || group.equals(p.productgroup))) {
                    rows.add(map("sku", p.sku, "name", p.name, "price1", p.prices[0], "price2", p.prices[1], "price3", p.prices[2],
                            "unit", p.unit, "supplier_id", p.supplier, "supplier_name", st.name("suppliers", p.supplier),
                            "brand_id", p.brand, "brand_name", st.name("product-brands", p.brand), "image_blob", p.image));
                }
            }
            Map<String, Object> out = map("status", "success");
            out.put("data", page(rows, or(r.qInt("page"), 1), or(r.qInt("limit"), 10), out));
            return out;
        });
        s.route("GET", "products/{id}", r -> ok(detail(st, st.product(r.params.get("id")))));
        s.route("POST", "products", r -> saveProduct(st, r, null));
        s.route("POST", "products/{id}", r -> saveProduct(st, r, st.product(r.params.get("id"))));

        s.route("POST", "inventory/adjust", r -> {
            var b = r.json();
            return map("status", "success", "message", "Penyesuaian stok berhasil disimpan", "transid", st.adjust(b, at(str(b, "transdate")), false));
        });
        s.route("POST", "inventory/initial-stock", r -> {
            var b = r.json();
            return map("status", "success", "message", "Stok awal berhasil disimpan", "transid", st.adjust(b, at(str(b, "transdate")), true));
        });
        s.route("POST", "inventory/move", r -> {
            var b = r.json();
            return map("status", "success", "message", "Transfer stok berhasil disimpan", "transid", st.move(b, at(str(b, "transdate"))));
        });

        s.route("GET", "report/stock", r -> stockReport(st, r));
        s.route("GET", "report/history", r -> history(st, r));
        s.route("GET", "report/in-out", r -> inOut(st, r));
        s.route("GET", "report/adjust", r -> {
            LocalDate from = r.qDate("from_date"), to = r.qDate("to_date");
            String division = r.q("division"), dept = r.q("departement");
            List<Object> rows = new ArrayList<>();
            for (Move m : st.moves) {
                if ((m.type == 1 || m.type == 2) && within(m.at, from, to) && (dept == null || dept.equals(m.dept))
                        && (division == null || division.equals(st.divisionOf(m.dept)))) {
                    Product p = st.product(m.productid);
                    rows.add(map("transid", m.transid, "transdate", m.at.format(MINUTE), "productname", p.name, "sku", p.sku,
                            "dept_name", st.name("departments", m.dept), "stock_system", m.system, "stock_opname", m.opname,
                            "invin", m.in, "invout", m.out, "memo", m.memo, "usercreate", m.usercreate));
                }
            }
            return ok(rows);
        });
        s.route("GET", "report/transfer", r -> {
            LocalDate from = r.qDate("from_date"), to = r.qDate("to_date");
            String division = r.q("devisi");
            List<Object> rows = new ArrayList<>();
            for (Move m : st.moves) {
                if (m.type == 3 && m.toDept != null && within(m.at, from, to)
                        && (division == null || division.equals(st.divisionOf(m.dept)) || division.equals(st.divisionOf(m.toDept)))) {
                    rows.add(map("transid", m.transid, "transdate", m.at.format(MINUTE), "productname", st.product(m.productid).name,
                            "from_dept_name", st.name("departments", m.dept), "to_dept_name", st.name("departments", m.toDept),
                            "qty", m.out, "memo", m.memo, "usercreate", m.usercreate));
                }
            }
            return ok(rows);
        });
    }

    static boolean matches(Product p, String q) {
        return q == null || has(p.sku, q) || has(p.name, q) || has(p.aliasid, q);
    }

    /** A product as the stock lists show it: its stock in the department (or division) filtered on, else in all. */
    static Map<String, Object> inventory(Store st, Product p, String dept, String division) {
        double stock = 0;
        for (Map.Entry<String, Double> e : p.stock.entrySet()) {
            if ((dept == null || dept.equals(e.getKey())) && (division == null || division.equals(st.divisionOf(e.getKey())))) stock += e.getValue();
        }
        String place = dept != null ? dept : st.mainDept(p);
        if (dept == null && division != null) {
            for (String d : p.stock.keySet()) if (division.equals(st.divisionOf(d))) { place = d; break; }
        }
        Map<String, Object> m = map("sku", p.sku, "name", p.name);
        for (int i = 0; i < 7; i++) m.put("price" + (i + 1), p.prices[i]);
        m.putAll(map("stock", r2(stock), "departement_id", place, "departement_name", st.name("departments", place),
                "division_id", st.divisionOf(place), "division_name", st.name("divisions", st.divisionOf(place)),
                "supplier_id", p.supplier, "supplier_name", st.name("suppliers", p.supplier), "unit", p.unit,
                "minimum", p.minimum, "image_blob", p.image));
        return m;
    }

    private static Object products(Store st, Req r) {
        String q = r.q("search"), dept = r.q("departement"), division = r.q("divisi");
        List<Object> rows = new ArrayList<>();
        for (Product p : st.products) {
            if (!matches(p, q)) continue;
            boolean kept = dept == null && division == null;
            for (String d : p.stock.keySet()) kept |= (dept == null || dept.equals(d)) && (division == null || division.equals(st.divisionOf(d)));
            if (kept || "1".equals(p.category)) rows.add(inventory(st, p, dept, division));
        }
        Map<String, Object> out = map("status", "success");
        out.put("data", page(rows, or(r.qInt("page"), 1), or(r.qInt("limit"), 10), out));
        return out;
    }

    private static Map<String, Object> detail(Store st, Product p) {
        Map<String, Object> m = map("sku", p.sku, "aliasid", p.aliasid, "name", p.name, "description", p.description);
        for (int i = 0; i < 7; i++) m.put("price" + (i + 1), p.prices[i]);
        for (int i = 0; i < 3; i++) {
            m.put("salesdiscqty" + (i + 1), p.discqty[i]);
            m.put("salesdiscprice" + (i + 1), p.discprice[i]);
        }
        m.putAll(map("costprice", p.costprice, "stock", st.total(p), "unit", p.unit, "groupunit", p.groupunit,
                "productgroup_id", p.productgroup, "productgroup_name", st.name("product-groups", p.productgroup),
                "brand_id", p.brand, "brand_name", st.name("product-brands", p.brand),
                "supplier_id", p.supplier, "supplier_name", st.name("suppliers", p.supplier),
                "factory_id", p.factory, "factory_name", st.name("factories", p.factory),
                "author", p.author, "author_name", st.name("authors", p.author),
                "taxtype", p.taxtype, "tax_name", st.name("tax-types", String.valueOf(p.taxtype)),
                "category", p.category, "image_blob", p.image, "minimum", p.minimum, "maximum", p.maximum,
                "expireddate", p.expiryDays == null ? null : LocalDate.now().plusDays(p.expiryDays).format(DAY)));
        return m;
    }

    /** Multipart add (product null) or edit; the image part is kept as base64, an edit without one keeps the old. */
    private static Object saveProduct(Store st, Req r, Product p) {
        Map<String, String> f = r.form;
        boolean add = p == null;
        if (add) {
            String sku = blank(f.get("id"));
            for (Product o : st.products) if (o.sku.equalsIgnoreCase(sku == null ? "" : sku)) throw new ApiError(422, "SKU sudah dipakai: " + sku);
            p = new Product();
            p.sku = sku != null ? sku : String.format("BRG%03d", st.products.size() + 1);
        }
        p.name = or(blank(f.get("name")), p.name);
        if (p.name == null) throw new ApiError(422, "Nama produk wajib diisi");
        p.aliasid = or(blank(f.get("aliasid")), p.aliasid);
        p.description = or(blank(f.get("description")), p.description);
        p.productgroup = or(blank(f.get("productgroup")), p.productgroup);
        p.unit = or(blank(f.get("defunit")), p.unit);
        p.groupunit = or(blank(f.get("groupunit")), p.groupunit);
        p.supplier = or(blank(f.get("supplier")), p.supplier);
        p.brand = or(blank(f.get("brand")), p.brand);
        p.factory = or(blank(f.get("factory")), p.factory);
        p.author = or(blank(f.get("author")), p.author);
        p.category = or(blank(f.get("category")), p.category);
        p.taxtype = (int) number(f, "taxtype", p.taxtype);
        p.costprice = number(f, "costprice", p.costprice);
        for (int i = 0; i < 7; i++) p.prices[i] = number(f, "salesprice" + (i + 1), p.prices[i]);
        for (int i = 0; i < 3; i++) {
            p.discqty[i] = number(f, "salesdiscqty" + (i + 1), p.discqty[i]);
            p.discprice[i] = number(f, "salesdiscprice" + (i + 1), p.discprice[i]);
        }
        p.minimum = number(f, "minimum", p.minimum);
        p.maximum = number(f, "maximum", p.maximum);
        byte[] image = r.files.get("image");
        if (image != null && image.length > 0) p.image = Base64.getEncoder().encodeToString(image);
        p.usercreate = or(blank(f.get(add ? "usercreate" : "useredit")), p.usercreate);
        if (add) st.products.add(p);
        return map("status", "success", "message", add ? "Produk " + p.sku + " berhasil ditambahkan" : "Produk " + p.sku + " berhasil diperbarui",
                "data", map("sku", p.sku));
    }

    private static double number(Map<String, String> f, String key, double old) {
        try {
            String v = blank(f.get(key));
            return v == null ? old : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return old;
        }
    }

    /** One row per product and department it is kept in, filtered by search, group, department and supplier. */
    private static Object stockReport(Store st, Req r) {
        String q = r.q("productid"), group = r.q("group"), dept = r.q("departement"), supplier = r.q("supplier");
        List<Object> rows = new ArrayList<>();
        for (Product p : st.products) {
            if ("1".equals(p.category) || !matches(p, q) || (group != null && !group.equals(p.productgroup))
                    || (supplier != null && !supplier.equals(p.supplier))) continue;
            Map<String, Double> places = p.stock.isEmpty() ? Map.of(st.mainDept(p), 0.0) : p.stock;
            for (Map.Entry<String, Double> e : places.entrySet()) {
                if (dept != null && !dept.equals(e.getKey())) continue;
                rows.add(map("productid", p.sku, "productname", p.name, "unit", p.unit,
                        "groupname", st.name("product-groups", p.productgroup), "suppliername", st.name("suppliers", p.supplier),
                        "division_name", st.name("divisions", st.divisionOf(e.getKey())), "dept_name", st.name("departments", e.getKey()),
                        "total_stock", e.getValue(), "is_low_stock", e.getValue() <= p.minimum ? 1 : 0));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", page(rows, or(r.qInt("page"), 1), 20, data));
        return ok(data);
    }

    /** A product's movements in the date range, with the running balance over all its departments. */
    private static Object history(Store st, Req r) {
        Product p = st.product(r.q("productid"));
        LocalDate from = r.qDate("from_date"), to = r.qDate("to_date");
        List<Move> all = st.moves.stream().filter(m -> m.productid.equals(p.sku)).sorted(Comparator.comparing(m -> m.at)).toList();
        double balance = st.total(p);
        for (Move m : all) balance -= m.in - m.out;
        List<Object> rows = new ArrayList<>();
        for (Move m : all) {
            balance = r2(balance + m.in - m.out);
            if (!within(m.at, from, to)) continue;
            rows.add(map("transid", m.transid, "transdate", m.at.format(MINUTE), "transtype", m.type, "transtype_label", Store.MOVE_LABELS[m.type],
                    "reference", m.ref != null ? m.ref : m.toDept != null ? "Ke " + st.name("departments", m.toDept)
                            : m.fromDept != null ? "Dari " + st.name("departments", m.fromDept) : null,
                    "invin", m.in, "invout", m.out, "balance", balance, "unit", p.unit, "description", m.memo,
                    "dept_name", st.name("departments", m.dept), "division_name", st.name("divisions", st.divisionOf(m.dept)),
                    "supplier_name", st.name("suppliers", p.supplier), "usercreate", m.usercreate));
        }
        return ok(rows);
    }

    /** Movements in the date range summed per product, department, kind and direction. */
    private static Object inOut(Store st, Req r) {
        LocalDate from = r.qDate("from_date"), to = r.qDate("to_date");
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Move m : st.moves) {
            if (!within(m.at, from, to) || m.in + m.out == 0) continue;
            Product p = st.product(m.productid);
            String type = (m.in > 0 ? "Penerimaan - " : "Pengeluaran - ") + Store.MOVE_LABELS[m.type];
            Map<String, Object> row = rows.computeIfAbsent(p.sku + "|" + m.dept + "|" + type, k -> map("productid", p.sku,
                    "productname", p.name, "unit", p.unit, "group", st.name("product-groups", p.productgroup),
                    "dept_name", st.name("departments", m.dept), "type", type, "qty_in", 0.0, "qty_out", 0.0));
            row.put("qty_in", r2((double) row.get("qty_in") + m.in));
            row.put("qty_out", r2((double) row.get("qty_out") + m.out));
        }
        return ok(new ArrayList<>(rows.values()));
    }
}
