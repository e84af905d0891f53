/*
 * Shows a book's introduction text in one TextView, taking the text from the fragment's arguments.
 * newInstance stores the string in a Bundle, onCreate reads it back into mPageData, and
 * lazyLoadShow writes it to the bound view. Null or empty text shows as blank.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseFragment;

public class BookIntroFragment extends BaseFragment {
    //书籍详情内容
    @BindView(R.id.book_details_intro_text)
    TextView mDetailsIntroText;
    private String mPageData;

    public static BookIntroFragment newInstance(String pageData) {
        Bundle args = new Bundle();
        args.putSerializable("pager_data", pageData);
        BookIntroFragment fragment = new BookIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageData = getArguments().getString("pager_data");
    }

    @Override
    protected void lazyLoadShow() {
        // Each slash becomes an ellipsis, so "part one/part two" displays as "part one...part
        // two".
        mDetailsIntroText.setText((mPageData != null && !mPageData.equals("")) ? mPageData.replace("/", "...") : "");
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_book_intro;
    }
}
