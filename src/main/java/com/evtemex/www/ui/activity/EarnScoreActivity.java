/*
 * Shows the score rules in a list and sends each tapped rule to the screen where its points are
 * earned.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.adapter.ScoreRuleAdapter;
import com.evtemex.www.widget.GridLayout;

public class EarnScoreActivity extends BaseRecyclerActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_scorerule;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The positions follow the rule order in ScoreRuleAdapter. Positions 0, 1, 5, 6 and 7 open
        // MainActivity with "from" set to "EarnScoreActivity", 2 opens SignActivity, 3
        // EditProfileActivity, 4 AddressActivity and 10 InviteFriendActivity. Positions 8 and 9,
        // and any other, do nothing.
        switch (position) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("from", "EarnScoreActivity");
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
        }
    }

    @Override
    public void initView() {
        setTitleText("赚取积分");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setAdapter(new ScoreRuleAdapter(this), new GridLayout(this, 1));
    }
}
