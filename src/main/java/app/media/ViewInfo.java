package app.media;

import android.view.View;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Holds a {@link View} together with an integer view identifier and an optional tag.
 */
public final class ViewInfo {

  /** The wrapped view. */
  public final View view;

  /** The identifier of {@link #view}. */
  public final int viewId;

  /** An optional tag, or null if none was set. */
  public final String tag;

  /**
   * ViewInfoBuilder.build() calls this constructor and yields the same fields.
   */
  @Deprecated
  public ViewInfo(View view, int viewId, String tag) {
    this.view = view;
    this.viewId = viewId;
    this.tag = tag;
  }

  /** A builder for {@link ViewInfo} instances. */
  public static final class ViewInfoBuilder {

    private final View view;
    private final int viewId;

    /**
     * Stays null unless setTag is called.
     */
    private String tag;

    /** Creates a new instance with the mandatory {@link ViewInfo#view} and its id. */
    public ViewInfoBuilder(View view, int viewId) {
      this.view = view;
      this.viewId = viewId;
    }

    /** Returns a new {@link ViewInfo} instance with the current builder values. */
    public ViewInfo build() {
      // Takes the current values. A later setTag does not change instances already built.
      return new ViewInfo(view, viewId, tag);
    }

    /** Sets the tag of the built instance. */
    @CanIgnoreReturnValue
    public ViewInfoBuilder setTag(String tag) {
      this.tag = tag;
      return this;
    }
  }
}
