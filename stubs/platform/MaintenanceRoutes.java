// Part of the platform server stand-in: maintenance work orders (stubs/data/maintenance.json): the paged
// lists (my orders, to dispatch, to handle), detail and flow, fault types, repair plans, the dispatch roster,
// and the writes that move an order along: launch (10I 未派发), dispatch (10N 处理中), reply (10F 待评价 once
// finished) and comment (1VF 已评价).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class MaintenanceRoutes implements Routes {
    private static final String[] LIST_KEYS = {"orderId", "orderCode", "orderTilte", "devName", "devType", "createTime",
            "faultType", "maintenType", "planFinishTime", "projAddress", "orderState"};
    private static final String[] DETAIL_KEYS = {"orderCode", "devType", "devCode", "tranDevName", "faultType", "maintenOrg",
            "maintenReason", "maintenDesc", "applyPhoe", "projAddress", "createTime", "planStartTime"};

    private PlatformServer server;
    private Store store;

    @Override
    public void register(PlatformServer server) {
        this.server = server;
        this.store = server.store;
        server.api(Constants.URL_MAINTENANCE_PAGE, this::page);
        server.api(Constants.URL_MAINTENANCE_DETAIL, req -> detail(order(req.str("mainTenId"))));
        server.api(Constants.URL_MAINTENANCE_FLOW, req -> {
            JsonObject flow = new JsonObject();
            flow.add("operList", order(req.str("maintenId")).get("operList"));
            return flow;
        });
        server.api(Constants.URL_FAULT_TYPE, req -> {
            JsonElement dict = store.data("maintenance").getAsJsonObject("dicts").get(req.str("tabCode") + "." + req.str("dictCode"));
            JsonObject out = new JsonObject();
            out.add("dictList", dict == null ? new JsonArray() : dict);
            return out;
        });
        server.api(Constants.URL_MAINTENANCE_ADVICE, req -> {
            JsonArray plans = new JsonArray();
            for (JsonElement p : store.list("maintenance", "plans")) {
                if (text(p, "planName").contains(req.str("keyValue"))) plans.add(p);
            }
            JsonObject out = new JsonObject();
            out.add("planList", plans);
            return out;
        });
        server.api(Constants.URL_CHOOSE_SEND_MAN, req -> {
            String project = text(order(req.str("mainTenId")), "projCode");
            JsonArray staff = new JsonArray();
            for (JsonElement s : store.list("maintenance", "staff")) {
                if (s.getAsJsonObject().getAsJsonArray("projects").contains(new JsonPrimitive(project))) {
                    JsonObject one = new JsonObject();
                    one.add("staffId", s.getAsJsonObject().get("staffId"));
                    one.add("staffName", s.getAsJsonObject().get("staffName"));
                    staff.add(one);
                }
            }
            JsonObject out = new JsonObject();
            out.add("staffList", staff);
            return out;
        });
        server.api(Constants.URL_MAINTENANCE_LUANCH, this::launch);
        server.api(Constants.URL_SEND_ORDER, req -> {
            JsonObject order = order(req.str("maintenId"), "10I", "该工单已派发");
            JsonObject staff = Store.find(store.list("maintenance", "staff"), "staffId", req.str("toStaffId"));
            if (staff == null) throw new PlatformServer.Fail("处理人不存在");
            order.addProperty("orderState", "10N");
            order.addProperty("dealStaffId", req.str("toStaffId"));
            order.add("maintenOrg", staff.get("maintenOrg"));
            order.addProperty("planFinishTime", req.str("reqFinishTime"));
            order.addProperty("reqComents", req.str("reqComents"));
            step(order, "维保派单", staffName(req.str("staffId")), now(), "已完成");
            return new JsonObject();
        });
        server.api(Constants.URL_MAINTENANCE_REPLY, req -> {
            JsonObject order = order(req.str("maintenId"), "10N", "该工单不在处理中");
            boolean finished = "Y".equals(req.str("isFinish"));
            if (finished) order.addProperty("orderState", "10F");
            addPictures(order, req.body.getAsJsonArray("affixList"), "affixId");
            order.addProperty("replyDesc", req.str("operDesc"));
            step(order, "维保回单", staffName(req.str("operStaff")), req.str("operTime"), finished ? "已完成" : "处理中");
            return new JsonObject();
        });
        server.api(Constants.URL_MAINTENANCE_COMMENT, req -> {
            JsonObject order = order(req.str("maintenId"), "10F", "该工单不可评价");
            order.addProperty("orderState", "1VF");
            order.addProperty("signPic", req.str("signPic"));
            order.add("evaluatList", req.body.getAsJsonArray("evaluatList"));
            step(order, "维保评价", staffName(req.str("staffId")), now(), "已完成");
            return new JsonObject();
        });
    }

    /** One page of orders: 001 the caller's own, 002 those to dispatch, 003 those dispatched to the caller. */
    private Object page(Req req) {
        String staffId = req.str("staffId");
        JsonObject user = Store.find(store.list("users", "users"), "staffId", staffId);
        JsonArray projects = user == null ? new JsonArray() : user.getAsJsonArray("projects");
        String type = req.str("maintenPageType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("maintenance", "orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean mine = "001".equals(type) ? staffId.equals(text(o, "applyStaffId"))
                    : "002".equals(type) ? "10I".equals(text(o, "orderState")) && projects.contains(o.get("projCode"))
                    : "003".equals(type) ? "10N".equals(text(o, "orderState")) && staffId.equals(text(o, "dealStaffId"))
                    : projects.contains(o.get("projCode"));
            if (mine && text(o, "orderTilte").contains(req.str("qryTitel"))) found.add(o);
        }
        found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject o : found) {
            JsonObject row = new JsonObject();
            for (String k : LIST_KEYS) row.add(k, o.get(k));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", rows.size());
        out.add("orderList", Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
        return out;
    }

    private JsonObject detail(JsonObject order) {
        JsonObject out = new JsonObject();
        for (String k : DETAIL_KEYS) out.add(k, order.get(k));
        out.add("orderTitle", order.get("orderTilte"));
        JsonObject project = Store.find(store.list("projects", "projects"), "projCode", text(order, "projCode"));
        out.add("projName", project == null ? null : project.get("fullName"));
        out.add("picList", order.get("picList"));
        return out;
    }

    /**
     * A new order, from the launch screen or from an alert: its project is the one named (projCode) or the one
     * whose name or address the fault address holds, else the nearest to the position, else the caller's first.
     */
    private Object launch(Req req) {
        JsonObject fault = Store.find(store.data("maintenance").getAsJsonObject("dicts").getAsJsonArray("WM_MAINTEN_ORDER.FAULT_TYPE"),
                "code", req.str("faultType"));
        if (fault == null) throw new PlatformServer.Fail("请选择故障类型");
        JsonObject project = project(req);
        String id = store.nextId();
        String created = now();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("orderCode", "WB-" + created.substring(2, 10).replace("-", "") + "-" + id);
        order.addProperty("projCode", text(project, "projCode"));
        order.addProperty("orderTilte", req.str("orderTitle", text(project, "fullName") + fault.get("name").getAsString() + "维修"));
        for (String k : new String[]{"devName", "devType", "devCode", "tranDevName", "alarmId"}) order.addProperty(k, req.str(k));
        order.addProperty("faultCode", req.str("faultType"));
        order.add("faultType", fault.get("name"));
        order.addProperty("maintenType", req.str("alarmId").isEmpty() ? "正常工单" : "告警工单");
        order.addProperty("maintenReason", req.str("faultDesc"));
        order.addProperty("maintenDesc", req.str("maintenDesc"));
        order.addProperty("maintenReq", req.str("maintenReq"));
        order.addProperty("applyStaffId", req.str("staffId"));
        order.addProperty("applyPhoe", req.str("applyPhone"));
        order.addProperty("projAddress", req.str("faultAddress", text(project, "address")));
        order.addProperty("pos", req.str("pos"));
        order.addProperty("createTime", created);
        order.addProperty("planStartTime", req.str("PlanBgTime"));
        order.addProperty("planFinishTime", req.str("PlanFinishTtime"));
        order.addProperty("orderState", "10I");
        order.add("picList", new JsonArray());
        order.add("evaluatList", new JsonArray());
        order.add("operList", new JsonArray());
        addPictures(order, req.body.getAsJsonArray("picList"), "picId");
        step(order, "维保发起", staffName(req.str("staffId")), created, "已完成");
        store.list("maintenance", "orders").add(order);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id);
        out.add("orderCode", order.get("orderCode"));
        return out;
    }

    private JsonObject project(Req req) {
        JsonArray projects = store.list("projects", "projects");
        JsonObject named = Store.find(projects, "projCode", req.str("projCode"));
        if (named != null) return named;
        String address = req.str("faultAddress");
        for (JsonElement p : projects) {
            if (!address.isEmpty() && (address.contains(text(p, "fullName")) || address.contains(text(p, "address"))
                    || text(p, "address").contains(address))) {
                return p.getAsJsonObject();
            }
        }
        String[] pos = req.str("pos").split(",");
        JsonObject nearest = null;
        if (pos.length == 2) {
            double lng = Double.parseDouble(pos[0]), lat = Double.parseDouble(pos[1]), best = Double.MAX_VALUE;
            for (JsonElement p : projects) {
                JsonObject o = p.getAsJsonObject();
                double d = Math.pow(o.get("lng").getAsDouble() - lng, 2) + Math.pow(o.get("lat").getAsDouble() - lat, 2);
                if (d < best) {
                    best = d;
                    nearest = o;
                }
            }
            if (nearest != null) return nearest;
        }
        JsonObject user = Store.find(store.list("users", "users"), "staffId", req.str("staffId"));
        if (user == null || user.getAsJsonArray("projects").size() == 0) throw new PlatformServer.Fail("无可用项目");
        return Store.find(projects, "projCode", user.getAsJsonArray("projects").get(0).getAsString());
    }

    /** Photos uploaded before (URL_UPLOAD_PHOTO) join the order's pictures by their file ids. */
    private void addPictures(JsonObject order, JsonArray ids, String key) {
        if (ids == null) return;
        for (JsonElement e : ids) {
            String fileId = text(e, key);
            if (fileId.isEmpty()) continue;
            JsonObject pic = new JsonObject();
            pic.addProperty("picUrl", server.fileUrl(fileId));
            order.getAsJsonArray("picList").add(pic);
        }
    }

    private void step(JsonObject order, String title, String staff, String time, String state) {
        JsonObject s = new JsonObject();
        s.addProperty("detailId", store.nextId());
        s.addProperty("title", title);
        s.addProperty("operStaff", staff);
        s.addProperty("operTime", time);
        s.addProperty("operState", state);
        s.add("operType", order.get("maintenType"));
        JsonArray steps = order.getAsJsonArray("operList");
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(s);
        newestFirst.addAll(steps);
        order.add("operList", newestFirst);
    }

    private JsonObject order(String id) {
        JsonObject order = Store.find(store.list("maintenance", "orders"), "orderId", id);
        if (order == null) throw new PlatformServer.Fail("工单不存在");
        return order;
    }

    private JsonObject order(String id, String state, String otherwise) {
        JsonObject order = order(id);
        if (!state.equals(text(order, "orderState"))) throw new PlatformServer.Fail(otherwise);
        return order;
    }

    private String staffName(String staffId) {
        JsonObject user = Store.find(store.list("users", "users"), "staffId", staffId);
        if (user != null) return text(user, "realName");
        JsonObject staff = Store.find(store.list("maintenance", "staff"), "staffId", staffId);
        return staff == null ? staffId : text(staff, "staffName");
    }

    /** The item whose key equals value; none for an empty value. */
    private static String text(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
