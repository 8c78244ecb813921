package com.evtemex.www.bean;

/**
 * A guide page; the guide screens only keep a list of them.
 */
public class Guide {
}
