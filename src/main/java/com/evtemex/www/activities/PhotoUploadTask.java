/*
 * Background task that prepares photos for a topic post. On the worker thread it adds each path to
 * the shared RequestParams as photo1, photo2 and so on, compressing the file first when the
 * activity's chunk count for it is not 1. On the UI thread it then dismisses the dialog and hands
 * those same params to the activity's publish.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

class PhotoUploadTask extends AsyncTask{
    final TagsActivity activity;
    final RequestParams params;
    final ProgressDialog dialog;

    PhotoUploadTask(TagsActivity activity,RequestParams params,ProgressDialog dialog){
        this.activity = activity;
        this.params = params;
        this.dialog = dialog;
    }

    protected String uploadPhotos(String... photos) {
        for(int i=0;i < photos.length;i++){
            File file = new File(photos[i]);
            int dimen = activity.getChunkCount(file);
            if(dimen != 1){
                file = activity.compressImage(photos[i],dimen);
            }
            try {
                // A null or missing file is skipped, but its index still counts, so photo2 can be
                // present without photo1.
                if(file != null && file.exists()){
                    params.put("photo" + (i + 1), file);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The result is always null, so finishUpload receives null.
        return null;
    }

    protected void finishUpload(String result) {
        super.onPostExecute(result);
        dialog.dismiss();
        activity.publish(params);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast succeeds only when execute was given a String array of file paths.
        return uploadPhotos((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        finishUpload((String) o);
    }
}
