/*
 * Shows a paged product list and a small form that stores a name and an age in Realm. Products
 * come through ProductPresenter: refresh and load-more set pageNum and call getData, and callback
 * uses that same pageNum to choose between replacing and appending and to undo a failed page step.
 * The presenter is built and attached in initInject, so that must run before initEventAndData
 * starts the first request. The injected Realm is used on the UI thread by onViewClicked and
 * closed in onDestroy.
 */
package com.dorromex.gst.module.demo5;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import butterknife.BindView;
import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.model.ProductItemInfo;
import com.dorromex.gst.model.realm.User;
import com.dorromex.gst.module.ProductAdapter;
import com.dorromex.gst.module.ProductContract;
import com.dorromex.gst.module.ProductPresenter;
import com.dorromex.gst.module.ProductPresenter_Factory;
import com.dorromex.gst.module.ProductPresenter_MembersInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import dagger.internal.MembersInjectors;
import io.realm.Realm;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 示例：分页显示商品列表（getProductList）；输入姓名和年龄保存为 Realm 中的 User
 */
public class Demo5Activity extends SimpleActivity implements ProductContract.View {

    /**
     * Also the threshold for detecting the last page: a page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    Realm realm;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.age_et)
    EditText ageEt;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RefreshLayout refreshLayout;
    private ProductAdapter adapter;
    private ProductPresenter presenter;
    /**
     * Page the latest request asked for. callback reads it to decide between replacing and
     * appending, and to roll back a failed step.
     */
    private int pageNum = 1;

    @Override
    public void initInject() {
        // Fills realm and the other injected fields. The presenter is built separately below.
        getActivityComponent().inject(this);
        // 组件不注入商品 presenter，按其生成的工厂创建
        presenter = ProductPresenter_Factory.create(ProductPresenter_MembersInjector.create(
                MembersInjectors.<BasePresenter<ProductContract.View>>noOp(), new Provider<ApiService>() {
                    @Override
                    public ApiService get() {
                        // The provider is only asked when the presenter is injected, so the
                        // application component must already hold an ApiService by then.
                        return ((AppApplication) getApplication()).getAppComponent().getApiService();
                    }
                })).get();
        // Attached before any getData call, because callbacks go to the attached view.
        presenter.attachView(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_demo5;
    }

    @Override
    protected void initEventAndData() {
        setTitle("商品列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductAdapter(R.layout.item_product);
        recyclerView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Clears the no-more-data state set by an earlier short page, so load-more works
                // again after a refresh.
                layout.setNoMoreData(false);
                pageNum = 1;
                presenter.getData(pageNum, PAGE_SIZE);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Advances before the request. callback steps back if the request fails.
                pageNum += 1;
                presenter.getData(pageNum, PAGE_SIZE);
            }
        });
        presenter.getData(pageNum, PAGE_SIZE);
    }

    @Override
    public void callback(boolean success, List<ProductItemInfo> products) {
        // Both finish calls run on every result, because the response does not say whether a
        // refresh or a load-more triggered it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!success) {
            // Rolls back the page step so the next load-more asks for the same page. Example: if
            // page 3 fails, pageNum returns to 2 and the next load-more requests 3 again. Page 1
            // is never decremented.
            if (pageNum > 1) pageNum -= 1;
            return;
        }
        // Page 1 replaces the list, which covers both the first load and a refresh. Later pages
        // append.
        if (pageNum == 1) {
            adapter.setNewData(products);
        } else {
            adapter.addData(products);
        }
        // A page shorter than PAGE_SIZE is taken as the last one. Example: 7 items with PAGE_SIZE
        // 10 stop load-more, while exactly 10 allow one more request that may return empty.
        if (products.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void onViewClicked() {
        final String name = nameEt.getText().toString().trim();
        String age = ageEt.getText().toString().trim();
        // isDigitsOnly is true for an empty string, so the isEmpty check is what rejects a blank
        // age. Signs and spaces inside the text fail isDigitsOnly.
        if (TextUtils.isEmpty(name) || !TextUtils.isDigitsOnly(age) || TextUtils.isEmpty(age)) {
            Toast.makeText(this, "请输入姓名和年龄", Toast.LENGTH_SHORT).show();
            return;
        }
        final int ageValue;
        try {
            // Digit-only text can still overflow int, for example "99999999999", which throws here
            // and shows the same prompt.
            ageValue = Integer.parseInt(age);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入姓名和年龄", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs synchronously on this thread inside a write transaction. The transaction is rolled
        // back if the copy throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(new User(name, ageValue));
            }
        });
        nameEt.setText("");
        ageEt.setText("");
        // Counts every stored User, including those saved in earlier sessions, not just those
        // added here.
        Toast.makeText(this, "已保存，共" + realm.where(User.class).findAll().size() + "位用户", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Detaches first so late responses do not reach a destroyed view, then closes Realm, after
        // which realm must not be used.
        presenter.detachView();
        realm.close();
        super.onDestroy();
    }
}
