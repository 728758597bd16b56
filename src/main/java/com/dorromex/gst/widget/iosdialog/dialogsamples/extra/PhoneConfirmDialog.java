/*
 * Bottom dialog listing contacts in an expandable list, one group per GroupBean, with the matching
 * inner list of childList as that group's rows. The user marks one row; the call button then
 * dismisses the dialog and passes that row's extra content to the listener as the phone number.
 * onCreateView builds the views and the adapter, and setUiBeforShow expands every group, so it
 * needs onCreateView to have run first. The selection is kept twice: as the
 * selectGroup/selectChild indexes the buttons read, and as each ItemBean's selected flag, which
 * getChildView reads when drawing.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.extra;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorromex.gst.R;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.model.selectdialog.ItemBean;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BottomBaseDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.utils.ViewFindUtils;

import java.util.List;

/**
 * 电话确认：按分组列出联系人和电话(ItemBean的content为姓名，extraContent为电话)，
 * 选中一个后点“呼叫”，关闭对话框并把电话交给监听
 */
public class PhoneConfirmDialog extends BottomBaseDialog<PhoneConfirmDialog> {
    private String title;
    private List<GroupBean> groupList;
    /**
     * Raw list of lists: inner list i holds the rows of group i, and every element must be an
     * ItemBean because getItem casts to it.
     */
    private List<List> childList;
    private ExpandableListView exp_listView;
    private PhoneAdapter adapter;
    /**
     * -1 means nothing is chosen yet; both indexes are always assigned together, so the code
     * checks selectGroup alone.
     */
    private int selectGroup = -1;
    private int selectChild = -1;
    private OnItemSelectListener itemSelectListener;

    public interface OnItemSelectListener {
        /**
         * phoneNum is the chosen item's extra content, already checked to be non-empty; the
         * indexes are its group and child positions.
         */
        void onSelect(String phoneNum, int groupIndex, int childIndex);
    }

    /**
     * The lists are stored by reference, and clicks change the selected flags of the caller's
     * ItemBean objects.
     */
    public PhoneConfirmDialog(Context context, String title, List<GroupBean> groupList, List<List> childList) {
        super(context);
        this.title = title;
        this.groupList = groupList;
        this.childList = childList;
        heightScale(0.5f);
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_phone_confirm, null);
        TextView tvDialogTitle = ViewFindUtils.find(view, R.id.tvDialogTitle);
        tvDialogTitle.setText(title);
        exp_listView = ViewFindUtils.find(view, R.id.exp_listView);
        adapter = new PhoneAdapter();
        exp_listView.setAdapter(adapter);
        exp_listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The previous row's flag is cleared first, so at most one row is drawn selected
                // after notifyDataSetChanged redraws the list.
                if (selectGroup != -1) {
                    getItem(selectGroup, selectChild).setSelected(false);
                }
                getItem(groupPosition, childPosition).setSelected(true);
                selectGroup = groupPosition;
                selectChild = childPosition;
                adapter.notifyDataSetChanged();
                // Returning true marks the click as handled.
                return true;
            }
        });
        ViewFindUtils.find(view, R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewFindUtils.find(view, R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row chosen, or a chosen row without a phone, a toast is shown and the
                // dialog stays open.
                if (selectGroup == -1) {
                    Toast.makeText(context, "请选择要呼叫的电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = getItem(selectGroup, selectChild).getExtraContent();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "该联系人没有电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (itemSelectListener != null) {
                    itemSelectListener.onSelect(phone, selectGroup, selectChild);
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Expanding every group before showing means all numbers are visible without tapping a
        // header.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            exp_listView.expandGroup(i);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside childList, and ClassCastException if
     * the element is not an ItemBean.
     */
    private ItemBean getItem(int group, int child) {
        return (ItemBean) childList.get(group).get(child);
    }

    private class PhoneAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group with no inner list shows no rows: with 3 groups and only 2 inner lists,
            // group 2 reports 0 children instead of throwing.
            return groupPosition < childList.size() ? childList.get(groupPosition).size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getItem(groupPosition, childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds returns false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Row views are reused when the list passes one in; otherwise a new one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_dialog_exl_item_group, parent, false);
            }
            TextView parent_title = convertView.findViewById(R.id.parent_title);
            ImageView parent_img = convertView.findViewById(R.id.parent_img);
            parent_title.setText(groupList.get(groupPosition).getTitle());
            // The arrow icon follows isExpanded, so it switches each time the group is opened or
            // closed.
            parent_img.setImageDrawable(ContextCompat.getDrawable(context,
                    isExpanded ? R.mipmap.action_down : R.mipmap.right_action));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_dialog_exl_item_child, parent, false);
            }
            TextView child_title = convertView.findViewById(R.id.child_title);
            ImageView child_img = convertView.findViewById(R.id.child_img);
            ItemBean item = getItem(groupPosition, childPosition);
            // A null phone prints as empty: a row with content "A" and no extra content shows "A"
            // followed by two spaces.
            String phone = item.getExtraContent() == null ? "" : item.getExtraContent();
            child_title.setText(item.getContent() + "  " + phone);
            // Both branches set the icon and the text colour, so a recycled view never keeps the
            // look of the row it showed before.
            if (item.isSelected()) {
                child_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_select_yx));
                child_title.setTextColor(ContextCompat.getColor(context, R.color.appBlue));
            } else {
                child_img.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_unselect_wx));
                child_title.setTextColor(ContextCompat.getColor(context, R.color.appRightTextColor));
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
