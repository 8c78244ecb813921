package com.evtemex.www.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    // a Chinese character counts 2, a Latin one 1: the title limit of 24 is 12 Chinese characters
    @Test
    public void truncateKeepsWholeCharactersWithinTheWidth() {
        assertEquals(6, StringUtils.getLength("ab中文"));
        assertEquals("ab中", StringUtils.truncate("ab中文", 5));
        assertEquals("一二三四五六七八九十一二", StringUtils.truncate("一二三四五六七八九十一二三", 24));
    }
}
