package com.dalbetra.cxx_futuresbooks.request.base;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.winks.utils.base.BaseView;

public class RxLifeCycleUtils {

    /**
     * Ends the stream with the screen that asked for it: the view must be an RxAppCompatActivity
     * or RxFragment, whose binding stops at the event opposite to the current one.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(BaseView view) {
        return ((LifecycleProvider<?>) view).bindToLifecycle();
    }
}
