/* Stand-in for the Easemob IM SDK 2.x image body: an image file sent in a chat message. */
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
