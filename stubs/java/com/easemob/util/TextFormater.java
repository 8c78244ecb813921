/* Stand-in for the Easemob IM SDK 2.x text helper: a byte count as a readable size. */
package com.easemob.util;

import java.util.Locale;

public class TextFormater {
    /** E.g. 512 gives "512B", 1536 gives "1.50KB", 3 * 1024 * 1024 gives "3.00MB". */
    public static String getDataSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
