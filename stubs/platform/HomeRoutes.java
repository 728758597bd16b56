// Part of the platform server stand-in: the home pages' counts (ordinary users, monitor centre, maintenance
// staff), the monitor centre's report, the system overview, the real-time map and the project lists
// (stubs/data/home.json, stubs/data/projects.json). Everything is counted from the seeded systems, the alerts
// (stubs/data/alert.json) and the work orders (stubs/data/maintenance.json) of the projects the user may see,
// narrowed to one project when the request names it.
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

class HomeRoutes implements Routes {
    private Store store;

    @Override
    public void register(PlatformServer server) {
        store = server.store;
        server.api(Constants.URL_ORDINARY_HOME_COUNT, this::alarmCount);
        server.api(Constants.URL_MONITOR_CENTER_COUNT, this::alarmCount);
        server.api(Constants.URL_MAINTENANCE_HOME_COUNT, req -> {
            JsonObject user = user(req);
            // a maintenance worker counts the orders he handles, the others every order of their projects
            boolean worker = "WBY".equals(user.get("roleCode").getAsString());
            int untreated = 0, handling = 0, unevaluated = 0, good = 0, normal = 0, bad = 0;
            for (JsonElement e : mine(req, store.list("maintenance", "orders"))) {
                JsonObject o = e.getAsJsonObject();
                if (worker && !text(o, "dealStaffId").equals(user.get("staffId").getAsString())) continue;
                String state = text(o, "orderState");
                if ("10I".equals(state)) untreated++;
                else if ("10N".equals(state)) handling++;
                else if ("10F".equals(state)) unevaluated++;
                else {
                    // an evaluated order is good, normal or bad by the mean of its stars
                    double stars = 0;
                    JsonArray marks = o.getAsJsonArray("evaluatList");
                    for (JsonElement m : marks) stars += m.getAsJsonObject().get("evaValue").getAsDouble() / marks.size();
                    if (stars >= 4) good++;
                    else if (stars >= 3) normal++;
                    else bad++;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("untreatedTotal", String.valueOf(untreated));
            out.addProperty("handelTotal", String.valueOf(handling));
            out.addProperty("unevaluateTotal", String.valueOf(unevaluated));
            out.addProperty("goodTotal", String.valueOf(good));
            out.addProperty("normalTotal", String.valueOf(normal));
            out.addProperty("badTotal", String.valueOf(bad));
            return out;
        });
        server.api(Constants.URL_MONITOR_CENTOR_REPORT, req -> {
            JsonObject report = home().getAsJsonObject("reports").getAsJsonObject(req.str("qryType"));
            if (report == null) throw new PlatformServer.Fail("不支持的统计类型");
            int days = "week".equals(req.str("cycle")) ? 7 : 30;
            // the days end on the newest alert's day: the seeded alerts are a snapshot of that day
            String newest = "";
            for (JsonElement e : store.list("alert", "alerts")) {
                if (text(e, "alertTime").compareTo(newest) > 0) newest = text(e, "alertTime");
            }
            LocalDate last = newest.isEmpty() ? LocalDate.now() : LocalDate.parse(newest.substring(0, 10));
            int[] counts = new int[days];
            for (JsonElement e : mine(req, Store.where(store.list("alert", "alerts"), report.get("key").getAsString(),
                    report.get("value").getAsString()))) {
                long ago = ChronoUnit.DAYS.between(LocalDate.parse(text(e, "alertTime").substring(0, 10)), last);
                if (ago < days) counts[days - 1 - (int) ago]++;
            }
            JsonArray dates = new JsonArray(), values = new JsonArray();
            for (int i = 0; i < days; i++) {
                dates.add(last.minusDays(days - 1 - i).format(DateTimeFormatter.ofPattern("MM-dd")));
                values.add(counts[i]);
            }
            JsonObject out = new JsonObject();
            out.addProperty("qryType", req.str("qryType"));
            out.addProperty("cycle", req.str("cycle"));
            out.add("title", report.get("title"));
            out.add("dateList", dates);
            out.add("countList", values);
            return out;
        });
        server.api(Constants.URL_NEWKPIQRY, req -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("systems")) {
                JsonObject system = e.getAsJsonObject();
                JsonArray rows = rows(req, system.get("type").getAsString(), "");
                if (rows.size() == 0) continue;
                JsonObject card = new JsonObject();
                card.addProperty("layoutType", 1);
                card.add("title", system.get("title"));
                card.add("type", system.get("type"));
                String[] keys = {"firstCount", "secondCount", "thirdCount", "fourthCount"};
                JsonArray counts = system.getAsJsonArray("counts");
                for (int i = 0; i < counts.size(); i++) {
                    String field = counts.get(i).getAsJsonArray().get(1).getAsString();
                    int sum = 0;
                    for (JsonElement row : rows) sum += row.getAsJsonObject().get(field).getAsInt();
                    JsonObject count = new JsonObject();
                    count.add("name", counts.get(i).getAsJsonArray().get(0));
                    count.addProperty("value", String.valueOf(sum));
                    card.add(keys[i], count);
                }
                cards.add(card);
            }
            JsonObject out = new JsonObject();
            out.add("kpiList", cards);
            return out;
        });
        server.api(Constants.URL_REALTIME_MAP, req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine(req, store.list("projects", "projects"))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("projCode", p.get("projCode"));
                row.add("fullName", p.get("fullName"));
                row.add("address", p.get("address"));
                row.addProperty("pos", p.has("lng") && p.has("lat") ? p.get("lng").getAsString() + "," + p.get("lat").getAsString() : "");
                list.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("projList", list);
            return out;
        });
        server.api(Constants.URL_QRYPROJLIST, req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : mine(req, store.list("projects", "projects"))) {
                if (matches(req.str("qryTitel"), e.getAsJsonObject())) found.add(e);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", found.size());
            out.add("proList", Store.page(found, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_PROJNEXTLIST, req -> {
            JsonObject out = new JsonObject();
            out.add("projList", rows(req, req.str("qryType"), req.str("qryContent")));
            return out;
        });
    }

    /** Untreated alerts, of them the fires and faults, and the devices of the user's projects (or the one asked for). */
    private Object alarmCount(Req req) {
        JsonArray untreated = mine(req, Store.where(store.list("alert", "alerts"), "operState", "10I"));
        int devices = 0;
        for (JsonElement e : mine(req, units())) {
            JsonObject u = e.getAsJsonObject();
            if (!"chkTable".equals(u.get("type").getAsString())) devices += u.get("total").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.addProperty("untreatedTotal", String.valueOf(untreated.size()));
        out.addProperty("fireTotal", String.valueOf(Store.where(untreated, "dealType", "FIRE").size()));
        out.addProperty("faultTotal", String.valueOf(Store.where(untreated, "dealType", "FAULT").size()));
        out.addProperty("devTotal", String.valueOf(devices));
        return out;
    }

    /**
     * One row a project for a system type: the project with its device counts; the fire alarm system's fires, faults
     * and supervision alarms are the project's untreated alerts (but the NB-IoT detectors'), normal is what is left.
     */
    private JsonArray rows(Req req, String type, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, Store.where(units(), "type", type))) {
            JsonObject unit = e.getAsJsonObject();
            JsonObject project = Store.find(store.list("projects", "projects"), "projCode", unit.get("projCode").getAsString());
            if (project == null || !matches(text, project)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"projectId", "projCode", "controlId", "fullName", "address"}) row.add(key, project.get(key));
            int fire = unit.get("fire").getAsInt(), fault = unit.get("fault").getAsInt(), alarm = unit.get("alarm").getAsInt();
            if ("warnTable".equals(type)) {
                for (JsonElement a : Store.where(store.list("alert", "alerts"), "projCode", unit.get("projCode").getAsString())) {
                    if (!"10I".equals(text(a, "operState")) || "NBBJ".equals(text(a, "alertClass"))) continue;
                    if ("FIRE".equals(text(a, "dealType"))) fire++;
                    if ("FAULT".equals(text(a, "dealType"))) fault++;
                    if ("ALARM".equals(text(a, "dealType"))) alarm++;
                }
            }
            int total = unit.get("total").getAsInt();
            row.addProperty("total", total);
            row.addProperty("alarm", alarm);
            row.addProperty("fire", fire);
            row.addProperty("fault", fault);
            row.addProperty("normal", total - alarm - fire - fault);
            out.add(row);
        }
        return out;
    }

    /** The items of the projects the user may see, narrowed to the request's projCode when it names one. */
    private JsonArray mine(Req req, JsonArray items) {
        JsonArray projects = user(req).getAsJsonArray("projects");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where(items, "projCode", req.str("projCode"))) {
            if (projects.contains(e.getAsJsonObject().get("projCode"))) out.add(e);
        }
        return out;
    }

    private JsonObject user(Req req) {
        JsonObject user = store.user(req);
        if (user == null) throw new PlatformServer.Fail("登录已失效，请重新登录");
        return user;
    }

    private JsonObject home() {
        return store.data("home");
    }

    /**
     * The seeded device counts of each project's systems, with those of the water systems counted from the water
     * devices (stubs/data/systems.json): waterATabel the pipe pressure ones, waterBTabel the tank level ones; a device
     * whose value is out of its limits is an alarm.
     */
    private JsonArray units() {
        JsonArray out = home().getAsJsonArray("units").deepCopy();
        for (JsonElement e : store.list("systems", "water")) {
            String type = "waterPressure".equals(text(e, "type")) ? "waterATabel" : "waterBTabel";
            JsonObject unit = Store.find(Store.where(out, "type", type), "projCode", text(e, "projCode"));
            if (unit == null) {
                unit = new JsonObject();
                unit.add("projCode", e.getAsJsonObject().get("projCode"));
                unit.addProperty("type", type);
                for (String key : new String[]{"total", "alarm", "fire", "fault"}) unit.addProperty(key, 0);
                out.add(unit);
            }
            double value = Double.parseDouble(text(e, "value"));
            boolean alarm = value < Double.parseDouble(text(e, "min")) || value > Double.parseDouble(text(e, "max"));
            unit.addProperty("total", unit.get("total").getAsInt() + 1);
            unit.addProperty("alarm", unit.get("alarm").getAsInt() + (alarm ? 1 : 0));
        }
        return out;
    }

    private static String text(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean matches(String text, JsonObject project) {
        return text.isEmpty() || project.get("fullName").getAsString().contains(text) || project.get("address").getAsString().contains(text);
    }
}
