// Part of the platform server stand-in: the pushes sent to each staff (stubs/data/message.json), which the
// app fetches to fill its notification list; each entry's msgContent is the JSON text the push carried.
package platform;

import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageRoutes implements Routes {
    @Override
    public void register(PlatformServer server) {
        final Store store = server.store;
        server.api(Constants.URL_PUSH_NOTIFICATION, req -> {
            String staffId = req.str("staffId");
            List<JsonObject> sent = new ArrayList<>();
            for (JsonElement p : Store.where(store.list("message", "pushes"), "staffId", staffId.isEmpty() ? "-" : staffId)) {
                sent.add(p.getAsJsonObject().getAsJsonObject("msg"));
            }
            // newest first, as the server sent them
            sent.sort((a, b) -> b.get("sendDate").getAsString().compareTo(a.get("sendDate").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject msg : sent) {
                JsonObject item = new JsonObject();
                item.addProperty("msgContent", msg.toString());
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("pushInfoList", list);
            return out;
        });
    }
}
