// Stand-in for the app's REST backend: dashboards, rankings and the payment summary, computed
// from the stored sales, returns, payments and stock.
package backend;

import static backend.BackendServer.*;

import backend.Store.Item;
import backend.Store.Line;
import backend.Store.Pay;
import backend.Store.Product;
import backend.Store.Txn;
import backend.Store.User;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class DashboardHandlers {
    private static final Locale ID = Locale.forLanguageTag("id-ID");

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("GET", "dashboard/owner-summary", r -> {
            LocalDate today = LocalDate.now();
            return ok(map("hari_ini", metrics(st, today, today), "kemarin", metrics(st, today.minusDays(1), today.minusDays(1)),
                    "minggu_ini", metrics(st, today.with(DayOfWeek.MONDAY), today), "bulan_ini", metrics(st, today.withDayOfMonth(1), today)));
        });
        s.route("GET", "dashboard/chart", r -> {
            List<Object> days = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                LocalDate d = LocalDate.now().minusDays(i);
                days.add(map("date", d.format(DAY), "total", omzet(st, d, d)[0]));
            }
            return ok(days);
        });
        s.route("GET", "dashboard/top-products", r -> ok(topProducts(st, r.q("period"))));
        s.route("GET", "dashboard/top-salesmen", r -> ok(rankSalesmen(st, r.q("period"), false)));
        s.route("GET", "dashboard/top-service-doers", r -> ok(rankSalesmen(st, r.q("period"), true)));
        s.route("GET", "dashboard/gudang", r -> gudang(st));
        s.route("GET", "dashboard/kasir-today", r -> {
            Predicate<String> mine = byUser(st, r.q("usercreate"));
            LocalDate today = LocalDate.now();
            double omset = 0, retur = 0, cash = 0;
            for (Txn t : st.sales) {
                if (!within(t.at, today, today) || !mine.test(t.usercreate)) continue;
                if (t.kind == 0) omset += t.net;
                else retur += t.net;
                for (Pay p : t.pays) if (st.paymentType(p.typeId).kind != 2) cash += p.amount;
            }
            // No expenses are recorded anywhere (the app has no expense entry), so the day's cost is 0.
            return ok(map("date", today.format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", ID)), "omset_hari_ini", r2(omset),
                    "retur_hari_ini", r2(retur), "kas_di_tangan", r2(cash), "biaya_hari_ini", 0.0));
        });
        s.route("GET", "dashboard/salesman-monthly", r -> salesmanMonth(st, r.q("salesman_id")));
        s.route("GET", "report/payment-summary", r -> {
            LocalDate from = r.qDate("start_date"), to = r.qDate("end_date");
            Predicate<String> mine = byUser(st, r.q("usercreate"));
            String division = r.q("division");
            Map<String, Double> totals = new LinkedHashMap<>();
            for (Item type : st.list("payment-types")) totals.put(type.id, 0.0);
            double grand = 0;
            for (Txn t : st.sales) {
                if (!mine.test(t.usercreate) || (division != null && !division.equals(t.division))) continue;
                for (Pay p : t.pays) {
                    if (within(p.at, from, to)) {
                        totals.merge(p.typeId, p.amount, Double::sum);
                        grand += p.amount;
                    }
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Double> e : totals.entrySet()) {
                rows.add(map("payment_type_id", Integer.valueOf(e.getKey()), "payment_type_name", st.name("payment-types", e.getKey()),
                        "percentage", grand == 0 ? 0.0 : r2(e.getValue() * 100 / grand), "total_amount", r2(e.getValue())));
            }
            return map("status", "success", "data", rows, "grand_total", r2(grand));
        });
    }

    /** Matches a transaction's creator to the asked user, whether either names the user by id or by name; none asked = all. */
    private static Predicate<String> byUser(Store st, String asked) {
        if (asked == null) return u -> true;
        User u = st.user(asked);
        return creator -> u != null ? st.user(creator) == u : asked.equalsIgnoreCase(creator);
    }

    /** {omzet (sales less returns), cost of what was sold less what came back}. */
    private static double[] omzet(Store st, LocalDate from, LocalDate to) {
        double omzet = 0, cost = 0;
        for (Txn t : st.sales) {
            if (!within(t.at, from, to)) continue;
            int sign = t.kind == 0 ? 1 : -1;
            omzet += sign * t.net;
            for (Line l : t.lines) cost += sign * l.qty * l.cost;
        }
        return new double[]{r2(omzet), r2(cost)};
    }

    private static Object metrics(Store st, LocalDate from, LocalDate to) {
        double[] o = omzet(st, from, to);
        double laba = r2(o[0] - o[1]);
        return map("omzet", o[0], "laba", laba, "margin", o[0] == 0 ? 0.0 : Math.round(laba * 1000 / o[0]) / 10.0);
    }

    private static LocalDate periodStart(String period) {
        LocalDate today = LocalDate.now();
        return switch (period == null ? "today" : period) {
            case "week" -> today.with(DayOfWeek.MONDAY);
            case "month" -> today.withDayOfMonth(1);
            case "year" -> today.withDayOfYear(1);
            default -> today;
        };
    }

    /** Products by quantity sold in the period (rank, id, title, qty, subtitle). */
    private static List<Object> topProducts(Store st, String period) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (Txn t : st.sales) {
            if (t.kind != 0 || !within(t.at, periodStart(period), null)) continue;
            for (Line l : t.lines) {
                double[] v = totals.computeIfAbsent(l.productid, k -> new double[2]);
                v[0] += l.qty;
                v[1] += l.qty * l.price;
            }
        }
        List<Object> rows = new ArrayList<>();
        totals.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0])).limit(10).forEach(e -> {
            Product p = st.product(e.getKey());
            double[] v = e.getValue();
            rows.add(map("rank", rows.size() + 1, "id", p.sku, "title", p.name, "qty", r2(v[0]),
                    "subtitle", "Terjual " + fmt(v[0]) + " " + p.unit + " • " + rupiah(v[1])));
        });
        return rows;
    }

    /** Salesmen by net sales in the period; with services, by the service lines (category 1) they sold. */
    private static List<Object> rankSalesmen(Store st, String period, boolean services) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (Txn t : st.sales) {
            if (t.kind != 0 || t.salesmanid == null || !within(t.at, periodStart(period), null)) continue;
            double[] v = totals.computeIfAbsent(t.salesmanid, k -> new double[2]);
            if (!services) {
                v[0]++;
                v[1] += t.net;
            }
            for (Line l : t.lines) {
                if (services && "1".equals(st.product(l.productid).category)) {
                    v[0] += l.qty;
                    v[1] += l.qty * l.price;
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        totals.entrySet().stream().filter(e -> e.getValue()[0] > 0).sorted((a, b) -> Double.compare(b.getValue()[1], a.getValue()[1]))
                .limit(10).forEach(e -> rows.add(map("rank", rows.size() + 1, "id", e.getKey(),
                        "title", or(st.name("salesman", e.getKey()), e.getKey()),
                        "subtitle", fmt(e.getValue()[0]) + (services ? " jasa • " : " transaksi • ") + rupiah(e.getValue()[1]))));
        return rows;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static Object gudang(Store st) {
        LocalDate today = LocalDate.now();
        List<Object> low = new ArrayList<>(), near = new ArrayList<>(), expired = new ArrayList<>(), soon = new ArrayList<>();
        List<Product> byStock = st.products.stream().filter(p -> !"1".equals(p.category))
                .sorted((a, b) -> Double.compare(st.total(a), st.total(b))).toList();
        for (Product p : byStock) {
            double stock = st.total(p);
            Object row = map("sku", p.sku, "name", p.name, "minimumreorder", (int) p.minimum, "stock", (int) stock);
            if (stock <= p.minimum) low.add(row);
            else if (stock <= p.minimum * 2) near.add(row);
            if (p.expiryDays != null && stock > 0) {
                LocalDate exp = today.plusDays(p.expiryDays);
                Object e = map("sku", p.sku, "name", p.name, "expireddate", exp.format(DAY), "sisa_stok", (int) stock);
                if (exp.isBefore(today)) expired.add(e);
                else if (!exp.isAfter(today.plusDays(30))) soon.add(e);
            }
        }
        List<Object> returned = new ArrayList<>();
        for (Txn t : st.sales) {
            if (t.kind != 1 || !within(t.at, today, today)) continue;
            for (Line l : t.lines) {
                returned.add(map("salesid", t.id, "sku", l.productid, "name", st.product(l.productid).name, "qty", (int) l.qty,
                        "unit", l.unit, "alasan_retur", or(blank(t.memo), "-")));
            }
        }
        return ok(map("date", today.format(DAY), "low_stock", summary(low), "approaching_reorder", summary(near),
                "retur_hari_ini", summary(returned), "expired", summary(expired), "expiring_soon", summary(soon),
                "top_products_bulan_ini", topProducts(st, "month")));
    }

    private static Object summary(List<Object> rows) {
        return map("total_items", rows.size(), "preview", rows.subList(0, Math.min(5, rows.size())));
    }

    /** A salesman's month (none given = every salesman) with the last 7 days of sales and orders. */
    private static Object salesmanMonth(Store st, String salesman) {
        LocalDate today = LocalDate.now(), first = today.withDayOfMonth(1);
        Predicate<Txn> his = t -> salesman == null || salesman.equals(t.salesmanid);
        double omset = 0, retur = 0, orders = 0;
        int count = 0;
        for (Txn t : st.sales) {
            if (!within(t.at, first, today) || !his.test(t)) continue;
            if (t.kind == 0) omset += t.net;
            else retur += t.net;
        }
        for (Txn t : st.orders) {
            if (within(t.at, first, today) && his.test(t)) {
                orders += t.net;
                count++;
            }
        }
        List<Double> sold = new ArrayList<>(), ordered = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            double s = 0, o = 0;
            for (Txn t : st.sales) if (t.kind == 0 && within(t.at, d, d) && his.test(t)) s += t.net;
            for (Txn t : st.orders) if (within(t.at, d, d) && his.test(t)) o += t.net;
            sold.add(r2(s));
            ordered.add(r2(o));
            labels.add(d.format(DateTimeFormatter.ofPattern("EEE", ID)));
        }
        return ok(map("period", map("month", first.format(DateTimeFormatter.ofPattern("MMMM yyyy", ID)), "start", first.format(DAY),
                        "end", today.withDayOfMonth(today.lengthOfMonth()).format(DAY)),
                "omset_bulan_ini", r2(omset), "order_bulan_ini", r2(orders), "retur_bulan_ini", r2(retur), "jumlah_order_bulan_ini", count,
                "chart_7_hari", map("penjualan", sold, "order", ordered, "labels", labels)));
    }
}
