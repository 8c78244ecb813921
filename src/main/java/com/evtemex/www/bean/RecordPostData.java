/*
 * Extends PostData with a collection ID and a title, so it carries the inherited content, photos
 * and attached customer IDs as well.
 */
package com.evtemex.www.bean;

public class RecordPostData extends PostData {
    /**
     * Defaults to 0 until set; nothing here checks it against an existing collection.
     */
    int collectionID;
    String title;

    public int getCollectionID() {
        return collectionID;
    }

    public String getTitle() {
        return title;
    }

    public void setCollectionID(int collectionID) {
        this.collectionID = collectionID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
