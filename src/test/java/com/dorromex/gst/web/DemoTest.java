/*
 * Starts MainActivity by an explicit intent, opens its fifth demo, and checks the paged product
 * list and the user form's checks. The first page holds 10 products. One load-more brings the
 * count to every product in the store, with page=2 in its request.
 */
package com.dorromex.gst.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.MainActivity;
import com.dorromex.gst.module.demo5.Demo5Activity;

import org.junit.Test;

/** MainActivity (started as the activity manager would) and its 示例5: the paged product list and the Realm users. */
public class DemoTest extends AppTest {

    @Test
    public void demoPagesProductsAndSavesUsers() {
        phone.useServer();
        phone.start(new Intent(phone.app, MainActivity.class));
        phone.tap("btn5");
        phone.top(Demo5Activity.class);
        RecyclerView list = (RecyclerView) phone.find("recycler_view");
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(phone.screen().contains("¥98.00"));
        // A refresh with true loads the next page.
        phone.refresh("refreshLayout", true);
        int all = server.store.list("web", "goods").size();
        assertEquals(all, list.getAdapter().getItemCount());
        // Only the first query entry is read, so page must be the first parameter.
        assertEquals("page=2", server.received("api/index/goods.json").get(1).query.entrySet().iterator().next().toString());

        phone.type("name_et", "李四");
        phone.tap("add_btn");
        assertEquals("请输入姓名和年龄", phone.toast());
        // An eleven-digit age gets the same refusal as a missing one. 28 is saved, and the toast
        // counts one user, so none was saved before in this run.
        phone.type("age_et", "99999999999");
        phone.tap("add_btn");
        assertEquals("请输入姓名和年龄", phone.toast());
        phone.type("age_et", "28");
        phone.tap("add_btn");
        assertEquals("已保存，共1位用户", phone.toast());
    }
}
