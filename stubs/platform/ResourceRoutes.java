// Part of the platform server stand-in (stubs/data/resource.json): the layered building graphs (buildings of
// a project, floors of a building, graphs of a floor, and each graph's page: an SVG of the floor with its
// device points), the cameras of a project with their video addresses, and fire training (the materials of
// each training type, with each staff member's learning progress, and their documents and videos served
// from stubs/data/files/fireTrain).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ResourceRoutes implements Routes {
    static final String GRAPH_PAGE = "gstcore/buildingManager/qryBuildingLayerImgContainSvg.layerId";
    private static final String[] TRAIN_TYPES = {Constants.ENUM_FIRE_CASE, Constants.ENUM_LAW_REG, Constants.ENUM_COM_SENSE, Constants.ENUM_SHARE_DOC};
    private Store store;

    @Override
    public void register(PlatformServer server) {
        store = server.store;
        server.api(Constants.URL_QRYBUILDINGLIST, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement b : Store.where(list("buildings"), "projectId", req.str("projectId"))) {
                if (projectIds(req).contains(b.getAsJsonObject().get("projectId")) && has(b, "builName", req.str("buildingName"))) rows.add(b);
            }
            return page(req, rows);
        });
        server.api(Constants.URL_QRYBUILDINGFLOOR, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where(list("floors"), "buildId", req.str("buildId"))) {
                JsonObject f = e.getAsJsonObject();
                if (!has(f, "floorName", req.str("buildingName"))) continue;
                JsonObject row = new JsonObject();
                row.add("builName", f.get("floorName"));
                row.add("buildId", f.get("floorId"));
                rows.add(row);
            }
            return page(req, rows);
        });
        server.api(Constants.URL_QRYLAYERSLIST, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where(list("layers"), "floorId", req.str("buildId"))) {
                JsonObject l = e.getAsJsonObject();
                if (!has(l, "layerName", req.str("layerName"))) continue;
                JsonObject floor = Store.find(list("floors"), "floorId", l.get("floorId").getAsString());
                JsonObject row = new JsonObject();
                row.add("layerId", l.get("layerId"));
                row.add("layerName", l.get("layerName"));
                row.add("parentLayerName", Store.find(list("buildings"), "buildId", floor.get("buildId").getAsString()).get("builName"));
                rows.add(row);
            }
            return page(req, rows);
        });
        server.page(GRAPH_PAGE, req -> graphPage(Store.find(list("layers"), "layerId", req.str("layerId"))));

        server.api(Constants.URL_CAMERA_QRYDEVLIST, req -> {
            JsonObject user = user(req);
            String unit = req.str("projCode");
            String title = req.str("qryTitel");
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where(list("cameras"), "devType", req.str("devType"))) {
                JsonObject c = e.getAsJsonObject();
                // projCode is one project, or the user's net unit for all the user's projects
                boolean inUnit = unit.equals(c.get("projCode").getAsString()) || unit.equals(user.get("netUnitCode").getAsString());
                if (inUnit && user.getAsJsonArray("projects").contains(c.get("projCode")) && has(c, "devName", title)) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"devId", "devName", "relateDeviceName", "address"}) row.add(key, c.get(key));
                    rows.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", rows.size());
            out.add("orderList", Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
            return out;
        });
        server.api(Constants.URL_CAMERA_QRYVIDEOURL, req -> {
            JsonObject c = Store.find(list("cameras"), "devId", req.str("videoId"));
            if (c == null) throw new PlatformServer.Fail("摄像头不存在");
            JsonObject out = new JsonObject();
            for (String key : new String[]{"viewUrl", "linkWay", "accessToken"}) out.add(key, c.get(key));
            return out;
        });

        server.api(Constants.URL_FIRETRAINTYPE, req -> {
            String staff = user(req).get("staffId").getAsString();
            JsonArray types = new JsonArray();
            JsonArray all = Store.where(list("trainings"), "system", req.str("trainType"));
            for (String type : TRAIN_TYPES) {
                int total = 0, doing = 0, finish = 0;
                for (JsonElement t : Store.where(all, "trainType", type)) {
                    String status = status(t.getAsJsonObject(), staff);
                    total++;
                    if ("100".equals(status)) doing++;
                    else if ("200".equals(status)) finish++;
                }
                if (total == 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("trainType", type);
                row.addProperty("total", String.valueOf(total));
                row.addProperty("unstart", String.valueOf(total - doing - finish));
                row.addProperty("doing", String.valueOf(doing));
                row.addProperty("finish", String.valueOf(finish));
                types.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("list", types);
            return out;
        });
        server.api(Constants.URL_FIRETRAINTYPEDETAIL, req -> {
            String staff = user(req).get("staffId").getAsString();
            String title = req.str("title");
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where(list("trainings"), "trainType", req.str("trainType"))) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("title").getAsString().contains(title)) continue;
                JsonObject row = t.deepCopy();
                row.remove("id");
                row.remove("system");
                row.remove("trainType");
                row.addProperty("processid", t.get("id").getAsString() + "-" + staff);
                row.addProperty("status", status(t, staff));
                rows.add(row);
            }
            return page(req, rows);
        });
        server.api(Constants.URL_FIRETRAINSENDPROCESS, req -> {
            // a process id is the material's id and the staff's, as the list handed it to this staff
            String id = req.str("processId");
            int dash = id.indexOf('-');
            String staff = user(req).get("staffId").getAsString();
            if (dash < 0 || !id.substring(dash + 1).equals(staff) || Store.find(list("trainings"), "id", id.substring(0, dash)) == null) {
                throw new PlatformServer.Fail("学习记录不存在");
            }
            store.data("resource").getAsJsonObject("progress").addProperty(id, req.str("status"));
            JsonObject out = new JsonObject();
            out.addProperty("processId", id);
            out.addProperty("status", req.str("status"));
            return out;
        });
    }

    private JsonArray list(String key) {
        return store.list("resource", key);
    }

    private JsonObject user(Req req) {
        JsonObject user = store.user(req);
        if (user == null) throw new PlatformServer.Fail("登录已失效，请重新登录");
        return user;
    }

    /** The ids of the projects the user may see. */
    private JsonArray projectIds(Req req) {
        JsonArray ids = new JsonArray();
        for (JsonElement code : user(req).getAsJsonArray("projects")) {
            JsonObject p = Store.find(store.list("projects", "projects"), "projCode", code.getAsString());
            if (p != null) ids.add(p.get("projectId"));
        }
        return ids;
    }

    /** The staff's learning status of a material: 003 not started, 100 under way, 200 done. */
    private String status(JsonObject training, String staff) {
        JsonElement s = store.data("resource").getAsJsonObject("progress").get(training.get("id").getAsString() + "-" + staff);
        return s == null ? "003" : s.getAsString();
    }

    private static boolean has(JsonElement item, String key, String text) {
        return item.getAsJsonObject().get(key).getAsString().contains(text);
    }

    /** A page of rows as the graph and training lists answer: {count, data}, paged by page and limit. */
    private static JsonObject page(Req req, JsonArray rows) {
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("data", Store.page(rows, req.integer("page", 1), req.integer("limit", 10)));
        return out;
    }

    /** The graph of one layer: the floor as an SVG with its device points; a point shows its device when tapped. */
    private static String graphPage(JsonObject layer) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>");
        if (layer == null) return b.append("分层图</title></head><body><p>暂无分层图</p></body></html>").toString();
        b.append(layer.get("layerName").getAsString()).append("</title></head><body style=\"margin:0\">")
                .append("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 400 300\" width=\"100%\">")
                .append("<rect x=\"10\" y=\"10\" width=\"380\" height=\"280\" fill=\"#f5f5f5\" stroke=\"#666\" stroke-width=\"2\"/>");
        for (JsonElement e : layer.getAsJsonArray("points")) {
            JsonObject p = e.getAsJsonObject();
            String state = p.get("state").getAsString();
            String info = p.get("devName").getAsString() + " " + p.get("devCode").getAsString() + " " + state;
            b.append("<g onclick=\"JSCallNative.showInfoFromJs('").append(info).append("')\">")
                    .append("<circle cx=\"").append(p.get("x")).append("\" cy=\"").append(p.get("y")).append("\" r=\"8\" fill=\"")
                    .append("火警".equals(state) ? "#e53935" : "故障".equals(state) ? "#fb8c00" : "#43a047").append("\"/>")
                    .append("<text x=\"").append(p.get("x").getAsInt() + 12).append("\" y=\"").append(p.get("y").getAsInt() + 4)
                    .append("\" font-size=\"10\">").append(p.get("devName").getAsString()).append("</text></g>");
        }
        return b.append("</svg></body></html>").toString();
    }
}
