/*
 * Checks the profile screen reached from the mine tab: the edit dialogs for nickname, signature
 * and sex, and the avatar upload through the album picker. openProfile logs in as user 10001,
 * opens the mine page and launches the screen the user box asks for, so each test starts from the
 * same profile. Changes are checked on the screen and again by reading the user back from the
 * server API with blockingFirst.
 */
package com.dalbetra.cxx_futuresbooks.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.UpdateUserInfoActivity;
import com.dalbetra.cxx_futuresbooks.dialog.BottomSelectDialog;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile editing on UpdateUserInfoActivity, opened from the mine tab's user box. */
public class ProfileTest extends AppTestBase {

    /**
     * Fails at once if the user box starts another screen or the profile does not show the test
     * user's nickname.
     */
    private Activity openProfile() {
        loginAs("13800138000", "123456");
        IndexActivity index = launch(IndexActivity.class);
        ((ViewPager) index.findViewById(R.id.main_view_pager)).setCurrentItem(2);
        idle();
        index.findViewById(R.id.mine_user_box).performClick();
        Activity profile = launchNext(index);
        assertEquals(UpdateUserInfoActivity.class, profile.getClass());
        assertEquals("期货学员", text(profile, R.id.update_user_info_nick_name));
        return profile;
    }

    /** Opens the edit dialog from the given row, types the value and confirms. */
    private static void edit(Activity profile, int row, int input, String value) {
        profile.findViewById(row).performClick();
        idle();
        // The row's dialog is taken as the latest dialog, so the input id passed in must belong to
        // that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(input)).setText(value);
        dialog.findViewById(R.id.dialog_edit_user_ok).performClick();
        // Confirming closes the dialog before any reply arrives, so callers wait for the screen to
        // show the new value.
        assertFalse(dialog.isShowing());
        idle();
    }

    // Job: profile edit — nickname and signature reach the server and the screen; sex picked in the dialog.
    @Test
    public void editNicknameSignatureAndSex() {
        Activity profile = openProfile();
        edit(profile, R.id.update_user_info_nick_name_box, R.id.edit_user_info_input_nick_name, "期货新手");
        waitFor("nickname shown", () -> "期货新手".equals(text(profile, R.id.update_user_info_nick_name)));
        edit(profile, R.id.update_user_info_intro_box, R.id.edit_user_info_input_introduction, "每天十题");
        waitFor("signature shown", () -> "每天十题".equals(text(profile, R.id.update_user_info_intro)));
        // The user is read from the server, not the local copy, to show that both edits were sent.
        UserBean atServer = RequestManager.getInstance().getApi.getUserInfo("10001").blockingFirst().getData();
        assertEquals("期货新手", atServer.getNickName());
        assertEquals("每天十题", atServer.getSignature());
        // The local account list is updated too; index 0 is this user, the only account logged in.
        assertEquals("期货新手", UserBean.getLocalUsers().get(0).getNickName());
        profile.findViewById(R.id.update_user_info_sex_box).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.edit_user_info_sex_woman).performClick();
        dialog.findViewById(R.id.dialog_edit_user_ok).performClick();
        // The chosen sex is shown right after confirming, with no wait.
        assertEquals(str(R.string.sex_woman), text(profile, R.id.update_user_info_sex_tag));
    }

    // Job: avatar upload — album picker opens; the picked image is uploaded and the server holds the new head URL.
    @Test
    public void avatarUploadSetsHeadAtServer() throws Exception {
        Activity profile = openProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.update_user_info_select_box).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(BottomSelectDialog.class, sheet.getClass());
        sheet.findViewById(R.id.bottom_select_album).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // Only the picker's start intent is checked; the picker activity itself is never run.
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The picker result built below points at this file.
        File picked = new File(profile.getCacheDir(), "avatar.png");
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        // The result names the file through its compress path, with compressed set to true.
        media.setCompressed(true);
        media.setCompressPath(picked.getPath());
        // Calls the picker's static result listener directly, acting as the picker returning one
        // image.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload and the user update finish asynchronously, so the test polls until the local
        // user has a non-empty head.
        waitFor("head saved", () -> UserBean.getUserInfo().getHead() != null && !UserBean.getUserInfo().getHead().isEmpty());
        String head = RequestManager.getInstance().getApi.getUserInfo("10001").blockingFirst().getData().getHead();
        // The head must be a URL under the files host with a word-character name ending in .png;
        // the head is also the failure message.
        assertTrue(head, head.matches("http://files\\.example/files/upload/\\w+\\.png"));
        assertEquals(head, UserBean.getUserInfo().getHead());
    }
}
