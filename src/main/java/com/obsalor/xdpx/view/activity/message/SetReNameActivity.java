/*
 * Edits a contact's alias in the NIM friend service. initView takes the account and the current
 * alias from the intent, fills the field, and installs a TextWatcher that keeps the text within
 * MAX_LENGTH bytes. beforeTextChanged records the text and cursor position before each edit, and
 * afterTextChanged uses them to trim just the newly typed part. Submitting sends the field's text
 * as the alias; on success a sticky EditReNameBean carrying it is posted on EventBus and the
 * screen closes, while failures only show a toast.
 */
package com.obsalor.xdpx.view.activity.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.bean.EditReNameBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetReNameActivity extends BaseUIActivity {


    @BindView(R.id.rename)
    EditText rename;
    @BindView(R.id.btn_submit)
    TextView submit;
    @BindView(R.id.clear)
    ImageView clear;
    private String account;
    private String renamestr;
    /**
     * The limit is counted in bytes of getBytes, which uses UTF-8 on Android, so 60 bytes allow 60
     * ASCII letters but only 20 Chinese characters of 3 bytes each.
     */
    private static final int MAX_LENGTH = 60; //名字的最大字节数
    private String temp = null;
    private String name = null;
    private String frontString = null;
    private String middleString = null;//本次新输入的文字
    private String behindString = null;
    private int editEnd = 0;
    private int startPos = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.setrenameactivity;
    }

    @Override
    public void initTitle() {

    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        account = getIntent().getStringExtra("account");
        renamestr = getIntent().getStringExtra("rename");
        // An existing alias is shown with the cursor at its end, and the clear icon is made
        // visible.
        if (!renamestr.equals("")) {
            rename.setText(renamestr);
            rename.setSelection(renamestr.toString().length());
            clear.setVisibility(View.VISIBLE);
        }
        submit.setTextColor(getResources().getColor(R.color.text33));
        rename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the edit position and the full text before the change so afterTextChanged
                // can tell which characters are new.
                startPos = start;
                temp = s.toString();
                frontString = s.subSequence(0, startPos).toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                if (name.length() > 0) {
                    editEnd = rename.getSelectionEnd();

                    // The text between the edit start and the cursor is taken as the newly typed
                    // part, with the rest split around it.
                    behindString = name.substring(editEnd, name.length());
                    middleString = name.substring(startPos, editEnd);
                    StringBuilder stringBuilder = new StringBuilder(temp);   //依次取middle进行判断

                    // Trimming runs only when the whole text is over the byte limit.
                    if (name.getBytes().length > MAX_LENGTH && middleString != null && middleString != "") {
                        int curIndex = 0;
                        // Adds the new characters one at a time and counts how many still fit.
                        // Example: 58 ASCII bytes plus a pasted "abc" gives 59 and 60 bytes, so
                        // curIndex is 2, and 'c' at 61 bytes stops the loop.
                        for (int i = 0; i < middleString.length(); i++) {
                            stringBuilder.append(middleString.subSequence(i, i + 1));   //将middle一个一个追加进入stringBuilder，依次判断stringBuilder
                            if (stringBuilder.toString().getBytes().length > MAX_LENGTH) {
                                break;
                            }
                            curIndex = i + 1;   //已能放下的字符数
                        }
                        temp = new StringBuilder(frontString).append(middleString.substring(0, curIndex)).append(behindString).toString();
                        toastShort("已超过最大字节数限制");

                        // Deletes only the characters that didn't fit, 'c' in the example above;
                        // the delete fires the watcher again on the shorter text.
                        s.delete(startPos + curIndex, startPos + middleString.length()); // 用来把多余字节删除
                    }

                }

            }
        });
    }

    @OnClick({R.id.rl_back, R.id.btn_submit, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.clear:
                // Empties both the stored alias and the field; the watcher has nothing to trim on
                // empty text.
                renamestr = "";
                rename.setText("");
                break;
            case R.id.btn_submit:
                // Sends the field's current text, which may be empty, as the new alias.
                updateFriendRename(rename.getText().toString());
                break;
        }
    }


    public void updateFriendRename(final String rename) {
        Map<FriendFieldEnum, Object> map = new HashMap<>();
        map.put(FriendFieldEnum.ALIAS, rename);
        NIMClient.getService(FriendService.class).updateFriendFields(account, map)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Toast.makeText(SetReNameActivity.this, "更新备注成功", Toast.LENGTH_SHORT).show();
                        // Posted sticky so a subscriber that registers after this screen finishes
                        // still receives the new alias.
                        EventBus.getDefault().postSticky(new EditReNameBean(rename));
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Both failure paths only show a toast and leave the screen open for
                        // another try.
                        Toast.makeText(SetReNameActivity.this, "更新备注失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(SetReNameActivity.this, "更新备注失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

}
