/*
 * Fills each cell of a staggered topic list from a Topic. A cell shows a cover image cropped and
 * sized from the first photo's stored dimensions, the author's circular avatar and nickname, the
 * post time, like and comment counts, optional text and a photo-count badge. onBindViewHolder
 * reads the item from the base class's items list and sets every view on each call. Holders are
 * reused across positions, so any view left untouched would keep the previous topic's state.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.widget.DynamicHeightImageView;

import java.util.List;

public class SquareNewestRecyclerAdapter extends BaseRecyclerAdapter<Topic, SquareNewestRecyclerAdapter.SquareNewestViewHolder>
{
	public SquareNewestRecyclerAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.topic_list_item_staggered;
	}
	
	@Override
	public SquareNewestViewHolder createViewHolder(View view)
	{
		return new SquareNewestViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(SquareNewestViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);
		final Topic item = items.get(position);
		List<Photo> photos = item.getPhotos();
		// A null or empty photo list clears the cover, its height ratio and the long label.
		if (photos != null && photos.size() != 0)
		{
			Photo fristPhoto = photos.get(0);
			
			String coverPath = fristPhoto.getThumbImagePath(1);
			
			// thumb1 holds "width|height"
			String befor = fristPhoto.getThumb1();
			// Precondition: getThumb1 must be non-null and hold two numbers split by '|';
			// otherwise split or parseDouble throws and the bind fails.
			String[] bs = befor.split("\\|");
			double w = Double.parseDouble(bs[0]);
			double h = Double.parseDouble(bs[1]);
			
			// Very tall images are cut to 2:1 from the top, very wide ones to 3:4
			double rate = h / w;
			// Example: 400 wide by 1000 high gives 2.5, so the ratio is clamped to 2 and the crop
			// keeps the top 400 by 800; w is cast to int before doubling.
			if (rate > 2)
			{
				rate = 2;
				holder.longTextView.setVisibility(View.VISIBLE);
				
				Glide.with(context).load(coverPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.empty_photo_small)
					.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropTransformation(context, (int) w, (int) w * 2,
						jp.wasabeef.glide.transformations.CropTransformation.CropType.TOP)}).into(holder.coverImageView);
			}
			else if (w / h > 3)
			{
				rate = 1.0 * 3 / 4;
				holder.longTextView.setVisibility(View.VISIBLE);
				
				Glide.with(context).load(coverPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.empty_photo_small)
					.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropTransformation(context, (int) w, (int) (w * rate))})
					.into(holder.coverImageView);
			}
			else
			{
				// Example: 600 wide by 800 high gives about 1.33, shown uncropped at that ratio,
				// and the long label is hidden so a reused holder does not keep it.
				holder.longTextView.setVisibility(View.GONE);
				
				Glide.with(context).load(coverPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.empty_photo_small)
					.into(holder.coverImageView);
			}
			
			holder.coverImageView.setHeightRatio(rate);
		}
		else
		{
			holder.longTextView.setVisibility(View.GONE);
			// Cancelling any pending Glide load first stops an earlier topic's cover from arriving
			// after the placeholder is set.
			Glide.clear(holder.coverImageView);
			holder.coverImageView.setImageResource(R.drawable.empty_photo_small);
			holder.coverImageView.setHeightRatio(0);
		}
		
		Customer author = item.getCustomer();
		// A missing author yields an empty avatar path and an empty nickname instead of a null
		// dereference; the click listener still receives the possibly null author.
		String headerPath = author == null ? "" : author.getAvatar();
		Glide.with(context).load(headerPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.avatar_default)
			.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)}).into(holder.headeImageView);
		
		holder.headeImageView.setOnClickListener(new CustomerAvatarClickListener(this, author));
		
		holder.nameTextView.setTextColor(Color.parseColor("#d55c4b"));
		holder.nameTextView.setText(author == null ? "" : author.getNickName());
		
		holder.timeTextView.setText(item.getCreateTime());
		
		holder.likeTextView.setText(item.getPraiseCount() + "");
		if (TextUtils.isEmpty(item.getContent()))
		{
			holder.contentTextView.setVisibility(View.GONE);
		}
		else
		{
			holder.contentTextView.setVisibility(View.VISIBLE);
			holder.contentTextView.setText(item.getContent());
		}
		holder.commentTextView.setText(item.getCommentCount() + "");
		
		// The badge appears only for two or more photos; for example, three photos show "3P", and
		// one photo or none hides it.
		if (photos != null && photos.size() > 1)
		{
			holder.picCountTextView.setText(photos.size() + "P");
			holder.picCountLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.picCountLayout.setVisibility(View.GONE);
		}
	}
	
	static class SquareNewestViewHolder extends BaseViewHolder
	{
		@Bind(R.id.iv_head_image)
		ImageView headeImageView;
		@Bind(R.id.tv_nickname)
		TextView nameTextView;
		@Bind(R.id.tv_posttime)
		TextView timeTextView;
		@Bind(R.id.iv_cover_image)
		DynamicHeightImageView coverImageView;
		@Bind(R.id.tv_content)
		TextView contentTextView;
		@Bind(R.id.tv_like_no)
		TextView likeTextView;
		@Bind(R.id.tv_comment_no)
		TextView commentTextView;
		@Bind(R.id.ll_multi_pic)
		LinearLayout picCountLayout;
		@Bind(R.id.tv_pic_count)
		TextView picCountTextView;
		@Bind(R.id.tv_long)
		TextView longTextView;
	
		public SquareNewestViewHolder(View view)
		{
			super(view);
		}
	}
	
}
