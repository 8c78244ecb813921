/*
 * Stand-in for the Easemob IM SDK 2.x file body: a local file that sending makes available to the receiver
 * (its remote url and the secret that opens it are set when the message is sent).
 */
package com.easemob.chat;

import android.net.Uri;

import java.io.File;
import java.util.UUID;

public abstract class FileMessageBody extends MessageBody {
    private final String fileName;
    private final String localUrl;
    private String remoteUrl;
    private String secret;

    protected FileMessageBody(File localFile) {
        fileName = localFile.getName();
        localUrl = localFile.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    /** Makes the file reachable for the receiver; false when the local file is gone. */
    boolean upload() {
        File file = new File(localUrl);
        if (!file.isFile()) return false;
        remoteUrl = Uri.fromFile(file).toString();
        secret = UUID.randomUUID().toString();
        return true;
    }
}
