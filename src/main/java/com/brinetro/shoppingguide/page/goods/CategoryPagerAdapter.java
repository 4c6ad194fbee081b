/*
 * Turns a categories JSON array into three parallel lists filled once in the constructor:
 * fragment, title and id at the same index, in array order. getItem, getPageTitle and getItemId
 * therefore agree for every position, and getItem returns a prebuilt fragment instead of creating
 * one.
 */
package com.brinetro.shoppingguide.page.goods;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 分类[{id,name}]各成一页CategoryGoodsFragment，标题为分类名 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private final List<CategoryGoodsFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    //每页一个新id：刷新后换上的适配器不会按位置取回旧页
    private static long nextId;
    /**
     * Example: a first adapter over 3 categories gets ids 0, 1, 2; the next one built after a
     * refresh gets 3, 4, 5.
     */
    private final List<Long> ids = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fm, JSONArray categories) {
        super(fm);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            // An entry without "id" gets an empty string as its cid.
            fragments.add(CategoryGoodsFragment.newInstance(category.optString("id")));
            titles.add(category.optString("name"));
            ids.add(nextId++);
        }
    }

    @Override
    public CategoryGoodsFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
