/* Stand-in for PhotoPicker 0.2.x's OnItemCheckListener, as the app's forked picker uses it: asked before a photo is ticked or unticked. */
package me.iwf.photopicker.event;

public interface OnItemCheckListener {
    /**
     * Asked only for changes within the picker's maximum. isCheck is true when the photo is about
     * to be ticked; selectedItemCount is the count after the change. Returning false refuses it.
     */
    boolean onItemCheck(int position, String path, boolean isCheck, int selectedItemCount);
}
