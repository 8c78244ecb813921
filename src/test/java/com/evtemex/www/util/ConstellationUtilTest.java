package com.evtemex.www.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstellationUtilTest {

    // index into R.array.constellation: 0 白羊座 … 9 摩羯座, 10 水瓶座, 11 双鱼座
    @Test
    public void signChangesOnItsFirstDay() {
        assertEquals(11, ConstellationUtil.getConstellation(3, 20));
        assertEquals(0, ConstellationUtil.getConstellation(3, 21));
        assertEquals(9, ConstellationUtil.getConstellation(1, 19));
        assertEquals(10, ConstellationUtil.getConstellation(1, 20));
        assertEquals(8, ConstellationUtil.getConstellation(12, 21));
        assertEquals(9, ConstellationUtil.getConstellation(12, 22));
    }
}
