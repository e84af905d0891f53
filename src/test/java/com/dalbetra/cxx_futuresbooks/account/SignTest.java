/*
 * Checks the daily sign-in screen for user 10001. The screen first asks the server whether the
 * user has signed and shows no_sign or y_sign on the button. A successful sign shows SignDialog
 * and locks the button. A sign already recorded at the server, made here straight through the API,
 * is refused with a toast.
 */
package com.dalbetra.cxx_futuresbooks.account;

import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.SignActivity;
import com.dalbetra.cxx_futuresbooks.dialog.SignDialog;
import com.dalbetra.cxx_futuresbooks.request.base.RequestManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Daily sign-in on SignActivity. */
public class SignTest extends AppTestBase {

    // Job: daily sign-in — not signed yet, sign → SignDialog, button disabled, server records it.
    @Test
    public void signShowsDialogAndLocksButton() {
        loginAs("13800138000", "123456");
        SignActivity sign = launch(SignActivity.class);
        // The button text comes from the state query, so the test waits for it before clicking.
        waitFor("state query", () -> str(R.string.no_sign).equals(text(sign, R.id.sign_btn_text)));
        assertTrue(sign.findViewById(R.id.sign_btn).isEnabled());
        sign.findViewById(R.id.sign_btn).performClick();
        waitFor("sign dialog", () -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sign.findViewById(R.id.sign_btn).isEnabled());
        assertEquals(str(R.string.y_sign), text(sign, R.id.sign_btn_text));
        assertEquals(Boolean.TRUE, RequestManager.getInstance().getApi.hasSign("10001").blockingFirst().getData());
    }

    // Rule: sign-in already done — a second sign is refused with sign_error; reopening shows y_sign, disabled.
    @Test
    public void alreadySignedIsRefusedAndReopensDisabled() {
        loginAs("13800138000", "123456");
        SignActivity first = launch(SignActivity.class);
        waitFor("state query", () -> str(R.string.no_sign).equals(text(first, R.id.sign_btn_text)));
        // Signing through the API leaves the screen still showing no_sign, so the click reaches
        // the server's refusal.
        RequestManager.getInstance().getApi.signNow("10001").blockingFirst();
        first.findViewById(R.id.sign_btn).performClick();
        waitFor("refusal", () -> str(R.string.sign_error).equals(toast()));
        // After a refusal the button stays enabled and no dialog opens.
        assertTrue(first.findViewById(R.id.sign_btn).isEnabled());
        assertEquals(null, ShadowDialog.getLatestDialog());
        SignActivity again = launch(SignActivity.class);
        waitFor("state query", () -> str(R.string.y_sign).equals(text(again, R.id.sign_btn_text)));
        assertFalse(again.findViewById(R.id.sign_btn).isEnabled());
        // On reopening, both the button and its text view are disabled.
        assertFalse(again.findViewById(R.id.sign_btn_text).isEnabled());
    }
}
