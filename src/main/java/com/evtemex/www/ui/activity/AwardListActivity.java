/*
 * Shows gacha awards grouped by star count. initView reads the awards from the intent extra
 * "awardList", puts each one in a map keyed by its star value, and builds a list of distinct star
 * values, highest first. The adapter gives one row per star value. Each row draws that many star
 * icons, then the awards' pictures: one image at natural size when the group has a single award,
 * otherwise one fixed-size icon per award. The activity and adapter share the map and the star
 * list by reference.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.GachaAward;
import com.evtemex.www.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AwardListActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView listView;
    private ArrayList<GachaAward> awardList;
    /**
     * Each star value maps to its awards in intent order, and every key appears exactly once in
     * starList.
     */
    private Map<Integer, ArrayList<GachaAward>> awardsByStar;
    /**
     * Distinct star values in descending order; this is the adapter's row order.
     */
    private ArrayList<Integer> starList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_award_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.award_list);
        setLeftButton(R.drawable.back, new AwardBackListener(this));
        awardList = getIntent().getParcelableArrayListExtra("awardList");
        awardsByStar = new HashMap<Integer, ArrayList<GachaAward>>();
        starList = new ArrayList<>();
        // In one pass, each award goes into its star's bucket, and a star not seen before is
        // inserted into starList at its sorted place.
        for (GachaAward award : awardList) {
            int star = award.getStar();
            ArrayList<GachaAward> awardsOfStar = awardsByStar.get(star);
            if (awardsOfStar == null) {
                awardsOfStar = new ArrayList<>();
                awardsByStar.put(star, awardsOfStar);
            }
            awardsOfStar.add(award);
            int length = starList.size();
            if (length == 0) {
                starList.add(star);
            } else {
                // keep the star list in descending order without duplicates
                int temp = -1;
                // Example with starList [5, 3, 1]. Star 4: at i=0, 4<5 and 4>3, so temp=1 and the
                // list becomes [5, 4, 3, 1]. Star 3: at i=0, 3<=3 continues; at i=1 it is equal,
                // so the loop breaks with temp -1. Star 0 reaches the last index and is appended.
                // Star 6 takes the else branch at i=0 and goes to the head.
                for (int i = 0; i < length; i++) {
                    Integer integer = starList.get(i);
                    if (star < integer) {
                        if (i == length - 1) {
                            temp = i+1;
                            break;
                        } else {
                            if (star <= starList.get(i + 1)) {
                                continue;
                            } else {
                                temp = i+1;
                                break;
                            }
                        }
                    } else if (star == integer) {
                        break;
                    } else {
                        temp = i;
                        break;
                    }
                }
                // temp is still -1 only when the star is already in the list.
                if (temp != -1) {
                    starList.add(temp, star);
                }
            }
        }
        // The adapter keeps these same collections, so its rows reflect what was built above.
        listView.setAdapter(new AwardAdapter(this, starList, awardsByStar));
    }

    /**
     * Positions index starList, so getItem returns a star value, not an award.
     */
    public static class AwardAdapter extends BaseAdapter {

        private ArrayList<Integer> starList;
        private Map<Integer, ArrayList<GachaAward>> awardsByStar;
        private Context context;
        private DisplayMetrics displayMetrics;

        public AwardAdapter(Context context, ArrayList<Integer> starList,
                            Map<Integer, ArrayList<GachaAward>> awardsByStar) {
            this.context = context;
            this.starList = starList;
            this.awardsByStar = awardsByStar;
            displayMetrics = this.context.getResources().getDisplayMetrics();
        }

        @Override
        public int getCount() {
            return starList.size();
        }

        @Override
        public Object getItem(int position) {
            return starList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // Rows are reused, and a recycled row's holder comes from its tag. For this reason
            // both flow layouts are emptied before they are refilled.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_award_list_item, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            Integer star = starList.get(position);
            ArrayList<GachaAward> awards = awardsByStar.get(star);

            // Without this clear, icons from the row's previous use would remain. One gacha_star
            // icon is added per star point, so a 5-star row gets five icons.
            holder.starLayout.removeAllViews();
            for (int i = 0; i < star; i++) {
                ImageView starView = new ImageView(context);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                starView.setImageResource(R.drawable.gacha_star);
                holder.starLayout.addView(starView, params);
            }

            holder.imageLayout.removeAllViews();
            int size = awards.size();
            // A lone award shows its img at natural size with 10dp margins. Two or more awards
            // each show their icon in a 150x100dp box, fitted to center, with 10dp left and 5dp
            // top margins.
            if (size == 1) {
                ImageView awardView = new ImageView(context);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // applyDimension turns dp into pixels; at density 2.0, 10dp gives 20px, and the
                // int cast truncates any fraction.
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
                params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
                holder.imageLayout.addView(awardView, params);

                GachaAward award = awards.get(0);
                Glide.with(context).load(award.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(awardView);
            } else if (size > 1) {
                for (int i = 0; i < awards.size(); i++) {
                    ImageView awardView = new ImageView(context);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, displayMetrics),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, displayMetrics));
                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
                    params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
                    awardView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.imageLayout.addView(awardView, params);

                    GachaAward award = awards.get(i);
                    Glide.with(context).load(award.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(awardView);
                }
            }
            return convertView;
        }

        /**
         * Holds a row's two flow layouts so reused rows skip findViewById.
         */
        class ItemViewHolder {
            FlowLayout starLayout;
            FlowLayout imageLayout;

            public ItemViewHolder(View view) {
                starLayout = (FlowLayout) view.findViewById(R.id.starFlowlayout);
                imageLayout = (FlowLayout) view.findViewById(R.id.imageFlowlayout);
            }
        }
    }
}
