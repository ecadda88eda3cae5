/*
 * Privacy-policy prompt at 80% width with two actions. Both store the same key-value pair through
 * SPUtils and dismiss the dialog; the privacy action also starts WebViewActivity with a type extra
 * before dismissing.
 */
package com.obsalor.xdpx.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.WebViewActivity;

public class PrivacyPolicyDialog extends com.flyco.dialog.widget.base.BaseDialog<PrivacyPolicyDialog> {

    TextView tvPrivacy;
    TextView tvClose;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_privacy_policy, null);
        tvPrivacy = inflate.findViewById(R.id.tvPrivacy);
        tvClose = inflate.findViewById(R.id.tvClose);


        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers write the identical pair, so the stored value does not show which
                // button was pressed.
                SPUtils.put("PRIVACYPOLICY_VERSION2.2.8","PRIVACYPOLICY_VERSION");
                dismiss();
            }
        });

        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put("PRIVACYPOLICY_VERSION2.2.8","PRIVACYPOLICY_VERSION");

                // Started from the dialog's context before dismiss, with a fixed string under the
                // "type" extra.
                Intent intent = new Intent(mContext,WebViewActivity.class);
                intent.putExtra("type", "PRICACYPOLICY");
                mContext.startActivity(intent);
                dismiss();


            }
        });

    }
}
