package com.dalbetra.cxx_futuresbooks.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;

/** Helpers of the feed tests: MainActivity's pages and tabs, list rows. */
abstract class FeedTestBase extends AppTestBase {

    /** The fragment of MainActivity's page i (0 index, 1 hot, 2 real time). */
    static Fragment page(Activity main, int i) {
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Taps tab i of MainActivity's tab bar and returns the view of the page it shows. */
    static View tab(Activity main, int i) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
        tabs.getChildAt(i).performClick();
        idle();
        return page(main, i).getView();
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The laid-out view of adapter position i. */
    static View row(RecyclerView list, int i) {
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }
}
