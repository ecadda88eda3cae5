/*
 * Opens the contacts screen with request 2 and checks its list. Row 0 is a header with the
 * new-friend count and its entries, and the friends follow, grouped by initial letter. Tapping a
 * friend opens the chat, a long press deletes after a confirm, and a friend with no nickname falls
 * under "#". Friends are added to the IM store before the screen opens, so its first load includes
 * them.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Contacts (from the message tab's contacts icon): friends A-Z under the new-friends, phone
 * contacts and groups entries; tap to chat, long press to delete.
 */
public class ContactsActivityTest extends MessageTestCase {

    private ContactsActivity open() {
        return launch(ContactsActivity.class, new Intent(app(), ContactsActivity.class).putExtra("request", 2));
    }

    @Test
    public void friendsAreListedByLetterAndOpenTheChat() {
        loginAs("13800000001");
        friend("537342792");
        friend("537342793");
        ContactsActivity a = open();
        RecyclerView list = a.findViewById(R.id.contact_list_view);
        // Row 0 is the header, and its new-friend count must read 2 in this setup.
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tv_new_friend_num)).getText().toString());
        View first = row(list, 1);
        // Row 1 is the first friend, with its letter label showing K.
        assertEquals("K", ((TextView) first.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals("客服小王", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 2).findViewById(R.id.item_layout));
        // Tapping a friend opens that friend's chat and closes the contacts screen.
        assertEquals("537342792", nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void headerAndTitleOpenTheirScreens() {
        loginAs("13800000001");
        ContactsActivity a = open();
        RecyclerView list = a.findViewById(R.id.contact_list_view);
        click(row(list, 0).findViewById(R.id.ll_new_friend));
        nextStarted(NewFriendActivity.class);
        click(row(list, 0).findViewById(R.id.ll_phone_team));
        nextStarted(TeamListActivity.class);
        // The permissions are granted before the phone-contacts entry, so its tap starts the list
        // screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        click(row(list, 0).findViewById(R.id.ll_contacts_friend));
        nextStarted(PhoneListActivity.class);
        click(a.findViewById(R.id.iv_search));
        nextStarted(SearchBlendActivity.class);
        click(a.findViewById(R.id.iv_invitefriend));
        nextStarted(AddFriendActivity.class);
    }

    @Test
    public void longPressDeletesTheFriend() {
        loginAs("13800000001");
        friend("537342792");
        ContactsActivity a = open();
        RecyclerView list = a.findViewById(R.id.contact_list_view);
        row(list, 1).findViewById(R.id.item_layout).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tv_confirm));
        // After the confirm, the friendship is gone from the store and the list has only the
        // header row left.
        assertFalse(ImStore.isFriend("537342792"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aFriendWithoutANameIsListedUnderHash() {
        loginAs("13800000001");
        friend("537340001"); // an IM account whose profile has no nickname
        ContactsActivity a = open();
        RecyclerView list = a.findViewById(R.id.contact_list_view);
        // Two items, the header and one friend, show that a friend without a nickname is still
        // listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("#", ((TextView) row(list, 1).findViewById(R.id.tv_letter)).getText().toString());
    }
}
