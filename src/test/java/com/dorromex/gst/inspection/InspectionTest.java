package com.dorromex.gst.inspection;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.module.main.inspection.activity.InspectionActivity;
import com.wjj.easy.easyandroid.http.Des3Util;

/** What the inspection tests share: the way in from a project, the tags of the seeded devices, the lists read. */
abstract class InspectionTest extends AppTest {

    /** As the project summary's 巡检进度 tile opens the project's inspections. */
    void openTasks(String projCode, String projectId) {
        ProjectInfo project = new ProjectInfo();
        project.setProjCode(projCode);
        project.setProjectId(projectId);
        phone.start(new Intent(phone.app, InspectionActivity.class).putExtra("ProjectInfo", project));
    }

    /** The text the app writes on a device's NFC tag. */
    static String tag(String devCode) {
        return Des3Util.encrypt("{\"devCode\":\"" + devCode + "\"}");
    }

    int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    /** The state a check-item list shows for an item. */
    String status(String item) {
        RecyclerView list = (RecyclerView) phone.find("recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_content);
            if (name != null && item.contentEquals(name.getText())) return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
        }
        throw new AssertionError(item + " is not listed\n" + phone.screen());
    }

    String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}
