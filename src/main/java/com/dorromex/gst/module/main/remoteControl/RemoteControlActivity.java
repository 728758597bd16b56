/*
 * Lets the user send a mute or reset command to a device picked through two linked spinners. On
 * start it requests the device list for the project code passed in the intent; picking a device
 * requests that device's modules for the second spinner. Pressing mute or reset sets msgType and
 * opens a password dialog. Confirming starts a chain in which each view callback issues the next
 * request: device detail, protocol version, password check, then the command itself. The fields
 * tDevId, panlId, paswordEdit, msgType, remoteXF and version carry state between these steps.
 */
package com.dorromex.gst.module.main.remoteControl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.model.main.remoteControl.RemoteCSZZ;
import com.dorromex.gst.model.main.remoteControl.RemoteControl;
import com.dorromex.gst.model.main.remoteControl.RemoteKZQ;
import com.dorromex.gst.model.main.remoteControl.RemoteXF;
import com.dorromex.gst.utils.ParamHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 远程控制
 */
public class RemoteControlActivity extends BaseActivity<RemoteControlPresenter> implements
        RemoteControlContract.View{

    @BindView(R.id.spiner_select_kzq)
    Spinner spiner_select_kzq;//扩展模块
    @BindView(R.id.spiner_select_cszz)
    Spinner spiner_select_cszz;//常识自组
    @BindView(R.id.button_xy)
    Button button_xy;//消音
    @BindView(R.id.button_fw)
    Button button_fw;//复位
    private String version;
    private String tDevId ="";//设备ID
    private String transCode ="";//设备编码
    /**
     * Cleared on each device selection and set only when the module spinner reports a selection,
     * so getXFData may send it empty.
     */
    private String panlId ="";//扩展模块ID
    private String paswordEdit ="";//密码
    private String msgType ="";//消音还是复位
    private static final String[] name = new String[] {"刘备", "关羽", "张飞", "曹操", "小乔"};
    private static List<RemoteControl> selectInfoList ;//常识自组的数据列表
    private static List<RemoteControl> selectKz1InfoList ;//常识自组下的扩展模块的数据列表
    private ArrayAdapter<RemoteControl> adapter;
    private ArrayAdapter<RemoteControl> adapterkzq;
    private String projectCode ="";//项目编码(上个界面拿过来的)
    /**
     * Device detail from xFCallBack, whose codes go into the command; checkPasswordCall refuses to
     * send while it is null.
     */
    private RemoteXF remoteXF;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_remotet_control;
    }

    @Override
    protected void initEventAndData() {
        // The extra must be a String stored under "projectCode", or the cast throws; if the extra
        // is absent the value is null and is sent as null.
        projectCode = (String) getIntent().getSerializableExtra("projectCode");
        setTitle("远程控制");

        // Only the device list is requested here; the module list follows later from the device
        // spinner's selection.
        getCSZZData();// 得到常识自组数据
        initBtnEvent();  // 消音(复位)
    }
    //按钮点击事件
    private void initBtnEvent() {
        button_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//消音
                // Stored before the dialog opens, so the command built in checkPasswordCall
                // carries the code of the button pressed last.
                msgType ="D2002";
                alertDialog();
            }
        });
        button_fw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//复位
                msgType ="D2001";
                alertDialog();
            }
        });
    }
    //得到常识自组
    private void getCSZZData(){

        Map<String, Object> map = new HashMap<>();
        map.put("projCode",projectCode);
        // ParamHelper turns the map into the JSON request body the presenter sends.
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getCSZZData(requestBody);
    }

    //得到常识自组下面的扩展模块
    private void getkzq(String id){

        Map<String, Object> map = new HashMap<>();
        map.put("tDevId",id);
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getkzq(requestBody);
    }

    //常识自组的Spinner选择
    private void initEvent() {
        // 建立Adapter并且绑定数据源
        adapter=new ArrayAdapter<>(this, R.layout.activity_remotet_control_spinner_item, selectInfoList);
        // A fresh adapter is built on each device-list response, and an ArrayAdapter displays each
        // RemoteControl by its toString value.
        adapter.setDropDownViewResource(R.layout.activity_remotet_control_spinner_item_dropdown);
        //绑定 Adapter到控件
        spiner_select_cszz.setAdapter(adapter);
        spiner_select_cszz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // The position indexes selectInfoList, the same list the adapter shows, so both
                // must stay in step. panlId is cleared here and set again when the module spinner
                // reports a selection.
                tDevId = selectInfoList.get(arg2).getId();//常识自组专员ID
                panlId = "";//扩展模块ID
                transCode = selectInfoList.get(arg2).getCode();//设备编码
                // Each device selection sends a new module request, and its response rebuilds the
                // module spinner in kzqcallback.
                getkzq(selectInfoList.get(arg2).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    //得到常识自组信息数据
    @Override
    public void cszzCallBack(boolean success, JsonObject data) {

        selectInfoList = new ArrayList<>(); // Info ArrayList 就像一动态数组

        // Expects an "alertList" array; if the key is missing, jsonArray is null and the toString
        // below throws.
        JsonArray jsonArray  = data.getAsJsonArray("alertList");

        Gson gson = new Gson();
        String str = jsonArray.toString();
        // The TypeToken keeps the generic list type at runtime, so Gson builds RemoteCSZZ objects
        // rather than plain maps.
        List<RemoteCSZZ> list  = gson.fromJson(str, new TypeToken<List<RemoteCSZZ>>(){}.getType());
        // Entries are copied in order, so spinner position i is alertList entry i, which the
        // selection listener depends on.
        for (int i = 0; i < list.size(); i++)
        {
            RemoteControl info = new RemoteControl();
            info.setName(list.get(i).getTranDevName());
            info.setId(list.get(i).gettDevId());
            info.setCode(list.get(i).getTranDevCode());
            selectInfoList.add(info);
        }

        // Adapter and listener are attached only after the list is complete, because the listener
        // indexes selectInfoList.
        initEvent();
    }

    @Override
    public void callback(boolean success, JsonObject data) {

    }

    //得到常识自组扩展模块下的信息数据
    @Override
    public void kzqcallback(boolean success, JsonObject data) {

        selectKz1InfoList = new ArrayList<>(); // Info ArrayList 就像一动态数组
        JsonArray jsonArray  = data.getAsJsonArray("alertList");

        Gson gson = new Gson();
        String str = jsonArray.toString();

        List<RemoteKZQ> list  = gson.fromJson(str, new TypeToken<List<RemoteKZQ>>(){}.getType());

        for (int i = 0; i < list.size(); i++)
        {
            RemoteControl info = new RemoteControl();
            // The module's sequence number is shown as its name and its channel id becomes panlId;
            // code stays unset for modules.
            info.setName(list.get(i).getSeqNum());//通道回路
            info.setId(list.get(i).getChnId());//扩展模块id
            selectKz1InfoList.add(info);
        }

        initKzqEvent();
    }

    //扩展模块的Spinner选择
    private void initKzqEvent() {
        // 建立Adapter并且绑定数据源
        adapterkzq=new ArrayAdapter<>(this, R.layout.activity_remotet_control_spinner_item, selectKz1InfoList);
        adapterkzq.setDropDownViewResource(R.layout.activity_remotet_control_spinner_item_dropdown);
        //绑定 Adapter到控件
        spiner_select_kzq.setAdapter(adapterkzq);
        spiner_select_kzq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // This id is later sent under the key panelCode by getXFData.
                panlId = selectKz1InfoList.get(arg2).getId();//扩展模块id

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    //消音/复位
    private void getXFData(String tDevId , String panalId ){

        Map<String, Object> map = new HashMap<>();
        map.put("tDevId",tDevId);
        map.put("panelCode",panalId);
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getXfData(requestBody);
    }

    @Override
    public void xFCallBack(boolean success, JsonObject data) {
        remoteXF = new RemoteXF();
        // Reads alertList.data as an object; Gson returns null when data is absent or JSON null,
        // which is the case checked below.
        remoteXF = new Gson().fromJson(data.get("alertList").getAsJsonObject().get("data"), RemoteXF.class);
        // Both branches continue with the version request and differ only in the toast; a null
        // remoteXF stops the chain later, in checkPasswordCall.
        if(remoteXF == null){
            toast("该通道下没有挂载控制器！");
            getversion();//取 Version
        }else{
            getversion();//取 Version
        }

    }

    //取 Version
    private void getversion(){

        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getVersion(requestBody);
    }

    @Override
    public void versionCall(boolean success, JsonObject data) {
        // Kept in a field because the command body built in checkPasswordCall sends it as
        // protocolVer.
        version= data.get("alertList").getAsString();
        // The typed password is first checked here, after the device-detail and version requests
        // have already run; an empty one ends the chain with a toast.
        if(TextUtils.isEmpty(paswordEdit)){
            toast("验证密码不能为空！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("controllPasswd",paswordEdit);//密码
        RequestBody requestBody = ParamHelper.buildJSONParam(map);
        getPresenter().getCheckPassword(requestBody);

    }

    @Override
    public void checkPasswordCall(boolean success, JsonObject data) {
        String str = data.get("alertList").getAsString();
        // Only the string "1" counts as a correct password; any other value shows the retry toast.
        if(str.equals("1")){
            if(remoteXF== null){
                toast("下发失败！");
                return;
            }
            // Builds the body {param: {msgs: [msg], protocolVer: version}}, where msg holds
            // msgType, transCode, conCode, panelCode, chnCode and msgData with an empty msgCode.
            Map<String, Object> map = new HashMap<>();
            //paramMap下
            Map<String , Object > paramMap = new HashMap<>();
            //msg集合下
            Map<String ,Object> msgMap = new HashMap<>();
            List<Map> msgList = new ArrayList<>();
            //msgData下
            Map<String ,Object> msgDataMap = new HashMap<>();
            msgDataMap.put("msgCode","");
            msgMap.put("msgType",msgType);//消音还是复位
            msgMap.put("transCode",remoteXF.getTranDevCode());//设备类型
            msgMap.put("conCode","999999");//控制器编码
            msgMap.put("panelCode",remoteXF.getPanelCode());//设备编号
            msgMap.put("chnCode",remoteXF.getSeqNum());//设备回路
            msgMap.put("msgData",msgDataMap);

            msgList.add(msgMap);

            paramMap.put("msgs",msgList);
            paramMap.put("protocolVer",version);//协议版本

            map.put("param",paramMap);
            RequestBody requestBody = ParamHelper.buildJSONParam(map);
            getPresenter().sendMsg(requestBody);
        }else{
            toast("密码不正确，请重新输入密码！");
        }
    }

    @Override
    public void sendMsgCallBack(boolean success, JsonObject data) {
        // Read as a string, so both a JSON true and the string "true" count as success; a missing
        // key makes get return null and throw here.
        String isone = data.get("success").getAsString();
        if(isone.equals("true")){
            toast("下发成功！");
        }else{
            toast("下发失败！");
        }
    }

    /**
     * Shows the password dialog with a centered custom title. Only the positive button acts: it
     * starts the chain with the currently selected device and module ids.
     */
    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.activity_alter_dialog_setview, null);
        EditText editPassword = (EditText) view.findViewById(R.id.et_password);
        TextView titleTv = new TextView(this);
        titleTv.setText("验证密码");
        titleTv.setTextSize(22.0f);
        titleTv.setPadding(10, 10, 10, 10);
        titleTv.setTextColor(Color.parseColor("#000000"));
        titleTv.setGravity(Gravity.CENTER);
        builder.setCustomTitle(titleTv)
                .setView(view) // 为对话框设置一个布局
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                      // The request is sent before the field is read; paswordEdit is consumed in
                      // versionCall, two responses later, not by this request.
                      getXFData(tDevId,panlId);
                        paswordEdit = editPassword.getText().toString().trim();

                    }
        }).create();
        builder.show();
    }

}
