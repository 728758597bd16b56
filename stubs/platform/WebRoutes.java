// Part of the platform server stand-in: the demo goods list (stubs/data/web.json), paged by page/rows and
// filtered by type as ApiService.getProductList asks.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class WebRoutes implements Routes {
    @Override
    public void register(final PlatformServer server) {
        final Store store = server.store;
        server.api("api/index/goods.json", req -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : Store.where(store.list("web", "goods"), "type", req.str("type"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("img_url", server.fileUrl(item.remove("img").getAsString()));
                goods.add(item);
            }
            return Store.page(goods, req.integer("page", 1), req.integer("rows", 10));
        });
    }
}
