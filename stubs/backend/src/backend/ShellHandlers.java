// Stand-in for the app's REST backend: server check, login, users and their access rules, master
// data, customers and units.
package backend;

import static backend.BackendServer.*;

import backend.Store.Customer;
import backend.Store.Item;
import backend.Store.Outlet;
import backend.Store.Txn;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class ShellHandlers {
    private static final Set<String> ROLES = Set.of("owner", "admin", "kasir", "sales", "gudang");

    static void register(BackendServer s) {
        Store st = s.store;
        s.open("POST", "server/check", r -> serverCheck(st, r.json()));
        s.open("POST", "login", r -> login(st, r));
        s.route("POST", "users/change-password", r -> changePassword(r.user, r.json()));
        s.route("GET", "users", r -> {
            List<Object> rows = new ArrayList<>();
            for (User u : st.users) rows.add(map("id", u.id, "name", u.name, "userpassword", "********", "description", or(u.description, ""), "role", u.role));
            return ok(rows);
        });
        s.route("POST", "users", r -> addUser(st, r.json()));
        s.route("GET", "users/config", r -> userConfig(st, r));
        s.route("POST", "users/config", r -> saveConfig(st, r.json()));
        s.route("GET", "master/user-config-rules", r -> ok(st.configSections));
        s.route("GET", "master/company", r -> ok(st.company));
        for (String key : List.of("product-groups", "accounts", "factories", "product-brands", "tax-types", "suppliers", "authors",
                "divisions", "payment-types")) {
            s.route("GET", "master/" + key, r -> ok(st.list(key)));
        }
        s.route("GET", "master/departments", r -> {
            String division = r.q("division_id");
            return ok(st.list("departments").stream().filter(d -> division == null || division.equals(d.division)).toList());
        });
        s.route("GET", "master/salesman", r -> salesmen(st));
        s.route("GET", "master/customer-groups", r -> {
            String q = r.q("query");
            return ok(st.list("customer-groups").stream().filter(g -> q == null || has(g.name, q) || has(g.id, q)).toList());
        });
        s.route("GET", "master/customers", r -> {
            String q = r.q("query"), group = r.q("customergroup_id");
            return ok(st.customers.stream().filter(c -> (group == null || group.equals(c.customergroup))
                    && (q == null || has(c.name, q) || has(c.id, q) || has(c.telephone, q))).toList());
        });
        s.route("POST", "customers", refusedInBody(r -> addCustomer(st, r)));
        s.route("GET", "units/getsatuan", r -> ok(st.list("unit-groups")));
        s.route("GET", "units/getdefunit", r -> {
            String group = r.q("qtyfrom");
            return ok(st.list("units").stream().filter(u -> group == null || group.equals(u.qtyfrom)).toList());
        });
    }

    private static Object serverCheck(Store st, JsonObject b) {
        if (!st.setupUser.equals(str(b, "username")) || !st.setupPassword.equals(str(b, "password"))) {
            return map("status", "failed", "message", "Username atau password server salah");
        }
        return map("status", "success", "message", "Terhubung ke server",
                "data", map("user", st.setupUser, "total_db", st.outlets.size(), "databases", st.outlets));
    }

    /** Needs the outlet's access key (X-Database-Key) as the app sends it before a login. */
    private static Object login(Store st, Req r) {
        String key = r.header("X-Database-Key"), name = r.header("X-Database-Name");
        Outlet outlet = null;
        for (Outlet o : st.outlets) if (o.access_key.equals(key) || (key == null && o.db_name.equals(name))) outlet = o;
        if (outlet == null) throw new ApiError(401, "Kunci akses outlet tidak valid");
        JsonObject b = r.json();
        User u = st.user(str(b, "id"));
        if (u == null || !u.id.equalsIgnoreCase(str(b, "id")) || !u.password.equals(str(b, "userpassword"))) {
            return map("status", "failed", "message", "ID pengguna atau password salah");
        }
        return map("status", "success", "message", "Login berhasil", "data", map("userId", u.id, "name", u.name,
                "username", u.id, "role", u.role, "token", st.login(u, outlet.db_name), "userDefaultConfig", u.defaults));
    }

    /** Accepts old_password/new_password (and a few spellings of them) for the logged-in user. */
    private static Object changePassword(User u, JsonObject b) {
        String old = or(str(b, "old_password"), str(b, "oldpassword"), str(b, "current_password"));
        String neu = blank(or(str(b, "new_password"), str(b, "newpassword"), str(b, "password")));
        String confirm = or(str(b, "new_password_confirmation"), str(b, "confirm_password"), str(b, "confirmpassword"));
        if (!u.password.equals(old)) return map("status", "failed", "message", "Password lama salah");
        if (neu == null) return map("status", "failed", "message", "Password baru wajib diisi");
        if (confirm != null && !confirm.equals(neu)) return map("status", "failed", "message", "Konfirmasi password tidak sama");
        u.password = neu;
        return done("Password berhasil diubah");
    }

    private static Object addUser(Store st, JsonObject b) {
        String id = blank(str(b, "id")), name = blank(str(b, "name")), pw = blank(str(b, "userpassword")), role = blank(str(b, "role"));
        if (id == null || name == null || pw == null || role == null) throw new ApiError(422, "ID, nama, password dan role wajib diisi");
        if (!ROLES.contains(role.toLowerCase())) throw new ApiError(422, "Role tidak dikenal: " + role);
        for (User u : st.users) if (u.id.equalsIgnoreCase(id)) throw new ApiError(409, "ID pengguna sudah dipakai: " + id);
        User u = new User();
        u.id = id;
        u.name = name;
        u.password = pw;
        u.description = str(b, "description");
        u.role = role.toLowerCase();
        u.usercreate = str(b, "usercreate");
        st.users.add(u);
        return done("Pengguna " + id + " berhasil dibuat");
    }

    private static User configUser(Store st, String id) {
        for (User u : st.users) if (u.id.equalsIgnoreCase(id == null ? "" : id)) return u;
        throw new ApiError(404, "Pengguna tidak ditemukan: " + id);
    }

    private static Object userConfig(Store st, Req r) {
        User u = configUser(st, r.q("userid"));
        String section = r.q("section");
        List<Object> rows = new ArrayList<>();
        for (Item rule : st.configRules) {
            if (section == null || section.equals(rule.section)) {
                rows.add(map("id", rule.id, "description", rule.description, "configvalues", u.config.contains(rule.id)));
            }
        }
        return ok(rows);
    }

    /** Each item carries "True"/"False" under value or configvalues. */
    private static Object saveConfig(Store st, JsonObject b) {
        User u = configUser(st, str(b, "userid"));
        for (JsonObject item : arr(b, "list")) {
            String v = or(str(item, "configvalues"), str(item, "value"), "");
            if (v.equalsIgnoreCase("true") || v.equals("1")) u.config.add(str(item, "id"));
            else u.config.remove(str(item, "id"));
        }
        return done("Hak akses " + u.id + " diperbarui");
    }

    /** Salesmen with this month's net sales. */
    private static Object salesmen(Store st) {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        List<Object> rows = new ArrayList<>();
        for (Item sm : st.list("salesman")) {
            double total = 0;
            for (Txn t : st.sales) if (sm.id.equals(t.salesmanid) && within(t.at, first, null)) total += t.kind == 0 ? t.net : -t.net;
            rows.add(map("id", sm.id, "name", sm.name, "total_sales", r2(total)));
        }
        return ok(rows);
    }

    private static Object addCustomer(Store st, Req r) {
        JsonObject b = r.json();
        String name = blank(str(b, "name"));
        if (name == null) throw new ApiError(422, "Nama pelanggan wajib diisi");
        Customer c = new Customer();
        int n = st.customers.size();
        do c.id = String.format("C%03d", ++n); while (st.customerOrNull(c.id) != null);
        c.name = name;
        c.telephone = blank(str(b, "telephone"));
        c.address = blank(str(b, "address"));
        c.customergroup = or(blank(str(b, "customergroup")), st.list("customer-groups").get(0).id);
        c.salesman = blank(str(b, "defsalesmanid"));
        c.pricelevel = Math.max(1, (int) num(b, "pricelevel"));
        c.creditlimit = num(b, "creditlimit");
        c.usercreate = or(blank(str(b, "usercreate")), r.user.id);
        st.customers.add(c);
        return map("status", "success", "message", "Pelanggan " + name + " berhasil ditambahkan", "data", c);
    }
}
