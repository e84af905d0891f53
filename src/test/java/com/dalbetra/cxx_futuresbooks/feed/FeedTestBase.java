package com.dalbetra.cxx_futuresbooks.feed;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.cxx_futuresbooks.AppTestBase;

/** Helpers of the feed tests: MainActivity's pages, list sizes. */
abstract class FeedTestBase extends AppTestBase {

    /** Taps tab i of MainActivity's tab bar and returns the view of the page it shows. */
    static View tab(Activity main, int i) {
        tapTab(main, i);
        return page(main, i).getView();
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
