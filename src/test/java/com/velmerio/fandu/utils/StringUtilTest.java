/*
 * isEmpty counts null, "" and spaces alone as empty; a letter amid spaces is not.
 */
package com.velmerio.fandu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void blankInputIsEmpty() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertTrue(StringUtil.isEmpty("  "));
        assertFalse(StringUtil.isEmpty(" a "));
    }
}
