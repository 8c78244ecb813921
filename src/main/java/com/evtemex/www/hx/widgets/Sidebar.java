package com.evtemex.www.hx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evtemex.www.hx.HXUser;
import com.evtemex.www.widget.AssortView;

/**
 * The letter index beside a contact list: touching a letter scrolls the list to the first
 * contact whose sort letter (kept in HXUser's avatar, see LoginHelper.assignSortLetter) it is.
 */
public class Sidebar extends AssortView implements AssortView.OnTouchAssortListener {

	private ListView listView;

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
		setOnTouchAssortListener(this);
	}

	@Override
	public void onLetterSelected(String letter) {
		ListAdapter adapter = listView.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof HXUser && letter.equals(((HXUser) item).getAvatar())) {
				listView.setSelection(i);
				return;
			}
		}
	}

	@Override
	public void onLetterReleased() {
	}
}
