// Part of the platform server stand-in: inspection tasks of the projects, their devices (NFC tags) and
// check items, the checks submitted against them and each device's check history (stubs/data/inspection.json).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class InspectionRoutes implements Routes {

    @Override
    public void register(final PlatformServer server) {
        final Store store = server.store;
        server.api(Constants.URL_CHKLIST, req -> {
            JsonObject user = store.user(req);
            String title = req.str("qryTitel");
            JsonArray found = new JsonArray();
            for (JsonElement e : Store.where(list(store, "tasks"), "projCode", req.str("projCode"))) {
                JsonObject t = e.getAsJsonObject();
                if (user != null && user.has("projects") && !user.getAsJsonArray("projects").contains(t.get("projCode"))) continue;
                if (!title.isEmpty() && !t.get("orderTitle").getAsString().contains(title) && !t.get("taskName").getAsString().contains(title)) continue;
                JsonObject row = t.deepCopy();
                row.remove("devices");
                JsonObject project = Store.find(store.list("projects", "projects"), "projCode", t.get("projCode").getAsString());
                row.addProperty("projAddress", project == null ? "" : project.get("address").getAsString());
                found.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", found.size());
            out.add("orderList", Store.page(found, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_QRYCHECKITEMACCOUNT, req -> {
            JsonObject task = task(store, req.str("orderId"));
            int normal = 0, alarm = 0;
            for (JsonElement c : Store.where(list(store, "checks"), "orderId", task.get("orderId").getAsString())) {
                if ("1".equals(c.getAsJsonObject().get("chkState").getAsString())) normal++;
                else alarm++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", itemCount(store, task));
            out.addProperty("normal", normal);
            out.addProperty("alarm", alarm);
            return out;
        });
        server.api(Constants.URL_QRYCHECKITEMBYORDERID, req -> {
            JsonObject task = task(store, req.str("orderId"));
            JsonArray items = new JsonArray();
            for (JsonElement d : task.getAsJsonArray("devices")) {
                JsonObject dev = device(store, d.getAsString());
                if (!req.str("devCode").isEmpty() && !req.str("devCode").equals(dev.get("devCode").getAsString())) continue;
                for (JsonElement code : dev.getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("checkItemId", dev.get("devId").getAsString() + "-" + code.getAsString());
                    item.addProperty("checkItemCode", code.getAsString());
                    item.add("checkItemName", store.data("inspection").getAsJsonObject("checkItems").get(code.getAsString()));
                    JsonObject done = check(store, task.get("orderId").getAsString(), dev.get("devId").getAsString(), code.getAsString());
                    item.add("state", done == null ? null : done.get("chkState"));
                    item.add("devId", dev.get("devId"));
                    item.add("devCode", dev.get("devCode"));
                    items.add(item);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", items.size());
            out.add("orderList", Store.page(items, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_CHKEDITEMLIST, req -> {
            JsonObject out = new JsonObject();
            out.add("chkedItemList", Store.where(Store.where(list(store, "checks"), "orderId", task(store, req.str("orderId")).get("orderId").getAsString()),
                    "chkDevId", req.str("devId")));
            return out;
        });
        server.api(Constants.URL_QRYHISROUTINGINSPECTIONINFOBYDEVID, req -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement c : Store.where(list(store, "checks"), "chkDevId", device(store, req.str("chkDevId")).get("devId").getAsString())) rows.add(c);
            rows.sort(Comparator.comparing((JsonElement c) -> c.getAsJsonObject().get("dealTime").getAsString()).reversed());
            JsonArray history = new JsonArray();
            rows.forEach(history::add);
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", history.size());
            out.add("orderList", Store.page(history, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_QRYDEVBASEINFO, req -> {
            JsonObject dev = device(store, req.str("chkDevId")).deepCopy();
            JsonArray urls = new JsonArray();
            for (JsonElement img : dev.getAsJsonArray("imgs")) urls.add("/files/" + img.getAsString());
            dev.add("imgUrls", urls);
            dev.remove("imgs");
            dev.remove("items");
            dev.remove("tagId");
            return dev;
        });
        server.api(Constants.URL_SUMITCHKITEM, req -> {
            JsonArray orders = req.body.getAsJsonArray("orderList");
            if (orders == null || orders.size() == 0) throw new PlatformServer.Fail("没有要提交的巡检项");
            JsonArray saved = new JsonArray();
            for (JsonElement e : orders) {
                JsonObject in = e.getAsJsonObject();
                JsonObject task = task(store, str(in, "orderId"));
                if (!task.getAsJsonArray("devices").contains(in.get("chkDevId"))) throw new PlatformServer.Fail("该设备不在此巡检任务中");
                JsonObject dev = device(store, str(in, "chkDevId"));
                if (!dev.getAsJsonArray("items").contains(in.get("chkCode"))) throw new PlatformServer.Fail("该设备没有此巡检项");
                JsonObject staff = Store.find(store.list("users", "users"), "staffId", str(in, "dealStaff"));
                JsonObject c = new JsonObject();
                c.addProperty("retId", "R" + store.nextId());
                c.add("orderId", task.get("orderId"));
                c.add("chkDevId", dev.get("devId"));
                c.add("devCode", dev.get("devCode"));
                c.add("devName", dev.get("devName"));
                c.add("chkCode", in.get("chkCode"));
                c.add("chkName", store.data("inspection").getAsJsonObject("checkItems").get(str(in, "chkCode")));
                c.addProperty("chkState", "1".equals(str(in, "chkState")) ? "1" : "0");
                c.addProperty("dealStaff", str(in, "dealStaff"));
                c.add("dealStaffName", staff == null ? null : staff.get("realName"));
                for (String k : new String[]{"dealTime", "faultComments", "faultDeal", "guarantee"}) c.addProperty(k, str(in, k));
                c.addProperty("positions", str(in, "position"));
                JsonArray pics = new JsonArray();
                if (in.get("picList") != null && in.get("picList").isJsonArray()) {
                    for (JsonElement p : in.getAsJsonArray("picList")) {
                        String picId = str(p.getAsJsonObject(), "picId");
                        if (picId.isEmpty()) continue;
                        JsonObject pic = new JsonObject();
                        pic.addProperty("picUrl", server.fileUrl(picId));
                        pics.add(pic);
                    }
                }
                // The app keeps a check's pictures as JSON text (InspectionFlowInfo.picList).
                c.addProperty("picList", pics.size() == 0 ? null : pics.toString());
                JsonArray checks = list(store, "checks");
                checks.remove(check(store, task.get("orderId").getAsString(), dev.get("devId").getAsString(), str(in, "chkCode")));
                checks.add(c);
                task.addProperty("orderState", Store.where(checks, "orderId", task.get("orderId").getAsString()).size() >= itemCount(store, task) ? "10F" : "10N");
                saved.add(c);
            }
            JsonObject out = new JsonObject();
            out.add("orderList", saved);
            return out;
        });
    }

    private static JsonArray list(Store store, String key) {
        return store.list("inspection", key);
    }

    private static JsonObject task(Store store, String orderId) {
        JsonObject t = Store.find(list(store, "tasks"), "orderId", orderId);
        if (t == null) throw new PlatformServer.Fail("巡检任务不存在");
        return t;
    }

    private static JsonObject device(Store store, String devId) {
        JsonObject d = Store.find(list(store, "devices"), "devId", devId);
        if (d == null) throw new PlatformServer.Fail("设备不存在");
        return d;
    }

    /** The check items of all the task's devices. */
    private static int itemCount(Store store, JsonObject task) {
        int n = 0;
        for (JsonElement d : task.getAsJsonArray("devices")) n += device(store, d.getAsString()).getAsJsonArray("items").size();
        return n;
    }

    private static JsonObject check(Store store, String orderId, String devId, String code) {
        for (JsonElement c : Store.where(Store.where(list(store, "checks"), "orderId", orderId), "chkDevId", devId)) {
            if (code.equals(c.getAsJsonObject().get("chkCode").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
