/*
 * Pins PlayerUtils' two time formats at values next to their edges.
 */
package app.playback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The scrub label's time text: hours only when there are some, no sign under a second, else a true minus or a plus. */
public class PlayerUtilsTest {
    @Test
    public void formatsTimes() {
        // 999 ms, just under a second, prints as zero, so parts of a second are cut off rather
        // than rounded.
        assertEquals("00:00", PlayerUtils.INSTANCE.formatTime(999));
        assertEquals("01:01", PlayerUtils.INSTANCE.formatTime(61_000));
        assertEquals("1:01:01", PlayerUtils.INSTANCE.formatTime(3_661_000));
        // The unsigned form drops the sign: -61000 prints the same as 61000.
        assertEquals("01:01", PlayerUtils.INSTANCE.formatTime(-61_000));
    }

    @Test
    public void signsTimesOfASecondOrMore() {
        assertEquals("00:00", PlayerUtils.INSTANCE.formatSignedTime(-999));
        assertEquals("+00:01", PlayerUtils.INSTANCE.formatSignedTime(1_000));
        // The sign here is the Unicode minus U+2212, not the ASCII hyphen.
        assertEquals("\u221201:01", PlayerUtils.INSTANCE.formatSignedTime(-61_000));
    }
}
