/*
 * Fills a grid of photo thumbnails from a list of UploadPhotoInfo, with an optional extra "add"
 * cell at the end. When isShowAdd is true the count is the list size plus one, and the cell at
 * index size shows a fixed icon; otherwise every cell is a photo. Paths containing "gstcore/" are
 * loaded through the GlideUrl that CookieInterceptor builds, with a loading GIF as thumbnail, and
 * other paths go to Glide unchanged. Cells are recycled through ViewHolder, and no image is set
 * while the parent grid reports that it is measuring.
 */
package com.dorromex.gst.module.main.maintenance.photo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.widget.GridViewForScrollView;

import java.util.List;

public class GridViewPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<UploadPhotoInfo> mList;
    private LayoutInflater inflater;
    /**
     * setShowAdd does not notify the grid, so a caller that changes this flag must trigger a
     * refresh itself, for example through upDateData.
     */
    private boolean isShowAdd = true;

    public GridViewPhotoAdapter(Context context, List<UploadPhotoInfo> photoInfoList){
        inflater = LayoutInflater.from(context);
        mContext = context;
        mList = photoInfoList;
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws. Later edits to the same
     * list show only after another notify.
     */
    public void upDateData(List<UploadPhotoInfo> lists){
        mList = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (isShowAdd)
        {
            // Example: with 3 photos there are 4 cells, where positions 0 to 2 are photos and
            // position 3 is the add icon.
            return mList.size() + 1;
        }else
        {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the photo; callers that need the data must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo_view, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.photoImage = (ImageView) convertView.findViewById(R.id.photoImage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 测量阶段不加载图片
        if (((GridViewForScrollView)parent).isOnMeasure){
            return convertView;
        }
        if (isShowAdd){
            // 最后一项为添加按钮
            if (position == mList.size()) {
                // The add icon is decoded from resources each time this cell is bound.
                viewHolder.photoImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_tj));
            }else {
                UploadPhotoInfo info = mList.get(position);
                // These paths get wrapped into a GlideUrl by CookieInterceptor. The thumbnail
                // request shows the loading GIF until the full image is ready.
                if (info.getFilePath().contains("gstcore/")){
                    GlideUrl glideUrl = CookieInterceptor.getPhotoCookieUrl(info.getFilePath());
                    Glide.with(mContext).load(glideUrl).thumbnail(
                            Glide.with(mContext).load(R.drawable.gif_img_loading))
                            .into(viewHolder.photoImage);
                }else {
                    Glide.with(mContext).load(info.getFilePath()).into(viewHolder.photoImage);
                }
            }
        }else {
            // Without the add cell, the position maps directly to a list index; this branch also
            // logs load failures.
            UploadPhotoInfo info = mList.get(position);
            if (info.getFilePath().contains("gstcore/")){
                GlideUrl glideUrl = CookieInterceptor.getPhotoCookieUrl(info.getFilePath());
                Glide.with(mContext).load(glideUrl).thumbnail(
                        Glide.with(mContext).load(R.drawable.gif_img_loading))
                        .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                                LogUtils.e(e.toString());
                                // Returning false from both listener methods leaves Glide's
                                // default handling in place; the listener only logs.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(viewHolder.photoImage);
            }else {
                Glide.with(mContext).load(info.getFilePath()).into(viewHolder.photoImage);
            }
        }
        return convertView;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public class ViewHolder {
        public ImageView photoImage;
    }
}
