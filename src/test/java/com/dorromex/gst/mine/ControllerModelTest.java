/*
 * Walks the controller maker list as the gzxfglr login: five rows on the first page and six after
 * loading more, then a model added through the form, found by search and deleted again. rows
 * counts adapter items, so the counts include rows off screen.
 */
package com.dorromex.gst.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerActivity;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.Modelincreas;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Controller makers and models: list with paging and search, add, delete. */
public class ControllerModelTest extends AppTest {

    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void anAddedModelIsListedAndADeletedOneIsGone() {
        login("gzxfglr");
        phone.tap("i_mine");
        phone.tap("控制器厂商");
        phone.top(ControllerManufacturerActivity.class);
        assertEquals(5, rows());
        assertTrue(phone.has("JB-QB-HD100"));
        assertTrue(phone.has("2019-01-01"));
        phone.refresh("refreshLayout", true);
        assertEquals(6, rows());

        phone.tap("添加");
        phone.top(Modelincreas.class);
        phone.type("tv_dev_controllermodel", "JB-TB-AD3000");
        // With only the model filled, the required-field toast appears; picking a maker and a date
        // lets the add succeed.
        phone.tap("确定");
        assertEquals("必填项不能为空！", phone.toast());
        phone.pick("spinner1", "安盾报警设备");
        phone.tap("tv_controller_creattime");
        // OK keeps the picker's preset date, which the search result later shows as today's date.
        phone.tap("OK");
        phone.tap("确定");
        assertEquals("添加成功！", phone.toast());
        phone.top(ControllerManufacturerActivity.class);

        // Search by part of the model finds only the new row; deleting it empties the list and
        // shows the no-data tip.
        phone.type("searchEt", "AD3000");
        phone.tap("搜索");
        assertEquals(1, rows());
        assertTrue(phone.has("安盾报警设备"));
        assertTrue(phone.has(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        phone.tap("删除");
        phone.tap("确定");
        assertEquals("删除成功！", phone.toast());
        assertEquals(0, rows());
        assertTrue(phone.has("暂无数据"));
        assertFalse(phone.has("JB-TB-AD3000"));
    }
}
