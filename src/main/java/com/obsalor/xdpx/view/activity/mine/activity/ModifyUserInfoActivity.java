/*
 * Edits one profile value in a single text field and submits it through ModifyUserinfoPersenter,
 * choosing the request by the title string passed in the launching Intent. initView reads the
 * extras and installs a watcher that toggles the finish and clear controls and, for the 修改名称
 * title, trims input past a byte cap; onClick validates the text and dispatches the request. A
 * phone change needs an extra round trip: a code request, then a dialog with a 60-second resend
 * timer, then the change request. Presenter callbacks dismiss the loading dialog, and on success
 * setbudle returns the new text as RESULT_OK data and closes the screen.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.AddressParam;
import com.obsalor.xdpx.presenter.ModifyUserinfoPersenter;
import com.obsalor.xdpx.requst.requstEntity.AutoPaper;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IModifyView;

import java.util.HashMap;
import java.util.Map;

public class ModifyUserInfoActivity extends BaseActivity implements IModifyView {
    /**
     * Byte cap for the name title, measured with String.getBytes in the platform default charset,
     * which is UTF-8 on Android, so one CJK character usually counts as three bytes.
     */
    private static final int MAX_LENGTH=60;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_finsh)
    TextView finsh;
    @BindView(R.id.edit_view)
    EditText editText;
    @BindView(R.id.clear_edit)
    ImageView clearteamname;
    private String mtitle;
    private String buttom;
    private String mContent = "";
    /**
     * Holds the content extra. For the address title it is cut to its first whitespace token, and
     * it is compared with the input only in the phone branch, where an unchanged number skips the
     * request.
     */
    private String OldPhone = "";//原电话
    @BindView(R.id.buttom_txt)
    TextView buttomtxt;
    /**
     * Intent extra that defaults to 0; for the WeChat and QQ titles, 0 selects the personal
     * request and any other value selects the shop request.
     */
    public int from = 0;
    private ModifyUserinfoPersenter persenter;
    AddressParam addressParams;

    public TextView fsz, tvCode, tvxiayibu;
    public EditText edcode;
    private AlertDialog mdialog;
    private CountDownTimer codeTimer;
    private String json;
    /**
     * These fields carry state from beforeTextChanged to afterTextChanged within one edit and are
     * rewritten on every change.
     */
    private String temp  = null; // 监听前的文本
    private String name  = null; // 输入内容
    private String  frontString = null;// 光标起始位置之前字符
    private String behindString = null; // 光标结束位置之后的字符
    private String  middleString = null;//区间的字符
    private int editEnd = 0;// 光标结束位置
    private int startPos = 0;// 光标开始位置

    @Override
    protected int getContentViewId() {
        return R.layout.modifyuserinfoactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        title.setText(mtitle);
        buttomtxt.setText(buttom);
    }

    @Override
    public void initView() {
        persenter = new ModifyUserinfoPersenter();
        persenter.attachView(this);

        // mtitle is dereferenced with equals here, in the watcher and in the click handler, so the
        // title extra must be present.
        mtitle = getIntent().getStringExtra("title");
        buttom = getIntent().getStringExtra("buttom");
        OldPhone = getIntent().getStringExtra("content");
        from = getIntent().getIntExtra("from", 0);
        if (mtitle.equals("修改地址")) {
            addressParams = getIntent().getParcelableExtra("addressParams");
        }
        editText.setText(OldPhone);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Keeps the soft keyboard shown when the window opens, pairing with the focus request
        // above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (mtitle.equals("修改地址")) {
            // Splits on runs of whitespace: for content "A B C" OldPhone becomes "A", while a
            // single token leaves it empty. The edit box already holds the full text.
            String[] ss = OldPhone.split("\\s+");
            if (ss.length > 1) {
                OldPhone = ss[0];
            } else {
                OldPhone = "";
            }
        }
        editText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the edit start, the whole pre-change text and everything before the edit
                // point; afterTextChanged needs all three to rebuild the capped text.
                startPos = start;
                temp = s.toString();
                frontString = s.subSequence(0, startPos).toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The finish text is darkened and the clear icon shown only while the field holds
                // any text.
                if (s.length() > 0) {
                    finsh.setTextColor(getResources().getColor(R.color.text33));
                    clearteamname.setVisibility(View.VISIBLE);
                }else {
                    finsh.setTextColor(getResources().getColor(R.color.text99));
                    clearteamname.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mtitle.equals("修改名称")) {
                    name = editable.toString();
                    if ( name.length() > 0) {
                        // After an insertion the selection end sits just past the new text, so
                        // startPos to editEnd spans what was typed or pasted, and behindString is
                        // the rest.
                        editEnd = editText.getSelectionEnd();
                        behindString =  name.substring(editEnd, name.length());
                        middleString = name.substring(startPos, editEnd);
                        StringBuilder builder=new StringBuilder(temp);
                        // Trimming runs only when the total exceeds the cap and something was
                        // inserted; a pure deletion leaves middleString empty.
                        if ( name.getBytes().length>MAX_LENGTH&&null!=middleString&& !middleString.isEmpty()) {
                            int len=0;
                            int i=0;
                            // Appends the inserted characters one at a time to the pre-change text
                            // until its byte length passes the cap; len counts the characters that
                            // fit. Example: a 55-byte old text with "abcdefgh" pasted reaches 60
                            // bytes after "e", so len is 5 and "fgh" is dropped.
                            for (i = 0; i<middleString.length(); i++) {
                               builder.append( (middleString.subSequence(i, i + 1)));
                                if(builder.toString().getBytes().length>MAX_LENGTH){
                                    break;
                                }else{
                                    len=i+1;
                                }
                            }
                            temp=new StringBuilder(frontString).append( middleString.substring(0,len)).append( behindString).toString();
                            toastShort("已超过最大字节数限制");
                            // Removes the part of the inserted range that did not fit; this edit
                            // fires the watcher again with the shorter text.
                            editable.delete(startPos+len, startPos+middleString.length());
                        }
                    }
                }
            }


        });
    }

    @OnClick({R.id.rl_back, R.id.rl_finsh, R.id.clear_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_edit:
                editText.getText().clear();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_finsh:
                // Input that is only whitespace is rejected, but the untrimmed text is what gets
                // sent.
                if (editText.getText().toString().trim().equals("")) {
                    toastShort("请先输入内容");
                    return;
                }
                mContent = editText.getText().toString();
                if (mtitle.equals("修改名称")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", mContent);
                    showLoadingDialog();
                    persenter.modifyname(this, map);
                } else if (mtitle.equals("修改地址")) {
                    // When the address extra is missing, nothing is sent and no loading dialog
                    // appears.
                    if (addressParams != null) {
                        addressParams.address = mContent;
                        showLoadingDialog();
                        persenter.modifyaddres(addressParams);
                    }
                } else if (mtitle.equals("修改微信")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("wechat", mContent);
                    showLoadingDialog();
                    if (from == 0) {
                        persenter.modifyWx(this, map);
                    } else {
                        persenter.modifyshopWx(this, map);
                    }
                } else if (mtitle.equals("修改QQ")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("qq", mContent);
                    showLoadingDialog();
                    if (from == 0) {
                        persenter.modifyQQ(this, map);
                    } else {
                        persenter.modifyshopQQ(this, map);
                    }
                } else if (mtitle.equals("修改电话")) {
                    // An unchanged number closes the screen without a result. A new number first
                    // requests a verification code, and the dialog follows from getcodeSuccess.
                    if (!OldPhone.equals(mContent)) {
                        getcode();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Builds the verification dialog once and keeps its views in fields so that getcodeSuccess can
     * reset them on later sends. The dialog cannot be cancelled, so it closes only through the
     * confirm button, which dismisses it and sends the code and mContent to modifyphone.
     */
    private void showCodeDialog() {
        View codeView = LayoutInflater.from(this).inflate(R.layout.code_view, null);
        fsz = codeView.findViewById(R.id.fsz);
        edcode = codeView.findViewById(R.id.edcode);
        tvCode = codeView.findViewById(R.id.tvCode);
        tvxiayibu = codeView.findViewById(R.id.tvxiayibu);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(codeView);
        tvxiayibu.setText("修改");
        mdialog = dialog.create();
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.setCancelable(false);
        mdialog.show();
        fsz.setText("已发送至" + mContent);
        codeTimer = cretaTimer(tvCode);
        codeTimer.start();
        tvxiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = edcode.getText().toString().trim();
                Map<String, String> map = new HashMap<>();
                map.put("code", code);
                map.put("mobile", mContent);
                mdialog.dismiss();
                showLoadingDialog();
                persenter.modifyphone(ModifyUserInfoActivity.this, map);
            }
        });
        // Resend asks for a new code and restarts the countdown at once, without waiting for the
        // server reply.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcode();
                codeTimer = cretaTimer(tvCode);
                codeTimer.start();
            }
        });
    }

    public void getcode() {
        GetCodeParam param = new GetCodeParam();
        param.setPhone(mContent);
        showLoadingDialog();
        persenter.getcode(this, param);
    }

    /**
     * Returns a timer that is not yet started, running for 60 seconds and ticking every second.
     * Each tick shows the remaining whole seconds (59999 ms shows "59S") and keeps the view
     * disabled until onFinish enables it again.
     */
    public CountDownTimer cretaTimer(TextView getcode) {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                getcode.setText((l / 1000 + "S"));
                getcode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getcode.setText("重新获取");
                getcode.setEnabled(true);
            }
        };

        return timer;
    }

    /**
     * Shared success path: hands the submitted text back to the caller under "content" and, for
     * the address title, also stores it in SPUtils under "address" before closing.
     */
    public void setbudle() {
        Bundle bundle = new Bundle();
        bundle.putString("content", mContent);
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        toastShort("修改成功");
        if (mtitle.equals("修改地址")) {
            SPUtils.put("address", mContent);
        }
        finish();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void modifyInfoSuccess() {
        // Runs for every kind of modify request; the loading dialog shown before the request is
        // dismissed first.
        dismissLoadingDialog();
        setbudle();
    }

    @Override
    public void modifyInfoFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void getpaperSuccess(AutoPaper bean) {

    }

    @Override
    public void getpaperFailed(String msg) {

    }

    @Override
    public void getcodeSuccess() {
        dismissLoadingDialog();
        // The first code creates the dialog. Later codes reuse it: if it is hidden, the target
        // number, code box and countdown are reset before it is shown; if it is already showing,
        // show is simply called again.
        if (mdialog == null) {
            showCodeDialog();
        } else {
            if (!mdialog.isShowing()) {
                fsz.setText("已发送至" + mContent);
                edcode.setText("");
                if (codeTimer != null) {
                    codeTimer.cancel();
                }
                codeTimer = cretaTimer(tvCode);
                codeTimer.start();
            }
            mdialog.show();
        }
    }

    @Override
    public void getcodeFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so that its ticks no longer update views after the activity is
        // destroyed.
        if (codeTimer != null) codeTimer.cancel();
    }
}
