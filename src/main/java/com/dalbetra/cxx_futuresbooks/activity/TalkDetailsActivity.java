/*
 * Shows the detail screen for one item passed in as a JSON string, filling a title, a body text
 * and a rounded image. startActivity packs the JSON and a boolean flag into the intent, and
 * initView reads both back. The flag decides two things: whether the JSON is parsed as a NewsBean
 * (true, or absent) or a TalkBean (false), and whether the title is shown in full or cut to two
 * lines. The back button in the top bar closes the screen.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.winks.utils.base.BaseActivity;

/**
 *
 * 资讯详情页面
 */
public class TalkDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startActivity and initView; both sides must use the same
     * constants or initView reads nothing.
     */
    private static final String PAGE_DATA = "page_data";
    private static final String PAGE_TYPE = "page_type";

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;

    @BindView(R.id.activity_talk_title)
    TextView mTalkTitle;

    @BindView(R.id.activity_talk_image)
    ImageView mTalkImage;

    @BindView(R.id.activity_talk_context)
    TextView mTalkContext;

    /**
     * page_type true means data is NewsBean JSON, false means TalkBean JSON; a mismatch makes
     * parsing yield an empty or null bean.
     */
    public static void startActivity(Activity context,String data,boolean page_type) {
        Intent intent = new Intent(context,TalkDetailsActivity.class);
        intent.putExtra(PAGE_DATA,data);
        intent.putExtra(PAGE_TYPE,page_type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_talk_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        mNavBarTitle.setText(getResources().getText(R.string.information_details));
        // The flag defaults to true when absent, so such an intent is treated as news with an
        // unlimited title. With false the title gets an END ellipsis and the next line caps it at
        // 2 lines.
        mTalkTitle.setEllipsize(getIntent().getBooleanExtra(PAGE_TYPE, true) ? null : TextUtils.TruncateAt.END);
        mTalkTitle.setMaxLines(getIntent().getBooleanExtra(PAGE_TYPE, true) ? Integer.MAX_VALUE : 2);

        String data = getIntent().getStringExtra(PAGE_DATA);
        // In both branches a null parse result returns early, leaving the views as the layout
        // defines them.
        if(!getIntent().getBooleanExtra(PAGE_TYPE,true)) {
            TalkBean talkBean = GsonUtils.fromJson(data, TalkBean.class);
            if (talkBean == null) {
                return;
            }

            if (mTalkTitle != null) {
                mTalkTitle.setText(talkBean.getContent());
            }
            if (mTalkContext != null) {
                mTalkContext.setText(talkBean.getContent());
            }

            if(mTalkContext != null) {
                GlideEngine.createGlideEngine().loadRoundImage(mContext,talkBean.getPicture(), mTalkImage,5);
            }

        } else {
            NewsBean newsBean = GsonUtils.fromJson(data, NewsBean.class);
            if (newsBean == null) {
                return;
            }
            if (mTalkTitle != null) {
                mTalkTitle.setText(newsBean.getTitle());
            }
            if (mTalkContext != null) {
                mTalkContext.setText(newsBean.getContent());
            }

            if(mTalkImage != null) {
                // Loads the news picture into mTalkImage through loadRoundImage, passing 5 as its
                // last argument.
                GlideEngine.createGlideEngine().loadRoundImage(mContext,newsBean.getPicture(), mTalkImage,5);
            }
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * Bound to the top bar's back box; it only closes this activity.
     */
    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }
}
