// Stand-in for the app's REST backend: sales, sales orders and returns, their lists and details.
package backend;

import static backend.BackendServer.*;

import backend.Store.Customer;
import backend.Store.Line;
import backend.Store.Pay;
import backend.Store.Product;
import backend.Store.Txn;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SalesHandlers {
    static void register(BackendServer s) {
        Store st = s.store;
        s.route("POST", "sales/store", refusedInBody(r -> {
            JsonObject b = r.json();
            return saved("Penjualan berhasil disimpan", st.storeSale(b, at(str(b, "salesdate"))));
        }));
        s.route("POST", "sales/order", refusedInBody(r -> {
            JsonObject b = r.json();
            return saved("Pesanan berhasil disimpan", st.storeOrder(b, at(str(b, "salesdate"))));
        }));
        s.route("POST", "sales/return", refusedInBody(r -> {
            JsonObject b = r.json();
            return saved("Retur berhasil disimpan", st.storeReturn(b, at(str(b, "salesdate"))));
        }));
        s.route("GET", "sales/history", r -> history(st, r));
        s.route("GET", "sales/{salesid}/detail", r -> detail(st, st.find(st.sales, r.params.get("salesid"))));
        s.route("GET", "sales/orders", r -> orders(st, r));
        s.route("GET", "sales/orders/{salesid}/detail", r -> detail(st, st.find(st.orders, r.params.get("salesid"))));
    }

    private static Object saved(String message, Txn t) {
        return map("status", "success", "message", message + ": " + t.id, "salesid", t.id);
    }

    static Object customer(Store st, String id) {
        Customer c = st.customerOrNull(id);
        return c != null ? c : map("id", id, "name", id);
    }

    static Object salesman(Store st, String id) {
        return map("id", id, "name", st.name("salesman", id));
    }

    static String typeLabel(int salestype) {
        return salestype == 2 ? "Tempo" : "Tunai";
    }

    /** Sales (kind 0) and returns (kind 1), newest first, filtered and paged; the summary covers every filtered row. */
    private static Object history(Store st, Req r) {
        String search = or(r.q("salesid"), r.q("search")), customer = r.q("customer_id"), salesman = r.q("salesman_id");
        LocalDate from = r.qDate("date_from"), to = r.qDate("date_to");
        Integer kind = r.qInt("kind"), paymentType = r.qInt("payment_type"), salestype = r.qInt("salestype");
        List<Txn> rows = new ArrayList<>();
        double net = 0, paid = 0, balance = 0;
        for (Txn t : st.sales) {
            Customer c = st.customerOrNull(t.customerid);
            if ((search == null || has(t.id, search) || (c != null && has(c.name, search))) && within(t.at, from, to)
                    && (customer == null || customer.equals(t.customerid)) && (salesman == null || salesman.equals(t.salesmanid))
                    && (kind == null || kind == t.kind) && (salestype == null || salestype == t.salestype)
                    && (paymentType == null || (!t.pays.isEmpty() && t.pays.get(0).typeId.equals(String.valueOf(paymentType))))) {
                rows.add(t);
                net += t.kind == 0 ? t.net : -t.net;
                paid += t.paid;
                balance += t.balance;
            }
        }
        // Newest first; of two entered in the same second, the later one.
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((Txn t) -> t.at).reversed());
        Map<String, Object> pagination = map();
        List<Object> data = new ArrayList<>();
        for (Txn t : page(rows, or(r.qInt("page"), 1), or(r.qInt("per_page"), 15), pagination)) {
            Pay first = t.pays.isEmpty() ? null : t.pays.get(0);
            data.add(map("salesid", t.id, "salesno", t.id, "salesdate", t.at.format(STAMP), "kind", t.kind, "salestype", t.salestype,
                    "kind_label", t.kind == 1 ? "Retur" : "Penjualan",
                    "payment_type", first == null ? null : Integer.valueOf(first.typeId),
                    "payment_label", first == null ? "" : st.name("payment-types", first.typeId),
                    "customer", customer(st, t.customerid), "salesman", salesman(st, t.salesmanid), "net_amount", t.net,
                    "salestime", t.at.format(TIME), "salestype_label", typeLabel(t.salestype), "paidinfull", t.balance <= 0,
                    "gross_amount", t.gross, "discount_amount", t.disc, "tax_amount", 0.0, "reward_amount", 0.0,
                    "reward_tax_amount", 0.0, "other_costs", 0.0, "paid_amount", t.paid, "balance_amount", t.balance,
                    "salesidref", t.salesidref, "memo", t.memo));
        }
        return map("status", "success", "data", data, "pagination", pagination,
                "summary", map("total_net", r2(net), "total_paid", r2(paid), "total_balance", r2(balance)));
    }

    /**
     * Orders, newest first. With page it is the paged report (summary + pagination); without, every
     * matching order (the pending list of a customer: customer_id and kind=0).
     */
    private static Object orders(Store st, Req r) {
        String search = r.q("search"), customer = r.q("customer_id"), dept = r.q("department_id"), salesman = r.q("salesman_id");
        LocalDate from = r.qDate("date_from"), to = r.qDate("date_to");
        Integer kind = r.qInt("kind");
        List<Txn> rows = new ArrayList<>();
        double net = 0;
        for (Txn t : st.orders) {
            Customer c = st.customerOrNull(t.customerid);
            if ((search == null || has(t.id, search) || (c != null && has(c.name, search))) && within(t.at, from, to)
                    && (customer == null || customer.equals(t.customerid)) && (salesman == null || salesman.equals(t.salesmanid))
                    && (kind == null || kind == t.kind) && (dept == null || t.lines.stream().anyMatch(l -> dept.equals(l.departement)))) {
                rows.add(t);
                net += t.net;
            }
        }
        // Newest first; of two entered in the same second, the later one.
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((Txn t) -> t.at).reversed());
        Map<String, Object> pagination = map();
        int per = r.q("page") == null ? rows.size() : or(r.qInt("per_page"), 15);
        List<Txn> shown = page(rows, or(r.qInt("page"), 1), per, pagination);
        List<Object> data = new ArrayList<>();
        for (Txn t : shown) {
            data.add(map("salesid", t.id, "salesidref", t.salesidref, "salesdate", t.at.format(DAY), "salestime", t.at.format(TIME),
                    "kind", t.kind, "kind_label", t.kind == 1 ? "Sales" : "Order", "salestype", t.salestype,
                    "salestype_label", typeLabel(t.salestype), "accepted", t.accepted,
                    "dateaccepted", t.acceptedAt == null ? null : t.acceptedAt.format(STAMP), "memo", t.memo,
                    "customer", customer(st, t.customerid), "salesman", salesman(st, t.salesmanid), "net_amount", t.net));
        }
        return map("status", "success", "summary", map("total_net", r2(net)), "data", data, "pagination", pagination);
    }

    /**
     * Header, lines and payments. A sale's grand_total is the sum of its lines before the header
     * discount (the sale screen takes the discount off); an order's is the total after it.
     */
    private static Object detail(Store st, Txn t) {
        Map<String, Object> header = map("salesid", t.id, "salesidref", t.salesidref, "salesdate", t.at.format(DAY),
                "salestime", t.at.format(TIME), "kind", t.kind,
                "kind_label", t.order ? (t.kind == 1 ? "Sales" : "Order") : (t.kind == 1 ? "Retur" : "Penjualan"),
                "salestype", t.salestype, "salestype_label", typeLabel(t.salestype),
                "customer", customer(st, t.customerid), "salesman", salesman(st, t.salesmanid),
                "grand_total", t.order ? t.net : t.gross, "discount_percent", t.pct, "discount_value", t.disc,
                "remaining_balance", t.balance, "duedays", t.duedays, "memo", t.memo, "usercreate", t.usercreate);
        if (t.order && t.salesidref != null) {
            Txn sale = st.find(st.sales, t.salesidref);
            header.put("related_sales_invoice", map("salesid", sale.id, "salesdate", sale.at.format(DAY),
                    "is_paid_in_full", sale.balance <= 0, "paid_in_full_date", sale.paidAt == null ? null : sale.paidAt.format(DAY)));
        }
        List<Object> items = new ArrayList<>();
        for (Line l : t.lines) {
            Product p = st.product(l.productid);
            items.add(map("product_id", p.sku, "product_name", p.name, "unit", l.unit, "qty", l.qty, "price", l.price,
                    "net_amount", r2(l.qty * l.price), "departement_id", l.departement, "departement_name", st.name("departments", l.departement),
                    "division_id", st.divisionOf(l.departement), "division_name", st.name("divisions", st.divisionOf(l.departement))));
        }
        List<Object> payments = new ArrayList<>();
        for (Pay p : t.pays) {
            payments.add(map("transid", p.transid, "payment_type_name", st.name("payment-types", p.typeId), "amount", p.amount,
                    "transdate", p.at.format(STAMP)));
        }
        return ok(map("header", header, "items", items, "payments", payments));
    }
}
