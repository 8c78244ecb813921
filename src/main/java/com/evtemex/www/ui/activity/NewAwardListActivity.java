/*
 * Shows the awards passed in the awardList intent extra, grouped into one StarGachaAward per star
 * count and laid out two per row.
 */
package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.adapter.GachaAwardRecyclerAdapter;
import com.evtemex.www.bean.GachaAward;
import com.evtemex.www.bean.StarGachaAward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the award list grouped by number of stars.
 */
public class NewAwardListActivity extends BaseRecyclerActivity {

  @Override public void initView() {
    super.initView();
    setTitleRes(R.string.award_list);
    setLeftButton(R.drawable.back_small, new NewAwardListBackListener(this));

    // The extra must be present, because the loop below iterates it.
    ArrayList<GachaAward> awards =
        getIntent().getParcelableArrayListExtra("awardList");
    // Buckets awards by star. Example: stars 3, 5, 3 give key 3 with two awards and key 5 with
    // one, and each list keeps the extra's order.
    Map<Integer, ArrayList<GachaAward>> map = new HashMap<>();
    for (GachaAward award : awards) {
      int starNo = award.getStar();
      ArrayList<GachaAward> list = map.get(starNo);
      if (list == null) {
        list = new ArrayList<>();
        map.put(starNo, list);
      }
      list.add(award);
    }
    List<StarGachaAward> starGachaAwards = new ArrayList<>();
    for (Integer starCount : map.keySet()) {
      StarGachaAward starGachaAward = new StarGachaAward();
      starGachaAward.starNo = starCount;
      starGachaAward.awards = map.get(starCount);
      starGachaAwards.add(starGachaAward);
    }
    // HashMap key order is unspecified, so the groups are sorted by StarGachaAward's own ordering
    // before display.
    Collections.sort(starGachaAwards);
    GachaAwardRecyclerAdapter adapter = new GachaAwardRecyclerAdapter(this);
    adapter.replaceItems(starGachaAwards);
    setAdapter(adapter);
  }

  @Override public boolean isPagingEnabled() {
    return false;
  }

  @Override protected int getSpanCount() {
    return 2;
  }

  @Override public String getUrl() {
    return "";
  }
}
