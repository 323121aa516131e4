/*
 * View binding for the session card layout. inflate checks each required child by id in a fixed
 * order and throws naming the first one missing. Otherwise it wraps the root and nine of the views
 * it found. Some views are checked only so that inflation fails when they are absent, and are not
 * kept in fields.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.IdRes;
import app.ads.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionCardBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, and inflate passes it without a cast, so the layout's root
   * may be any view type.
   */
  public final View root;

  public final Button actionButton;

  public final ImageView icon;

  public final TextView footer;

  public final RecyclerView list;

  public final ProgressBar progressBar;

  public final ImageView thumbnail;

  public final TextView title;

  public final TextView subtitle;

  public SessionCardBinding(View rootView, Button actionButton,
      ImageView icon, TextView title, TextView subtitle,
      ImageView thumbnail, ProgressBar progressBar,
      RecyclerView list, TextView footer) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.footer = footer;
    this.list = list;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SessionCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflates with attachToParent false; the parent only supplies layout params.
    View view = inflater.inflate(LayoutIds.sessionCard, parent, false);
    // id is set before each required lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = IdRes.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      // container, physics, progressContainer, textPlayerParticipating, statusContainer,
      // topCardContainer, rightButtonContainer, yourScore, seatsAvailable, statusCompleted,
      // statusWaiting and topCardContainer1 are not stored, but each must be present or inflate
      // throws.
      id = IdRes.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.physics;
      ImageView physics = (ImageView) ViewBindings.findChildViewById(view, id);
      if (physics == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      // Optional view: looked up without a null check
      LinearLayout textYourSeat = (LinearLayout) ViewBindings.findChildViewById(view, IdRes.textYourSeat);

      // The lookup above does not set id, so the required checks resume from here with id updated
      // as before.
      id = IdRes.progressContainer;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = IdRes.textPlayerParticipating;
      TextView textPlayerParticipating = (TextView) ViewBindings.findChildViewById(view, id);
      if (textPlayerParticipating == null) {
        break missingId;
      }

      id = IdRes.statusContainer;
      ConstraintLayout statusContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = IdRes.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = IdRes.topCardContainer;
      CardView topCardContainer = (CardView) ViewBindings.findChildViewById(view, id);
      if (topCardContainer == null) {
        break missingId;
      }

      id = IdRes.rightButtonContainer;
      LinearLayout rightButtonContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (rightButtonContainer == null) {
        break missingId;
      }

      id = IdRes.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = IdRes.footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }

      id = IdRes.yourScore;
      TextView yourScore = (TextView) ViewBindings.findChildViewById(view, id);
      if (yourScore == null) {
        break missingId;
      }

      id = IdRes.seatsAvailable;
      TextView seatsAvailable = (TextView) ViewBindings.findChildViewById(view, id);
      if (seatsAvailable == null) {
        break missingId;
      }

      id = IdRes.statusCompleted;
      TextView statusCompleted = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusCompleted == null) {
        break missingId;
      }

      id = IdRes.statusWaiting;
      TextView statusWaiting = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusWaiting == null) {
        break missingId;
      }

      id = IdRes.topCardContainer1;
      CardView topCardContainer1 = (CardView) ViewBindings.findChildViewById(view, id);
      if (topCardContainer1 == null) {
        break missingId;
      }

      // Exactly nine views are passed. Their argument order (actionButton, icon, title, subtitle,
      // thumbnail, progressBar, list, footer) must follow the constructor's parameter order, not
      // the field order.
      return new SessionCardBinding(view, actionButton, icon, title, subtitle, thumbnail,
          progressBar, list, footer);
    }
    // The message is the fixed prefix followed by the package:id/name of the first missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
