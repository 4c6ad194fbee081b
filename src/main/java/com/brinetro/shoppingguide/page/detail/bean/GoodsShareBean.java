/*
 * Serializable snapshot of one goods JSON object, so a whole item can travel in an Intent extra.
 * The constructor reads every key with the org.json opt methods, so a missing or mistyped key
 * yields an empty string, 0 or an empty picture list instead of an exception. After construction
 * the fields are only read through getters.
 */
package com.brinetro.shoppingguide.page.detail.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** 分享用的商品数据，取自商品接口的一条商品 */
public class GoodsShareBean implements Serializable {

    private String id;
    private String title;
    /**
     * Initialised at declaration so that a missing "pics" key still leaves an empty list;
     * GoodsShareActivity chooses its poster from this size.
     */
    private ArrayList<String> pics = new ArrayList<>();
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private int is_tmall;
    private long goods_end_time;
    private String link;

    public GoodsShareBean(JSONObject goods) {
        id = goods.optString("id");
        title = goods.optString("title");
        JSONArray picArray = goods.optJSONArray("pics");
        // The null test sits in the loop condition, so an absent or non-array "pics" skips the
        // loop entirely.
        for (int i = 0; picArray != null && i < picArray.length(); i++) {
            pics.add(picArray.optString(i));
        }
        price = goods.optString("price");
        original_price = goods.optString("original_price");
        quan_price = goods.optString("quan_price");
        goods_price_text = goods.optString("goods_price_text");
        goods_price_type = goods.optString("goods_price_type");
        // optInt gives 0 when the key is missing or not numeric.
        is_tmall = goods.optInt("is_tmall");
        // optLong likewise gives 0 when "goods_end_time" is absent.
        goods_end_time = goods.optLong("goods_end_time");
        link = goods.optString("link");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this bean.
     */
    public ArrayList<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getLink() {
        return link;
    }
}
