/*
 * Serves three address-book rows through AddressBook and checks the button each row of
 * PhoneListActivity gets and what it does. The setup registers the provider, grants the contacts
 * and call permissions, logs in with the first seed number and befriends one IM account. It then
 * waits until the server lookup labels the first two rows. Row order follows the cursor: a friend,
 * a registered user, and a number with no account.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Phone contacts (添加朋友 > 手机联系人): a friend to chat with, a user to send a request to, and
 * someone without an account to invite by SMS.
 */
public class PhoneListActivityTest extends MessageTestCase {

    /** The phone's address book: three people. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the number and name columns are served, whatever projection is asked for. The
            // first number is written with spaces, yet the chat test still resolves it to account
            // 537342793.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            c.addRow(new Object[]{"138 0000 0003", "客服小王"});
            c.addRow(new Object[]{"13800000002", "李四"});
            c.addRow(new Object[]{"13900000009", "赵六"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private RecyclerView list;
    private PhoneListActivity activity;

    @Before
    public void openContacts() {
        // AddressBook is registered under ContactsContract.AUTHORITY before the activity launches
        // and reads contacts.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Both permissions are granted before launch, so the screen finds them already held.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        loginAs("13800000001");
        // Befriending 537342793 is what gives the first row its chat button rather than an add
        // button.
        friend("537342793");
        activity = launch(PhoneListActivity.class);
        list = activity.findViewById(R.id.contact_list_view);
        // the first rows are looked up on the server
        waitUntil(() -> "聊天".equals(button(0)) && "添加".equals(button(1)));
    }

    private String button(int position) {
        return ((TextView) row(list, position).findViewById(R.id.btn)).getText().toString();
    }

    @Test
    public void chatsWithAFriend() {
        click(row(list, 0).findViewById(R.id.btn));
        assertEquals("537342793", nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void sendsARequestToAUser() {
        click(row(list, 1).findViewById(R.id.btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        // Confirming the dialog stores an invite on the server; the test waits for one from
        // 537342795 and checks it is addressed to 537342792.
        waitUntil(() -> StubServer.store().find("friendInvites", "fromAccid", "537342795") != null);
        assertEquals("537342792", StubServer.store().find("friendInvites", "fromAccid", "537342795").get("toAccid").getAsString());
    }

    @Test
    public void invitesSomeoneWithoutAnAccount() {
        assertEquals("邀请", button(2));
        click(row(list, 2).findViewById(R.id.btn));
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Inviting builds an ACTION_SENDTO intent whose smsto: Uri carries the third row's number
        // unchanged.
        assertEquals("smsto:13900000009", sms.getData().toString());
    }
}
