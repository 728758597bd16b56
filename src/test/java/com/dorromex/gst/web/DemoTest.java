package com.dorromex.gst.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.MainActivity;
import com.dorromex.gst.module.demo5.Demo5Activity;

import org.junit.Test;

/** Job 35: MainActivity (started as the activity manager would) and its 示例5, the Realm user demo. */
public class DemoTest extends AppTest {

    @Test
    public void demoSavesUsersAndRefusesAMissingAge() {
        phone.start(new Intent(phone.app, MainActivity.class));
        phone.tap("btn5");
        phone.top(Demo5Activity.class);
        phone.type("name_et", "张三");
        phone.type("age_et", "35");
        phone.tap("add_btn");
        phone.type("name_et", "李四");
        phone.tap("add_btn");
        assertEquals("请输入姓名和年龄", phone.toast());
        phone.type("age_et", "28");
        phone.tap("add_btn");
        assertEquals(2, ((RecyclerView) phone.find("recycler_view")).getAdapter().getItemCount());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("张三") && screen.contains("35岁") && screen.contains("李四") && screen.contains("28岁"));
    }
}
