// Part of the platform server stand-in: update check, log in, tourist registration (account and unit), push
// tokens and the offline H5 package check (stubs/data/users.json, stubs/data/shell.json).
package platform;

import com.dorromex.gst.module.register.RegisterPresenter;
import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ShellRoutes implements Routes {

    @Override
    public void register(final PlatformServer server) {
        final Store store = server.store;
        server.api(Constants.URL_CHECK_UPDATE, req -> {
            JsonObject update = store.data("shell").getAsJsonObject("update").deepCopy();
            update.addProperty("downloadUrl", server.fileUrl(update.get("file").getAsString()));
            update.remove("file");
            return update;
        });
        server.api(Constants.URL_LOGIN, req -> {
            JsonObject user = store.account(req.str("userName"));
            if (user == null || !user.get("passWord").getAsString().equals(req.str("passWord"))) {
                throw new PlatformServer.Fail("用户名或密码错误");
            }
            req.replyToken = store.login(user);
            JsonObject session = new JsonObject();
            for (String key : new String[]{"staffId", "userName", "orgId", "roleCode", "netUnitCode", "sysCode", "privList"}) {
                session.add(key, user.get(key));
            }
            session.addProperty("token", req.replyToken);
            session.addProperty("csrfToken", "csrf" + req.replyToken);
            return session;
        });
        server.raw(RegisterPresenter.URL_CHECK_USER_NAME, req -> result(store.account(req.str("userName")) == null ? "1000" : "1001", null));
        server.raw(RegisterPresenter.URL_AREA_LIST, req -> result("1000", store.list("shell", "areas")));
        server.raw(RegisterPresenter.URL_USER_TYPE_LIST, req -> result("1000", store.list("shell", "userTypes")));
        server.raw(Constants.URL_TOURIST_USER_REGIST, req -> {
            String name = req.str("username");
            if (name.isEmpty() || store.account(name) != null || req.str("mobile").isEmpty()) return result("1001", null);
            JsonObject user = store.data("users").getAsJsonObject("tourist").deepCopy();
            user.addProperty("userName", name);
            user.addProperty("passWord", req.str("password"));
            user.addProperty("staffId", store.nextId());
            user.addProperty("realName", req.str("realname"));
            user.addProperty("mobile", req.str("mobile"));
            // the unit registered with the account becomes the tourist's own project
            String id = store.nextId();
            JsonObject project = new JsonObject();
            project.addProperty("projectId", id);
            project.addProperty("projCode", "P" + id);
            project.addProperty("fullName", req.str("FULL_NAME"));
            project.addProperty("shortName", req.str("SHORT_NAME"));
            project.addProperty("address", req.str("ADDRESS"));
            project.addProperty("areaId", req.str("AREA_ID"));
            JsonObject type = Store.find(store.list("shell", "userTypes"), "id", req.str("UNIT_TYPE"));
            project.addProperty("unitType", type == null ? "" : type.get("baseAbbr").getAsString());
            project.addProperty("buildingFacilities", req.str("BUILDING_FACILITIES"));
            project.addProperty("deptName", req.str("DEPT_NAME"));
            store.list("projects", "projects").add(project);
            user.getAsJsonArray("projects").add("P" + id);
            store.list("users", "users").add(user);
            return result("1000", null);
        });
        server.api(Constants.URL_PUSH_REGISTER, req -> {
            JsonObject token = new JsonObject();
            for (String key : new String[]{"userId", "deviceToken", "type"}) token.addProperty(key, req.str(key));
            JsonArray tokens = store.list("shell", "pushTokens");
            tokens.remove(Store.find(tokens, "deviceToken", req.str("deviceToken")));
            tokens.add(token);
            return token;
        });
        server.api(Constants.URL_PUSH_DEREGISTER, req -> {
            JsonArray tokens = store.list("shell", "pushTokens");
            JsonObject token = Store.find(tokens, "deviceToken", req.str("deviceToken"));
            if (token != null) tokens.remove(token);
            return new JsonObject();
        });
        server.raw("ver.json", req -> {
            JsonObject ver = store.data("shell").getAsJsonObject("offline").deepCopy();
            ver.addProperty("pkg_url", server.fileUrl(ver.get("file").getAsString()));
            ver.remove("file");
            return ver;
        });
    }

    static JsonObject result(String code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        if (data != null) o.add("resultData", data);
        return o;
    }
}
