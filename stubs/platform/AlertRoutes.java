// Part of the platform server stand-in: alerts (stubs/data/alert.json): the paged lists by deal state, type,
// project or device, alert types, contacts to call, read marks, dealing (10I 未处理 -> 10F 已处理), the plane
// graphs (pages in stubs/data/files) and cameras of an alert's project; and the photo upload all parts share
// (kept in "uploads", the file served at server.fileUrl(fileId)).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

class AlertRoutes implements Routes {
    private Store store;

    @Override
    public void register(PlatformServer server) {
        store = server.store;
        server.api(Constants.URL_WARNING_PAGE, this::page);
        server.api(Constants.URL_WARN_TYPE, req -> {
            JsonArray types = Store.where(store.list("alert", "alertTypes"), "dealType", req.str("dealType"));
            JsonObject out = new JsonObject();
            out.add("alertTypeList", Store.where(types, "alertClass", req.str("alertClass")));
            return out;
        });
        server.api(Constants.URL_CONTACT_INFO, req -> {
            JsonElement phones = store.data("alert").getAsJsonObject("contacts").get(text(alert(req.str("alertId")), "projCode"));
            JsonObject out = new JsonObject();
            out.add("phoneList", phones == null ? new JsonArray() : phones);
            return out;
        });
        server.api(Constants.URL_SEND_ISREAD, req -> {
            JsonObject alert = Store.find(store.list("alert", "alerts"), "alertId", req.str("warnId"));
            String staff = req.str("userId");
            if (alert != null && !staff.isEmpty()) {
                String read = text(alert, "isReadd");
                if (!("," + read + ",").contains("," + staff + ",")) {
                    alert.addProperty("isReadd", read.isEmpty() ? staff : read + "," + staff);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("success", String.valueOf(alert != null && !staff.isEmpty()));
            return out;
        });
        server.api(Constants.URL_CHANGEOPERSTATEANDMODVETODEAL, req -> {
            JsonObject alert = alert(req.str("warningId"));
            JsonObject out = new JsonObject();
            // An alert someone else has dealt with meanwhile is not dealt twice.
            out.addProperty("flag", String.valueOf("10I".equals(text(alert, "operState"))));
            if (!"10I".equals(text(alert, "operState"))) return out;
            JsonObject user = store.user(req);
            alert.addProperty("operState", "10F");
            alert.addProperty("operType", req.str("operState"));
            alert.addProperty("operResult", req.str("operResult"));
            alert.addProperty("dealStaff", user == null ? "" : text(user, "staffId"));
            alert.addProperty("dealTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            if (!req.str("img").isEmpty()) {
                alert.addProperty("dealImg", upload(server, req.str("img"), "image", alert.get("dealStaff").getAsString()));
            }
            if (!req.str("lat").isEmpty()) alert.addProperty("dealPos", req.str("lng") + "," + req.str("lat"));
            return out;
        });
        server.api(Constants.URL_PLAN_MAPS, req -> {
            JsonObject alert = alert(req.str("alertId"));
            JsonArray plans = new JsonArray();
            for (JsonElement p : Store.where(store.list("alert", "plans"), "projCode", text(alert, "projCode"))) {
                // The floor of the alerting device comes first: the page opens on it.
                if (text(p, "layerId").equals(text(alert, "layerId"))) {
                    JsonArray first = new JsonArray();
                    first.add(p);
                    first.addAll(plans);
                    plans = first;
                } else {
                    plans.add(p);
                }
            }
            JsonObject out = new JsonObject();
            out.add("planList", plans);
            return out;
        });
        server.api(Constants.URL_VIDEOS, req -> {
            JsonObject out = new JsonObject();
            out.add("videoList", Store.where(store.list("alert", "videos"), "projCode", text(alert(req.str("alertId")), "projCode")));
            return out;
        });
        server.envelope(Constants.URL_UPLOAD_PHOTO, req -> {
            JsonObject out = new JsonObject();
            out.addProperty("fileId", upload(server, req.str("uploadFile"), req.str("fileType", "image"), req.str("staffId")));
            out.addProperty("index", req.str("index"));
            return out;
        });
    }

    /**
     * A page of alerts: by deal state (10I/10F), type (dealType, alarmClass = the alert's class, alarmType = its type
     * code of the alert types), title text, device, and netUnitCode: a project code, or the user's net unit for all
     * the user's projects.
     */
    private JsonObject page(Req req) {
        JsonObject user = store.user(req);
        if (user == null) user = Store.find(store.list("users", "users"), "staffId", req.str("staffId"));
        JsonArray projects = user == null ? new JsonArray() : user.getAsJsonArray("projects");
        String unit = req.str("netUnitCode");
        String title = req.str("qryTitle");
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("alert", "alerts")) {
            JsonObject a = e.getAsJsonObject();
            String project = text(a, "projCode");
            boolean inUnit = unit.isEmpty() || unit.equals(project)
                    || user != null && unit.equals(text(user, "netUnitCode"));
            if (projects.contains(a.get("projCode")) && inUnit
                    && matches(a, "operState", req.str("dealState")) && matches(a, "dealType", req.str("dealType"))
                    && matches(a, "alertClass", req.str("alarmClass")) && matches(a, "alarmType", req.str("alarmType"))
                    && matches(a, "devId", req.str("devId"))
                    && (title.isEmpty() || (text(a, "alertTitle") + text(a, "projNmae") + text(a, "address")).contains(title))) {
                rows.add(a);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", rows.size());
        out.add("alertList", Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10)));
        return out;
    }

    private JsonObject alert(String id) {
        JsonObject alert = Store.find(store.list("alert", "alerts"), "alertId", id);
        if (alert == null) throw new PlatformServer.Fail("警情不存在");
        return alert;
    }

    /** Keeps an uploaded file (Base64) and returns its file id, the name it is served under. */
    private String upload(PlatformServer server, String base64, String fileType, String staffId) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw new PlatformServer.Fail("上传文件为空");
        boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        String fileId = "up" + store.nextId() + (png ? ".png" : ".jpg");
        server.uploaded.put(fileId, bytes);
        JsonObject file = new JsonObject();
        file.addProperty("fileId", fileId);
        file.addProperty("fileType", fileType);
        file.addProperty("staffId", staffId);
        file.addProperty("size", bytes.length);
        store.list("alert", "uploads").add(file);
        return fileId;
    }

    private static boolean matches(JsonObject o, String key, String value) {
        return value.isEmpty() || value.equals(text(o, key));
    }

    private static String text(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
