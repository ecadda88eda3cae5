/*
 * Shows the outcome of a promotion scan, passed in as a serialized PromotionScanResultBean, and
 * picks the visible views and the bottom button's action from the bean's sub-code. initView checks
 * the extra and hands the code to init, which handles 200 and 201. Any other code, or a missing or
 * wrongly typed extra, leaves the layout as inflated. The back icon always closes the screen.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.PromotionScanResultBean;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;

import java.io.Serializable;

public class PromotionScanResultActivity extends BaseUIActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_ok)
  ImageView ivOk;
  @BindView(R.id.tvLastVisit)
  TextView tvLastVisit;
  @BindView(R.id.tvVisit)
  TextView tvVisit;
  @BindView(R.id.tv_msg)
  TextView tv_msg;
  @BindView(R.id.mBtn)
  SuperButton mBtn;
  /**
   * Sub-code read from the bean; only 200 and 201 change the screen.
   */
  private int code;

  PromotionScanResultBean scanResultBean;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_promotion_scan_result;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initTitle() {

  }

  @Override
  public void initView() {
    Serializable extra = getIntent().getSerializableExtra("ScanResultBean");
    // Without an extra there is nothing to show, so the screen keeps its inflated defaults.
    if (extra == null) {
      return;
    }

    if (extra instanceof PromotionScanResultBean) {
      scanResultBean = (PromotionScanResultBean) extra;
    } else {
      return;
    }

    code = scanResultBean.getSubCode();

    init(code);
  }

  private void init(int code) {
    switch (code) {
      case 200:
        mBtn.setVisibility(View.VISIBLE);
        mBtn.setText("去认证");
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText("已成功扫描");
        mBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Opens the records screen on its first tab and finishes this result so that going
            // back does not return here.
            Intent intent = new Intent(PromotionScanResultActivity.this,
                PromotionRecordsActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
            finish();
          }
        });
        break;
      case 201:
        // Show the last one or two visit log entries
        if (!CollectionUtils.isNullOrEmpty(scanResultBean.getLogList())) {
          // One entry is shown alone; with two or more, the last two are shown. For example, size
          // 3 shows entry 1 as the previous visit, with a prefix, and entry 2 as the current one.
          int size = scanResultBean.getLogList().size();
          if (size == 1) {
            PromotionScanResultBean.logListBean bean = scanResultBean.getLogList().get(0);
            tvLastVisit.setText(bean.getDescribe() + "\n" + bean.getEmployee());
            tvLastVisit.setVisibility(View.VISIBLE);
          } else {
            PromotionScanResultBean.logListBean bean = scanResultBean.getLogList().get(size - 2);
            PromotionScanResultBean.logListBean bean1 = scanResultBean.getLogList().get(size - 1);
            tvLastVisit.setText("上次" + bean.getDescribe() + "\n" + bean.getEmployee());
            tvVisit.setText(bean1.getDescribe() + "\n" + bean1.getEmployee());

            tvLastVisit.setVisibility(View.VISIBLE);
            tvVisit.setVisibility(View.VISIBLE);
          }
        }
        // The acknowledge button is shown even when the log list is null or empty.
        mBtn.setText("知道了");
        mBtn.setVisibility(View.VISIBLE);
        mBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
        break;
    }
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.iv_back})
  public void onClick(View view) {
    // Ignores which view was tapped, since only the back icon is bound to this method.
    finish();
  }
}
