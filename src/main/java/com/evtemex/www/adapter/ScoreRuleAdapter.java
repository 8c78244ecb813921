package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtemex.www.R;

import java.util.Arrays;

/**
 * The ways to earn points, one row each, from R.array.score_rules. EarnScoreActivity opens a
 * screen by row position, so the array keeps that order.
 */
public class ScoreRuleAdapter extends BaseRecyclerAdapter<String, ScoreRuleAdapter.ViewHolder> {

    public ScoreRuleAdapter(Context context) {
        super(context);
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.score_rules)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.score_rule_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(items.get(position));
    }

    static class ViewHolder extends BaseViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
