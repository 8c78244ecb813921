/*
 * Connects each of the ten view fields of a SquareNewestViewHolder to the view with the matching
 * id inside the source, and later drops those references. bind runs one lookup per field, using
 * the Finder to locate the view and then cast it to the field's declared type. unbind sets every
 * one of those fields back to null. Both methods must name the same fields, so a view added to the
 * holder needs a lookup pair here and a null assignment in unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

@SuppressWarnings("unchecked")
public class SquareNewestRecyclerAdapter$SquareNewestViewHolder$$ViewBinder<T extends SquareNewestRecyclerAdapter.SquareNewestViewHolder>
	implements ButterKnife.ViewBinder<T>
{
	
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		// One local is reused for every lookup; each pair of lines finds a view and stores its
		// cast into the target before the next lookup overwrites it.
		View view;
		
		
		// The quoted field name is only the text ButterKnife puts into its error when a required
		// id is absent or of the wrong type.
		view = (View) finder.findRequiredView(source, R.id.iv_head_image, "field 'headeImageView'");
		target.headeImageView = finder.castView(view, R.id.iv_head_image, "field 'headeImageView'");
		view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'nameTextView'");
		target.nameTextView = finder.castView(view, R.id.tv_nickname, "field 'nameTextView'");
		view = (View) finder.findRequiredView(source, R.id.tv_posttime, "field 'timeTextView'");
		target.timeTextView = finder.castView(view, R.id.tv_posttime, "field 'timeTextView'");
		view = (View) finder.findRequiredView(source, R.id.iv_cover_image, "field 'coverImageView'");
		target.coverImageView = finder.castView(view, R.id.iv_cover_image, "field 'coverImageView'");
		view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'contentTextView'");
		target.contentTextView = finder.castView(view, R.id.tv_content, "field 'contentTextView'");
		view = (View) finder.findRequiredView(source, R.id.tv_like_no, "field 'likeTextView'");
		target.likeTextView = finder.castView(view, R.id.tv_like_no, "field 'likeTextView'");
		view = (View) finder.findRequiredView(source, R.id.tv_comment_no, "field 'commentTextView'");
		target.commentTextView = finder.castView(view, R.id.tv_comment_no, "field 'commentTextView'");
		view = (View) finder.findRequiredView(source, R.id.ll_multi_pic, "field 'picCountLayout'");
		target.picCountLayout = finder.castView(view, R.id.ll_multi_pic, "field 'picCountLayout'");
		view = (View) finder.findRequiredView(source, R.id.tv_pic_count, "field 'picCountTextView'");
		target.picCountTextView = finder.castView(view, R.id.tv_pic_count, "field 'picCountTextView'");
		view = (View) finder.findRequiredView(source, R.id.tv_long, "field 'longTextView'");
		target.longTextView = finder.castView(view, R.id.tv_long, "field 'longTextView'");
	}
	
	@Override
	public void unbind(T target)
	{
		// Clearing the fields lets the holder release its views; the views themselves are left
		// untouched.
		target.headeImageView = null;
		target.nameTextView = null;
		target.timeTextView = null;
		target.coverImageView = null;
		target.contentTextView = null;
		target.likeTextView = null;
		target.commentTextView = null;
		target.picCountLayout = null;
		target.picCountTextView = null;
		target.longTextView = null;
	}
}
