package app.base;

import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Fragment 基类，提供 FragmentEvent 生命周期
 */
public class BaseFragment extends RxFragment {
}
