/*
 * Drives LoginActivity and the register and reset screens it opens by setting fields and clicking
 * views, then checks toasts, the saved userId preference, UserBean and the replies of the server
 * object that AppTestBase provides. The success tests share requestSmsCode, which passes the
 * image-code dialog and returns the SMS code the server issued for that phone and code type: 1 for
 * register, 3 for reset, as the calls show. The validation tests use expectToast, which clears
 * earlier toasts before each click so the toast read belongs to that click only. Each test opens
 * its own LoginActivity with launch and takes the follow-up screen with launchNext.
 */
package com.dalbetra.cxx_futuresbooks.account;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.dialog.VerificationDialog;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register and password reset through LoginActivity and its two fragments. */
public class LoginTest extends AppTestBase {

    /**
     * Works for any TextView, EditText included; a view of another type makes the cast throw.
     */
    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Sends the image code for the typed phone and returns the SMS code the server issued. */
    private String requestSmsCode(Activity screen, String phone, int type) {
        type(screen, R.id.input_phone_number, phone);
        screen.findViewById(R.id.send_phone_code_btn).performClick();
        // The dialog may appear after performClick returns, so the test polls until the latest
        // dialog is a showing VerificationDialog instead of reading it at once.
        waitFor("image code dialog", () -> ShadowDialog.getLatestDialog() instanceof VerificationDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_verification_input_code)).setText(server.lastImageCode());
        dialog.findViewById(R.id.dialog_verification_confirm_btn).performClick();
        waitFor("SMS sent", () -> !dialog.isShowing());
        assertEquals(str(R.string.Verification_code_has_been_sent_successfully), toast());
        assertFalse(screen.findViewById(R.id.send_phone_code_btn).isEnabled());
        // Passes the same phone and type the caller gave, so each test reads the code issued for
        // its own request.
        return server.lastSmsCode(phone, type);
    }

    // Job: login — phone + password → user saved, toast, screen closes.
    @Test
    public void loginSavesUserAndCloses() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_input_phone, "13800138000");
        type(login, R.id.login_input_pas, "123456");
        ((CheckBox) login.findViewById(R.id.login_agreement_check_box)).setChecked(true);
        // The agreement box must be ticked first; loginValidationOrder shows that an unticked box
        // gives the please_deal toast instead of a request.
        login.findViewById(R.id.login_btn).performClick();
        // A successful login finishes the activity, so isFinishing signals that the reply was
        // handled.
        waitFor("login closes", login::isFinishing);
        assertEquals(str(R.string.Login_Success), toast());
        // The test account's id, 10001, is stored under the userId key.
        assertEquals("10001", SPUtils.getInstance().getString("userId"));
        assertEquals("期货学员", UserBean.getUserInfo().getNickName());
        // As used here, lastRequest gives the HTTP method of the latest call to that path, so this
        // checks that login was sent as POST.
        assertEquals("POST", server.lastRequest("/system/login"));
    }

    // Job: register with image and SMS code, then auto-login closing both login screens.
    @Test
    public void registerWithCodesLogsInAndClosesBothScreens() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.login_register_box).performClick();
        Activity register = launchNext(login);
        assertEquals(str(R.string.register), text(register, R.id.login_title));
        CheckBox agreement = register.findViewById(R.id.login_agreement_check_box);
        // The agreement text carries clickable spans, and the first two are the agreement links.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            // For i = 0 the expected page_type is 1 - 0 = 1, and for i = 1 it is 0, so this fixes
            // the order of the two links.
            assertEquals(1 - i, shadowOf(register).getNextStartedActivity().getIntExtra("page_type", -1));
        }
        // Code type 1 is used for registration, against type 3 in the reset test.
        String sms = requestSmsCode(register, "13700137000", 1);
        type(register, R.id.input_phone_code, sms);
        type(register, R.id.input_pas, "abc123");
        ((CheckBox) register.findViewById(R.id.login_agreement_check_box)).setChecked(true);
        register.findViewById(R.id.register_froget_pas_btn).performClick();
        // Registration logs in on success and closes both the register screen and the
        // LoginActivity that opened it, so the wait needs both to be finishing.
        waitFor("both login screens close", () -> register.isFinishing() && login.isFinishing());
        assertEquals(str(R.string.Login_Success), toast());
        // The expected nickname ends in 7000, the last four digits of the registered phone.
        assertEquals("用户7000", UserBean.getUserInfo().getNickName());
        // A new user's id is not a fixed value, so it is compared with the saved user's id instead
        // of a literal.
        assertEquals(UserBean.getUserInfo().getId(), SPUtils.getInstance().getString("userId"));
    }

    // Job: password reset from the forget link (SMS type 3); the new password works at the server.
    @Test
    public void resetPasswordChangesItAtTheServer() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.login_forget_box).performClick();
        Activity reset = launchNext(login);
        // The reset screen is recognised by its title, because it uses the same input ids and
        // submit button id as the register screen.
        assertEquals(str(R.string.forget_pas_1), text(reset, R.id.login_title));
        String sms = requestSmsCode(reset, "13800138000", 3);
        type(reset, R.id.input_phone_code, sms);
        type(reset, R.id.input_pas, "654321");
        // Reset needs the password twice; registerAndResetValidationOrder checks the empty and the
        // unequal confirmation cases.
        type(reset, R.id.input_affirm_pas, "654321");
        reset.findViewById(R.id.register_froget_pas_btn).performClick();
        waitFor("reset screen closes", reset::isFinishing);
        assertEquals(str(R.string.Password_changed_successfully), toast());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", "13800138000");
        map.put("password", "654321");
        // Logs in straight through the API with the new password, bypassing the UI; blockingFirst
        // waits for the first reply.
        BaseObjectBean<UserBean> reply = RequestManager.getInstance().getApi.login(map).blockingFirst();
        assertTrue(reply.isSuccess());
    }

    /** Clicks the button and checks the toast it gives at once, before any reply could arrive. */
    private static void expectToast(Activity screen, int button, int message) {
        // Clears earlier toasts so that a click showing no toast fails the comparison instead of
        // matching a stale one.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        assertEquals(str(message), toast());
        // Lets the main looper run before the next click, as BooksTest's click helper does.
        idle();
    }

    // Rule: login checks run in order (empty phone, bad phone, empty password, agreement); a refusal keeps the screen.
    @Test
    public void loginValidationOrder() {
        LoginActivity login = launch(LoginActivity.class);
        expectToast(login, R.id.login_btn, R.string.input_phone);
        // Ten digits, one short of an eleven-digit phone number, pass the empty check but fail the
        // format check.
        type(login, R.id.login_input_phone, "1380013800");
        expectToast(login, R.id.login_btn, R.string.input_correct_phone);
        type(login, R.id.login_input_phone, "13800138000");
        expectToast(login, R.id.login_btn, R.string.input_pas);
        // Any non-empty password passes the local checks, so this one is refused only by the
        // server.
        type(login, R.id.login_input_pas, "bad");
        expectToast(login, R.id.login_btn, R.string.please_deal);
        ((CheckBox) login.findViewById(R.id.login_agreement_check_box)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        waitFor("server refusal", () -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // SPUtils.getString returns an empty string for an absent key, so this shows that no user
        // id was written.
        assertEquals("", SPUtils.getInstance().getString("userId"));
    }

    // Rule: register/reset checks in order (phone, SMS code, password, agreement or confirmation, image code).
    @Test
    public void registerAndResetValidationOrder() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.login_register_box).performClick();
        Activity register = launchNext(login);
        int submit = R.id.register_froget_pas_btn;
        expectToast(register, submit, R.string.input_phone);
        // The number has eleven digits but starts with 2, so the format check fails even though
        // the length is right.
        type(register, R.id.input_phone_number, "23800138000");
        expectToast(register, submit, R.string.input_correct_phone);
        // The send-code button runs the same phone check before any dialog opens.
        expectToast(register, R.id.send_phone_code_btn, R.string.input_correct_phone);
        type(register, R.id.input_phone_number, "13700137000");
        expectToast(register, submit, R.string.input_phone_code);
        // Six zeros pass the local code check; the server refuses the code once the agreement is
        // ticked.
        type(register, R.id.input_phone_code, "000000");
        expectToast(register, submit, R.string.input_pas);
        type(register, R.id.input_pas, "abc123");
        expectToast(register, submit, R.string.please_deal);
        ((CheckBox) register.findViewById(R.id.login_agreement_check_box)).setChecked(true);
        register.findViewById(submit).performClick();
        waitFor("wrong SMS code refused", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(register.isFinishing());
        register.findViewById(R.id.send_phone_code_btn).performClick();
        waitFor("image code dialog", () -> ShadowDialog.getLatestDialog() instanceof VerificationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        // The image-code field is still empty, so confirming gives input_image_verify at once and
        // leaves the dialog open.
        dialog.findViewById(R.id.dialog_verification_confirm_btn).performClick();
        assertEquals(str(R.string.input_image_verify), toast());
        assertTrue(dialog.isShowing());
        idle();
        // The LoginActivity from the start of the test is still open, so the reset screen is
        // launched from it.
        login.findViewById(R.id.login_forget_box).performClick();
        Activity reset = launchNext(login);
        // The reset screen hides the agreement box, so the check after the password is the
        // confirmation field instead of the agreement.
        assertEquals(View.GONE, reset.findViewById(R.id.login_agreement_check_box).getVisibility());
        type(reset, R.id.input_phone_number, "13800138000");
        type(reset, R.id.input_phone_code, "000000");
        type(reset, R.id.input_pas, "654321");
        expectToast(reset, submit, R.string.input_pas_2);
        // 654320 differs from 654321 only in the last digit, which gives the passwords-differ
        // toast.
        type(reset, R.id.input_affirm_pas, "654320");
        expectToast(reset, submit, R.string.the_passwords_are_different);
    }
}
