/*
 * Hosts an AgentWeb browser that fills the web_view_box container and loads the URL from the
 * "pager_data" extra. It turns taps on links ending in ".apk" into an offer to download and
 * install that package. The intercepting client opens a bottom dialog, and the dialog's item calls
 * downloadFile. downloadFile either reuses a cached package that parses or queues a download into
 * the external cache directory, shows progress in a notification, and then passes the file to
 * installAPK. showNotification reads the small icon extra and installAPK reads the authority
 * extra, both set by startActivity. The isDownload flag blocks a second download, and the dialog
 * field blocks a second dialog.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.dialog.BottomDialog;
import com.winks.utils.base.BaseActivity;

import java.io.File;

public class WebViewActivity extends BaseActivity {
    /**
     * Extra keys shared by startActivity and the readers in showNotification and installAPK.
     */
    public static final String AUTHORITY = "authority";
    public static final String SMALL_ICON_ID = "small_icon_id";
    @BindView(R.id.web_view_box)
    LinearLayout mWebViewBox;
    private AgentWeb mAgentWeb;
    /**
     * Set true in onStart and onProgress, and cleared on a background thread one second after
     * onResult; while it is true the dialog item only shows a toast.
     */
    private boolean isDownload = false;
    /**
     * One id for the progress notification, so each notify replaces the earlier one and cancel
     * removes it.
     */
    private static int NOTIFICATION_ID = 1;
    private NotificationManager managerNotification;
    private Notification.Builder builderNotification;
    private static final CharSequence NOTIFICATION_CHANNEL_NAME = "update_apk";  //通知渠道的名字
    private static final String NOTIFICATION_CHANNEL_ID = "qh";// 通知渠道id
    /**
     * Non-null only while a dialog is open; showDownloadFile returns early on it, so repeated
     * intercepted links do not stack dialogs.
     */
    private BottomDialog mDownloadBottomDialog;
    /**
     * Time of the last back press that was not consumed by the web view, used by onKeyDown's
     * two-second double-press exit.
     */
    private long exitTime = 0;

    /**
     * smallIconId must be a drawable resource for the notification, and authority must name a
     * FileProvider the app declares, because FileProvider.getUriForFile resolves it on Android N
     * and later.
     */
    public static void startActivity(Activity activity, String url, int smallIconId, String authority) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("pager_data", url);
        intent.putExtra(SMALL_ICON_ID, smallIconId);
        intent.putExtra(AUTHORITY, authority);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mStatusBarTopView.setBackgroundColor(Color.WHITE);
        KeyboardUtils.fixAndroidBug5497(this);
        // The builder asks before opening other apps, shows agentweb_error_page when the main
        // frame fails, and starts loading the extra's URL in go. mWebViewClient is a field
        // initializer, so it is already set when this runs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        mWebViewBox,
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        ))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("pager_data"));
        // These settings are applied after go has started the load. LOAD_NO_CACHE skips cached
        // responses, and setTextZoom(100) keeps page text at 100% regardless of the system font
        // size.
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);
        // setMixedContentMode exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Both overloads are needed: WebView calls the WebResourceRequest version on API 24 and later
     * and the String version below that. Returning true cancels the navigation. The check is a
     * plain suffix test, so ".../app.apk?v=2" loads as a normal page.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl().toString().endsWith(".apk")) {
                showDownloadFile(request.getUrl().toString());
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".apk")) {
                showDownloadFile(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mWebViewBox from the layout through WebViewActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    private void showDownloadFile(String url) {
        if (mDownloadBottomDialog != null) {
            return;
        }
        mDownloadBottomDialog = new BottomDialog(mContext);
        // Whenever the dialog closes, by its item or any other way, this steps the page history
        // back and clears the field so a later .apk link can open a new dialog.
        mDownloadBottomDialog.setOnDismissListener(dialog -> {
            if (mAgentWeb != null) {
                mAgentWeb.getIEventHandler().back();
            }
            mDownloadBottomDialog = null;
        });
        // Dismissing first runs the dismiss listener before the download starts; url is the link
        // captured when the dialog was built.
        mDownloadBottomDialog.setOnClickDialogItem(() -> {
            mDownloadBottomDialog.dismiss();
            if (isDownload) {
                ToastUtils.showShort(getResources().getString(R.string.downloading));
                return;
            }
            downloadFile(url);
        });
        mDownloadBottomDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first so back moves through web history; the exit logic runs only
        // when the page cannot go back.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 shows the toast; a press at 11500 gives 1500, which is
            // not over 2000, so the activity finishes; a press at 12500 instead gives 2500, so the
            // toast shows again and the timer restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.press_exit_again));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwards pause and resume to the web view so its timers and media follow the activity.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The AgentWeb disk cache is cleared on each destroy, and the web view is destroyed after
        // it.
        AgentWebConfig.clearDiskCache(mContext);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mDownloadBottomDialog != null) {
            mDownloadBottomDialog.dismiss();
        }
    }

    private void downloadFile(String url) {
        final String name = url.substring(url.lastIndexOf("/") + 1);
        final File apkFile = new File(getExternalCacheDir(), name);
        // A file left by an interrupted download does not parse as a package and is fetched again.
        if (FileUtils.isFileExists(apkFile) && getPackageManager().getPackageArchiveInfo(apkFile.getPath(), 0) != null) {
            installAPK(apkFile.getPath());
            return;
        }
        // target(apkFile) points the download at the same path the check above reads.
        DownloadImpl.getInstance()
                .with(getApplicationContext())
                .target(apkFile)
                .setUniquePath(false)
                .setForceDownload(true)
                .url(url)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                        isDownload = true;
                        showNotification();
                        ToastUtils.showShort(getResources().getString(R.string.background_download));
                    }

                    @Override
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);
                        isDownload = true;
                        if (builderNotification != null) {
                            // The percentage is computed in long arithmetic before the int cast:
                            // 3,145,728 of 10,485,760 bytes gives 30. A length of 0 or less shows
                            // 0. The text truncates to whole megabytes, here 10 and 3.
                            builderNotification.setProgress(100, length > 0 ? (int) (downloaded * 100 / length) : 0,
                                    false).setContentTitle(getResources().getString(R.string.file_doenloading)).setContentText(getResources().getString(R.string.count_size) + (length / 1024 / 1024) + getResources().getString(R.string.yi_d) + (downloaded / 1024 / 1024) + getResources().getString(R.string.m));
                        }
                        // Reposting under the same id replaces the progress notification instead
                        // of adding one.
                        if (managerNotification != null) {
                            managerNotification.notify(NOTIFICATION_ID, builderNotification.build());
                        }
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        if (builderNotification != null) {
                            // Switches the bar to indeterminate for the short wait before the
                            // notification is removed.
                            builderNotification.setProgress(0, 0, true);
                            managerNotification.notify(NOTIFICATION_ID, builderNotification.build());
                        }
                        // The wait runs on its own thread so onResult returns at once. A null path
                        // means the download produced no file, so the error toast is shown instead
                        // of the installer.
                        new Thread(() -> {
                            try {
                                Thread.sleep(1000L);
                                if (managerNotification != null) {
                                    managerNotification.cancel(NOTIFICATION_ID);
                                }
                                isDownload = false;
                                if (path != null) {
                                    installAPK(path.getPath());
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.download_error));
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }

    /**
     * Creates a new manager and builder for each download. On Android O and later the
     * low-importance channel must exist and be set on the builder, or the notification is not
     * posted. A missing icon extra yields -1.
     */
    private void showNotification() {
        managerNotification = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builderNotification = new Notification.Builder(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // Android8.0适配通知
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);//NotificationManager.IMPORTANCE_LOW 静默模式
            managerNotification.createNotificationChannel(channel);
            builderNotification.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // setOnlyAlertOnce keeps the repeated progress notify calls from alerting again, and
        // PRIORITY_MIN applies below Android O, where channels don't exist.
        builderNotification.setSmallIcon(getIntent().getIntExtra(SMALL_ICON_ID, -1))
                .setOnlyAlertOnce(true)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.start_download))
                .setAutoCancel(false)
                .setProgress(100, 0, false)
                .setPriority(Notification.PRIORITY_MIN)
                .setWhen(System.currentTimeMillis());
        Notification notification = builderNotification.build();
        managerNotification.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The existence check guards against a path from a result whose file is gone.
     * FLAG_ACTIVITY_NEW_TASK lets the installer start even when this runs off the UI thread after
     * a download.
     */
    private void installAPK(String filePath) {
        File apkFile = new File(filePath);
        if (!apkFile.exists()) {
            ToastUtils.showShort(getResources().getString(R.string.install_error));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(AUTHORITY), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
