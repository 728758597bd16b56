/*
 * Shows a full-screen, swipeable viewer for the photos passed in the intent under "List". It opens
 * at "CurIndex" and shows a delete button unless "isCanDelete" is false. onCreate builds one
 * ImageView per photo into listViews, and MyPageAdapter serves those views to the ViewPager.
 * photoList and listViews must stay index-aligned, because delete removes index count from both.
 * Cancel, back and deleting the last photo each return the possibly shortened list as the result
 * under "List".
 */
package com.dorromex.gst.module.main.maintenance.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.CookieInterceptor;
import com.dorromex.gst.model.main.maintenance.UploadPhotoInfo;
import com.dorromex.gst.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 照片查看界面
 */
public class PhotoCheckActivity extends AppCompatActivity{
    private ViewPager pager;
    private MyPageAdapter adapter;
    public List<UploadPhotoInfo> photoList;
    /**
     * Index of the selected page, kept by onPageSelected; the delete handler uses it to index both
     * lists.
     */
    private int count;
    public int max;
    RelativeLayout photo_relativeLayout;
    private ArrayList<View> listViews = null;
    TextView tv_Num;
    TextView tv_cancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_check);
        // 状态栏透明
        StatusBarUtils.setTransparent(this);
        Intent intent = getIntent();
        // This unchecked cast trusts the caller to put a List of UploadPhotoInfo under "List". If
        // the extra is missing, photoList is null and the view-building loop below throws.
        photoList = (List<UploadPhotoInfo>) intent.getSerializableExtra("List");
        int index = intent.getIntExtra("CurIndex",0);
        // Delete is allowed unless the caller passes false.
        boolean canDelete = intent.getBooleanExtra("isCanDelete",true);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_Num = (TextView)findViewById(R.id.tv_Num);
        photo_relativeLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        // Semi-transparent black, in ARGB form, with alpha 0x70 out of 0xFF.
        photo_relativeLayout.setBackgroundColor(0x70000000);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns the same list object, including any deletions made in this screen.
                intent.putExtra("List", (Serializable) photoList);
                setResult(Activity.RESULT_OK, intent);
                PhotoCheckActivity.this.finish();
            }
        });

        Button bt_del = (Button) findViewById(R.id.photo_bt_del);
        if (!canDelete){
            bt_del.setVisibility(View.GONE);
        }
        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting the only remaining photo clears the list and closes with an empty
                // result, instead of leaving a pager with no pages.
                if (listViews.size() == 1) {
                    photoList.clear();
                    Intent intent = new Intent();
                    intent.putExtra("List", (Serializable) photoList);
                    setResult(Activity.RESULT_OK, intent);
                    PhotoCheckActivity.this.finish();
                } else {
                    // Holds the deleted index, which is used to choose the page to show next.
                    final int removed = count;
                    photoList.remove(count);
                    // Detaching every page first, together with getItemPosition returning
                    // POSITION_NONE, lets notifyDataSetChanged rebuild the pages from the
                    // shortened list.
                    pager.removeAllViews();
                    listViews.remove(count);
                    // Must come before notify, because the adapter's cached size only changes
                    // here.
                    adapter.setListViews(listViews);
                    adapter.notifyDataSetChanged();
                    // Example: deleting photo 0 of 3 stays on page 0, and the counter is set here
                    // to "1/2" because the index need not change for onPageSelected to run.
                    if (count == 0) {
                        pager.setCurrentItem(count);
                        tv_Num.setText(pager.getCurrentItem() + 1 + "/" + photoList.size());
                    } else {
                        // Example: deleting photo 2 of 3 moves to page 1, whose selection updates
                        // count and shows "2/2".
                        pager.setCurrentItem(removed - 1);
                    }
                }
            }
        });
        pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setOnPageChangeListener(pageChangeListener);
        // Every ImageView is created and starts loading up front, one per photo.
        for (int i = 0; i < photoList.size(); i++) {
            initListViews(photoList.get(i).getFilePath());
        }
        adapter = new MyPageAdapter(listViews);
        pager.setAdapter(adapter);
        // ViewPager clamps an index outside the page range to the nearest valid page.
        pager.setCurrentItem(index);
        tv_Num.setText(pager.getCurrentItem() + 1 + "/" + photoList.size());
    }

    private void initListViews(String filePath) {
        // Created on first use; with an empty photoList it stays null and the adapter reports zero
        // pages.
        if (listViews == null)
            listViews = new ArrayList<View>();
        ImageView img = new ImageView(this);// 构造ImageView对象
        img.setBackgroundColor(0xff000000);
        img.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        if (filePath.contains("gstcore/")){
            GlideUrl glideUrl = CookieInterceptor.getPhotoCookieUrl(filePath);
            Glide.with(this).load(glideUrl).thumbnail(
                    Glide.with(this).load(R.drawable.gif_img_loading))
                    .into(img);
        }else {
            Glide.with(this).load(filePath).into(img);
        }
        listViews.add(img);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            // 页卡选择监听
            count = position;
            // Example: selecting the second of 5 photos sets count to 1 and shows "2/5".
            tv_Num.setText(count + 1 + "/" + photoList.size());
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("List", (Serializable) photoList);
        setResult(Activity.RESULT_OK, intent);
        // The result is set before super so that it goes with the finish that super triggers.
        super.onBackPressed();
    }

    /**
     * Serves the prebuilt views as pages. size is cached and refreshed only by the constructor and
     * setListViews, so setListViews must follow any list change before notifyDataSetChanged.
     */
    class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews;
        private int size;

        public MyPageAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public int getCount() {
            return size;
        }

        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and create
            // them again, which the delete handler relies on.
            return POSITION_NONE;
        }

        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(listViews.get(position % size));

        }

        public void finishUpdate(View container) {
        }

        /**
         * Positions run from 0 to size minus 1 because getCount returns size, so the modulo leaves
         * them unchanged. Any exception from addView is swallowed, and the view is still returned
         * as the page key.
         */
        public Object instantiateItem(View container, int position) {
            try {
                ((ViewPager) container).addView(listViews.get(position % size), 0);

            } catch (Exception e) {
            }
            return listViews.get(position % size);
        }

        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own view, as instantiateItem returns it.
            return view == object;
        }
    }
}
