/*
 * Walks through the splash screen's paths: the consent dialog on a fresh install, its two
 * agreement links, the choice between home and the web page after the version check, and the web
 * page's offer to download an APK. Tests that should skip the dialog store the agreement flag
 * first. server.setVersionStatus(1) makes the version check lead to WebViewActivity instead of
 * IndexActivity. nextOf polls for the next started activity, because the splash moves on only
 * after its version request has answered.
 */
package com.dalbetra.cxx_futuresbooks.startup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AgreementActivity;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.SplashActivity;
import com.dalbetra.cxx_futuresbooks.activity.WebViewActivity;
import com.dalbetra.cxx_futuresbooks.dialog.AgreementAgainDialog;
import com.dalbetra.cxx_futuresbooks.dialog.AgreementDialog;
import com.dalbetra.cxx_futuresbooks.dialog.BottomDialog;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.CheckVersionBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /**
     * Polls until an activity start is recorded and returns that intent. Because
     * getNextStartedActivity removes what it returns, a later call sees only later starts.
     */
    private Intent nextOf(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    // Job: splash & consent — fresh install asks, cancel asks again, confirm stores consent and moves on.
    @Test
    public void consentOnFreshInstall() {
        SplashActivity splash = launch(SplashActivity.class);
        // A fresh install stores the base URL even though consent has not been given yet, as the
        // check at the agreement flag below confirms.
        waitFor("base url stored", () -> SPUtils.getInstance().getString("base_url_name").equals("http://203.0.113.10:8080/"));
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AgreementDialog && consent.isShowing());
        consent.findViewById(R.id.dialog_agreement_cancel).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgreementAgainDialog && again.isShowing());
        assertFalse(consent.isShowing());
        // The again dialog's button brings the consent dialog back; until OK is pressed, no
        // consent is stored and no screen is started.
        again.findViewById(R.id.dialog_agreement_again_btn).performClick();
        idle();
        assertTrue(consent.isShowing());
        assertFalse(SPUtils.getInstance().getBoolean("agreement"));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Only OK stores agreement=true; the home start is then awaited through nextOf, and the
        // splash is already finishing.
        consent.findViewById(R.id.dialog_agreement_ok).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("agreement"));
        assertEquals(IndexActivity.class.getName(), nextOf(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // Job: agreement pages — the consent dialog's two links open AgreementActivity 0 and 1.
    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = launch(SplashActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agreement_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] pages = {{str(R.string.user_agreement), "https://docs.example/user-agreement/"},
                {str(R.string.privacy_agreement), "https://docs.example/privacy-policy/"}};
        for (int i = 0; i < 2; i++) {
            // getSpans gives no position order, so the span that starts earlier is taken as the
            // user agreement for i=0 and the later one as the privacy policy.
            ClickableSpan link = text.getSpanStart(links[0]) < text.getSpanStart(links[1]) ? links[i] : links[1 - i];
            link.onClick(content);
            Activity page = launchNext(splash);
            assertTrue(page instanceof AgreementActivity);
            assertEquals(pages[i][0], text(page, R.id.top_nav_bar_title));
            WebView web = page.findViewById(R.id.agreement_web_view);
            // Robolectric's WebView shadow records the last URL passed to it without fetching it,
            // so this checks which document the page asked for.
            assertEquals(pages[i][1], shadowOf(web).getLastLoadedUrl());
        }
    }

    // Job: version switch — status 1 opens the returned URL in the web page, any other status the home screen.
    @Test
    public void versionSwitchToWebOrHome() {
        SplashActivity noPayload = launch(SplashActivity.class);
        // A bean with no fields set is handled like any status other than 1 and starts the home
        // screen.
        noPayload.onSuccess(new CheckVersionBean());
        assertEquals(IndexActivity.class.getName(), nextOf(noPayload).getComponent().getClassName());
        // Clears the dialogs recorded so far, so that the null check below sees only what the next
        // splash shows.
        ShadowDialog.reset();
        SPUtils.getInstance().put("agreement", true);
        SplashActivity home = launch(SplashActivity.class);
        assertEquals(IndexActivity.class.getName(), nextOf(home).getComponent().getClassName());
        // With consent already stored, the splash shows no consent dialog on its way home.
        assertEquals(null, ShadowDialog.getLatestDialog());
        server.setVersionStatus(1);
        SplashActivity web = launch(SplashActivity.class);
        Intent next = nextOf(web);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web page receives the URL from the version reply under pager_data, together with the
        // launcher icon id and the provider authority that it is given.
        assertEquals("http://files.example/web/index.html", next.getStringExtra("pager_data"));
        assertEquals(R.mipmap.ic_launcher, next.getIntExtra(WebViewActivity.SMALL_ICON_ID, 0));
        assertEquals("com.dalbetra.cxx_futuresbooks.provider", next.getStringExtra(WebViewActivity.AUTHORITY));
        assertTrue(web.isFinishing());
    }

    // Job: web page with APK download — an .apk link offers the download, which writes the file and asks to install it.
    @Test
    public void webPageDownloadsApk() throws Exception {
        SPUtils.getInstance().put("agreement", true);
        server.setVersionStatus(1);
        SplashActivity splash = launch(SplashActivity.class);
        // The splash is finishing only after it has started the web page, so launchNext has an
        // intent to open.
        waitFor("web page started", () -> splash.isFinishing());
        Activity page = launchNext(splash);
        // The WebView sits two levels inside web_view_box, as child 0 of that box's first child;
        // the casts break if this nesting changes.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.web_view_box)).getChildAt(0)).getChildAt(0);
        assertEquals("http://files.example/web/index.html", shadowOf(web).getLastLoadedUrl());
        String apk = "http://files.example/files/apk/cxx_futuresbooks.apk";
        // A hand-built request for the APK link, shaped like a user's tap in the main frame.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(apk); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // true means the client handles the .apk link itself instead of letting the WebView load
        // it, and it shows the BottomDialog offer.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof BottomDialog && offer.isShowing());
        File file = new File(page.getExternalCacheDir(), "cxx_futuresbooks.apk");
        // A short placeholder is written at the target path first. The ZipFile check at the end
        // finds a README.txt entry, which these four bytes cannot hold, so the download must have
        // replaced them.
        Files.write(file.toPath(), new byte[]{'P', 'K', 3, 4});
        offer.findViewById(R.id.bottom_dialog_item).performClick();
        // The click dismisses the offer at once, while the download carries on after it.
        assertFalse(offer.isShowing());
        // Waits for the install intent, which is started only after the download has finished.
        Intent install = nextOf(page);
        assertEquals(str(R.string.background_download), toast());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer through a content: Uri, not a file: one.
        assertEquals("content", install.getData().getScheme());
        try (ZipFile zip = new ZipFile(file)) {
            assertNotNull(zip.getEntry("README.txt"));
        }
    }
}
