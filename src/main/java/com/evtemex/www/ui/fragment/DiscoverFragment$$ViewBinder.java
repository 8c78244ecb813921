/*
 * Connects a DiscoverFragment to its inflated layout. bind first lets the BaseFragment binder fill
 * its own fields, then stores the title bar, slider and red_dot views on the fragment and attaches
 * a click listener to nine image views. Each nested listener class keeps the fragment and forwards
 * onClick to one of its skip methods, so a tap on iv_sign, for example, ends in skipToSign. unbind
 * undoes only the field assignments, and ButterKnife uses the text argument of each lookup to
 * describe the target if a required view is missing.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.evtemex.www.R;
import com.evtemex.www.widget.TitleBar;

public class DiscoverFragment$$ViewBinder<T extends com.evtemex.www.ui.fragment.DiscoverFragment> extends com.evtemex.www.ui.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * Calls the parent binder first so BaseFragment's views are filled before the ones declared on
   * DiscoverFragment; target is the fragment and source is what the finder searches for views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, so each of these ids must
    // exist in the inflated view; castView then casts the view to the field's declared type, here
    // TitleBar.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recycle_slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.recycle_slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.red_dot, "field 'red_dot'");
    target.red_dot = finder.castView(view, R.id.red_dot, "field 'red_dot'");
    // Views used only for clicks are not kept in a field: the local view variable is reused, and
    // only a listener wrapping the fragment is attached.
    view = finder.findRequiredView(source, R.id.iv_niudan, "method 'skipToNiudan'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.NiudanClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_score, "method 'skipToScore'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.ScoreClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_event, "method 'skipToEvent'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.EventClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_sign, "method 'skipToSign'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.SignClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_auction, "method 'skipToAuction'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.AuctionClickListener(target));
    // Ids and method names do not match word for word (iv_know goes to skipToKnowledge,
    // iv_resource to skipToSource), so follow the string argument when tracing a tap.
    view = finder.findRequiredView(source, R.id.iv_know, "method 'skipToKnowledge'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.KnowledgeClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_resource, "method 'skipToSource'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.SourceClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_video, "method 'skipToVideo'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.VideoClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_news, "method 'skipToInformation'");
    view.setOnClickListener(
      new com.evtemex.www.ui.fragment.DiscoverFragment$$ViewBinder.InformationClickListener(target));
  }

  /**
   * Runs the parent unbind, then clears only the three view fields; the nine click listeners set
   * in bind stay on their views and keep a reference to the fragment.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBar = null;
    target.slider = null;
    target.red_dot = null;
  }

  /**
   * Holds the fragment passed in at bind time and forwards every click to skipToNiudan without
   * reading the clicked view; the eight classes below follow the same pattern, each with its own
   * skip method.
   */
  static class NiudanClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    NiudanClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToNiudan();
    }
  }

  static class ScoreClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    ScoreClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToScore();
    }
  }

  static class EventClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    EventClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToEvent();
    }
  }

  /**
   * A tap on iv_sign goes through here to skipToSign, which starts SignActivity for a result that
   * DiscoverFragment.onActivityResult reads.
   */
  static class SignClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    SignClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToSign();
    }
  }

  static class AuctionClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    AuctionClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToAuction();
    }
  }

  static class KnowledgeClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    KnowledgeClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToKnowledge();
    }
  }

  static class SourceClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    SourceClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToSource();
    }
  }

  static class VideoClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    VideoClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToVideo();
    }
  }

  /**
   * Last of the nine listeners; it serves iv_news, whose handler on the fragment is
   * skipToInformation rather than a method named after the id.
   */
  static class InformationClickListener implements android.view.View.OnClickListener {
    private final com.evtemex.www.ui.fragment.DiscoverFragment target;

    InformationClickListener(com.evtemex.www.ui.fragment.DiscoverFragment target) {
      this.target = target;
    }

    public void onClick(android.view.View p0) {
      target.skipToInformation();
    }
  }
}
