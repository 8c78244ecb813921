/*
 * Connects PayActivity's views to its fields and click handlers, and clears those fields on
 * unbind. bind calls the base binder first. It then looks up each view by id and casts it to the
 * field's type. It also adds click listeners for pay, address editing and the two payment-method
 * rows. unbind nulls the fields after the base unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class PayActivity$$ViewBinder<T extends PayActivity> extends BaseActivity$$ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// The btn_pay view is bound to the field btn_wx. Only the id has to match the layout; the
		// field name can differ from it.
		view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btn_wx' and method 'pay'");
		target.btn_wx = (Button) finder.castView(view, R.id.btn_pay, "field 'btn_wx'");
		// The debounced listener ignores a click that arrives while an earlier one is still
		// pending, so a quick double tap on pay sends one order request.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.pay();
			}
		});
		// findRequiredView fails if an id is missing from the layout, and castView fails if the
		// view's type differs. The quoted description names the field in the error.
		target.wxcheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_wx_choice, "field 'wxcheck'"), R.id.check_wx_choice, "field 'wxcheck'");
		target.zfbcheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.check_zfb_choice, "field 'zfbcheck'"), R.id.check_zfb_choice, "field 'zfbcheck'");
		target.img_prize = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_prize, "field 'img_prize'"), R.id.img_prize, "field 'img_prize'");
		target.prize_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prize_name, "field 'prize_name'"), R.id.tv_prize_name, "field 'prize_name'");
		target.tv_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
		target.tv_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total'"), R.id.tv_total_price, "field 'tv_total'");
		target.tv_username = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
		target.tv_userphone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_userphone, "field 'tv_userphone'"), R.id.tv_userphone, "field 'tv_userphone'");
		target.tv_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
		// iv_edit, rl_wxpay and rl_zfbpay get only listeners, so unbind has no fields to clear for
		// them.
		view = (View) finder.findRequiredView(source, R.id.iv_edit, "method 'edit'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.edit();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_wxpay, "method 'setwxPay'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.setwxPay();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_zfbpay, "method 'setzfbPay'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.setzfbPay();
			}
		});
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		// Clears exactly the ten fields that bind assigned.
		target.btn_wx = null;
		target.wxcheck = null;
		target.zfbcheck = null;
		target.img_prize = null;
		target.prize_name = null;
		target.tv_money = null;
		target.tv_total = null;
		target.tv_username = null;
		target.tv_userphone = null;
		target.tv_address = null;
	}
}
