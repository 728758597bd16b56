// Part of the platform server stand-in: device lists by device type, NB-IoT smoke detectors (projects, devices,
// summary, mute, release, binding by code) with who dealt with their alarms (the alerts of alert.json), and the
// remote control of fire controllers through user information transmission devices (stubs/data/device.json).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class DeviceRoutes implements Routes {
    private static final String NB_USER = "NB_APP_USER";
    /** The alarms' times in the seed are counted back from the start of the server. */
    private final long started = System.currentTimeMillis();
    private Store store;

    @Override
    public void register(PlatformServer server) {
        store = server.store;
        server.api(Constants.URL_QRYDEVLIST, req -> {
            JsonArray found = devices(req, req.str("devType"));
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", found.size());
            out.add("orderList", Store.page(found, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_QRYNBPROJINFO, req -> {
            JsonArray all = devices(req, "NB");
            JsonArray rows = new JsonArray();
            for (JsonElement p : store.list("projects", "projects")) {
                JsonObject project = p.getAsJsonObject();
                JsonArray own = Store.where(all, "projCode", project.get("projCode").getAsString());
                if (own.size() == 0 || !matches(req.str("qryTitel"), project, "fullName", "address")) continue;
                JsonObject row = new JsonObject();
                row.add("projCode", project.get("projCode"));
                row.add("fullName", project.get("fullName"));
                row.add("address", project.get("address"));
                row.add("legalMan", store.data("device").getAsJsonObject("legalMen").get(project.get("projCode").getAsString()));
                row.addProperty("devTotal", String.valueOf(own.size()));
                row.addProperty("onlineNum", String.valueOf(own.size() - count(own, "offline")));
                row.addProperty("fireNum", String.valueOf(count(own, "fire")));
                row.addProperty("faultNum", String.valueOf(count(own, "fault")));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", rows.size());
            out.add("dataList", Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 9999)));
            return out;
        });
        server.api(Constants.URL_QRYNBDEVLIST, req -> {
            int priority = Math.max(0, Math.min(2, req.integer("showPriority", 1) - 1));
            String[] order = priority == 1 ? new String[]{"fault", "fire", "offline"}
                    : priority == 2 ? new String[]{"offline", "fire", "fault"} : new String[]{"fire", "fault", "offline"};
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : devices(req, "NB")) {
                JsonObject row = view(e.getAsJsonObject());
                row.addProperty("sortIndex", priority);
                sorted.add(row);
            }
            sorted.sort((a, b) -> rank(a, order) - rank(b, order));
            JsonArray rows = new JsonArray();
            for (JsonObject row : sorted) rows.add(row);
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", rows.size());
            out.add("devList", Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_QRYNBINFO, req -> {
            JsonObject device = device(req.str("devId"));
            JsonObject out = view(device);
            out.addProperty("lastFrAlertTime", device.has("fireAgoSeconds")
                    ? time(started - device.get("fireAgoSeconds").getAsLong() * 1000) : "");
            return out;
        });
        server.api(Constants.URL_MUTENB, req -> {
            JsonObject device = device(req.str("devId"));
            if (!device.get("fire").getAsBoolean()) throw new PlatformServer.Fail("设备当前无火警，无需消音");
            device.addProperty("muted", true);
            record("mute", req);
            return view(device);
        });
        server.api(Constants.URL_RELEASENB, req -> {
            JsonObject device = device(req.str("devId"));
            if (!device.get("fire").getAsBoolean()) throw new PlatformServer.Fail("设备未处于锁定状态");
            device.addProperty("fire", false);
            device.remove("muted");
            record("release", req);
            return view(device);
        });
        server.api(Constants.URL_RELATE_REALNB, req -> {
            JsonObject device = Store.find(store.list("device", "devices"), "devCode", req.str("devCode"));
            if (device == null) throw new PlatformServer.Fail("设备编码不存在");
            String owner = device.get("bindStaff").getAsString();
            if (!owner.isEmpty() && !owner.equals(req.str("operStaff"))) throw new PlatformServer.Fail("该设备已被其他用户绑定");
            device.addProperty("bindStaff", req.str("operStaff"));
            record("relate", req);
            return view(device);
        });
        server.api(Constants.URL_QRYWARNDEALINFO, req -> {
            JsonObject alert = Store.find(store.list("alert", "alerts"), "alertId", req.str("alertId"));
            if (alert == null) throw new PlatformServer.Fail("警情不存在");
            JsonArray deals = new JsonArray();
            if (alert.has("dealStaff")) {
                JsonObject staff = Store.find(store.list("users", "users"), "staffId", alert.get("dealStaff").getAsString());
                JsonObject deal = new JsonObject();
                deal.addProperty("realname", staff == null ? alert.get("dealStaff").getAsString() : staff.get("realName").getAsString());
                deal.add("operResult", alert.get("operResult"));
                deal.add("operTime", alert.get("dealTime"));
                deals.add(deal);
            }
            JsonObject out = new JsonObject();
            out.add("dealList", deals);
            return out;
        });
        registerRemote(server);
    }

    private void registerRemote(PlatformServer server) {
        JsonObject remote = store.data("device").getAsJsonObject("remote");
        server.api(Constants.URL_CSZZ, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where(remote.getAsJsonArray("transDevices"), "projCode", req.str("projCode"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("channels");
                rows.add(row);
            }
            return alertList(rows);
        });
        server.api(Constants.URL_KZQ, req -> {
            JsonObject dev = Store.find(remote.getAsJsonArray("transDevices"), "tDevId", req.str("tDevId"));
            JsonArray rows = new JsonArray();
            if (dev != null) {
                for (JsonElement e : dev.getAsJsonArray("channels")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.remove("controller");
                    rows.add(row);
                }
            }
            return alertList(rows);
        });
        server.api(Constants.URL_XF, req -> {
            JsonObject dev = Store.find(remote.getAsJsonArray("transDevices"), "tDevId", req.str("tDevId"));
            JsonObject chn = dev == null ? null : Store.find(dev.getAsJsonArray("channels"), "chnId", req.str("panelCode"));
            JsonElement data = JsonNull.INSTANCE;
            if (chn != null && chn.get("controller").isJsonObject()) {
                JsonObject xf = chn.getAsJsonObject("controller").deepCopy();
                xf.add("tDevId", dev.get("tDevId"));
                xf.add("tranDevName", dev.get("tranDevName"));
                xf.add("tranDevCode", dev.get("tranDevCode"));
                data = xf;
            }
            JsonObject wrap = new JsonObject();
            wrap.add("data", data);
            return alertList(wrap);
        });
        server.api(Constants.URL_XY, req -> alertList(remote.get("protocolVer")));
        server.api(Constants.URL_PASSWORDCHECK, req -> {
            JsonObject user = store.user(req);
            JsonElement pwd = user == null ? null : remote.getAsJsonObject("passwords").get(user.get("userName").getAsString());
            boolean right = pwd != null && pwd.getAsString().equals(req.str("controllPasswd"));
            return alertList(new JsonPrimitive(right ? "1" : "0"));
        });
        server.api(Constants.URL_SENDMSG, req -> {
            JsonObject param = req.body.getAsJsonObject("param");
            boolean ok = param != null && param.getAsJsonArray("msgs") != null && param.getAsJsonArray("msgs").size() > 0;
            if (ok) {
                for (JsonElement e : param.getAsJsonArray("msgs")) {
                    JsonObject msg = e.getAsJsonObject();
                    ok &= remote.getAsJsonObject("commands").has(msg.get("msgType").getAsString())
                            && Store.find(remote.getAsJsonArray("transDevices"), "tranDevCode", msg.get("transCode").getAsString()) != null;
                }
            }
            if (ok) {
                for (JsonElement e : param.getAsJsonArray("msgs")) {
                    JsonObject sent = e.getAsJsonObject().deepCopy();
                    sent.add("protocolVer", param.get("protocolVer"));
                    sent.addProperty("userName", req.userName);
                    sent.addProperty("sendTime", time(System.currentTimeMillis()));
                    remote.getAsJsonArray("sentMsgs").add(sent);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", String.valueOf(ok));
            return out;
        });
    }

    /** The devices of this type the user may see: an NB terminal user his bound ones, others those of their projects. */
    private JsonArray devices(Req req, String devType) {
        JsonObject user = store.user(req);
        String staffId = user == null ? req.str("staffId") : user.get("staffId").getAsString();
        boolean nbUser = NB_USER.equals(user == null ? req.str("roleCode") : user.get("roleCode").getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where(store.list("device", "devices"), "devType", devType)) {
            JsonObject d = e.getAsJsonObject();
            boolean mine = nbUser ? staffId.equals(d.get("bindStaff").getAsString())
                    : user == null || user.getAsJsonArray("projects").contains(d.get("projCode"));
            if (mine && (req.str("projCode").isEmpty() || req.str("projCode").equals(d.get("projCode").getAsString()))
                    && (req.str("devId").isEmpty() || req.str("devId").equals(d.get("devId").getAsString()))
                    && (req.str("devCode").isEmpty() || req.str("devCode").equals(d.get("devCode").getAsString()))
                    && matches(req.str("qryTitel"), d, "devName", "devCode", "devDesc", "address")) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject device(String devId) {
        JsonObject d = Store.find(store.list("device", "devices"), "devId", devId);
        if (d == null) throw new PlatformServer.Fail("设备不存在");
        return d;
    }

    /** A device as the lists show it, with its state in words. */
    private static JsonObject view(JsonObject d) {
        JsonObject row = d.deepCopy();
        List<String> states = new ArrayList<>();
        if (flag(d, "fire")) states.add(flag(d, "muted") ? "火警(已消音)" : "火警");
        if (flag(d, "fault")) states.add("故障");
        if (flag(d, "offline")) states.add("离线");
        row.addProperty("state", states.isEmpty() ? "正常" : String.join("、", states));
        return row;
    }

    private static boolean flag(JsonObject d, String key) {
        return d.has(key) && d.get(key).getAsBoolean();
    }

    private static int count(JsonArray devices, String key) {
        int n = 0;
        for (JsonElement e : devices) if (flag(e.getAsJsonObject(), key)) n++;
        return n;
    }

    /** Position of the first abnormal state of the device in the chosen order; normal devices last. */
    private static int rank(JsonObject d, String[] order) {
        for (int i = 0; i < order.length; i++) if (flag(d, order[i])) return i;
        return order.length;
    }

    private static boolean matches(String text, JsonObject o, String... keys) {
        if (text.isEmpty()) return true;
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsString().contains(text)) return true;
        return false;
    }

    private void record(String type, Req req) {
        JsonObject op = new JsonObject();
        op.addProperty("type", type);
        op.addProperty("devId", req.str("devId"));
        op.addProperty("devCode", req.str("devCode"));
        op.addProperty("operStaff", req.str("operStaff"));
        op.addProperty("operTime", time(System.currentTimeMillis()));
        store.list("device", "nbOperations").add(op);
    }

    private static JsonObject alertList(JsonElement value) {
        JsonObject out = new JsonObject();
        out.add("alertList", value);
        return out;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
