/*
 * Cashier screen that takes an amount, scans a customer's payment code and posts a signed XML
 * payment request. On creation it loads pay types and shows their icons in a grid. Tapping the
 * button checks the amount and the camera and storage permissions, then starts QrActivity. The
 * scanned code comes back through onActivityResult into scanPay, and a success reply opens
 * PlaySuccessActivity. State set at different times is shared across these steps: token from the
 * launching intent, SECRET from the pay-type response, and amount from the click; the polling path
 * also uses reqId, count and handler.
 */
package com.raldania.hymerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.PicGridViewAdapter;
import com.raldania.hymerapp.bean.CashIerPayWayBean;
import com.raldania.hymerapp.dialog.PollingDialog;
import com.raldania.hymerapp.net.BaseObserver;
import com.raldania.hymerapp.net.OkNetUrl;
import com.raldania.hymerapp.net.RequestUtil;
import com.raldania.hymerapp.net.RetrofitCreateHelper;
import com.raldania.hymerapp.utils.HyHelper;
import com.raldania.hymerapp.utils.PermissionUtil;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.utils.Tools;
import com.raldania.hymerapp.utils.XmlUtils;
import com.raldania.hymerapp.view.LoadingDialog;
import com.qrphoto.qr.QrActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-visible so that ScanCodeActivity$$ViewInjector can assign them.
 */
