/*
 * Shows a bottom dialog with a title, a cancel icon and a two-level expandable list, and reports
 * the chosen entry when the dialog closes. Groups come from groupList, and the i-th entry of
 * childList holds the ItemBean children of group i. A group without children can be selected
 * itself; a group with children opens or closes when clicked. The click listeners set in
 * setUiBeforShow record the last choice in lastGroupIndex and lastChildIndex and clear the
 * selected flag of the bean chosen before it. dismiss reads those two indexes to pass the title
 * and code of the chosen bean to the OnItemSelectListener.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.extra;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.gst.R;
import com.dorromex.gst.model.selectdialog.GroupBean;
import com.dorromex.gst.model.selectdialog.ItemBean;
import com.dorromex.gst.widget.iosdialog.animation.SlideEnter.SlideBottomEnter;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BottomBaseDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.utils.ViewFindUtils;

import java.util.List;

public class BottomSelecterDialog extends BottomBaseDialog<BottomSelecterDialog>{
    private TextView tvDialogTitle;
    private ImageView iv_cancel;
    private ExpandableListView exp_listView;
    private MyExpandableListViewAdapter expAdapter;//自定义ExpandableListView的适配器
    private List<GroupBean> groupList;//组列表
    /**
     * Raw list whose entries are lists of ItemBean, in the same order as groupList; if it is
     * empty, the adapter treats every group as having no children.
     */
    private List<List> childList;//子列表
    /**
     * Together with lastChildIndex this encodes the selection: both -1 means nothing chosen yet, a
     * group index with child -1 means a childless group is chosen, and two indexes of 0 or more
     * mean a child is chosen.
     */
    private int lastGroupIndex = -1;
    private int lastChildIndex = -1;
    private String title;
    /**
     * Optional; dismiss skips the callback when it is null.
     */
    private OnItemSelectListener itemSelectListener;

    /**
     * Only stores the data; the views and adapter are created later in onCreateView.
     */
    public BottomSelecterDialog(Context context, String title, List<GroupBean> groupList, List<List> childList) {
        super(context);
        this.groupList = groupList;
        this.childList = childList;
        this.title = title;
    }

    /**
     * Same as the other constructor, but also hands animateView to the base dialog.
     */
    public BottomSelecterDialog(Context context, String title, List<GroupBean> groupList, List<List> childList, View animateView) {
        super(context,animateView);
        this.groupList = groupList;
        this.childList = childList;
        this.title = title;
    }


    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(null);
        //填充数据
        View inflate = View.inflate(context, R.layout.dialog_selecter, null);
        tvDialogTitle = ViewFindUtils.find(inflate, R.id.tvDialogTitle);
        iv_cancel = ViewFindUtils.find(inflate, R.id.iv_cancel);
        exp_listView = ViewFindUtils.find(inflate, R.id.exp_listView);
        // The adapter reads groupList and childList directly, so changes made to those lists show
        // up after notifyDataSetChanged.
        expAdapter = new MyExpandableListViewAdapter();
        exp_listView.setAdapter(expAdapter);
        tvDialogTitle.setText(title);
        ll_control_height.setBackgroundColor(ContextCompat.getColor(context,R.color.appCommonBg));
        heightScale(0.5f);

        ll_control_height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ll_control_height","click");
            }
        });
        // The cancel icon goes through this class's dismiss, so closing with it still reports any
        // selection already made.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        exp_listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() { //给ExpandableListView的父选项设置监听事件
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The three branches below follow the selection encoding. For example, if child
                // (1,2) was selected and childless group 3 is clicked, item (1,2) is cleared,
                // group 3 is marked, lastGroupIndex becomes 3 and lastChildIndex becomes -1.
                int childrenCount = expAdapter.getChildrenCount(groupPosition);
                if (childrenCount==0){
                    if (lastChildIndex==-1&&lastGroupIndex==-1){
                        GroupBean itemBean = (GroupBean) expAdapter.getGroup(groupPosition);
                        itemBean.setSelected(true);
                        lastGroupIndex = groupPosition;
                    }else if (lastChildIndex==-1){
                        GroupBean lastBean = (GroupBean) expAdapter.getGroup(lastGroupIndex);
                        lastBean.setSelected(false);
                        GroupBean nowBean = (GroupBean) expAdapter.getGroup(groupPosition);
                        nowBean.setSelected(true);
                        lastGroupIndex = groupPosition;
                    }else{
                        ItemBean itemBean = (ItemBean) expAdapter.getChild(lastGroupIndex, lastChildIndex);
                        itemBean.setSelected(false);
                        GroupBean groupBean = (GroupBean) expAdapter.getGroup(groupPosition);
                        groupBean.setSelected(true);
                        lastGroupIndex = groupPosition;
                        lastChildIndex = -1;
                    }
                    // Redraws the rows so that icons and text colours match the changed selected
                    // flags.
                    expAdapter.notifyDataSetChanged();
                }else {
                    if (parent.isGroupExpanded(groupPosition)) {//已经展开
                        parent.collapseGroup(groupPosition);//收起
                    } else {
                        parent.expandGroup(groupPosition, true);//展开
                    }
                }
                // Consuming the click stops the list's own expand and collapse, which leaves the
                // manual toggle above as the only one.
                return true; //为true则点父节点无反应
            }
        });
        exp_listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The same three cases apply as for group clicks. In the last branch, clicking the
                // child that is already selected clears its flag and then sets it again, so it
                // stays selected.
                if (lastChildIndex==-1&&lastGroupIndex==-1){
                    ItemBean itemBean = (ItemBean) expAdapter.getChild(groupPosition, childPosition);
                    itemBean.setSelected(true);
                    lastGroupIndex = groupPosition;
                    lastChildIndex = childPosition;
                }else if (lastChildIndex==-1){
                    GroupBean lastBean = (GroupBean) expAdapter.getGroup(lastGroupIndex);
                    lastBean.setSelected(false);
                    ItemBean nowBean = (ItemBean) expAdapter.getChild(groupPosition, childPosition);
                    nowBean.setSelected(true);
                    lastGroupIndex = groupPosition;
                    lastChildIndex = childPosition;
                }else{
                    ItemBean lastBean = (ItemBean) expAdapter.getChild(lastGroupIndex, lastChildIndex);
                    lastBean.setSelected(false);
                    ItemBean nowBean = (ItemBean) expAdapter.getChild(groupPosition, childPosition);
                    nowBean.setSelected(true);
                    lastGroupIndex = groupPosition;
                    lastChildIndex = childPosition;
                }
                expAdapter.notifyDataSetChanged();
                return true;
            }
        });

    }

    @Override
    public void dismiss() {
        // The base dialog is dismissed first, and the listener is called afterwards. If nothing
        // was ever selected, no callback is made.
        super.dismiss();
        if (lastChildIndex==-1&&lastGroupIndex==-1){
        }else{
            // A childless group was chosen, so its title is reported with childIndex -1 and
            // haveChild false. For a chosen child such as (0,1), the else branch instead calls
            // onSelect(content, code, 0, 1, true).
            if (lastChildIndex==-1){
                String title = ((GroupBean) expAdapter.getGroup(lastGroupIndex)).getTitle();
                String code = ((GroupBean) expAdapter.getGroup(lastGroupIndex)).getCode();
                if (itemSelectListener!=null){
                    itemSelectListener.onSelect(title,code,lastGroupIndex,lastChildIndex,false);
                }
            }else {
                String title = ((ItemBean) expAdapter.getChild(lastGroupIndex, lastChildIndex)).getContent();
                String code = ((ItemBean) expAdapter.getChild(lastGroupIndex, lastChildIndex)).getCode();
                if (itemSelectListener!=null){
                    itemSelectListener.onSelect(title,code,lastGroupIndex,lastChildIndex,true);
                }
            }
        }

    }

    /*自定义ExpandableListView的适配器*/
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        public class GroupViewHolder {
            TextView parent_title;
            ImageView parent_img;
        }
        public class ChildViewHolder {
            TextView child_title;
            ImageView child_img;
        }
        @Override
        public int getGroupCount() {
            return groupList.size();
        }
        @Override
        public int getChildrenCount(int groupPosition) {
            // When childList is not empty, it must hold an entry for every group index, or get
            // throws IndexOutOfBoundsException.
            if (childList.size()==0){
                return 0;
            }else{
                return childList.get(groupPosition).size();
            }
        }
        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Only called for groups that have children, because the list offers child rows only
            // where getChildrenCount is above 0.
            return childList.get(groupPosition).get(childPosition);
        }
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids restart at 0 in each group, so ids repeat across groups; hasStableIds
            // returns false.
            return childPosition;
        }
        @Override
        public boolean hasStableIds() {
            return false;
        }
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder gholder;
            // Inflates the layout only when no recycled view is supplied, and caches the found
            // views in the tag so that recycled rows skip findViewById.
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.select_dialog_exl_item_group,parent,false);
                gholder = new GroupViewHolder();
                gholder.parent_title = convertView.findViewById(R.id.parent_title);
                gholder.parent_img = convertView.findViewById(R.id.parent_img);
                convertView.setTag(gholder);
            }else{
                gholder = (GroupViewHolder) convertView.getTag();
            }
            GroupBean groupBean = (GroupBean) getGroup(groupPosition);
            gholder.parent_title.setText(groupBean.getTitle());
            //没有子项的组显示选中状态，否则显示展开的箭头
            if (getChildrenCount(groupPosition) == 0) {
                // A selected group shows the selected icon and blue text, and an unselected one
                // shows the unselected icon and the normal text colour.
                if (groupBean.isSelected()){
                    gholder.parent_img.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_select_yx));
                    gholder.parent_title.setTextColor(ContextCompat.getColor(context,R.color.appBlue));
                }else{
                    gholder.parent_img.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_unselect_wx));
                    gholder.parent_title.setTextColor(ContextCompat.getColor(context,R.color.appRightTextColor));
                }
            } else {
                // For groups with children, the icon is an arrow that follows the expanded state,
                // and the title keeps the normal colour because such a group is never marked
                // selected.
                if(isExpanded) {//展开
                    gholder.parent_img.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.action_down));
                }else {
                    gholder.parent_img.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.right_action));
                }
                gholder.parent_title.setTextColor(ContextCompat.getColor(context,R.color.appRightTextColor));
            }
            return convertView;
        }
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder cholder;
            if (null == convertView){
                convertView = LayoutInflater.from(context).inflate(R.layout.select_dialog_exl_item_child,parent,false);
                cholder = new ChildViewHolder();
                cholder.child_title = convertView.findViewById(R.id.child_title);
                cholder.child_img = convertView.findViewById(R.id.child_img);
                convertView.setTag(cholder);
            }else{
                cholder = (ChildViewHolder) convertView.getTag();
            }
            ItemBean itemBean = (ItemBean)getChild(groupPosition, childPosition);
            cholder.child_title.setText(itemBean.getContent());
            // Children use the same selected and unselected icon and colour pair as childless
            // groups.
            if (itemBean.isSelected()){
                cholder.child_img.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_select_yx));
                cholder.child_title.setTextColor(ContextCompat.getColor(context,R.color.appBlue));
            }else{
                cholder.child_img.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_unselect_wx));
                cholder.child_title.setTextColor(ContextCompat.getColor(context,R.color.appRightTextColor));
            }
            return convertView;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * haveChild is true when a child was chosen; when a childless group was chosen, childIndex is
     * -1, and title and code come from the GroupBean.
     */
    public  interface  OnItemSelectListener{
        void onSelect(String title,String code,int groupIndex,int childIndex,boolean haveChild);
    }

    public OnItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }
    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

}
