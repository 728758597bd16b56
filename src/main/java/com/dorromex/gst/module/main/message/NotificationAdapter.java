/*
 * List adapter for stored notification messages: it fills each row's title, content and time,
 * marks unread rows with a dot and supports dragging and swiping through its base class.
 */
package com.dorromex.gst.module.main.message;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.realm.NotificationMsg;

import java.util.List;

public class NotificationAdapter extends BaseItemDraggableAdapter<NotificationMsg,BaseViewHolder> {


    public NotificationAdapter(@LayoutRes int layoutResId, @Nullable List<NotificationMsg> data) {
        super(layoutResId, data);
    }

    /**
     * Registering line_item as a child click view is what makes NotificationActivity's
     * OnItemChildClickListener fire; the dot is shown for unread items and hidden for read ones,
     * so re-binding after setRead updates it.
     */
    @Override
    protected void convert(BaseViewHolder helper, NotificationMsg item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getMsgContent())
                .setText(R.id.tv_time, item.getSendDate())
                .addOnClickListener(R.id.line_item);

        ImageView litteDot = helper.getView(R.id.littleDot);
        if(item.isRead()){
            litteDot.setVisibility(View.GONE);

        }else {
            litteDot.setVisibility(View.VISIBLE);
        }
    }
}
