/* Stand-in for the Easemob IM SDK 2.x video body: a video file sent in a chat message. */
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {
    public VideoMessageBody(File videoFile) {
        super(videoFile);
    }
}
