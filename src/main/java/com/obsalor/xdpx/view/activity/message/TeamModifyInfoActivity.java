/*
 * Edits one of three group texts, chosen by the "from" extra: the group name, the group notice or
 * the user's nickname in the group. initView reads the extras, shows the matching editor and
 * attaches text watchers that keep inputText and the finish button's color in step with the text.
 * initData then places the incoming content into the editors. onClick uses the mode, inputText and
 * whether finish is visible to choose between leaving, a confirm dialog, or returning the text in
 * a RESULT_OK intent under the key "content". For the notice only an admin can edit, and only
 * after pressing edit. The nickname editor cuts pasted or typed text down to MAX_LENGTH bytes.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class TeamModifyInfoActivity extends BaseUIActivity {

    /**
     * 最大输入字节数
     */
    private static final int MAX_LENGTH = 60;
    /**
     * Set once in initView from the intent. It stays -1 when the extra is missing, and then no
     * editor layout is shown.
     */
    private int from;

    /***
     * 群公告逻辑
     */
    private boolean isNotice = false;//判断当前是否是发布状态 用于dialog按键处理
    /**
     * Read from the "isSelf" bundle only in notice mode. It decides whether the edit button or the
     * read-only hint appears.
     */
    private boolean isSelfAdmin = false;//判断当前群成员是否是管理员

    @BindView(R.id.title)
    TextView title;//标题
    /**
     * In notice mode this button's visibility also marks edit state: it is hidden until edit is
     * pressed, and the back handler checks it.
     */
    @BindView(R.id.rl_finsh)
    TextView finsh;
    @BindView(R.id.edit_view)
    EditText editText;
    /**
     * Starts as "" so back and finish treat an untouched screen as having no input. The text
     * watchers update it only while their field is non-empty.
     */
    private String inputText = "";
    /**
     * Set only in initView, so initData shows the incoming text only if initView has already run.
     */
    private String content;
    @BindView(R.id.teamname_layout)
    RelativeLayout teamnamelayout;
    @BindView(R.id.edit_teamname)
    EditText edteamname;
    @BindView(R.id.clear_teamname)
    ImageView clearteamname;
    @BindView(R.id.myrename_layout)
    RelativeLayout mynamelayout;
    @BindView(R.id.edit_myname)
    EditText edmyname;
    @BindView(R.id.clear_myname)
    ImageView clearmyname;
    /***
     * 公告发布人信息
     */
    @BindView(R.id.toplayout)
    RelativeLayout toplayout;
    @BindView(R.id.iv_head)
    ImageView headview;
    @BindView(R.id.iv_name)
    TextView name;
    @BindView(R.id.iv_time)
    TextView timeview;
    @BindView(R.id.rl_edit)
    TextView editbtn;
    /**
     * Both this and user are filled only in notice mode and are shown in the publisher header.
     */
    private String time;
    private NimUserInfo user;
    @BindView(R.id.tishi)
    TextView tishi;


    /**
     * 实现文本框 字节数输入限制
     */
    private String temp = null;
    private String tname = null;//当前输入内容
    private String frontString = null; // 将输入之前的字符串储存
    private String middleString = null; // 输入的文字
    private String behindString = null; // 光标后面的字符串
    private int editEnd = 0; // 光标结束位置
    private int startPos = 0; // 光标开始位置


    /**
     * All five clickable views land here, and the view id selects the action.
     */
    @OnClick({R.id.rl_back, R.id.rl_finsh, R.id.clear_teamname, R.id.clear_myname, R.id.rl_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // With no input recorded, back leaves at once in every mode, without a dialog or
                // result.
                if (!inputText.equals("")) {
                    if (from == 0) {//修改群名称
                        // Group name mode asks whether to keep the edit: the confirm callback
                        // returns the text, and the cancel callback leaves without a result.
                        creatdialog(this);
                        reminderDialog.setleft("不保存", getResources().getColor(R.color.text33));
                        reminderDialog.setright("保存", getResources().getColor(R.color.red));
                        reminderDialog.setcontent("保存本次编辑？");
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", inputText);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onCancelClick() {
                                finish();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                        showdialog();
                    } else if (from == 1) {
                        /**
                         * 如果当前群成员为管理员则支持发布公告
                         * 如果当前成员非管理员则只能查看公告
                         **/

                        if (isSelfAdmin) {//若当前为管理员
                            // Only an admin who has pressed edit gets the exit prompt. Anyone else
                            // just leaves.
                            if (finsh.getVisibility() == View.VISIBLE) {//finsh键仅在编辑状态下显示
                                // Cleared before the dialog is built because its confirm callback
                                // reads the flag at click time. That keeps this exit path from
                                // returning the notice.
                                isNotice = false;
                                creatdialog(this);
                                reminderDialog.setleft("继续编辑", getResources().getColor(R.color.text33));
                                reminderDialog.setright("退出", getResources().getColor(R.color.red));
                                reminderDialog.setcontent("退出本次编辑？");
                                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        if (isNotice) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("content", inputText);
                                            Intent intent = new Intent();
                                            intent.putExtras(bundle);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        } else {
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }

                                    @Override
                                    public void onCloseClick() {

                                    }
                                });
                                showdialog();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else if (from == 2) {
                        // Nickname mode leaves on back without a prompt, so typed text is dropped.
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.rl_edit:
                // Switches the notice into edit state: finish appears, edit hides, the field
                // becomes editable and the soft keyboard is toggled.
                finsh.setVisibility(View.VISIBLE);
                editbtn.setVisibility(View.GONE);
                editText.setEnabled(true);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.rl_finsh:
                // Finish does nothing with empty input except show a toast.
                if (inputText.equals("")) {
                    Toast.makeText(this, "请先填写内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (from == 1) {//发布群公告
                        // Set so that the shared dialog's confirm path is treated as a publish.
                        // The callback set below returns the text in any case.
                        isNotice = true;
                        creatdialog(this);
                        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                        reminderDialog.setright("发布", getResources().getColor(R.color.red));
                        reminderDialog.setcontent("该公告会通知全部群成员，是否发布？");
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", inputText);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                        showdialog();
                    } else {
                        // Name and nickname modes return the text at once, without a confirm
                        // dialog.
                        Bundle bundle = new Bundle();
                        bundle.putString("content", inputText);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.clear_teamname:
                // Setting empty text fires the watcher's empty branch, which hides this clear icon
                // and dims finish.
                edteamname.setText("");
                break;
            case R.id.clear_myname:
                edmyname.setText("");
                break;
        }
    }

    @Override
    public void initData() {
        // All three editors get the same text, but only the one for the current mode is visible.
        // If initView's watchers are already attached, these calls fire them, so a non-empty
        // content becomes inputText before any typing.
        editText.setText(content);
        edteamname.setText(content);
        edmyname.setText(content);
    }

    @Override
    public void initView() {
        // Both extras are read before any view is changed, because every later branch depends on
        // the mode.
        from = getIntent().getIntExtra("from", -1);//from 0 为群名称 1为群公告 2为我在本群的昵称
        content = getIntent().getStringExtra("content");
        if (from == 0) {
            title.setText("修改群名称");
            teamnamelayout.setVisibility(View.VISIBLE);
        } else if (from == 1) {
            // Notice mode needs the caller to pass an "isSelf" bundle. Without it getBundleExtra
            // gives null and the next line throws.
            Bundle bundle = getIntent().getBundleExtra("isSelf");
            isSelfAdmin = bundle.getBoolean("isSelfAdmin");//群成员是否是管理员
            user = (NimUserInfo) bundle.getSerializable("user");
            time = bundle.getString("time");

            title.setText("群公告");
            editText.setVisibility(View.VISIBLE);
            finsh.setVisibility(View.GONE);
            if (isSelfAdmin) {//是管理员
                editbtn.setVisibility(View.VISIBLE);

            } else {
                tishi.setVisibility(View.VISIBLE);
            }
            // content must be non-null here. When it is non-empty, user must also be present,
            // since its avatar and name are read.
            if (!content.equals("")) {//群公告已经编辑过
                toplayout.setVisibility(View.VISIBLE);
                GlideUtils.loadhead(this, headview, user.getAvatar());
                name.setText(user.getName());
                timeview.setText(time);
            }
            // Disabled until an admin presses edit. Non-admins can only read the notice.
            editText.setEnabled(false);//使其不可编辑
        } else if (from == 2) {
            title.setText("我在本群的昵称");
            mynamelayout.setVisibility(View.VISIBLE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field only dims the finish text, while a non-empty one brightens it
                // and stores the text.
                if (s.length() > 0) {
                    finsh.setTextColor(getResources().getColor(R.color.text33));
                    inputText = s.toString();
                } else {
                    finsh.setTextColor(getResources().getColor(R.color.text99));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edteamname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same handling as the notice editor, and it also shows or hides the clear icon
                // for the name field.
                if (s.length() > 0) {
                    finsh.setTextColor(getResources().getColor(R.color.text33));
                    clearteamname.setVisibility(View.VISIBLE);
                    inputText = s.toString();
                } else {
                    finsh.setTextColor(getResources().getColor(R.color.text99));
                    clearteamname.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        edmyname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each change this saves the whole old text and the part before the change
                // start, which afterTextChanged needs to rebuild and trim.
                startPos = start;
                temp = s.toString();
                frontString = s.subSequence(0, startPos).toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    finsh.setTextColor(getResources().getColor(R.color.text33));
                    clearmyname.setVisibility(View.VISIBLE);
                    inputText = s.toString();
                } else {
                    finsh.setTextColor(getResources().getColor(R.color.text99));
                    clearmyname.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only nickname mode limits bytes, even though this watcher is attached whatever
                // the mode.
                if (from == 2) {

                    tname = s.toString();
                    if (tname.length() > 0) {
                        // After typing or pasting, the selection end sits just past the inserted
                        // text. So startPos to editEnd is the new part, and editEnd onward is the
                        // text after it.
                        editEnd = edmyname.getSelectionEnd();
                        behindString = tname.substring(editEnd, tname.length());
                        middleString = tname.substring(startPos, editEnd);
                        StringBuilder sb = new StringBuilder(temp);
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        // So a Chinese character counts as 3 bytes, not 1.
                        if (tname.getBytes().length > MAX_LENGTH
                                && (middleString != null) && (middleString != "")) {
                            //有部分或全部新增内容
                            int j = 0;
                            int subIndex = 0;
                            // Adds new characters to the old text one at a time until the byte
                            // count passes the limit. For example, with 58 old bytes and "xyz"
                            // typed: x gives 59 and y gives 60 (subIndex 2), but z gives 61 and
                            // stops the loop.
                            while (j < middleString.length()) {
                                sb.append(middleString.subSequence(j, ++j));
                                //超过规定的最大长度则截取
                                if (sb.toString().getBytes().length > MAX_LENGTH) {
                                    break;
                                } else {
                                    subIndex = j;
                                }
                            }
                            // The kept text is the prefix, then the new characters that fit, then
                            // the text after the cursor.
                            temp = frontString + middleString.substring(0, subIndex) + behindString;
                            toastShort("已超过最大字节数限制");
                            // Deletes the new characters that did not fit; in the example that is
                            // "z", leaving 60 bytes. The delete runs this watcher again, and
                            // because that text is now within the limit, the nested pass trims
                            // nothing.
                            s.delete(startPos + subIndex, startPos + middleString.length());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.teammodifyinfoactivity;
    }

    @Override
    public void finishRefresh() {

    }
}
