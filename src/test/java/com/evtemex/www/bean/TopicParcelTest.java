package com.evtemex.www.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TopicParcelTest {

    private static <T extends android.os.Parcelable> T roundTrip(T value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("every byte written is read back", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    // The article extra handed to the edit screens keeps its author, photos and their tags.
    @Test
    public void articleFromServerSurvivesTheIntent() {
        String json = "{\"ID\":5,\"type\":1,\"title\":\"t\",\"isFavorited\":true,\"focusStatus\":104,"
                + "\"customer\":{\"id\":9,\"nickName\":\"n\",\"focused\":true,\"lastLoginTime\":{\"date\":\"2016-01-02 03:04:05\"}},"
                + "\"articleTags\":[\"a\"],\"children\":[{\"ID\":6}],"
                + "\"photos\":[{\"ID\":3,\"name\":\"http://h/p.jpg\",\"src\":\"http://h/p.jpg\",\"width\":800,\"height\":600,"
                + "\"tags\":[{\"tag\":\"x\",\"left\":50,\"top\":20,\"style\":2,\"level\":1}]}]}";
        Topic topic = roundTrip(new Gson().fromJson(json, Topic.class), Topic.CREATOR);
        assertEquals(5, topic.getID());
        assertTrue(topic.isFavorited());
        assertEquals(104, topic.getFocusStatus());
        assertEquals(9, topic.getCustomer().getId());
        assertTrue(topic.getCustomer().isFocused());
        assertEquals("2016-01-02 03:04:05", topic.getCustomer().getLastLoginTime().getDate());
        assertEquals(6, topic.getChildren().get(0).getID());
        Photo photo = topic.getPhotos().get(0);
        assertEquals(800, photo.getWidth());
        Tag tag = photo.getTags().get(0);
        assertEquals("x", tag.getTag());
        assertEquals(20, tag.getTop());
        assertEquals(2, tag.getStyle());
        assertEquals("http://h/p.jpg?thumb=2", photo.getThumbImagePath(2));
    }

    // SortPhotosActivity hands the built photos to EditPhotosActivity and gets them back.
    @Test
    public void postPhotosSurviveTheEditScreen() {
        PostPhoto photo = new PostPhoto();
        photo.setPath("/sdcard/a.jpg");
        photo.setImgContent("caption");
        photo.setPhotoID(4);
        PostPhotoScreen screen = new PostPhotoScreen();
        screen.setWidth(300);
        photo.setScreen(screen);
        PostTag tag = new PostTag();
        tag.setContent("c");
        tag.setLevel(3);
        ArrayList<PostTag> tags = new ArrayList<>();
        tags.add(tag);
        photo.setTags(tags);
        PostPhoto copy = roundTrip(photo, PostPhoto.CREATOR);
        assertEquals("/sdcard/a.jpg", copy.getPath());
        assertEquals("caption", copy.getImgContent());
        assertEquals(300, copy.getScreen().getWidth());
        assertEquals(3, copy.getTags().get(0).getLevel());
    }
}
