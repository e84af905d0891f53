/*
 * A chat-style screen titled for contacting customer service, where typed text is appended to a
 * vertical list. The list field is shared by the adapter and addBuyContext. addBuyContext adds
 * each non-empty entry, clears the input and scrolls to the newest row.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.BuyAdapter;
import com.winks.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BookBuyActivity extends BaseActivity {

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.book_buy_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.book_buy_input)
    EditText mBuyInput;
    @BindView(R.id.book_buy_input_send)
    Button bookBuyInputSend;
    private BuyAdapter mBuyAdapter;
    /**
     * Backing list for BuyAdapter; after initView it holds the empty seed entry plus every sent
     * text in order.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.top_nav_bar_back_box, R.id.book_buy_input_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            case R.id.book_buy_input_send:
                addBuyContext();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // 联系客服功能
        list.add("");
        // The list is seeded with one empty string, so the adapter has a row before anything is
        // typed.
        mNavBarTitle.setText(getResources().getText(R.string.contact_the_customer_service));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mBuyAdapter = new BuyAdapter(R.layout.item_buy, list);
        mRecyclerView.setAdapter(mBuyAdapter);
        // With only the seed entry this scrolls to index 0.
        mRecyclerView.scrollToPosition(list.size() - 1);
    }

    // 添加数据
    private void addBuyContext() {
        String context = mBuyInput.getText().toString();
        // Only an exactly empty input is skipped; text of spaces alone is added as typed.
        if (context.equals("")) {
            return;
        }
        list.add(context);
        // Passes the same list object again so the adapter redraws with the new last entry.
        mBuyAdapter.setNewData(list);
        mBuyInput.setText("");
        // After the seed and two messages the list has 3 entries, so this scrolls to index 2.
        mRecyclerView.scrollToPosition(list.size() - 1);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_book_buy;
    }
}
