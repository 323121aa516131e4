package app.media;

import java.io.IOException;

/**
 * Thrown when parsing data fails.
 *
 * <p>The exception records whether the content was malformed and an integer data type. Instances
 * are created through the static factory methods of this class.
 */
public class ParserException extends IOException {

  /**
   * Creates an instance for content that is not malformed, with data type 1 and no cause.
   *
   * @param message See {@link #getMessage}.
   */
  public static ParserException createWithoutMalformed(String message) {
    // cause is always null here. Data type 1 is shared with createForMalformedContainer, and only
    // contentIsMalformed tells them apart.
    return new ParserException(message, null, /* contentIsMalformed= */ false, 1);
  }

  /**
   * Creates an instance for malformed content with data type 0.
   *
   * @param message See {@link #getMessage}.
   * @param cause See {@link #getCause()}.
   */
  public static ParserException createForMalformedDataOfUnknownType(
      String message, Throwable cause) {
    return new ParserException(message, cause, /* contentIsMalformed= */ true, 0);
  }

  /**
   * Creates an instance for malformed content with data type 1.
   *
   * @param message See {@link #getMessage}.
   * @param cause See {@link #getCause()}.
   */
  public static ParserException createForMalformedContainer(
      String message, Throwable cause) {
    return new ParserException(message, cause, /* contentIsMalformed= */ true, 1);
  }

  /**
   * Creates an instance for malformed content with data type 4.
   *
   * @param message See {@link #getMessage}.
   */
  public static ParserException createForMalformedSampleStream(
      String message, Throwable cause) {
    // Differs from createForUnsupportedFeature only in contentIsMalformed.
    return new ParserException(message, cause, /* contentIsMalformed= */ true, 4);
  }

  /**
   * Creates an instance for content that is not malformed, with data type 4.
   *
   * @param message See {@link #getMessage}.
   */
  public static ParserException createForUnsupportedFeature(
      String message, Throwable cause) {
    return new ParserException(message, cause, /* contentIsMalformed= */ false, 4);
  }

  /** Whether the parsed content is malformed. */
  public final boolean contentIsMalformed;
  /** The data type of the failure. */
  public final int dataType;

  /**
   * Protected so subclasses can pass any combination of the two flags. The factories fix only the
   * combinations above.
   */
  protected ParserException(
      String message,
      Throwable cause,
      boolean contentIsMalformed,
      int dataType) {
    super(message, cause);
    this.contentIsMalformed = contentIsMalformed;
    this.dataType = dataType;
  }

  /**
   * A null message yields "null{contentIsMalformed=..., dataType=...}", because string
   * concatenation turns null into "null".
   */
  @Override
  public String getMessage() {
    return super.getMessage() +
            "{contentIsMalformed=" + contentIsMalformed + ", dataType=" + dataType + "}";
  }
}
