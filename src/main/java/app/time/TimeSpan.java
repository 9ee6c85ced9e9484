/*
 * Represents a signed duration as whole seconds plus a nanosecond part. ofMillis and
 * plusSecondsNanos carry negative fractions into seconds, keeping nanos within 0..999,999,999.
 * Other arithmetic funnels through plusSecondsNanos, and Math.addExact and multiplyExact throw
 * ArithmeticException on overflow. toString renders ISO-8601 duration text such as PT1H2M3.5S.
 */
package app.time;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * Immutable amount of time held as seconds plus nanoseconds.
 */
public final class TimeSpan implements Comparable<TimeSpan>, Serializable {

    /**
     * ofSecondsNanos returns this shared instance for zero, and toString checks identity against
     * it.
     */
    public static final TimeSpan ZERO = new TimeSpan(0, 0L);

    public final long seconds;
    public final int nanos;

    static {
        BigInteger.valueOf(1000000000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?",
            2);
    }

    public TimeSpan(final int nanos, final long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    /**
     * Floor division: -1500 ms gives -1 second with -500 ms, then becomes -2 seconds plus 500 ms.
     */
    public static TimeSpan ofMillis(final long millis) {
        long secs;
        int millis2;
        if (millis >= 0) {
            secs = millis / 1000L;
            millis2 = (int) (millis % 1000L);
        } else {
            secs = millis / 1000L;
            millis2 = (int) (millis % 1000L);
            if (millis2 < 0) {
                --secs;
                millis2 += 1000;
            }
        }
        return ofSecondsNanos(millis2 * 1000000, secs);
    }

    public static TimeSpan ofSecondsNanos(final int nanos, final long seconds) {
        // The OR is zero only when both parts are zero.
        if ((nanos | seconds) == 0L) {
            return TimeSpan.ZERO;
        }
        return new TimeSpan(nanos, seconds);
    }

    public final TimeSpan plusSecondsNanos(final long secondstoAdd, final long nanosToAdd) {
        if ((secondstoAdd | nanosToAdd) == 0L) {
            return this;
        }
        // Whole seconds within nanosToAdd are added first, and only the remainder is combined with
        // the current nanos.
        long epochSecond = Math.addExact(Math.addExact(this.seconds, secondstoAdd), nanosToAdd / 1000000000L);
        long nanoAdjustment = this.nanos + nanosToAdd % 1000000000L;
        if (nanoAdjustment >= 0L) {
            epochSecond = Math.addExact(epochSecond, nanoAdjustment / 1000000000L);
        } else {
            // Borrows a second for negative sums; for example, 0 nanos plus -1 ns gives -1 second
            // here and 999,999,999 nanos below.
            epochSecond = Math.addExact(epochSecond, (nanoAdjustment + 1L) / 1000000000L - 1L);
        }
        return ofSecondsNanos((int) ((nanoAdjustment % 1000000000L + 1000000000L) % 1000000000L),
            epochSecond);
    }

    public final long toMillis() {
        // The nanos part is truncated to whole milliseconds, and overflow of the seconds term
        // throws ArithmeticException.
        long result = Math.multiplyExact(1000, this.seconds);
        result = Math.addExact(result, this.nanos / 1000000);
        return result;
    }

    @Override
    public final boolean equals(final Object otherDuration) {
        if (this == otherDuration) {
            return true;
        }
        if (otherDuration instanceof TimeSpan) {
            final TimeSpan other = (TimeSpan) otherDuration;
            return this.seconds == other.seconds && this.nanos == other.nanos;
        }
        return false;
    }

    @Override
    public final int compareTo(final TimeSpan otherDuration) {
        int cmp = Long.compare(this.seconds, otherDuration.seconds);
        if (cmp != 0) {
            return cmp;
        }
        // The difference fits in an int when both nanos lie within 0..999,999,999.
        return this.nanos - otherDuration.nanos;
    }

    @Override
    public final int hashCode() {
        return (int) (this.seconds ^ this.seconds >>> 32) + 51 * this.nanos;
    }

    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long secs = this.seconds;
        // Division truncates toward zero, so every field of a negative duration is negative; for
        // example, -90 s prints as PT-1M-30S.
        final long hours = secs / 3600L;
        final int minutes = (int) (secs % 3600L / 60L);
        final int secs2 = (int) (secs % 60L);
        final StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0L) {
            buf.append(hours);
            buf.append('H');
        }
        if (minutes != 0) {
            buf.append(minutes);
            buf.append('M');
        }
        // Exact hours or minutes omit the seconds, so 3600 s prints as PT1H.
        if (secs2 == 0 && this.nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A value of -1 second plus 500,000,000 nanos means -0.5 s, so it prints "-0" and then a
        // fraction from 1,500,000,000, giving PT-0.5S.
        if (secs2 < 0 && this.nanos > 0) {
            if (secs2 == -1) {
                buf.append("-0");
            } else {
                buf.append(secs2 + 1);
            }
        } else {
            buf.append(secs2);
        }
        if (this.nanos > 0) {
            final int pos = buf.length();
            if (secs2 < 0) {
                buf.append(2000000000 - this.nanos);
            } else {
                // Adding 1,000,000,000 yields a leading 1 followed by zero-padded digits; trailing
                // zeros are stripped and the 1 becomes the point, so 5000 nanos gives ".000005".
                buf.append(this.nanos + 1000000000);
            }
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }

    public final TimeSpan minus(final TimeSpan other) {
        final long secstoSubtract = other.seconds;
        final int nanostoSubtract = other.nanos;
        // Negating Long.MIN_VALUE would overflow, so this subtracts Long.MAX_VALUE and then one
        // more second.
        if (secstoSubtract == Long.MIN_VALUE) {
            return this.plusSecondsNanos(Long.MAX_VALUE, -nanostoSubtract).plusSecondsNanos(1L, 0L);
        }
        return this.plusSecondsNanos(-secstoSubtract, -nanostoSubtract);
    }
}
