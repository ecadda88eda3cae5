package com.obsalor.xdpx.view.activity.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ComplainPresenter;
import com.obsalor.xdpx.requst.requstparam.ComplainParam;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IComplainView;

import java.util.ArrayList;

/**
 * 投诉 / 举报 / 意见反馈：type 是投诉的对象类别（个人、商家、群、建议），account 是被投诉的用户、商家或群。
 */
public class ComplainActivity extends BaseActivity implements IComplainView {

    public enum TYPEENUM {
        个人, 商家, 群, 建议
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ComplainPresenter presenter;
    private TYPEENUM type;
    private String account;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initView() {
        presenter = new ComplainPresenter(this);
        presenter.attachView(this);
        type = (TYPEENUM) getIntent().getSerializableExtra("type");
        account = getIntent().getStringExtra("account");
        if (type == null) {
            // 群设置里的投诉不带类别
            type = TYPEENUM.群;
        }
        tvTitle.setText(type == TYPEENUM.建议 ? "意见反馈" : "投诉");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(type == TYPEENUM.建议 ? "请输入您的意见" : "请输入投诉内容");
                    return;
                }
                btnSubmit.setEnabled(false);
                presenter.complain(new ComplainParam().setContent(content)
                        .setImage(new ArrayList<String>())
                        .setToUserId(account)
                        .setType(type.name()));
                break;
        }
    }

    @Override
    public void onComplainSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onComplainFailed(String error) {
        btnSubmit.setEnabled(true);
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