public class ScanCodeActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    EditText etScanCode;
    Button btScanCode;
    GridView gvScanCode;
    private PollingDialog pollingDialog;
    /**
     * Filled in the same loop as urls, one entry per pay type, but only urls is handed to the grid
     * adapter.
     */
    private List<CashIerPayWayBean> cashIerPayWayBeanList = new ArrayList<>();
    /**
     * Read by the handler as the order to poll; scanPay keeps its own local request id instead.
     */
    private String reqId;
    private List<String> urls = new ArrayList<>();
    private String token;
    /**
     * Counts calls to queryOrderState in the current polling round.
     */
    private int count = 0;
    /**
     * Holds the merK value from the pay-type response; scanPay appends it last to the string it
     * signs, so it must be loaded before a scan is paid.
     */
    private String SECRET;
    /**
     * Raw text of the amount field, captured on the button click and reused for parsing and for
     * the success screen.
     */
    private String amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("收银台");
        btScanCode.setOnClickListener(this);
        token = getIntent().getStringExtra("token");
        initData();
    }

    public void initData() {
        //加载动画
        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        // Sends the common request protocol to the pay-type endpoint while the loading dialog
        // shows.
        RetrofitCreateHelper.getInstance().postJson("/merchant/getPayType", RequestUtil.RequestProtocol(), new BaseObserver(mCompositeDisposable) {
            @Override
            public void onSuccess(String entityString) {
                try {
                    JSONObject jsonObject = new JSONObject(entityString);
                    SECRET = jsonObject.optString("merK");
                    // getJSONArray throws when payTypeList is absent; the catch below then leaves
                    // the grid without an adapter.
                    JSONArray jsonArray = jsonObject.getJSONArray("payTypeList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        CashIerPayWayBean cashIerPayWayBean = new CashIerPayWayBean();
                        cashIerPayWayBean.setPic(jsonObject1.optString("iconUrl"));
                        cashIerPayWayBean.setName(jsonObject1.optString("name"));
                        cashIerPayWayBeanList.add(cashIerPayWayBean);
                        urls.add(jsonObject1.optString("iconUrl"));
                    }
                    // The adapter is built once, after the loop, from the full urls list, so each
                    // icon URL becomes one grid cell.
                    PicGridViewAdapter picGridViewAdapter = new PicGridViewAdapter(ScanCodeActivity.this,urls);
                    gvScanCode.setAdapter(picGridViewAdapter);
                    picGridViewAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,msg);
            }
        });
    }

    public void initScan() {
        //Android6.0获取权限的判断
        String[] arrays = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionUtil permissionUtil = new PermissionUtil();
        //检查权限
        if (permissionUtil.checkPermission(arrays, ScanCodeActivity.this, MY_PERMISSION_REQUEST_CODE)) {
            // 启动二维码扫描界面
            Intent intent = new Intent(ScanCodeActivity.this, QrActivity.class);
            // Request code 1000 is the one onActivityResult matches to pick up the scan result.
            startActivityForResult(intent, 1000);
        }
    }

    private final static int MY_PERMISSION_REQUEST_CODE = 10000;
    private static final int REQUEST_CODE_SCAN = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // Starting from the length check makes an empty result array, as when the request is
            // interrupted, count as not granted.
            boolean isAllGranted = grantResults.length > 0;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了, 则启动二维码扫描界面
                Intent intent = new Intent(ScanCodeActivity.this, QrActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                // 提示用户去应用权限管理中手动打开权限
                ToastUtil.showShort(this,"请在应用里开启权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as when the scanner closes without a result, is ignored.
        if (requestCode == 1000 && data != null) {
            String scanPutCode = data.getStringExtra("result");
            scanPay(scanPutCode);
        }
    }

    /**
     * Builds one payment message for the scanned authCode and the amount captured at click time,
     * signs it and posts it to QUICK_PAY. A parse failure of amount stops before any dialog or
     * request.
     */
    public void scanPay(String authCode) {
        double amountDou;
        try {
            amountDou = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            ToastUtil.showShort(mContext,"金额输入错误");
            return;
        }
        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");
        // Converts yuan to integer cents, for example "12.34" gives 1234.0 after multiplying,
        // rounded to 1234 and sent as AMT "1234".
        int money = (int) Math.round(amountDou * 100);
        Log.i("123", "money == " + money);
       // substring(2,16) below needs at least 16 characters; MID is the 14 characters from index 2
       // to 15.
       final String requestId = Tools.getRandom();
        String merid = HyHelper.getUserInfo().getChildSerialno();
        String posno = HyHelper.getUserInfo().getPosno();
        String amt= String.valueOf(money);
        String mcode = "";
        // A getTelePayFlag of "2" fixes MCODE to 888902; any other flag takes it from
        // Tools.verifyScanCode on the scanned code.
        if(HyHelper.getUserInfo().getTelePayFlag().equals("2")){
            mcode = "888902";
        }else{
            mcode = Tools.verifyScanCode(authCode);
        }
        String date = Tools.format(new Date(),"yyyyMMdd");
        String time = Tools.format(new Date(),"HHmmss");
        // The signed string repeats the XML field values in element order, with the raw authCode
        // and then SECRET added last; changing the order or any value changes the SIGN.
        StringBuffer sb2 = new StringBuffer();
        sb2.append(mcode);
        sb2.append(requestId.substring(2,16));
        sb2.append(date);
        sb2.append(time);
        sb2.append(merid);
        sb2.append(posno);
        sb2.append(requestId);
        sb2.append(date);
        sb2.append(amt);
        sb2.append(authCode);
        sb2.append(SECRET);
        // SIGN is the MD5 hex digest of that UTF-8 string, uppercased.
        String  sign = Tools.md5(sb2.toString(),"utf-8").toUpperCase();
        StringBuffer sb = new StringBuffer();
        sb.append("<MESSAGE>");
        sb.append("<MCODE>" + mcode + "</MCODE>");
        sb.append("<MID>" + requestId.substring(2,16) + "</MID>");
        sb.append("<DATE>" + date + "</DATE>");
        sb.append("<TIME>" + time + "</TIME>");
        sb.append("<MERID>" + merid + "</MERID>");
        sb.append("<TERMID>" + posno + "</TERMID>");
        sb.append("<ORDERID>" + requestId + "</ORDERID>");
        sb.append("<ORDERDATE>" + date + "</ORDERDATE>");
        sb.append("<AMT>" + amt + "</AMT>");
        // Only the XML copy of the code is HTML-encoded; the signature above uses the unencoded
        // value.
        sb.append("<USERTOKEN>" + TextUtils.htmlEncode(authCode) + "</USERTOKEN>");
        sb.append("<SIGN>" + sign + "</SIGN>");
        sb.append("</MESSAGE>");
        Log.i("123","翼支付请求订单："+requestId);
        //加载动画
        LoadingDialog.getLoadingDialog().showDialog(mContext,"请稍等");

        // The XML is sent as a plain-text body even though the helper method is postJson.
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, sb.toString());

        RetrofitCreateHelper.getInstance().postJson(OkNetUrl.QUICK_PAY, requestBody, new BaseObserver(true,mCompositeDisposable) {
            @Override
            public void onSuccess(String result) {
                XmlUtils xmlUtils = new XmlUtils();
                // Reads RCODE from the parsed XML reply; only 000000 counts as success.
                String resId = xmlUtils.getXmlValue("RCODE", xmlUtils.getList(result));
                Log.i("123",resId);

                if(resId.equals("000000")){
                    ToastUtil.showShort(ScanCodeActivity.this,"交易成功");
                    Intent intent = new Intent(ScanCodeActivity.this,PlaySuccessActivity.class);
                    intent.putExtra("pay_state",true);
                    intent.putExtra("orderType","scan");
                    intent.putExtra("requestId",requestId);
                    // Passes the click-time amount text through Tools.getMoneyType for display,
                    // not the cents value that was sent.
                    intent.putExtra("amount", Tools.getMoneyType(amount));
                    intent.putExtra("time", Tools.dateToStrLong(new Date()));
                    startActivity(intent);

                }else{
                    String desc = xmlUtils.getXmlValue("DESC", xmlUtils.getList(result));
                    ToastUtil.showShort(mContext,desc);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,msg);
            }
        });

    }
    /**
     * Message what 0 triggers one poll of reqId; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {    // handle message
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    queryOrderState(reqId);
                    break;
            }
        }
    };
    /**
     * Posts token and requestId to the polling endpoint. retcode 1 opens the success screen with
     * the returned object as request id, 2 shows retmessage, and any other code schedules another
     * poll 8 seconds later.
     */
    public void queryOrderState(final String requestId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("requestId", requestId);

        // 轮询到第5次时停止并重置计数
        if(++count == 5){
            count = 0;
            return;
        }

        RetrofitCreateHelper.getInstance().postMap("http://h5.cashier.example/HLJCashierApp/queryPollingOrder",params,new BaseObserver(mCompositeDisposable) {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int retcode = jsonObject.getInt("retcode");
                    if (retcode == 1) {
                        // Resetting on success lets a later order start a full polling round.
                        count = 0;
                        String object = jsonObject.getString("object");
                        Intent intent = new Intent(ScanCodeActivity.this, PlaySuccessActivity.class);
                        intent.putExtra("pay_state", true);
                        intent.putExtra("orderType", "scan");
                        intent.putExtra("requestId", object);
                        intent.putExtra("amount", Tools.getMoneyType(amount));
                        intent.putExtra("time", Tools.dateToStrLong(new Date()));
                        startActivity(intent);
                    } else if (retcode == 2) {
                        ToastUtil.showShort(mContext, jsonObject.getString("retmessage"));
                    } else {
                        handler.sendEmptyMessageDelayed(0, 8000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(mContext,msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.bt_scan_code:
                // The amount is captured here because onResume clears the field when the scanner
                // returns, before onActivityResult's scanPay reads it.
                amount = etScanCode.getText().toString();
                if(TextUtils.isEmpty(amount)){
                    ToastUtil.showShort(this,"金额输入错误");
                    return;
                }
                // Only these three exact spellings are rejected; other input such as "abc" reaches
                // scanPay, where parseDouble rejects it.
                if(amount.equals("0")||amount.equals("0.0")||amount.equals("0.00")){
                    ToastUtil.showShort(this,"输入金额不能为0");
                    return;
                }
                initScan();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the amount on every resume, including the return from QrActivity, so each payment
        // needs a fresh entry.
        etScanCode.setText("");
    }
}
