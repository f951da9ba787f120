/*
 * Checks that formatSeconds gives seconds alone under a minute, drops a zero seconds part, and
 * shows both parts otherwise.
 */
package com.ts.warpcore.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimeUtilTest {

    @Test
    void formatsSecondsMinutesAndBoth() {
        assertEquals("15s", TimeUtil.formatSeconds(15));
        assertEquals("1m 30s", TimeUtil.formatSeconds(90));
        assertEquals("2m", TimeUtil.formatSeconds(120));
    }
}
