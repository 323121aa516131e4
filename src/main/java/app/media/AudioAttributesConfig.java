/*
 * Describes platform audio attributes as five immutable ints and turns them into an
 * android.media.AudioAttributes on demand. Instances come from the nested builder, whose
 * constructor fills defaults and whose build() passes all five values to the private constructor;
 * DEFAULT is one such build with no setter called. getAudioAttributes() creates an
 * AudioAttributesHolder on its first call and caches it. The holder copies content type, flags and
 * usage into a platform builder and adds capture policy and spatialization only on SDK levels that
 * have those builder methods.
 */
package app.media;

import android.media.AudioAttributes;

import androidx.media3.common.util.Util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Audio attributes: content type, flags, usage, allowed capture policy and spatialization
 * behavior.
 */
public final class AudioAttributesConfig {

    /** A builder for {@link AudioAttributesConfig} instances. */

    public static final class AudioAttributesConfigBuilder {

        private int contentType;
        private int flags;
        private int usage;
        private int allowedCapturePolicy;
        private int spatializationBehavior;

        /** Constructs a new instance. */
        public AudioAttributesConfigBuilder() {
            // Defaults match DEFAULT: content type 0, flags 0, usage 1, capture policy 1 and
            // spatialization 0. The builder has a setter only for content type, so the other four
            // fields always keep these values in built instances.
            contentType = 0;
            flags = 0;
            usage = 1;
            allowedCapturePolicy = 1;
            spatializationBehavior = 0;
        }

        /** Sets the content type. */
        @CanIgnoreReturnValue
        public AudioAttributesConfigBuilder setContentType2(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Constructs a new {@link AudioAttributesConfig} instance with the values of the {@link
         * AudioAttributesConfigBuilder}.
         */
        public AudioAttributesConfig build() {
            // Each call creates a new instance, so later setter calls on this builder do not
            // change configs already built.
            return new AudioAttributesConfig(
                    this.contentType, this.flags, this.usage, this.allowedCapturePolicy, this.spatializationBehavior);
        }
    }

    /**
     * Default {@link AudioAttributesConfig} with {@code contentType=0}, {@code flags=0}, {@code
     * usage=1}, {@code allowedCapturePolicy=1} and {@code spatializationBehavior=0}.
     */
    public static final AudioAttributesConfig DEFAULT = new AudioAttributesConfigBuilder().build();

    private static final class SpatializationBehaviorSetter {
        public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
            builder.setSpatializationBehavior(spatializationBehavior);
        }
    }

    private static final class AllowedCapturePolicySetter {
        public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
            builder.setAllowedCapturePolicy(allowedCapturePolicy);
        }
    }

    public final int contentType;

    public final int flags;

    public final int usage;

    public final int allowedCapturePolicy;

    public final int spatializationBehavior;

    // Lazily created holder of the platform attributes.
    private AudioAttributesHolder audioAttributes;

    public AudioAttributesHolder getAudioAttributes() {
        // The holder is created on the first call and reused afterward. Because the five fields
        // are final, the cached platform attributes always match this config.
        if (audioAttributes == null) {
            audioAttributes = new AudioAttributesHolder(this);
        }
        return audioAttributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AudioAttributesConfig other = (AudioAttributesConfig) obj;

        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy
                && spatializationBehavior == other.spatializationBehavior;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same five fields that equals compares. For DEFAULT the
        // running value goes 17, 527, 16337, 506448, 15699889, 486696559.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + allowedCapturePolicy;
        result = 31 * result + spatializationBehavior;
        return result;
    }

    private static final String KEY_0 = Util.intToStringMaxRadix(0);
    private static final String KEY_1 = Util.intToStringMaxRadix(1);
    private static final String KEY_2 = Util.intToStringMaxRadix(2);
    private static final String KEY_3 = Util.intToStringMaxRadix(3);
    private static final String KEY_4 = Util.intToStringMaxRadix(4);

    /**
     * Private, so the builder, and DEFAULT through it, is the only way shown to create instances.
     */
    private AudioAttributesConfig(
            int contentType,
            int flags,
            int usage,
            int allowedCapturePolicy,
            int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    /**
     * Holds the platform {@link AudioAttributes} built from an {@link AudioAttributesConfig}.
     */
    public static final class AudioAttributesHolder {

        public final AudioAttributes audioAttributes;

        /**
         * Content type, flags and usage are always set; the other two are applied only when the
         * running SDK has the matching builder method.
         */
        private AudioAttributesHolder(AudioAttributesConfig audioAttributesConfig) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(audioAttributesConfig.contentType)
                            .setFlags(audioAttributesConfig.flags)
                            .setUsage(audioAttributesConfig.usage);
            int sdkInt = Util.SDK_INT;
            // setAllowedCapturePolicy exists on AudioAttributes.Builder from API 29, so on older
            // devices the platform's default capture policy is used instead.
            if (sdkInt >= 29) {
                AllowedCapturePolicySetter.apply(builder, audioAttributesConfig.allowedCapturePolicy);
            }
            // setSpatializationBehavior exists from API 32; below that level the stored value has
            // no effect on the built attributes.
            if (sdkInt >= 32) {
                SpatializationBehaviorSetter.apply(builder, audioAttributesConfig.spatializationBehavior);
            }
            audioAttributes = builder.build();
        }
    }
}
