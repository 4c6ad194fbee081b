/*
 * Builds a GoodsShareBean per element of a JSON array and keeps a set of checked goods ids
 * alongside the list. setGoods replaces both; setManage shows or hides the row checkboxes;
 * setChecked adds or removes a batch of ids. Each bind fills picture, title, price and coupon
 * text, restores the checkbox from the set, and makes the row open GoodsShareActivity with that
 * bean. Check state is keyed by goods id, so rows with the same id share it.
 */
package com.brinetro.shoppingguide.page.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brinetro.shoppingguide.page.detail.GoodsShareActivity;
import com.brinetro.shoppingguide.page.detail.bean.GoodsShareBean;
import com.dataoke.shoppingguide.app793830.R;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 各商品列表共用的适配器；管理模式下每条带勾选框 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    private final List<GoodsShareBean> goodsList = new ArrayList<>();
    /**
     * Emptied by setGoods, so no check carries over into a reload.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private boolean manage;
    /**
     * May stay null; the row handler tests it before calling.
     */
    private View.OnClickListener checkListener;

    public void setGoods(JSONArray goods) {
        goodsList.clear();
        checkedIds.clear();
        for (int i = 0; i < goods.length(); i++) {
            goodsList.add(new GoodsShareBean(goods.optJSONObject(i)));
        }
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        notifyDataSetChanged();
    }

    public void setChecked(Collection<String> ids, boolean checked) {
        if (checked) {
            checkedIds.addAll(ids);
        } else {
            checkedIds.removeAll(ids);
        }
        // Refreshes every row so visible checkboxes reread the set.
        notifyDataSetChanged();
    }

    /** 点了某行的勾选框之后回调 */
    public void setOnCheckClickListener(View.OnClickListener listener) {
        checkListener = listener;
    }

    public Set<String> getCheckedIds() {
        // Returns the live set, not a copy: row clicks change it and CollectPresenterImpl reads
        // and joins it for deletion.
        return checkedIds;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        final GoodsShareBean goods = goodsList.get(position);
        //复用的行先清掉上一个商品的图片
        holder.pic.setImageDrawable(null);
        holder.pic.setTag(null);
        // Only the first picture is shown; with no pictures the image stays empty.
        if (!goods.getPics().isEmpty()) {
            ImageLoader.loadRoundImage(goods.getPics().get(0), holder.pic, 4f);
        }
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + NumberUtil.formatPrice(goods.getPrice()));
        // The coupon text stays empty unless quan_price converts to a value above 0.
        boolean hasCoupon = NumberUtil.toDouble(goods.getQuan_price()) > 0;
        holder.coupon.setText(hasCoupon ? NumberUtil.formatPrice(goods.getQuan_price()) + "元券" : "");
        holder.check.setVisibility(manage ? View.VISIBLE : View.GONE);
        // Recycled rows must show this item's state, read from the set by id.
        holder.check.setChecked(checkedIds.contains(goods.getId()));
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when this runs, so isChecked is the new state.
                if (holder.check.isChecked()) {
                    checkedIds.add(goods.getId());
                } else {
                    checkedIds.remove(goods.getId());
                }
                if (checkListener != null) {
                    // Lets the owner recompute header checkboxes after a single row changes.
                    checkListener.onClick(v);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GoodsShareActivity.class);
                // The whole bean travels as a Serializable extra under the key GoodsShareActivity
                // reads.
                intent.putExtra(Constants.INTENT_KEY_BEAN, goods);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final SuperDraweeView pic;
        final TextView title;
        final TextView price;
        final TextView coupon;
        final CheckBox check;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = (SuperDraweeView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            check = (CheckBox) itemView.findViewById(R.id.cbx_goods_check);
        }
    }
}
