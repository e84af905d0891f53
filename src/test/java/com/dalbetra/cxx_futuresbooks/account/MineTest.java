/*
 * Exercises page 2 of IndexActivity's ViewPager, the mine tab: the user header, the switch-account
 * dialog, logging out, account deletion and the entries that need a login. Users are set up with
 * loginAs, and most tests then wait until the header shows the server's nickname before acting.
 * Dialogs are reached through ShadowDialog.getLatestDialog. Started screens are read with started,
 * which takes the next queued intent from the activity's shadow.
 */
package com.dalbetra.cxx_futuresbooks.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.SignActivity;
import com.dalbetra.cxx_futuresbooks.dialog.ChangeAccountDialog;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of IndexActivity: user header, switch account, log out, delete account, login gate. */
public class MineTest extends AppTestBase {

    /**
     * Page 2 is the mine page; idle lets the page switch and its pending work run before the
     * caller reads views.
     */
    private IndexActivity openMine() {
        IndexActivity index = launch(IndexActivity.class);
        ((ViewPager) index.findViewById(R.id.main_view_pager)).setCurrentItem(2);
        idle();
        return index;
    }

    private static String nickName(Activity index) {
        return text(index, R.id.fragment_mine_nick_name);
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so calls must follow the order in
        // which screens were started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the button of the latest (message) dialog that shows the given text. */
    private static void clickDialogText(String label) {
        // Walks the dialog's whole view tree for a TextView whose text equals the label, so the
        // button is found by its shown text instead of an id.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
        // The label is the failure message, so a missing button names the text that was looked
        // for.
        assertNotNull(label, button);
        button.performClick();
        idle();
    }

    // Job: mine — the logged-in user's nickname and signature come from the server.
    @Test
    public void mineShowsUserFromServer() {
        loginAs("13800138000", "123456");
        IndexActivity index = openMine();
        // The header is filled from a server reply, so the test polls instead of asserting right
        // after launch.
        waitFor("user shown", () -> "期货学员".equals(nickName(index)));
        assertEquals("坚持每日一练", text(index, R.id.fragment_mine_signature));
    }

    // Job: switch account — the dialog lists both saved accounts, current first; picking the other shows it.
    @Test
    public void switchAccountShowsTheOtherUser() {
        loginAs("13900139000", "123456");
        // The later login makes 13800138000 the current user, while both accounts stay in the
        // local list.
        loginAs("13800138000", "123456");
        IndexActivity index = openMine();
        waitFor("user shown", () -> "期货学员".equals(nickName(index)));
        index.findViewById(R.id.mine_change_acount_box).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ChangeAccountDialog.class, dialog.getClass());
        RecyclerView list = dialog.findViewById(R.id.change_account_recycler_view);
        // Two logins with two phones give exactly two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("期货学员", ((TextView) first.findViewById(R.id.item_change_account_nick_name)).getText().toString());
        // The selected marker shows on the first row only, the current account.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_change_account_s_img).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.item_change_account_s_img).getVisibility());
        second.findViewById(R.id.item_change_account_box).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // These checks follow a single idle with no polling, so the header changes as soon as the
        // row is tapped.
        assertEquals("用户9000", nickName(index));
        // User 10002 shows the edit_signature text where a signature would be.
        assertEquals(str(R.string.edit_signature), text(index, R.id.fragment_mine_signature));
        assertEquals("10002", SPUtils.getInstance().getString("userId"));
    }

    // Rule: UserBean's list — logging in again adds no duplicate; logging out keeps the saved accounts.
    @Test
    public void logoutKeepsSavedAccounts() {
        loginAs("13900139000", "123456");
        loginAs("13800138000", "123456");
        // This repeated login of the same phone must not add a third entry, which the size of 2
        // below checks.
        loginAs("13800138000", "123456");
        // Built through a controller instead of launch so the test can drive pause, resume and
        // destroy itself.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity index = controller.get();
        ((ViewPager) index.findViewById(R.id.main_view_pager)).setCurrentItem(2);
        waitFor("user shown", () -> "期货学员".equals(nickName(index)));
        index.findViewById(R.id.mine_out_login_box).performClick();
        idle();
        clickDialogText(str(R.string.confirm));
        assertEquals(LoginActivity.class.getName(), started(index));
        assertEquals("", SPUtils.getInstance().getString("userId"));
        // The header is checked only after a pause, a resume and an idle.
        controller.pause().resume();
        idle();
        assertEquals(str(R.string.please_login_first), nickName(index));
        assertEquals(2, UserBean.getLocalUsers().size());
        controller.pause().stop().destroy();
    }

    // Rule: account deletion — the server forgets the user, only that account leaves the local list, header resets.
    @Test
    public void deleteAccountClearsServerAndLocalState() {
        loginAs("13900139000", "123456");
        loginAs("13800138000", "123456");
        IndexActivity index = openMine();
        waitFor("user shown", () -> "期货学员".equals(nickName(index)));
        index.findViewById(R.id.mine_delete_account_box).performClick();
        idle();
        clickDialogText(str(R.string.confirm));
        waitFor("deletion", () -> str(R.string.delete_user_successs).equals(toast()));
        assertEquals(str(R.string.please_login_first), nickName(index));
        assertEquals("", SPUtils.getInstance().getString("userId"));
        // Deletion sets the current user to null, while the logout test checks only the userId key
        // and the header.
        assertEquals(null, UserBean.getUserInfo());
        List<UserBean> users = UserBean.getLocalUsers();
        assertEquals(1, users.size());
        // Only the other saved account, 10002, is left.
        assertEquals("10002", users.get(0).getId());
        // The server no longer answers successfully for id 10001.
        assertFalse(RequestManager.getInstance().getApi.getUserInfo("10001").blockingFirst().isSuccess());
    }

    // Rule: login gate — logged out, the home header and mine entries open LoginActivity; logged in they pass.
    @Test
    public void loggedOutEntriesOpenLogin() {
        IndexActivity index = launch(IndexActivity.class);
        // These are the five views that must open LoginActivity while no user is logged in.
        int[] gated = {R.id.index_header_bar_user_box, R.id.index_header_bar_sign_box, R.id.mine_user_box,
                R.id.mine_day_sign_box, R.id.mine_change_acount_box};
        for (int id : gated) {
            // The first two ids are on the home page; when the loop reaches mine_user_box it
            // switches to page 2, where the remaining ids also sit.
            if (id == R.id.mine_user_box) ((ViewPager) index.findViewById(R.id.main_view_pager)).setCurrentItem(2);
            index.findViewById(id).performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), started(index));
        }
        // No dialog opened, so the switch-account entry also only redirects while logged out.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // The login happens while the activity is already running, and the entries are tried again
        // on page 0.
        loginAs("13800138000", "123456");
        ((ViewPager) index.findViewById(R.id.main_view_pager)).setCurrentItem(0);
        index.findViewById(R.id.index_header_bar_sign_box).performClick();
        idle();
        assertEquals(SignActivity.class.getName(), started(index));
        index.findViewById(R.id.index_header_bar_user_box).performClick();
        idle();
        // Once logged in, the header's user box moves the pager to the mine page instead of
        // starting a screen.
        assertEquals(2, ((ViewPager) index.findViewById(R.id.main_view_pager)).getCurrentItem());
    }
}
