/*
 * Drives the app's two main screens under Robolectric and checks their tab labels, the fragment
 * behind each pager page, tab switching, and where the index header's user box and the mine
 * screen's about box lead. tabTexts reads the labels straight from the view tree, so it depends on
 * how the tab bar is nested. Login state matters to the outcome: indexTabsAndUserBox clicks the
 * user box once as a visitor and again after loginAs, and aboutUsFromMine logs in before it
 * launches the index screen.
 */
package com.dalbetra.cxx_futuresbooks.startup;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalbetra.cxx_futuresbooks.AppTestBase;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AboutUsActivity;
import com.dalbetra.cxx_futuresbooks.activity.IndexActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.MainActivity;
import com.dalbetra.cxx_futuresbooks.fragment.HomeFragment;
import com.dalbetra.cxx_futuresbooks.fragment.IndexFragment;
import com.dalbetra.cxx_futuresbooks.fragment.MineFragment;
import com.dalbetra.cxx_futuresbooks.fragment.QuestionFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreensTest extends AppTestBase {

    /**
     * Expects main_tab's first child to be the bar of tab views, with each tab's label TextView at
     * child index 1; if that nesting changes, the casts fail or the wrong text is read.
     */
    private static List<String> tabTexts(Activity activity) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return texts;
    }

    // Job: main tabs — three tabs drive the pager; the home header's user box asks a visitor to log in, a user goes to mine.
    @Test
    public void indexTabsAndUserBox() {
        IndexActivity index = launch(IndexActivity.class);
        assertEquals(Arrays.asList("首页", "练一练", "我的"), tabTexts(index));
        assertTrue(page(index, 0) instanceof HomeFragment && page(index, 1) instanceof QuestionFragment
                && page(index, 2) instanceof MineFragment);
        // Taps go to 1, then 2, then back to 0, so each tap moves the pager away from the page it
        // was on and the expected index is the tapped one.
        assertEquals(1, tapTab(index, 1));
        assertEquals(2, tapTab(index, 2));
        assertEquals(0, tapTab(index, 0));
        index.findViewById(R.id.index_header_bar_user_box).performClick();
        idle();
        // getNextStartedActivity also removes the intent it returns, so the null check at the end
        // of the test sees only what the second click starts.
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800138000", "123456");
        index.findViewById(R.id.index_header_bar_user_box).performClick();
        idle();
        // Once logged in, the same box moves the pager to the mine page at index 2 instead of
        // starting an activity.
        assertEquals(2, ((ViewPager) index.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals(null, shadowOf(index).getNextStartedActivity());
    }

    // Job: about us — the mine screen's about box opens the page with its title and the app's version.
    @Test
    public void aboutUsFromMine() {
        // Logging in before launch means the index screen is created with a user already present.
        loginAs("13800138000", "123456");
        IndexActivity index = launch(IndexActivity.class);
        assertEquals(2, tapTab(index, 2));
        index.findViewById(R.id.mine_about_us_box).performClick();
        Activity about = launchNext(index);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals(str(R.string.about_us), text(about, R.id.top_nav_bar_title));
        // Pins the version text the about page shows, so a change of the app's version name fails
        // this assertion.
        assertEquals("版本号：1.0", text(about, R.id.about_us_version));
    }

    // Job: alternate main screen — four tabs, each showing its own page.
    @Test
    public void mainActivityTabs() {
        MainActivity main = launch(MainActivity.class);
        // This screen has four tabs, where the index screen has three.
        assertEquals(Arrays.asList("首页", "热门", "实时", "我的"), tabTexts(main));
        assertTrue(page(main, 0) instanceof IndexFragment && page(main, 3) instanceof MineFragment);
        // Taps 1, 2 and 3 in order, and each tap must make the tapped page current.
        for (int i = 1; i <= 3; i++) {
            assertEquals(i, tapTab(main, i));
        }
        // Pages 1 and 2 are checked by the information_title text in each fragment's own view,
        // since the earlier assertion checks only the types of pages 0 and 3.
        assertEquals(str(R.string.hot), ((TextView) page(main, 1).getView().findViewById(R.id.information_title)).getText());
        assertEquals(str(R.string.real_time), ((TextView) page(main, 2).getView().findViewById(R.id.information_title)).getText());
    }
}
