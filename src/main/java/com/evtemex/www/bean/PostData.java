/*
 * Holds the body of a new post: its text, the photos as PostPhoto objects and the IDs of attached
 * customers. RecordPostData extends it, and the package-private fields can be reached directly
 * from within this package.
 */
package com.evtemex.www.bean;

import java.util.List;

public class PostData {
    String content;
    List<PostPhoto> photos;
    /**
     * The array is stored and returned as the same reference; it is null until set, and changing
     * it after setting alters this object.
     */
    int[] attachedCustomerIDs;


    public int[] getAttachedCustomerIDs() {
        return attachedCustomerIDs;
    }

    public String getContent() {
        return content;
    }

    public List<PostPhoto> getPhotos() {
        return photos;
    }

    public void setAttachedCustomerIDs(int[] attachedCustomerIDs) {
        this.attachedCustomerIDs = attachedCustomerIDs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhotos(List<PostPhoto> photos) {
        this.photos = photos;
    }
}
