/*
 * Fragment that shows the name passed to newInstance in a TextView and logs it whenever the base
 * class reports that it has become visible.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseFragment;

public class TestFragment extends BaseFragment {

    private static final String TAG = "TestFragment";
    private String mFragmentName;
    @BindView(R.id.demo_name)
    TextView mName;

    @Override
    protected void lazyLoadShow() {
        mName.setText(mFragmentName);
        Log.e(TAG, "Fragment: " + mFragmentName);
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only if the fragment was created through newInstance, so other
        // construction paths fail here with a null arguments bundle.
        mFragmentName = getArguments().getString("type_name");
    }

    public static TestFragment newInstance(String name) {
        Bundle args = new Bundle();
        // The name is stored with putSerializable but read back with getString, which works
        // because the value is a String.
        args.putSerializable("type_name", name);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_test;
    }

}
