/*
 * View binding for the page view card layout. inflate looks up each required child by id, throws
 * naming the first one missing, and wraps the views it found. The constructor stores each image
 * and text view under two names, a generic one and a challenge card alias, and both refer to the
 * same view object.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.IdRes;
import app.ads.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageViewCardBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top view, which inflate casts to LinearLayout.
   */
  public final LinearLayout root;

  public final Button retryButton;

  public final ImageView badge;

  public final ImageView banner;

  public final ImageView logo;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView contentMessage;

  /**
   * The challenge card holders' names for the same views: the card's images and texts in the order the
   * constructor takes them (icon, coupon, crown; game name, target score, winnings).
   */
  public final ImageView imageViewChallengeIcon;

  public final ImageView imageViewCoupon;

  public final ImageView imageViewCrown;

  public final TextView textViewGameName;

  public final TextView textViewTargetScore;

  public final TextView textViewWinnings;

  // subtitleText is kept only as textViewTargetScore
  public PageViewCardBinding(LinearLayout rootView, Button retryButton,
      ImageView badge, ImageView banner, ImageView logo,
      TextView titleText, TextView subtitleText, TextView valueText, TextView contentMessage) {
    this.root = rootView;
    this.retryButton = retryButton;
    this.badge = badge;
    this.banner = banner;
    this.logo = logo;
    this.titleText = titleText;
    this.valueText = valueText;
    this.contentMessage = contentMessage;
    // The aliases are assigned from the same parameters, so changing a view through either name
    // affects the one on-screen view.
    this.imageViewChallengeIcon = badge;
    this.imageViewCoupon = banner;
    this.imageViewCrown = logo;
    this.textViewGameName = titleText;
    this.textViewTargetScore = subtitleText;
    this.textViewWinnings = valueText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params and the caller, such
   * as a RecyclerView, attaches the view.
   */
  public static PageViewCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
    View view = layoutInflater.inflate(LayoutIds.pageViewCard, parent, false);
    // Each step sets id before its lookup, so after any break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = IdRes.retryButton;
      Button retryButton = (Button) ViewBindings.findChildViewById(view, id);
      if (retryButton == null) {
        break missingId;
      }

      // cardView, content and ctaRow are not passed to the constructor but are still required: if
      // the layout lacks one of them, inflate throws.
      id = IdRes.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdRes.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(view, id);
      if (badge == null) {
        break missingId;
      }

      id = IdRes.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(view, id);
      if (banner == null) {
        break missingId;
      }

      id = IdRes.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logo == null) {
        break missingId;
      }

      id = IdRes.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = IdRes.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdRes.contentMessage;
      TextView contentMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = IdRes.ctaRow;
      View ctaRow = ViewBindings.findChildViewById(view, id);
      if (ctaRow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PageViewCardBinding((LinearLayout) view, retryButton, badge, banner, logo, titleText,
          subtitleText, valueText, contentMessage);
    }
    // getResourceName gives the package:id/name form, so the message reads, for example, "Missing
    // required view with ID: " followed by the package and id/logo.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
