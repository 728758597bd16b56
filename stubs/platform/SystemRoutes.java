// Part of the platform server stand-in: residual-pressure controllers and their detectors (state worked out from
// each reading against the threshold), the detectors' floor plans, cameras (alert.json's videos) and check
// records, the water systems (pipe pressure, tank level), and the readings of water and electricity devices over
// a day (stubs/data/systems.json; the electricity devices themselves are in device.json, type 17).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SystemRoutes implements Routes {
    private Store store;

    @Override
    public void register(PlatformServer server) {
        store = server.store;
        server.api(Constants.URL_RESIDUAL_CONTROL, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : mine(req, list("controllers"))) {
                JsonObject c = e.getAsJsonObject();
                if (!matches(req.str("qryTitel"), c, "controlName")) continue;
                int total = 0, abnormal = 0;
                boolean alarm = false;
                for (JsonElement d : Store.where(list("pressureDevices"), "controlId", text(c, "controlId"))) {
                    String status = status(d.getAsJsonObject());
                    total++;
                    if (!"正常".equals(status)) abnormal++;
                    alarm |= status.startsWith("警告");
                }
                // The controller's own low voltage shows first, then an alarm of any of its detectors.
                JsonObject row = c.deepCopy();
                row.remove("projCode");
                row.remove("undervoltage");
                row.addProperty("controlStatus", c.get("undervoltage").getAsBoolean() ? "故障" : alarm ? "ALARM" : "");
                row.addProperty("devTotal", String.valueOf(total));
                row.addProperty("normalDevNum", String.valueOf(total - abnormal));
                row.addProperty("abnormalDevNum", String.valueOf(abnormal));
                rows.add(row);
            }
            return page(req, "orderList", rows);
        });
        server.api(Constants.URL_RESIDUAL_DEVICE, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : mine(req, Store.where(list("pressureDevices"), "controlId", req.str("panelId")))) {
                JsonObject d = e.getAsJsonObject();
                if (matches(req.str("qryTitel"), d, "devName", "devCode")) rows.add(pressureView(d));
            }
            return page(req, "orderList", rows);
        });
        server.api(Constants.URL_RESIDUAL_DEVICE_PIC, req -> {
            // The plans of the detector's project, its own floor first; none for a detector on no plan.
            JsonObject device = Store.find(list("pressureDevices"), "devId", req.str("devId"));
            JsonArray plans = new JsonArray();
            if (device != null && !req.str("layerId").isEmpty()) {
                for (JsonElement p : Store.where(list("plans"), "projCode", text(device, "projCode"))) {
                    JsonObject plan = new JsonObject();
                    plan.add("name", p.getAsJsonObject().get("name"));
                    plan.add("url", p.getAsJsonObject().get("url"));
                    if (text(p, "layerId").equals(req.str("layerId"))) {
                        JsonArray first = new JsonArray();
                        first.add(plan);
                        first.addAll(plans);
                        plans = first;
                    } else {
                        plans.add(plan);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("planList", plans);
            return out;
        });
        server.api(Constants.URL_RESIDUAL_DEVICE_VOID, req -> {
            // The camera linked to the detector.
            JsonObject device = Store.find(list("pressureDevices"), "devId", req.str("deviceid"));
            String video = device == null ? "" : text(device, "videoId");
            JsonObject out = new JsonObject();
            out.add("videoList", video.isEmpty() ? new JsonArray() : Store.where(store.list("alert", "videos"), "videoId", video));
            return out;
        });
        server.api(Constants.URL_WATERLIST, req -> {
            // The residual-pressure table lists its detectors' check records; the water tables their devices.
            JsonArray rows = new JsonArray();
            if ("residualPressureControlTabel".equals(req.str("sysType"))) {
                for (JsonElement e : mine(req, list("checks"))) {
                    if (matches(req.str("qryTitel"), e.getAsJsonObject(), "inspectionContent", "inspector")) rows.add(e);
                }
            } else {
                for (JsonElement e : mine(req, Store.where(list("water"), "type", req.str("sysType")))) {
                    JsonObject w = e.getAsJsonObject();
                    if (!matches(req.str("qryTitel"), w, "name", "desc")) continue;
                    JsonObject row = w.deepCopy();
                    row.remove("history");
                    row.remove("projCode");
                    rows.add(row);
                }
            }
            return page(req, "data", rows);
        });
        server.api(Constants.URL_KPIINFO4WATER, req -> {
            // Any measuring device (water device or pressure detector): its readings at 3-hour steps up to now.
            JsonObject device = Store.find(list("water"), "id", req.str("devId"));
            if (device == null) device = Store.find(list("pressureDevices"), "devId", req.str("devId"));
            JsonArray values = new JsonArray();
            if (device != null) {
                if (device.has("history")) for (JsonElement v : device.getAsJsonArray("history")) values.add(v.getAsDouble());
                values.add(device.get("value").getAsDouble());
            }
            JsonObject out = series(req, values);
            if (device != null) {
                for (String key : new String[]{"name", "devName", "max", "min"}) if (device.has(key)) out.add(key, device.get(key));
            }
            return out;
        });
        server.api(Constants.URL_KPIINFO4AIPOWER, req -> {
            JsonObject kpis = store.data("systems").getAsJsonObject("powerKpi").getAsJsonObject(req.str("devId"));
            JsonArray values = kpis == null || !kpis.has(req.str("kpiType")) ? new JsonArray() : kpis.getAsJsonArray(req.str("kpiType"));
            JsonObject out = series(req, values);
            out.addProperty("kpiType", req.str("kpiType"));
            JsonArray name = store.data("systems").getAsJsonObject("powerKpiNames").getAsJsonArray(req.str("kpiType"));
            if (name != null) {
                out.add("name", name.get(0));
                out.add("unitName", name.get(1));
            }
            return out;
        });
    }

    /** A detector as the list shows it: its state and reading from its value against the threshold. */
    private JsonObject pressureView(JsonObject d) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"devId", "devCode", "devName", "createTime", "layerId", "videoId"}) row.add(key, d.get(key));
        row.addProperty("devStatus", status(d));
        row.addProperty("alertTitel", text(d, "devName") + "余压实时值：" + text(d, "value") + "kpa");
        JsonObject video = Store.find(store.list("alert", "videos"), "videoId", text(d, "videoId"));
        row.addProperty("videoName", video == null ? "" : text(video, "videoName"));
        row.addProperty("type", "residualPressureControlTabel");
        return row;
    }

    private String status(JsonObject d) {
        JsonObject threshold = store.data("systems").getAsJsonObject("threshold");
        double value = d.get("value").getAsDouble();
        if (d.get("fault").getAsBoolean()) return "故障_通讯中断";
        if (value < threshold.get("min").getAsDouble()) return "警告_余压低于下限";
        if (value > threshold.get("max").getAsDouble()) return "警告_余压高于上限";
        return "正常";
    }

    /** Readings of one day (unit DAY) at 3-hour steps, the last one the current reading. */
    private static JsonObject series(Req req, JsonArray values) {
        JsonArray times = new JsonArray();
        for (int i = 0; i < values.size(); i++) times.add(String.format("%02d:00", i * 3));
        JsonObject out = new JsonObject();
        out.addProperty("devId", req.str("devId"));
        out.addProperty("unit", req.str("unit"));
        out.add("timeList", times);
        out.add("valueList", values);
        return out;
    }

    private JsonArray list(String key) {
        return store.list("systems", key);
    }

    /**
     * The items of the user's projects, narrowed to the request's projCode when it names a project (the user's
     * net unit code, sent when no project was chosen, names them all).
     */
    private JsonArray mine(Req req, JsonArray items) {
        JsonObject user = store.user(req);
        if (user == null) throw new PlatformServer.Fail("登录已失效，请重新登录");
        String project = req.str("projCode");
        if (project.equals(text(user, "netUnitCode"))) project = "";
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where(items, "projCode", project)) {
            if (user.getAsJsonArray("projects").contains(e.getAsJsonObject().get("projCode"))) out.add(e);
        }
        return out;
    }

    private static JsonObject page(Req req, String key, JsonArray rows) {
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", rows.size());
        out.add(key, Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
        return out;
    }

    private static boolean matches(String text, JsonObject o, String... keys) {
        if (text.isEmpty()) return true;
        for (String k : keys) if (text(o, k).contains(text)) return true;
        return false;
    }

    private static String text(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
