package com.dorromex.gst.module.demo5;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.model.realm.User;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Realm 示例：输入姓名和年龄保存为 User，列表显示已保存的全部 User
 */
public class Demo5Activity extends SimpleActivity {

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

    private BaseQuickAdapter<User, BaseViewHolder> adapter;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_demo5;
    }

    @Override
    protected void initEventAndData() {
        setTitle("Realm示例");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<User, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                helper.setText(android.R.id.text1, item.getName())
                        .setText(android.R.id.text2, item.getAge() + "岁");
            }
        };
        recyclerView.setAdapter(adapter);
        loadUsers();
    }

    public void onViewClicked() {
        final String name = nameEt.getText().toString().trim();
        String age = ageEt.getText().toString().trim();
        if (TextUtils.isEmpty(name) || !TextUtils.isDigitsOnly(age) || TextUtils.isEmpty(age)) {
            Toast.makeText(this, "请输入姓名和年龄", Toast.LENGTH_SHORT).show();
            return;
        }
        final int ageValue = Integer.parseInt(age);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(new User(name, ageValue));
            }
        });
        nameEt.setText("");
        ageEt.setText("");
        loadUsers();
    }

    private void loadUsers() {
        adapter.setNewData(realm.copyFromRealm(realm.where(User.class).findAll()));
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }
}
