package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Pair;

import com.evtemex.www.bean.PostPhoto;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.ImageCompressor;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes the edited photos as an article: the files (compressed unless "origin" was asked for)
 * are prepared off the main thread, then sent as photo1..N with a postData JSON holding the title,
 * the event, each photo's caption and tags and, when editing, the article id and tags. On success
 * the editor closes with RESULT_OK.
 */
class SubmitPhotosTask extends AsyncTask<Void, Void, List<Pair<String, File>>> {

    final EditPhotosActivity activity;
    final ProgressDialog dialog;

    SubmitPhotosTask(EditPhotosActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected List<Pair<String, File>> doInBackground(Void... params) {
        boolean origin = activity.getIntent().getBooleanExtra("origin", false);
        List<Pair<String, File>> files = new ArrayList<>();
        for (int i = 0; i < activity.photos.size(); i++) {
            String path = activity.photos.get(i).getPath();
            // When editing, photos already on the server are named by their URL and not sent again.
            if (path.startsWith("http")) {
                continue;
            }
            File file = origin ? new File(path) : ImageCompressor.compress(path);
            files.add(new Pair<>("photo" + (i + 1), file));
        }
        return files;
    }

    @Override
    protected void onPostExecute(List<Pair<String, File>> files) {
        String postData;
        try {
            postData = buildPostData();
        } catch (JSONException e) {
            dialog.dismiss();
            e.printStackTrace();
            return;
        }
        new OkHttpRequest.Builder()
                .url(ApiUrls.buildUrl(activity, "/article", false))
                .files(files.toArray(new Pair[files.size()]))
                .addParams("postData", postData)
                .upload(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtils.show(activity, "访问出错");
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        if (ResponseStatusParser.create(activity).parseStatus(response) == 200) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                });
    }

    private String buildPostData() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("title", activity.getIntent().getStringExtra("title"));
        data.put("activityID", activity.getIntent().getIntExtra("activityID", 0));
        if (activity.getIntent().getBooleanExtra("isEdit", false)) {
            data.put("articleID", activity.getIntent().getIntExtra("articleID", 0));
            ArrayList<String> articleTags = activity.getIntent().getStringArrayListExtra("articleTags");
            if (articleTags != null) {
                data.put("articleTags", new JSONArray(articleTags));
            }
        }
        JSONArray photos = new JSONArray();
        for (int i = 0; i < activity.photos.size(); i++) {
            PostPhoto photo = activity.photos.get(i);
            JSONObject item = new JSONObject(activity.getGson().toJson(photo));
            item.put("index", i + 1);
            item.put("content", photo.getImgContent());
            photos.put(item);
        }
        data.put("photos", photos);
        return data.toString();
    }
}
