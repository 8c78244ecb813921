/*
 * Receives a list of gacha awards through the intent and groups them by star level. It keeps the
 * distinct star levels in descending order, then shows them in a list through AwardListAdapter.
 * onCreate fills every package-private field first: the grouping, the image loader, the display
 * options and the screen metrics. Only then does initList hand this activity to the adapter, so
 * that order must stay.
 */
package com.evtemex.www.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.R;
import com.evtemex.www.bean.GachaAward;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AwardListActivity extends BaseActivity {
    DisplayMetrics metrics;
    private ListView listView;
    ArrayList<Integer> starLevels;
    Map<Integer, ArrayList<GachaAward>> awardsByStar;
    private ArrayList<GachaAward> awards;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    private void initList() {
        setLeftClickListener(new AwardListCloseListener(this));
        listView = (ListView) findViewById(R.id.conflict_listview);
        listView.setAdapter(new AwardListAdapter(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_award_list);

        // Reads the parcelable list stored under "awardList". Each award is appended to the list
        // for its star, so awards of one star keep their intent order.
        awards = getIntent().getParcelableArrayListExtra("awardList");
        awardsByStar = new HashMap<>();
        starLevels = new ArrayList<>();

        for (GachaAward award : awards) {
            int star = award.getStar();

            ArrayList<GachaAward> list = awardsByStar.get(star);

            if (list == null) {
                list = new ArrayList<>();
                awardsByStar.put(star, list);
            }

            list.add(award);

            // Sort the stars
            int listLen = starLevels.size();
            int position = -1;
            if (listLen == 0) {
                starLevels.add(star);
                continue;
            } else {
                // Inserts the star so that starLevels stays descending with no repeats. With [5,
                // 3], star 4 goes to index 1 because 4 < 5 and 4 > 3, giving [5, 4, 3]. Star 6 is
                // greater than 5, so it goes to index 0. Star 1 reaches the end and is appended.
                // Star 3 matches an entry, so position stays -1 and nothing is added.
                for (int i = 0; i < listLen; i++) {
                    int starStored = starLevels.get(i);

                    if (star <= starStored) {

                        if (star == starStored) {
                            position = -1;
                        } else if (i == listLen - 1 || star > starLevels.get(i + 1)) {
                            position = ++i;
                            break;
                        } else {
                            continue;
                        }
                        break;
                    } else {
                        position = i;
                        break;
                    }
                }

                if (position != -1) {
                    starLevels.add(position, star);
                }
            }
        }

        imageLoader = ImageLoader.getInstance();
        // Award images are cached in memory and on disk and decoded as ARGB_8888, which uses four
        // bytes per pixel.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        metrics = new DisplayMetrics();
        // Filled before initList builds the adapter, so it is non-null by then.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        initList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AwardListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AwardListActivity");
        MobclickAgent.onResume(this);
    }

}
