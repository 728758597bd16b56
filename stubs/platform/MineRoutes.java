// Part of the platform server stand-in: the mine pages: password change, opinion feedback (its text and the
// file ids of its uploaded photos), the downloadable alarm sounds (stubs/data/files/voice), the
// controller manufacturers and their models (stubs/data/mine.json; passwords in stubs/data/users.json).
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.text.SimpleDateFormat;

class MineRoutes implements Routes {

    @Override
    public void register(final PlatformServer server) {
        final Store store = server.store;
        server.api(Constants.URL_OPINION_FEEDBACK, req -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.nextId());
            feedback.addProperty("staffId", req.str("staffId"));
            feedback.addProperty("operDesc", req.str("operDesc"));
            JsonArray files = new JsonArray();
            for (JsonElement e : req.body.getAsJsonArray("affixList")) files.add(e.getAsJsonObject().get("affixId"));
            feedback.add("files", files);
            store.list("mine", "feedbacks").add(feedback);
            return feedback;
        });
        server.api(Constants.URL_MODIFY_PWD, req -> {
            JsonObject user = store.account(req.str("userName"));
            if (user == null || !user.get("passWord").getAsString().equals(req.str("oldPassWord"))) {
                throw new PlatformServer.Fail("原密码错误");
            }
            user.addProperty("passWord", req.str("newPassWord"));
            return new JsonObject();
        });
        server.api(Constants.URL_MUSICFILE, req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.list("mine", "voices")) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("musicName").getAsString().contains(req.str("musicName"))) continue;
                JsonObject row = new JsonObject();
                row.add("musicName", v.get("musicName"));
                row.add("filePath", v.get("file"));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("alertList", Store.page(rows, req.integer("page", 1), req.integer("limit", 100)));
            return out;
        });
        server.api(Constants.URL_DOWN_MUSICFILE, req -> {
            // the file's content as a list of (signed) byte values
            JsonObject voice = Store.find(store.list("mine", "voices"), "musicName", req.str("fileName"));
            if (voice == null) throw new PlatformServer.Fail("文件不存在");
            JsonArray bytes = new JsonArray();
            for (byte b : Files.readAllBytes(new java.io.File(store.dir, "files/" + voice.get("file").getAsString()).toPath())) {
                bytes.add(b);
            }
            JsonObject out = new JsonObject();
            out.add("alertList", bytes);
            return out;
        });
        server.api(Constants.URL_MANUFACTUR_LIST, req -> {
            JsonObject out = new JsonObject();
            out.add("result", store.list("mine", "manufacturers"));
            return out;
        });
        server.api(Constants.URL_MODEL_LIST, req -> {
            // the models with their manufacturer's name, by keyword in either
            String key = req.str("keyWord");
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.list("mine", "models")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonObject maker = Store.find(store.list("mine", "manufacturers"), "manuId", m.get("manuId").getAsString());
                m.add("base_name", maker == null ? new JsonPrimitive("") : maker.get("manuName"));
                if (m.get("base_name").getAsString().contains(key) || m.get("PANEL_MODEL").getAsString().contains(key)) rows.add(m);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.add("records", Store.page(rows, req.integer("page", 1), req.integer("pageSize", 10)));
            JsonObject out = new JsonObject();
            out.add("result", result);
            return out;
        });
        server.api(Constants.URL_INCREAS_MODEL, req -> {
            JsonObject out = new JsonObject();
            if (Store.find(store.list("mine", "manufacturers"), "manuId", req.str("conManufacturerId")) == null) {
                out.addProperty("result", "厂家不存在");
                return out;
            }
            JsonObject model = new JsonObject();
            model.addProperty("id", "CM" + store.nextId());
            model.addProperty("manuId", req.str("conManufacturerId"));
            model.addProperty("PANEL_MODEL", req.str("panelModel"));
            model.addProperty("CREAT_TIME", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.str("creatTime")).getTime() / 1000));
            store.list("mine", "models").add(model);
            out.addProperty("result", true);
            return out;
        });
        server.api(Constants.URL_DELETE_MODEL, req -> {
            JsonArray models = store.list("mine", "models");
            JsonObject model = Store.find(models, "id", req.str("id"));
            JsonObject out = new JsonObject();
            if (model == null) {
                out.addProperty("result", "型号不存在");
            } else {
                models.remove(model);
                out.addProperty("result", true);
            }
            return out;
        });
    }
}
