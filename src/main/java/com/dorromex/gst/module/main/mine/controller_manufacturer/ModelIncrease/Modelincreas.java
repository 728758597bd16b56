/*
 * Adds a controller model for a chosen manufacturer. On start it asks the presenter for the
 * manufacturer list using the session's staffId, orgId and roleCode, fills the spinner from the
 * result array and records the selected entry's id. submit then sends that id with the model text
 * and the picked date. A reply whose result is true sets RESULT_OK and finishes; any other reply
 * leaves the page open with a failure toast.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.ControllerManufacturer.ControllerManufacturerInfo;
import com.dorromex.gst.utils.ParamHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加控制器型号：选择厂家、填写型号和生产日期后提交，成功后返回厂家及型号列表
 */
public class Modelincreas extends BaseActivity<ModelIcreasPresent> implements ModelIncreasContract.View {

    private Spinner spinner;
    private EditText etModel;
    private TextView tvCreatTime;

    /**
     * Replaced wholesale by each manufacturer reply. Spinner positions index straight into this
     * list, so it must stay in the same order as the adapter's names.
     */
    private List<ControllerManufacturerInfo> manufacturers = new ArrayList<>();
    /**
     * Id of the spinner's current manufacturer. It stays null until the spinner first reports a
     * selection, and submit treats null as a missing required field.
     */
    private String manufid;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_model_increase;
    }

    @Override
    protected void initEventAndData() {
        setTitle("添加型号");
        spinner = (Spinner) findViewById(R.id.spinner1);
        etModel = (EditText) findViewById(R.id.tv_dev_controllermodel);
        tvCreatTime = (TextView) findViewById(R.id.tv_controller_creattime);
        Button btnOk = (Button) findViewById(R.id.manuok);
        Button btnCancle = (Button) findViewById(R.id.manucancle);

        tvCreatTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 厂家列表
        getPresenter().getListDatam(ParamHelper.buildJSONParam(sessionParams()));
    }

    /**
     * Builds a fresh map on each call, so submit can add its own keys without touching the map
     * sent for the list request.
     */
    private Map<String, Object> sessionParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", SessionManager.getAppSession().getStaffId());
        params.put("orgId", SessionManager.getAppSession().getOrgId());
        params.put("roleCode", SessionManager.getAppSession().getRoleCode());
        return params;
    }

    /**
     * Opens on today's date. The chosen date is written as year-month-day with the zero-based
     * month shifted by one and no zero padding; for example, month index 0 and day 5 in year y
     * give y-1-5 00:00:00.
     */
    private void showDateDialog() {
        Calendar ca = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                tvCreatTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00");
            }
        }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Requires the model text, the date text and manufid, then sends them with the session fields
     * as conManufacturerId, creatTime and panelModel. Only emptiness is checked, so
     * whitespace-only model text passes.
     */
    private void submit() {
        String model = etModel.getText().toString();
        String creatTime = tvCreatTime.getText().toString();
        if (model.isEmpty() || creatTime.isEmpty() || manufid == null || manufid.isEmpty()) {
            toast("必填项不能为空！");
            return;
        }
        Map<String, Object> params = sessionParams();
        params.put("conManufacturerId", manufid);
        params.put("creatTime", creatTime);
        params.put("panelModel", model);
        getPresenter().increasemodel(ParamHelper.buildJSONParam(params));
    }

    /**
     * Left empty: this page reacts only to the manufacturer list and add-model replies.
     */
    @Override
    public void stateError() {
    }

    @Override
    public void listCallback(boolean isLastPage, JsonObject infos) {
    }

    /**
     * Reads the result array. A missing or empty array returns early, leaving the spinner and the
     * previous list untouched.
     */
    @Override
    public void listCallbackm(boolean isLastPage, JsonObject jsonObject) {
        JsonArray records = jsonObject.getAsJsonArray("result");
        if (records == null || records.size() == 0) {
            return;
        }
        // Gson maps each record to ControllerManufacturerInfo through the TypeToken's list type.
        // names keeps the same order, so spinner position n is element n here.
        manufacturers = new Gson().fromJson(records, new TypeToken<List<ControllerManufacturerInfo>>() {
        }.getType());
        List<String> names = new ArrayList<>();
        for (ControllerManufacturerInfo info : manufacturers) {
            names.add(info.getManuName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Setting an adapter with items makes the spinner select its first entry, which fires
        // onItemSelected and fills manufid without any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                manufid = manufacturers.get(position).getManuId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void IncreaseCallback(boolean isLastPage, JsonObject jsonObject) {
        // The reply is turned into a Map and its result value compared as text, so both a JSON
        // boolean true and the string "true" count as success.
        if ("true".equals(new Gson().fromJson(jsonObject, Map.class).get("result").toString())) {
            toast("添加成功！");
            setResult(RESULT_OK);
            finish();
        } else {
            toast("添加失败！");
        }
    }

    @Override
    public void kpiCallback(JsonObject infos, String devId) {
    }
}
