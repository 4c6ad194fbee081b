/*
 * Hosts three tab fragments, all added once to one container and then switched by hide and show,
 * so each keeps its views and state. Index i of TAB_IDS is the bar item for tabs[i]. current
 * records the shown tab and decides who handles onRestart, key presses and new intents.
 */
package com.brinetro.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.brinetro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.brinetro.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.brinetro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brinetro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dataoke.shoppingguide.app793830.R;

/** 启动页：底部栏下的首页、9.9和收藏三个标签 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Order must match the tabs array, because showTab pairs them by index.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_nine, R.id.tv_index_tab_collect};
    private final BaseChildFragment[] tabs = new BaseChildFragment[3];
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabs[0] = IndexHomeNewFragment.newInstance("");
        tabs[1] = IndexNineNewFragment.newInstance("");
        tabs[2] = IndexCollectFragment.newInstance("");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All three are added in one transaction; showTab(0) below then hides the other two.
        for (BaseChildFragment tab : tabs) {
            transaction.add(R.id.frame_index_content, tab);
        }
        transaction.commitNow();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Only clicks on the three bar ids switch tabs.
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /** 显示一个标签，隐藏其余两个，并设置各自的可见提示 */
    private void showTab(int index) {
        current = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Marks only the shown tab's bar item as selected.
            findViewById(TAB_IDS[i]).setSelected(i == index);
            if (i != index) {
                transaction.hide(tabs[i]);
                // Hidden tabs get a false hint before the commit; the shown tab gets true only
                // after commitNow has shown it.
                tabs[i].setUserVisibleHint(false);
            }
        }
        transaction.show(tabs[index]).commitNow();
        tabs[index].setUserVisibleHint(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从登录等页面返回时刷新当前标签
        if (current == 0) {
            IndexHomeNewFragment.refreshData();
        } else {
            tabs[current].setUserVisibleHint(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && binds tighter than ||: home asks handleBackKey, 9.9 asks shouldHandleKey, and collect
        // always falls through; returning true consumes the key.
        if (current == 0 && IndexHomeNewFragment.handleBackKey(keyCode, event)
                || current == 1 && IndexNineNewFragment.shouldHandleKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the tab on screen gets the new intent.
        tabs[current].onNewIntent(intent);
    }
}
